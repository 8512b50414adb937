/*
 * Keeps a list of month/year entries going back monthsCount months from now, with the newest
 * first, and rebuilds it when the calendar month changes.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.transactions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class TSTransactions {

    /**
     * A synchronized list. Callers that iterate over the list returned by getData have to
     * synchronize on it themselves.
     */
    private List<MonthBean> data = Collections.synchronizedList(new ArrayList<MonthBean>());
    private int monthsCount = 12;
    private int creationMonth;

    public TSTransactions(){
        creationMonth = Calendar.getInstance().get(Calendar.MONTH);
        init();
    }

    public TSTransactions(int monthsCount) {
        this.monthsCount = monthsCount;
        init();
    }

    private void init() {
        synchronized (data) {
            data.clear();
            creationMonth = Calendar.getInstance().get(Calendar.MONTH);
            // Entry i is i months before now, using zero-based Calendar months. If the current
            // month is 1, entry 1 is month 0 of this year and entry 2 is month 11 of the previous
            // year.
            for (int i = 0; i < monthsCount; i++) {
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.MONTH, -i * 1);
                data.add(new MonthBean(calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR)));
            }
        }
    }

    /**
     * Returns the live list itself, not a copy, so a later init can change what the caller is
     * holding.
     */
    public List<MonthBean> getData() {
        synchronized (data) {
            return data;
        }
    }

    public void onMonthChanged(){
        synchronized (data) {
            // Compares only the month number against the month stored by the last init. When it
            // differs, the whole list is rebuilt from the current month.
            if(creationMonth != Calendar.getInstance().get(Calendar.MONTH)){
                init();
            }
        }
    }
}

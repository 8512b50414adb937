/*
 * Abstract base that keeps the driver bean, the image communicator and several in-memory report
 * caches. Transaction and cached-transaction arrays are stored per month under
 * MonthYearBean.getKey(). For the current month, an entry is treated as missing once ten minutes
 * have passed since its last store; entries for other months do not expire. Consumption arrays and
 * order history reports keyed by order ID never expire. Trips, balance and trip statistics live in
 * replaceable DataHolder fields. Both transaction maps use the static TRANSACTIONS_MUTEX, which is
 * shared by all instances.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver;

import com.soltadex.core.lib.api.IConfigProvider;
import com.soltadex.core.lib.api.IImageCommunicator;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverBean;
import com.garnovan.easytaxi.services.mappmodel.driver.OrderHistoryReportBean;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.BalanceBean;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.TransactionReportBean;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.TripStatisticsReportBean;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Хранит данные водителя и кэши транзакций, поездок и заказов
 */

abstract class DriverHolderWrapper {

    /**
     * May be null; subclasses read it directly.
     */
    protected DriverBean driverBean = null;
    protected IImageCommunicator imageCommunicator = null;
    /**
     * Stays null until setTripsHolder is called, unlike the balance and statistics holders.
     */
    private DataHolder<List<OrderHistoryReportBean>> mTrips = null;
    private DataHolder<BalanceBean> currentAndMonthlyBalanceHolder = new DataHolder<>(null);
    private DataHolder<TripStatisticsReportBean> tripStatisticsDataHolder = new DataHolder<>(null);
    /**
     * Keyed by order ID, with no eviction; null IDs and null beans are never stored.
     */
    private Map<String, OrderHistoryReportBean> mOrderCahe = Collections.synchronizedMap(new HashMap<String, OrderHistoryReportBean>());
    private MonthYearBean selectedMonth = null;
    /**
     * Captured at construction; clearThisMonthConsumption refreshes it once the month has rolled
     * over.
     */
    private MonthYearBean thisMonth = null;
    /**
     * Starts at 0, so current-month reads return null until transactions for that month have been
     * stored.
     */
    private long currentMonthTransactionsTime = 0;
    // cache data for 10 minute
    private static final long CURRENT_MONTH_TRANS_DATA_VALID = 10 * 60 * 1000;
    private static final Object TRANSACTIONS_MUTEX = new Object();
    

    public DriverHolderWrapper(DriverBean pDriverBean, IImageCommunicator pImageCommunicator, IConfigProvider pConfigProvider) {
        driverBean = pDriverBean;
        imageCommunicator = pImageCommunicator;
        setThisMonth();
    }

    private void setThisMonth() {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so January is stored as 0.
        thisMonth = new MonthYearBean(c.get(Calendar.MONTH), c.get(Calendar.YEAR));
    }

    private Map<String, TransactionReportBean[]> transactionsData = Collections.synchronizedMap(new HashMap<String, TransactionReportBean[]>());
    /**
     * Store time for current-month cacheData, kept apart from currentMonthTransactionsTime so the
     * two maps expire independently.
     */
    private long currentMonthCacheTransactionsTime = 0;
    private Map<String, TransactionReportBean[]> cacheData = Collections.synchronizedMap(new HashMap<String, TransactionReportBean[]>());
    private Map<String, TransactionReportBean[]> consumptionData = Collections.synchronizedMap(new HashMap<String, TransactionReportBean[]>());

    public MonthYearBean getSelectedMonth() {
        return selectedMonth;
    }

    public void setSelectedMonth(MonthYearBean pSelectedMonth) {
        selectedMonth = pSelectedMonth;
    }

    /**
     * Removes the entry for the real current month, not the selected one. For example, a wrapper
     * built in March and called in April first moves thisMonth to April, then removes April's key.
     */
    public void clearThisMonthConsumption() {
        if (thisMonth == null || !thisMonth.isCurrentMonth()) {
            setThisMonth();
        }
        consumptionData.remove(thisMonth.getKey());
    }

    /**
     * Despite the name, this reads the selected month's consumption; it returns null when no month
     * is selected.
     */
    public TransactionReportBean[] getCurrentMonthConsumption() {
        if (selectedMonth != null) {
            return consumptionData.get(selectedMonth.getKey());
        }

        return null;
    }

    /**
     * A null array removes the key; a null key is ignored.
     */
    public void setConsumption(String pKey, TransactionReportBean[] pBeans) {
        if (pKey != null) {
            if (pBeans != null) {
                consumptionData.put(pKey, pBeans);
            } else {
                consumptionData.remove(pKey);
            }
        }
    }

    public DataHolder<BalanceBean> getCurrentAndMonthlyBalanceHolder() {
        return currentAndMonthlyBalanceHolder;
    }

    public void setCurrentAndMonthlyBalanceHolder(DataHolder<BalanceBean> pCurrentAndMonthlyBalanceHolder) {
        currentAndMonthlyBalanceHolder = pCurrentAndMonthlyBalanceHolder;
    }

    public DataHolder<List<OrderHistoryReportBean>> getTripsHolder() {
        return mTrips;
    }

    public void setTripsHolder(DataHolder<List<OrderHistoryReportBean>> mTrips) {
        this.mTrips = mTrips;
    }

    public DataHolder<TripStatisticsReportBean> getTripStatisticsDataHolder() {
        return tripStatisticsDataHolder;
    }

    public void setTripStatisticsDataHolder(DataHolder<TripStatisticsReportBean> pTripStatisticsDataHolder) {
        tripStatisticsDataHolder = pTripStatisticsDataHolder;
    }


    /**
     * Only a current-month store refreshes the timestamp; removing an entry leaves the timestamp
     * unchanged.
     */
    public void setTransactions(MonthYearBean pMonth, TransactionReportBean[] pBeans) {
        synchronized (TRANSACTIONS_MUTEX) {
            if (pMonth != null) {

                if (pBeans != null) {
                    if (pMonth.isCurrentMonth()) {
                        currentMonthTransactionsTime = System.currentTimeMillis();
                    }
                    transactionsData.put(pMonth.getKey(), pBeans);
                } else {
                    transactionsData.remove(pMonth.getKey());
                }
            }
        }
    }

    /**
     * With a store at time t, a read at t plus 600000 ms still returns the data, because the
     * comparison is strict. One millisecond later it returns null, although the entry stays in the
     * map.
     */
    public TransactionReportBean[] getTransactions(MonthYearBean pMonthYearBean) {

        synchronized (TRANSACTIONS_MUTEX) {

            if (pMonthYearBean != null) {
                if (pMonthYearBean.isCurrentMonth()) {
                    // for current month data has expiration term
                    if (currentMonthTransactionsTime + CURRENT_MONTH_TRANS_DATA_VALID <  System.currentTimeMillis()) {
                        return null;
                    }
                }
                return transactionsData.get(pMonthYearBean.getKey());
            }

            return null;
        }
    }

    /**
     * Same store rules as setTransactions, but for cacheData with its own timestamp.
     */
    public void setCacheTransactions(MonthYearBean pMonth, TransactionReportBean[] pBeans) {

        synchronized (TRANSACTIONS_MUTEX) {
            if (pMonth != null) {

                if (pBeans != null) {
                    if (pMonth.isCurrentMonth()) {
                        currentMonthCacheTransactionsTime = System.currentTimeMillis();
                    }
                    cacheData.put(pMonth.getKey(), pBeans);
                } else {
                    cacheData.remove(pMonth.getKey());
                }
            }
        }
    }

    /**
     * Applies the same ten-minute current-month expiry as getTransactions, using
     * currentMonthCacheTransactionsTime.
     */
    public TransactionReportBean[] getCacheTransactions(MonthYearBean pMonthYearBean) {

        synchronized (TRANSACTIONS_MUTEX) {

            if (pMonthYearBean != null) {
                if (pMonthYearBean.isCurrentMonth()) {
                    if (currentMonthCacheTransactionsTime + CURRENT_MONTH_TRANS_DATA_VALID <  System.currentTimeMillis()) {
                        return null;
                    }
                }
                return cacheData.get(pMonthYearBean.getKey());
            }

            return null;

        }
    }

    /**
     * Returns null for a null ID or an ID never cached.
     */
    public OrderHistoryReportBean getCachedOrderHistoryReportBean(String pOrderID) {
        if (pOrderID != null) {
            return mOrderCahe.get(pOrderID);
        }

        return null;
    }

    public void setCachedOrderHistoryReportBean(String pOrderID, OrderHistoryReportBean pBean) {
        if (pOrderID != null && pBean != null) {
            mOrderCahe.put(pOrderID, pBean);
        }
    }

    public DriverBean getDriverBean() {
        return driverBean;
    }

}

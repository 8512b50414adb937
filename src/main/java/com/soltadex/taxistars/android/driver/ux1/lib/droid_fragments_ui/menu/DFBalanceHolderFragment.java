/*
 * Hosts the balance section's sub-screens in the R.id.holder container and switches between them
 * by state name. init registers each state name against the fragment class to show. onEvent turns
 * incoming events into setState calls, first storing any transaction or order bean carried in the
 * event data. onStateChanged tells the parent whether to show the month selector, looks up the
 * class, creates it in the holder and hands it the stored bean, so a bean must be stored before
 * setState is called.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu;

import androidx.fragment.app.Fragment;

import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.account.DFBalanceDailyListFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.account.DFCreditFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.account.DFDebitFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.account.DFLastPaymentTransactionFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.help.DFSimpleHelpOrder;
import com.garnovan.easytaxi.services.mappmodel.driver.OrderHistoryReportBean;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.TransactionReportBean;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.util.Map;

public class DFBalanceHolderFragment extends BaseTSWithINternalStatesFragment {
    /**
     * Transaction taken from the last STATE_VISUAL_MENU_CONSUMPTION_LIST event that carried one,
     * and handed to DFLastPaymentTransactionFragment.
     */
    private TransactionReportBean   bean = null;
    /**
     * Order bean from either order-history event, shared by the details and problem screens, so
     * opening one after the other reuses the same order unless new data arrives.
     */
    private OrderHistoryReportBean  beanOrder=null;

    public DFBalanceHolderFragment() {
        super("STATE_VISUAL_MENU_ACCOUNT");
        init();
    }

    public DFBalanceHolderFragment(IDriverPreferencies preferencies, DriverModel model, DriverStatesCommands commands) {
        super(preferencies, model, commands, "STATE_VISUAL_MENU_ACCOUNT");
        init();
    }

    /**
     * Every state name passed to setState in onEvent has an entry here; a state missing from
     * stateMap would still toggle the month selector in onStateChanged but show no fragment.
     */
    private void init() {
        mLayoutID = R.layout.ux1_balance_fragment_holder;

        stateMap.put("STATE_VISUAL_MENU_BALANCE", DFBalance.class);
        stateMap.put("STATE_VISUAL_MENU_TOPUPS_LIST", DFCreditFragment.class);
        stateMap.put("STATE_VISUAL_MENU_WITHDRAWALS_LIST", DFDebitFragment.class);
        stateMap.put("STATE_VISUAL_MENU_CONSUMPTION_LIST", DFLastPaymentTransactionFragment.class);
        stateMap.put("STATE_VISUAL_MENU_BALANCE_DAILY_LIST", DFBalanceDailyListFragment.class);
        stateMap.put("STATE_VISUAL_MENU_TRIPS_ORDER_HISTORY_DETAILS", DFTranToOrderDetailsFragment.class);
        stateMap.put("STATE_VISUAL_MENU_TRIPS_ORDER_HISTORY_PROBLEM", DFSimpleHelpOrder.class);
    }

    @Override
    protected void onViewInflated() {
        // A fresh start shows the balance screen. On a recreate, the child restored into the
        // holder is detached and reattached so it rebuilds its view, and only if none was restored
        // does it fall back to the balance screen; commitAllowingStateLoss lets the commit proceed
        // even after state was saved.
        if (isFirstStart()) {
            setState("STATE_VISUAL_MENU_BALANCE");
        } else {
            Fragment destroyedFragment = getChildFragmentManager().findFragmentById(R.id.holder);
            if (destroyedFragment == null) {
                setState("STATE_VISUAL_MENU_BALANCE");
            } else {
                getChildFragmentManager().beginTransaction()
                        .detach(destroyedFragment).attach(destroyedFragment).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        refresh(R.id.holder);
    }

    @Override
    protected void onStateChanged(String state) {
        // Only the main balance state hides the parent's month selector; every other state,
        // including names absent from stateMap, shows it. DFMenuAccount handles both events.
        if ("STATE_VISUAL_MENU_BALANCE".equals(state)) {
            sendEventToParent("EVENT_ACCOUNT_MONTH_SELECT_HIDE");
        } else {
            sendEventToParent("EVENT_ACCOUNT_MONTH_SELECT_SHOW");
        }

        Class<?> clazz = stateMap.get(state);
        if (clazz == null) {
            return;
        }

        // onEvent sets the bean fields just before setState, so each detail screen receives the
        // data of the event that opened it; a null field is passed on as null.
        BaseTSFragment f = createFragment((Class<? extends BaseTSFragment>) clazz, R.id.holder);

        if(f instanceof DFLastPaymentTransactionFragment){
            ((DFLastPaymentTransactionFragment)f).setTransaction(bean);
        } else if(f instanceof DFTranToOrderDetailsFragment){
            ((DFTranToOrderDetailsFragment)f).setOrderHistoryReportBean(beanOrder);
        } else     if(f instanceof  DFSimpleHelpOrder){
            ((DFSimpleHelpOrder)f).setOrder(beanOrder);
        }
    }

    @Override
    public void onEvent(String event, Map<String, Object> data) {
        // An event without a data map, or with a value of the wrong type, still switches state but
        // keeps the previously stored bean.
        if("EVENT_MENU_TRIPS_HISTORY_ORDER_PROBLEM".equals(event)){
            if(data!=null){
                Object o = data.get("DATA_MENU_TRIPS_HISTORY_DETAILS_BEAN");
                if(o!=null && o instanceof OrderHistoryReportBean){
                    this.beanOrder = (OrderHistoryReportBean)o;
                }
            }
            setState("STATE_VISUAL_MENU_TRIPS_ORDER_HISTORY_PROBLEM");
        } else if (event.equals("STATE_VISUAL_MENU_TOPUPS_LIST")) {
            setState("STATE_VISUAL_MENU_TOPUPS_LIST");
        } else if (event.equals("STATE_VISUAL_MENU_WITHDRAWALS_LIST")) {
            setState("STATE_VISUAL_MENU_WITHDRAWALS_LIST");
        } else if (event.equals("STATE_VISUAL_MENU_CONSUMPTION_LIST")) {
            if(data!=null) {
                Object o = data.get("DATA_LAST_TRANSACTION");
                if (o != null && o instanceof TransactionReportBean) {
                    this.bean = (TransactionReportBean) o;
                }
            }
            setState("STATE_VISUAL_MENU_CONSUMPTION_LIST");
        } else if("STATE_VISUAL_MENU_BALANCE_DAILY_LIST".equals(event)){
            setState("STATE_VISUAL_MENU_BALANCE_DAILY_LIST");
        } else if (event.equals("EVENT_MENU_TRANS_TO_ORDER_HISTORY_DETAILS_SHOW")) {
            if(data!=null){
                Object o = data.get("DATA_MENU_TRIPS_HISTORY_DETAILS_BEAN");
                if(o!=null && o instanceof OrderHistoryReportBean){
                    this.beanOrder = (OrderHistoryReportBean)o;
                }
            }
            setState("STATE_VISUAL_MENU_TRIPS_ORDER_HISTORY_DETAILS");
        }
    }
}

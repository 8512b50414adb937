/*
 * Lists the driver's outgoing transactions for the month selected in the driver model and opens
 * trip details for rows tied to a service order. Each load clears the list, shows progress and
 * runs a TransactionsOutgoingTask tagged with a fresh tracking UUID; onComplete and onError act
 * only when the UUID they receive is still the current one. onStart always loads, while refresh
 * loads only when the selected month changed or none was taken before. A tap on a service-order
 * row runs a TripTaskV2 whose result is passed to the parent as an event.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.account;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiNetworkException;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiServiceRequestFailed;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.dashboard.menu.assets.adapters.WithdrawalListAdapter;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.TaxiStarsExceptionHandler;
import com.garnovan.easytaxi.services.mappmodel.driver.OrderHistoryReportBean;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.TransactionReportBean;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError.ServiceRequestFailProcessor;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2.TripTaskV2;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2.transactions.TransactionsOutgoingTask;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.MonthYearBean;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class DFDebitFragment extends BaseTSWithINternalStatesFragment implements
        AdapterView.OnItemClickListener, ITaskOnComplete<TransactionReportBean[]> {

    /**
     * Assigned in onViewInflated; the progress helpers post through it, so it has to exist before
     * any request begins.
     */
    protected ListView listView;

    @Inject
    private DriverServiceProxy proxy = null;

    @Inject
    private WithdrawalListAdapter mAdapter = null;

    protected View progressDialog;

    /**
     * Injected as a field here; it shows the error box when the withdrawal list cannot be loaded.
     */
    @Inject
    protected TaxiStarsExceptionHandler mExceptionHandler = null;


    @Inject
    protected ServiceRequestFailProcessor mServiceRequestFailProcessor = null;

    /**
     * Month whose transactions are shown; null until one is taken from the model, which makes the
     * next refresh load.
     */
    private MonthYearBean selectedMonth = null;
    /**
     * Identifies the most recent list request; callbacks carrying any other UUID are ignored.
     */
    private UUID tracking = UUID.randomUUID();

    @Inject
    public DFDebitFragment(IDriverPreferencies preferencies, DriverModel model,
            DriverStatesCommands commands) {
        // The state name passed to the base class is also put into visableStates by init.
        super(preferencies, model, commands, "STATE_VISUAL_MENU_BALANCE");
        init();
    }

    private void init() {

        visableStates.add("STATE_VISUAL_MENU_BALANCE");

        // onViewInflated expects tabListView, menuProgressDialog and android.R.id.empty in this
        // layout.
        mLayoutID = R.layout.ux1_dashboard_menu_balance_tab_control;
    }


    @Override
    protected void onViewInflated() {

        listView = (ListView) view.findViewById(R.id.tabListView);
        listView.setOnItemClickListener(this);
        // Shown by the ListView while the adapter is empty, such as during a load, after an error
        // or with no month selected.
        listView.setEmptyView(view.findViewById(android.R.id.empty));
        listView.setAdapter(mAdapter);
        progressDialog = view.findViewById(R.id.menuProgressDialog);
        // Kept hidden until showProgress is called.
        progressDialog.setVisibility(View.GONE);

    }

    @Override
    protected void onStateChanged(String state) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Replacing the UUID here makes callbacks from requests started before this start stale.
        tracking = UUID.randomUUID();
        selectedMonth = mModel.getDriverBean().getSelectedMonth();
        reloadAdapter();
    }

    @Override
    public void refresh() {
        super.refresh();
        MonthYearBean newMonth = mModel.getDriverBean().getSelectedMonth();
        // A reload happens only on a real change: April selected after March was loaded gives a
        // new UUID and an April request, the same month gives nothing. If the model now has no
        // month, the loaded list is kept.
        if (selectedMonth != null && newMonth != null && !selectedMonth.isSame(newMonth)) {
            tracking = UUID.randomUUID();
            selectedMonth = newMonth;
            reloadAdapter();
        } else if (selectedMonth == null) {
            // First pick after no month was held; a null month still leads to reloadAdapter, which
            // then just empties the list.
            tracking = UUID.randomUUID();
            selectedMonth = newMonth;
            reloadAdapter();
        }
    }

    @Override
    public void onComplete(final TransactionReportBean[] result, UUID taskTracking) {
        // ignore results of outdated requests
        if (tracking == null || !tracking.equals(taskTracking)) {
            // Returning before hideProgress leaves the indicator to the newer request that still
            // owns it.
            return;
        }
        hideProgress();
        // A null result is replaced by an empty array before it reaches the adapter.
        TransactionReportBean[] data = (result == null ?  new TransactionReportBean[0] : result);

        mAdapter.setWithdrawalsList(data);
    }

    @Override
    public void onError(Throwable error, UUID taskTracking) {
        // Keeps an outdated failure from wiping a newer list or showing an error box.
        if (tracking == null || !tracking.equals(taskTracking)) {
            return;
        }
        // The list is emptied before the error box appears, so old rows do not remain under it.
        mAdapter.setWithdrawalsList(new TransactionReportBean[0]);
        hideProgress();
        dataDownloadError(error);
    }

    private void reloadAdapter() {
        if (selectedMonth != null) {
            // Clearing first keeps the previous month's rows from showing while the new month
            // loads.
            mAdapter.setWithdrawalsList(new TransactionReportBean[0]);
            showProgress();
            // The fragment is the task's callback, and the UUID passed here comes back in
            // onComplete or onError.
            TransactionsOutgoingTask task = new TransactionsOutgoingTask(proxy, this,
                    tracking, selectedMonth, mModel);
            task.execute();
        } else {
            // No month means no request, only an empty list.
            mAdapter.setWithdrawalsList(new TransactionReportBean[0]);
        }
    }

    protected void showProgress() {
        // Posting through the list view runs the change on the UI thread, whichever thread the
        // calling callback uses.
        listView.post(new Runnable() {

            @Override
            public void run() {
                progressDialog.setVisibility(View.VISIBLE);
            }
        });
    }

    protected void hideProgress() {
        listView.post(new Runnable() {

            @Override
            public void run() {
                progressDialog.setVisibility(View.GONE);
            }
        });
    }

    protected void dataDownloadError(Throwable error) {
        mExceptionHandler.showErrorBox(error);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows of any other related type do nothing when tapped.
        if (mAdapter.getItem(position).getRelatedType() == TransactionReportBean.TransactionRelatedType.SERVICE_ORDER) {


            ITaskOnComplete<OrderHistoryReportBean> onComplete = new ITaskOnComplete<OrderHistoryReportBean>() {

                @Override
                public void onError(Throwable error, UUID taskTracking) {
                    // Every error hides the indicator; network and service-request failures go to
                    // the fail processor only while DriverDataHelper.isProcessNetworkError() is
                    // true, other errors are not reported.
                    hideProgress();
                    if (error instanceof EasyTaxiNetworkException) {
                        if (DriverDataHelper.isProcessNetworkError()) {
                            mServiceRequestFailProcessor.processNetworkException((EasyTaxiNetworkException) error);
                        }
                    } else if (error instanceof EasyTaxiServiceRequestFailed) {
                        final EasyTaxiServiceRequestFailed failException = (EasyTaxiServiceRequestFailed) error;
                        if (DriverDataHelper.isProcessNetworkError()) {
                            mServiceRequestFailProcessor.processException(failException);
                        }
                    }
                }

                @Override
                public void onComplete(final OrderHistoryReportBean responce, UUID taskTracking) {
                    hideProgress();
                    if (responce != null) {
                        // The details event is raised on the UI thread, and only for a non-null
                        // response.
                        runOnUIThread(new Runnable() {

                            @Override
                            public void run() {
                                // The bean is placed under DATA_MENU_TRIPS_HISTORY_DETAILS_BEAN
                                // for the parent's details event.
                                Map<String, Object> datas = new HashMap<String, Object>();
                                datas.put("DATA_MENU_TRIPS_HISTORY_DETAILS_BEAN",
                                        responce);
                                sendEventToParent("EVENT_MENU_TRANS_TO_ORDER_HISTORY_DETAILS_SHOW",
                                        datas);
                            }
                        });
                    }
                }
            };
            // The tapped row's order ID is handed over as a string.
            TripTaskV2 task = new TripTaskV2(mModel, proxy, onComplete, null,
                    "" + mAdapter.getItem(position).getOrderID());

            // The indicator is shown before the task starts, so a quick callback cannot hide it
            // before it appears.
            showProgress();
            task.execute();

        }
    }

}

/*
 * Lists the driver's incoming transactions for the month selected in the driver model, and opens
 * trip details when a service-order row is tapped. onStart and refresh read the month, stamp a
 * fresh tracking UUID and start a TransactionsIncomingTask. The task reports back through
 * onComplete or onError with the UUID it was given, and only a callback carrying the latest UUID
 * may touch the adapter or the progress view. Tapping a row starts a separate TripTaskV2, and its
 * answer goes to the parent as an event.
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
import com.soltadex.taxistars.android.driver.ux1.lib.dashboard.menu.assets.adapters.TopUpsListAdapter;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.TaxiStarsExceptionHandler;
import com.garnovan.easytaxi.services.mappmodel.driver.OrderHistoryReportBean;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.TransactionReportBean;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError.ServiceRequestFailProcessor;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2.TripTaskV2;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2.transactions.TransactionsIncomingTask;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.MonthYearBean;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class DFCreditFragment extends BaseTSWithINternalStatesFragment implements
        AdapterView.OnItemClickListener, ITaskOnComplete<TransactionReportBean[]> {

    private final static String DEBUG_UX1 = "DEBUG_UX1";

    /**
     * Set in onViewInflated; showProgress and hideProgress post through it, so it must be set
     * before a load or a tap starts.
     */
    protected ListView listView;

    @Inject
    private DriverServiceProxy proxy = null;

    @Inject
    private TopUpsListAdapter mAdapter = null;

    protected View progressDialog;

    @Inject
    protected ServiceRequestFailProcessor mServiceRequestFailProcessor = null;

    /**
     * Given through the constructor rather than field injection; it shows the error box when the
     * transaction list fails to load.
     */
    protected TaxiStarsExceptionHandler mExceptionHandler = null;

    /**
     * Month the list was last loaded for; refresh compares the model's month against it, and null
     * means no month has been taken yet.
     */
    private MonthYearBean selectedMonth = null;
    /**
     * Marks the newest list request; every reload replaces it first, so callbacks from earlier
     * tasks no longer match and are dropped.
     */
    private UUID tracking = UUID.randomUUID();

    @Inject
    public DFCreditFragment(IDriverPreferencies preferencies, DriverModel model,
            DriverStatesCommands commands, TaxiStarsExceptionHandler exceptionHandler) {
        // The same state name is added to visableStates in init.
        super(preferencies, model, commands, "STATE_VISUAL_MENU_BALANCE");
        mExceptionHandler = exceptionHandler;
        init();
    }

    private void init() {

        visableStates.add("STATE_VISUAL_MENU_BALANCE");

        // The layout must hold tabListView, menuProgressDialog and android.R.id.empty, which
        // onViewInflated looks up.
        mLayoutID = R.layout.ux1_dashboard_menu_balance_tab_control;
    }

    @Override
    protected void onViewInflated() {
        listView = (ListView) view.findViewById(R.id.tabListView);
        listView.setOnItemClickListener(this);
        // ListView shows this view whenever the adapter has no rows, for example after an error or
        // when no month is selected.
        listView.setEmptyView(view.findViewById(android.R.id.empty));
        listView.setAdapter(mAdapter);
        progressDialog = view.findViewById(R.id.menuProgressDialog);
        // Stays hidden until a load or a tap calls showProgress.
        progressDialog.setVisibility(View.GONE);
    }

    @Override
    protected void onStateChanged(String state) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new UUID on each start turns any request still pending from an earlier start into a
        // stale one.
        tracking = UUID.randomUUID();
        selectedMonth = mModel.getDriverBean().getSelectedMonth();
        reloadAdapter();
    }

    @Override
    public void refresh() {
        super.refresh();
        MonthYearBean newMonth = mModel.getDriverBean().getSelectedMonth();
        // Reloads only when the month really changed: with March loaded and April now selected, a
        // new UUID is made and April is fetched; with March still selected nothing happens. A null
        // new month while one is loaded is also ignored, so the old list stays.
        if (selectedMonth != null && newMonth != null && !selectedMonth.isSame(newMonth)) {
            tracking = UUID.randomUUID();
            selectedMonth = newMonth;
            reloadAdapter();
        } else if (selectedMonth == null) {
            // When no month was taken yet, the current one is stored even if null, in which case
            // reloadAdapter only empties the list.
            tracking = UUID.randomUUID();
            selectedMonth = newMonth;
            reloadAdapter();
        }
    }

    @Override
    public void onComplete(final TransactionReportBean[] result, UUID taskTracking) {
        // ignore results of outdated requests
        if (tracking == null || !tracking.equals(taskTracking)) {
            // A stale callback also leaves the progress view alone, since the newer request will
            // hide it.
            return;
        }
        hideProgress();
        // A null result becomes an empty array, so the adapter always gets an array.
        TransactionReportBean[] data = result == null ?  new TransactionReportBean[0] : result;

        mAdapter.setTopUpsList(data);
    }

    @Override
    public void onError(Throwable error, UUID taskTracking) {
        // Same staleness check as onComplete, so an old request's failure cannot clear a newer
        // list or raise an error box.
        if (tracking == null || !tracking.equals(taskTracking)) {
            return;
        }
        // Rows are cleared before the error is reported, so the empty view shows behind the error
        // box.
        mAdapter.setTopUpsList(new TransactionReportBean[0]);
        hideProgress();
        dataDownloadError(error);
    }

    private void reloadAdapter() {
        if (selectedMonth != null) {
            showProgress();
            // The task gets this fragment as its callback and the current UUID, which it hands
            // back in onComplete or onError.
            TransactionsIncomingTask task = new TransactionsIncomingTask(proxy, this,
                    tracking, selectedMonth, mModel);

            task.execute();
        } else {
            // With no month selected no request is made and the list is emptied.
            mAdapter.setTopUpsList(new TransactionReportBean[0]);
        }
    }

    protected void showProgress() {
        // View.post queues the change on the UI thread, so these helpers can be called from task
        // callbacks that may run elsewhere.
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
        // Used only for failures of the transaction list, not of the trip-details request.
        mExceptionHandler.showErrorBox(error);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only rows tied to a service order react; any other row type is ignored.
        if (mAdapter.getItem(position).getRelatedType() == TransactionReportBean.TransactionRelatedType.SERVICE_ORDER) {

            ITaskOnComplete<OrderHistoryReportBean> onComplete = new ITaskOnComplete<OrderHistoryReportBean>() {

                @Override
                public void onError(Throwable error, UUID taskTracking) {
                    // The indicator is hidden for every error; network and service-request
                    // failures reach the fail processor only while
                    // DriverDataHelper.isProcessNetworkError() is true, and any other error type
                    // only hides the indicator.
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
                        // A null response only hides the indicator; otherwise the details event is
                        // raised on the UI thread.
                        runOnUIThread(new Runnable() {

                            @Override
                            public void run() {
                                // The parent receives the details bean in this map under
                                // DATA_MENU_TRIPS_HISTORY_DETAILS_BEAN.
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
            // The order ID of the tapped row is passed in its string form.
            TripTaskV2 task = new TripTaskV2(mModel, proxy, onComplete, null,
                    "" + mAdapter.getItem(position).getOrderID());
            // Progress is shown before execute so the indicator is up before any callback can hide
            // it.
            showProgress();
            task.execute();

        }
    }

}

/*
 * Shows a single transaction handed in from outside through setTransaction and opens trip details
 * when that row refers to a service order. It loads no list of its own: the adapter holds one row
 * or none, and the only background work is the TripTaskV2 started by a tap. That task's callbacks
 * hide the progress view and, on success, pass the details to the parent as an event. The progress
 * helpers post through listView and progressDialog, which exist once onViewInflated has run.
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
import com.soltadex.taxistars.android.driver.ux1.lib.dashboard.menu.assets.adapters.LastTransactionListAdapter;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.TaxiStarsExceptionHandler;
import com.garnovan.easytaxi.services.mappmodel.driver.OrderHistoryReportBean;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.TransactionReportBean;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError.ServiceRequestFailProcessor;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2.TripTaskV2;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class DFLastPaymentTransactionFragment extends BaseTSWithINternalStatesFragment
        implements AdapterView.OnItemClickListener {

    /**
     * Assigned in onViewInflated and used both as the list and as the handle for posting progress
     * changes to the UI thread.
     */
    protected ListView listView;

    @Inject
    private DriverServiceProxy proxy = null;

    @Inject
    private LastTransactionListAdapter mAdapter = null;

    protected View progressDialog;

    @Inject
    protected ServiceRequestFailProcessor mServiceRequestFailProcessor = null;

    @Inject
    public DFLastPaymentTransactionFragment(IDriverPreferencies preferencies, DriverModel model,
            DriverStatesCommands commands, TaxiStarsExceptionHandler mExceptionHandler) {
        // The state name given to the base class is also added to visableStates in init.
        super(preferencies, model, commands, "STATE_VISUAL_MENU_BALANCE");
        init();
    }

    private void init() {
        visableStates.add("STATE_VISUAL_MENU_BALANCE");

        // onViewInflated needs tabListView, menuProgressDialog and android.R.id.empty in this
        // layout.
        mLayoutID = R.layout.ux1_dashboard_menu_balance_tab_control;
    }

    @Override
    protected void onViewInflated() {
        listView = (ListView) view.findViewById(R.id.tabListView);
        listView.setOnItemClickListener(this);
        // With no transaction set, the ListView shows this empty view instead of rows.
        listView.setEmptyView(view.findViewById(android.R.id.empty));
        listView.setAdapter(mAdapter);
        progressDialog = view.findViewById(R.id.menuProgressDialog);
        // Hidden until a tap starts a details request.
        progressDialog.setVisibility(View.GONE);
    }

    @Override
    protected void onStateChanged(String state) {
    }

    public void setTransaction(TransactionReportBean bean) {
        // A null bean clears the list so the empty view shows; any other bean becomes a
        // one-element array, so the adapter never holds more than one row.
        if (bean != null) {
            mAdapter.setLastTransaction(new TransactionReportBean[]{bean});
        } else {
            mAdapter.setLastTransaction(new TransactionReportBean[0]);
        }
    }

    protected void showProgress() {
        // View.post queues the change on the UI thread, so it can be called from task callbacks.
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only a row tied to a service order starts a details request; other types are ignored.
        if (mAdapter.getItem(position).getRelatedType() == TransactionReportBean.TransactionRelatedType.SERVICE_ORDER) {

            ITaskOnComplete<OrderHistoryReportBean> onComplete = new ITaskOnComplete<OrderHistoryReportBean>() {

                @Override
                public void onError(Throwable error, UUID taskTracking) {
                    // The indicator is hidden on every error; network and service-request failures
                    // reach the fail processor only while DriverDataHelper.isProcessNetworkError()
                    // is true, and other errors go no further.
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
                    // A null response only hides the indicator; otherwise the details event is
                    // sent on the UI thread.
                    if (responce != null) {
                        runOnUIThread(new Runnable() {

                            @Override
                            public void run() {
                                // The parent gets the details bean in this map under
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
            // The tapped row's order ID is passed as a string.
            TripTaskV2 task = new TripTaskV2(mModel, proxy, onComplete, null,
                    "" + mAdapter.getItem(position).getOrderID());
            // Showing progress before execute keeps a fast callback from hiding the indicator
            // before it appears.
            showProgress();
            task.execute();

        }

    }
}

/*
 * Lists the driver's e-payment transactions for the month selected in the driver model, and opens
 * a trip's details when a row tied to a service order is tapped. onStart and refresh pick the
 * month and call reloadAdapter. reloadAdapter clears the adapter, shows the progress view and
 * starts a TransactionsEpaymentsTask that answers through onComplete or onError on this fragment.
 * Each load carries a new tracking UUID, and replies with any other UUID are ignored, so only the
 * latest request fills the list. A tapped row starts a TripTaskV2, and its report is sent to the
 * parent as an event.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.profit;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiNetworkException;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiServiceRequestFailed;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.dashboard.menu.assets.adapters.EPaymentsListAdapter;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.TaxiStarsExceptionHandler;
import com.garnovan.easytaxi.services.mappmodel.driver.OrderHistoryReportBean;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.TransactionReportBean;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError.ServiceRequestFailProcessor;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2.TripTaskV2;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2.transactions.TransactionsEpaymentsTask;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.MonthYearBean;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class DFEpaymentsList
                 extends BaseTSWithINternalStatesFragment
                 implements AdapterView.OnItemClickListener, ITaskOnComplete<TransactionReportBean[]>
{

////////////////////////////////////////////////////////////////////////////////////////////////////
//       Fields
////////////////////////////////////////////////////////////////////////////////////////////////////

    /** The views in fragment */
    private ListView listView;
    /**
     * Progress view from the layout. It changes only via posts to listView, so onViewInflated must
     * bind both before showProgress or hideProgress runs.
     */
    private View progressDialog;

    /**
     * Header text. The layout is shared by the profit lists, so this fragment sets the e-payments
     * title here.
     */
    private TextView listLabel;

    /** The adapter */
    @Inject
    private EPaymentsListAdapter mAdapter;

    /** Injected */
    @Inject
    private DriverServiceProxy proxy = null;

    /** Injected */
    @Inject protected TaxiStarsExceptionHandler mExceptionHandler = null;

    /** Injected */
    @Inject protected ServiceRequestFailProcessor mServiceRequestFailProcessor = null;

    /** The month for which the payments are loaded */
    private MonthYearBean selectedMonth = null;

    /** Variable used to track the data */
    private UUID tracking = UUID.randomUUID();

////////////////////////////////////////////////////////////////////////////////////////////////////
//       Constructor
////////////////////////////////////////////////////////////////////////////////////////////////////

    @Inject
    public DFEpaymentsList(  IDriverPreferencies _prefs
                             , DriverModel _model
                             , DriverStatesCommands _states
                             , String parentState )
    {
        super( _prefs, _model, _states, parentState );
        init();
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
//       Initializing
////////////////////////////////////////////////////////////////////////////////////////////////////

    private void init()
    {
        // Adds a state name to the inherited visableStates collection. It is the same name
        // DFBonusesList adds.
        visableStates.add("STATE_VISUAL_MENU_PROFIT");
        // Shared profit-list layout. It must hold tabListView, menuProgressDialog, listLabel and
        // android.R.id.empty for onViewInflated.
        mLayoutID = R.layout.ux1_menu_balance_profit_fragment;
    }

    /** onViewInflated */
    @Override
    protected void onViewInflated()
    {
        listView = (ListView) view.findViewById(R.id.tabListView);
        listView.setOnItemClickListener(this);
        // Shown by ListView whenever the adapter holds no rows, during loads and after empty or
        // failed replies alike.
        listView.setEmptyView(view.findViewById(android.R.id.empty));

        progressDialog = view.findViewById(R.id.menuProgressDialog);

        // Set adapter
        listView.setAdapter(mAdapter);


        listLabel = (TextView) view.findViewById( R.id.listLabel );
        listLabel.setText(getString(R.string.ePaymentsProfit));

    }

////////////////////////////////////////////////////////////////////////////////////////////////////
//       Functions Life-cycle
////////////////////////////////////////////////////////////////////////////////////////////////////

    /** onStart */
    @Override
    public void onStart()
    {
        // Every start reloads. The new tracking UUID makes replies to any load started before the
        // last stop be ignored, and the month is read again even if unchanged.
        super.onStart();
        // Initialise the values
        tracking = UUID.randomUUID();
        selectedMonth = mModel.getDriverBean().getSelectedMonth();
        reloadAdapter();
    }

    /** refresh */
    @Override
    public void refresh()
    {
        super.refresh();

        // Cases: June loaded and July in the model gives a new UUID and a July reload. July and
        // July gives nothing. Nothing loaded yet reloads for the model's month, and a null month
        // only clears the list. July loaded and null in the model leaves the current rows.
        MonthYearBean currentMonth = mModel.getDriverBean().getSelectedMonth();
        // Reload when the selected month has changed or no month was loaded yet
        if ((selectedMonth != null) && (currentMonth != null) && !selectedMonth.isSame(currentMonth))
        {
            // Reload
            tracking = UUID.randomUUID();
            selectedMonth = currentMonth;
            // The task gets the new UUID, so a reply still pending for the old month no longer
            // passes the check in onComplete.
            reloadAdapter();
        }
        else if (selectedMonth == null)
        {
            tracking = UUID.randomUUID();
            selectedMonth =  currentMonth;
            reloadAdapter();
        }
    }


////////////////////////////////////////////////////////////////////////////////////////////////////
//       Functions
////////////////////////////////////////////////////////////////////////////////////////////////////

    /** onComplete */
    @Override
    public void onComplete(TransactionReportBean[] _responce, UUID _tracking)
    {
        // Only the reply for the newest load passes. Stale or null tracking values are ignored,
        // leaving the progress view to the later request.
        if ( tracking != null && tracking.equals(_tracking) )
        {
            // A null response becomes an empty array, so the adapter never receives null.
            hideProgress();
            // Process the data
            TransactionReportBean[] data = (_responce == null) ? new TransactionReportBean[0] : _responce;

            // Process the data
            mAdapter.setEPaymentsList( data );
        }
    }

    /** onError */
    @Override
    public void onError(Throwable _error, UUID _tracking)
    {
        // Failures of superseded requests are dropped without an error box.
        if ( tracking != null && tracking.equals(_tracking) )
        {
            // Update the view and clear old data
            mAdapter.setEPaymentsList(new TransactionReportBean[0]);
            hideProgress();
            dataDownloadError(_error);
        }
    }

    /** Download data */
    private void reloadAdapter()
    {
        // Without a month nothing is fetched: the list is emptied and progress is not shown.
        if ( selectedMonth != null )
        {
            // Clear old data
            mAdapter.setEPaymentsList(new TransactionReportBean[0]);

            // Create the task and load the data
            showProgress();
            // The task captures this fragment, the tracking UUID and the month. onStart and
            // refresh set both fields before calling.
            TransactionsEpaymentsTask task = new TransactionsEpaymentsTask(proxy, this, tracking, selectedMonth, mModel );
            task.execute();
        }
        else
        {
            // Clear the data
            mAdapter.setEPaymentsList(new TransactionReportBean[0]);
        }
    }

    /** Show the progress indicator */
    protected void showProgress()
    {
        final DFEpaymentsList self = this;
        // Posting applies the change on the UI thread from any caller. Posts run in the order
        // made, so a later hide wins over an earlier show.
        listView.post(new Runnable()
        {
            @Override
            public void run()
            {
                self.progressDialog.setVisibility(View.VISIBLE);
            }
        });
    }

    /** Hide the progress indicator */
    protected void hideProgress()
    {
        final DFEpaymentsList self = this;
        listView.post(new Runnable()
        {
            @Override
            public void run()
            {
                self.progressDialog.setVisibility(View.GONE);
            }
        });
    }

    /** DataDownloadError */
    protected void dataDownloadError(Throwable _error)
    {
        // Shows list load failures only. A tapped trip lookup reports its errors through
        // onItemClick's own callback.
        mExceptionHandler.showErrorBox(_error);
    }

    /** onItemClick */
    @Override
    public void onItemClick(AdapterView<?> _parent, View _view, int _position, long _id)
    {
        // Check the related data
        if ( mAdapter.getItem( _position).getRelatedType() == TransactionReportBean.TransactionRelatedType.SERVICE_ORDER )
        {
            // Only SERVICE_ORDER rows start a lookup, by the row's order ID as a string and with a
            // null tracking value. The callback never compares tracking, so every tap's reply is
            // acted on.
            TripTaskV2 task = new TripTaskV2( mModel, proxy, new ITaskOnComplete<OrderHistoryReportBean>()
            {
                @Override
                public void onError(Throwable _error, UUID _tracking)
                {
                    // Network exceptions and failed service requests reach the request-fail
                    // processor only while DriverDataHelper.isProcessNetworkError() returns true.
                    // Any other error just hides the progress view.
                    hideProgress();
                    if ( _error instanceof EasyTaxiNetworkException )
                    {
                        if (DriverDataHelper.isProcessNetworkError())
                        {
                            mServiceRequestFailProcessor.processNetworkException( (EasyTaxiNetworkException) _error);
                        }
                    }
                    else if ( _error instanceof EasyTaxiServiceRequestFailed )
                    {
                        EasyTaxiServiceRequestFailed error = (EasyTaxiServiceRequestFailed) _error;
                        if (DriverDataHelper.isProcessNetworkError())
                        {
                            mServiceRequestFailProcessor.processException( error );
                        }
                    }
                }

                @Override
                public void onComplete(final OrderHistoryReportBean _response, UUID _tracking)
                {
                    hideProgress();
                    // A null report ends after hiding the progress view.
                    if (_response != null)
                    {
                        // Send event to show order in order history screen
                        runOnUIThread(new Runnable() {
                            @Override
                            public void run()
                            {
                                // Runs on the UI thread. The report travels to the parent under
                                // the details-bean key, with the event that shows the order
                                // history details.
                                Map<String, Object> data = new HashMap<String, Object>();
                                data.put( "DATA_MENU_TRIPS_HISTORY_DETAILS_BEAN", _response);
                                sendEventToParent( "EVENT_MENU_TRANS_TO_ORDER_HISTORY_DETAILS_SHOW", data);
                            }
                        });

                    }
                }
            }, null, "" + mAdapter.getItem( _position).getOrderID() );
            // Shown before execute, so this post is queued ahead of any hide posted by the task's
            // callbacks.
            showProgress();
            task.execute();
        }
    }

    /** onStateChanged */
    @Override
    protected void onStateChanged(String _newState)
    {

    }

}

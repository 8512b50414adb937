/*
 * Lists the driver's transactions loaded by TransactionsCacheTask for the month selected in the
 * driver model, and opens a trip's details when a row tied to a service order is tapped. onStart
 * and refresh choose the month and call reloadAdapter. reloadAdapter empties the adapter with
 * reload, shows the progress view and starts the task, which answers through onComplete or onError
 * on this fragment. A new tracking UUID is made for every load, and both callbacks drop replies
 * carrying an older UUID, so only the newest request fills the list. Tapped rows start a
 * TripTaskV2 whose report is passed to the parent as an event.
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
import com.soltadex.taxistars.android.driver.ux1.lib.dashboard.menu.assets.adapters.CacheListAdapter;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.TaxiStarsExceptionHandler;
import com.garnovan.easytaxi.services.mappmodel.driver.OrderHistoryReportBean;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.TransactionReportBean;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError.ServiceRequestFailProcessor;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2.TripTaskV2;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2.transactions.TransactionsCacheTask;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.MonthYearBean;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class DFCacheList
                 extends BaseTSWithINternalStatesFragment
                 implements AdapterView.OnItemClickListener, ITaskOnComplete<TransactionReportBean[]>
{

////////////////////////////////////////////////////////////////////////////////////////////////////
//       Fields
////////////////////////////////////////////////////////////////////////////////////////////////////

    /** The views in fragment */
    private ListView listView;
    /**
     * Progress view from the inflated layout. Only posts to listView change it, so both must be
     * bound by onViewInflated before showProgress or hideProgress is called.
     */
    private View progressDialog;
    
    /**
     * List header. The layout is shared with the other profit lists, so the cache payments title
     * is set here.
     */
    private TextView listLabel;
    
    /** The adapter */
    @Inject
    private CacheListAdapter mAdapter;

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
    public DFCacheList(  IDriverPreferencies _prefs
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
        // State name added to the inherited visableStates collection. It differs from the name the
        // bonuses and e-payments lists add.
        visableStates.add( "STATE_VISUAL_MENU_CACHE_LIST" );
        // Same layout as the other profit lists. onViewInflated expects tabListView,
        // menuProgressDialog, listLabel and android.R.id.empty in it.
        mLayoutID = R.layout.ux1_menu_balance_profit_fragment;
    }


    @Override
    protected void onViewInflated()
    {
        // Inject the event listeners and the adapter
        listView = (ListView) view.findViewById(R.id.tabListView);
        listView.setOnItemClickListener(this);
        // ListView shows this view while the adapter is empty, both during a load and after an
        // empty or failed reply.
        listView.setEmptyView(view.findViewById(android.R.id.empty));
        
        progressDialog = view.findViewById(R.id.menuProgressDialog);

        // Set adapter
        listView.setAdapter(mAdapter);


        listLabel = (TextView) view.findViewById( R.id.listLabel );
        listLabel.setText(getString(R.string.cachePaymentsProfit));
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
//       Functions Life-cycle
////////////////////////////////////////////////////////////////////////////////////////////////////

    /** onStart */
    @Override
    public void onStart()
    {
        // onStart reloads every time, even for an unchanged month. It first replaces the tracking
        // UUID so that replies to loads begun before the last stop are discarded.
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
        
        // Examples: April loaded and May in the model causes a new UUID and a reload. May and May
        // causes nothing. Nothing loaded yet reloads with the model's month, and a null month just
        // clears the list. May loaded and null in the model changes nothing and keeps the old
        // rows.
        MonthYearBean currentMonth = mModel.getDriverBean().getSelectedMonth();
        // Reload when the selected month has changed or no month was loaded yet
        if ((selectedMonth != null) && (currentMonth != null) && !selectedMonth.isSame(currentMonth))
        {
            // Reload
            tracking = UUID.randomUUID();
            selectedMonth = currentMonth;
            // The task built in reloadAdapter takes this new UUID. A reply still coming for the
            // earlier month then fails the check in onComplete.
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
        // Replies are used only when their UUID matches the latest load. A stale or null one is
        // ignored, and the progress view stays as the newer request left it.
        if ( tracking != null && tracking.equals(_tracking) )
        {
            // The adapter always gets an array, because a null response becomes an empty one.
            hideProgress();
            // Process the data
            TransactionReportBean[] data = (_responce == null) ? new TransactionReportBean[0] : _responce;

            // Process the data
            mAdapter.reload( data );
        }
    }

    /** onError */
    @Override
    public void onError(Throwable _error, UUID _tracking)
    {
        // Errors from an older request are ignored, so no error box appears for them.
        if ( tracking != null && tracking.equals(_tracking) )
        {
            // Update the view and clear old data
            mAdapter.reload(new TransactionReportBean[0]);
            hideProgress();
            dataDownloadError(_error);        }
    }

    /** Download data */
    private void reloadAdapter()
    {
        // No month means no request: the adapter is emptied and the progress view is left alone.
        if ( selectedMonth != null )
        {
            // Clear old data
            mAdapter.reload(new TransactionReportBean[0] );

            // Create the task and load the data
            showProgress();
            // The callback, UUID and month are captured when the task is created. Callers
            // therefore set tracking and selectedMonth first, as onStart and refresh do.
            TransactionsCacheTask task = new TransactionsCacheTask(proxy, this, tracking, selectedMonth, mModel );
            task.execute();
        }
        else
        {
            // Clear the data
            mAdapter.reload(new TransactionReportBean[0]);
        }
    }

    /** Show the progress indicator */
    protected void showProgress()
    {
        final DFCacheList self = this;
        // View.post runs the change on the UI thread whichever thread calls. Posts run in order,
        // so show then hide leaves the view hidden.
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
        final DFCacheList self = this;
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
        // Used for list load failures. Errors from a tapped trip lookup are routed separately in
        // onItemClick.
        mExceptionHandler.showErrorBox(_error);
    }

    /** onItemClick */
    @Override
    public void onItemClick(AdapterView<?> _parent, View _view, int _position, long _id)
    {
        // Check the related data
        if ( mAdapter.getItem( _position).getRelatedType() == TransactionReportBean.TransactionRelatedType.SERVICE_ORDER )
        {
            // Taps on rows whose related type is not SERVICE_ORDER do nothing. The order ID is
            // passed as a string with a null tracking value, and the callback ignores tracking, so
            // each tap's reply is handled.
            TripTaskV2 task = new TripTaskV2( mModel, proxy, new ITaskOnComplete<OrderHistoryReportBean>()
            {
                @Override
                public void onError(Throwable _error, UUID _tracking)
                {
                    // The request-fail processor sees network exceptions and failed service
                    // requests only while DriverDataHelper.isProcessNetworkError() returns true.
                    // Other errors only hide the progress view.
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
                    // With a null report, nothing follows the hide.
                    if (_response != null)
                    {
                        // Send event to show order in order history screen
                        runOnUIThread(new Runnable() {
                            @Override
                            public void run()
                            {
                                // Built on the UI thread. The parent gets the report under the
                                // details-bean key, with the event that opens the order history
                                // details.
                                Map<String, Object> data = new HashMap<String, Object>();
                                data.put( "DATA_MENU_TRIPS_HISTORY_DETAILS_BEAN", _response);
                                sendEventToParent("EVENT_MENU_TRANS_TO_ORDER_HISTORY_DETAILS_SHOW", data);
                            }
                        });

                    }
                }
            }, null, "" + mAdapter.getItem( _position).getOrderID() );
            // Showing before execute queues this post ahead of any hide posted by the task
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

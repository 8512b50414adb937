/*
 * Lists the driver's bonus and penalty transactions for the month selected in the driver model,
 * and opens a trip's details when a row tied to a service order is tapped. onStart and refresh
 * choose the month and call reloadAdapter. reloadAdapter empties the adapter, shows the progress
 * view and starts a TransactionsBonusesTask, which reports back to this fragment through
 * onComplete or onError. Each load gets a fresh tracking UUID, and both callbacks ignore any
 * result whose UUID no longer matches, so only the newest request can fill the list. A tap on a
 * row starts a TripTaskV2, and its result is forwarded to the parent as an event.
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
import com.soltadex.taxistars.android.driver.ux1.lib.dashboard.menu.assets.adapters.BonusesAndPenaltiesListAdapter;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.TaxiStarsExceptionHandler;
import com.garnovan.easytaxi.services.mappmodel.driver.OrderHistoryReportBean;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.TransactionReportBean;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError.ServiceRequestFailProcessor;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2.TripTaskV2;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2.transactions.TransactionsBonusesTask;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.MonthYearBean;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class DFBonusesList
                 extends BaseTSWithINternalStatesFragment
                 implements AdapterView.OnItemClickListener, ITaskOnComplete<TransactionReportBean[]>
{

////////////////////////////////////////////////////////////////////////////////////////////////////
//       Fields
////////////////////////////////////////////////////////////////////////////////////////////////////

    /** The views in fragment */
    private ListView listView;
    /**
     * Progress view from the inflated layout. It is changed only through posts to listView, so
     * onViewInflated must have bound both before showProgress or hideProgress runs.
     */
    private View progressDialog;
    
    /**
     * Header above the list. The layout is the same one the other profit lists use, so
     * onViewInflated gives it the bonuses and penalties title here.
     */
    private TextView listLabel;
    
    /** The adapter */
    @Inject
    private BonusesAndPenaltiesListAdapter mAdapter;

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
    public DFBonusesList(  IDriverPreferencies _prefs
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
        // Adds this fragment's state name to the inherited visableStates collection.
        // DFEpaymentsList adds the same name.
        visableStates.add("STATE_VISUAL_MENU_PROFIT");
        // Layout shared by the three profit lists. It must contain tabListView,
        // menuProgressDialog, listLabel and android.R.id.empty, which onViewInflated looks up.
        mLayoutID = R.layout.ux1_menu_balance_profit_fragment;
    }

    @Override
    protected void onViewInflated()
    {
        listView = (ListView) view.findViewById(R.id.tabListView);
        listView.setOnItemClickListener(this);
        // ListView shows the empty view whenever the adapter has no rows. That covers the cleared
        // list during a load and an empty or failed response.
        listView.setEmptyView(view.findViewById(android.R.id.empty));
        
        progressDialog = view.findViewById(R.id.menuProgressDialog);

        // Set adapter
        listView.setAdapter(mAdapter);


        listLabel = (TextView) view.findViewById( R.id.listLabel );
        listLabel.setText(getString(R.string.bonusesAndPenalties));
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
//       Functions Life-cycle
////////////////////////////////////////////////////////////////////////////////////////////////////

    /** onStart */
    @Override
    public void onStart()
    {
        // Unlike refresh, onStart always reloads. It issues a new tracking UUID, so a load started
        // before the fragment was last stopped is ignored, and it re-reads the month even if it is
        // unchanged.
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

        // Cases: March loaded and the model now holds April gives a new UUID and a reload for
        // April. March and March does nothing. With nothing loaded yet, it reloads with whatever
        // the model holds, and if that is null reloadAdapter only clears the list. March loaded
        // and the model now null does nothing, so the old rows stay.
        MonthYearBean currentMonth = mModel.getDriverBean().getSelectedMonth();
        // Reload when the selected month has changed or no month was loaded yet
        if ((selectedMonth != null) && (currentMonth != null) && !selectedMonth.isSame(currentMonth))
        {
            // Reload
            tracking = UUID.randomUUID();
            selectedMonth = currentMonth;
            // reloadAdapter hands the new UUID to the task. A reply still pending for the previous
            // month then fails the check in onComplete and is dropped.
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
        // Only the reply carrying the UUID of the latest load is used. A stale or null tracking
        // value is ignored, which also leaves the progress view to the newer request.
        if ( tracking != null && tracking.equals(_tracking) )
        {
            // A null response is shown as an empty list, so the adapter always receives an array.
            hideProgress();
            // Process the data
            TransactionReportBean[] data = (_responce == null) ? new TransactionReportBean[0] : _responce;

            // Process the data
            mAdapter.setBonusesAndPenaltiesList( data );
        }
    }

    /** onError */
    @Override
    public void onError(Throwable _error, UUID _tracking)
    {
        // A failure from a superseded request is dropped without an error box.
        if ( tracking != null && tracking.equals(_tracking) )
        {
            // Update the view and clear old data
            mAdapter.setBonusesAndPenaltiesList(new TransactionReportBean[0]);
            hideProgress();
            dataDownloadError(_error);        }
    }

    /** Download data */
    private void reloadAdapter()
    {
        // With no selected month nothing is requested. The adapter is only emptied, and the
        // progress view is not touched.
        if ( selectedMonth != null )
        {
            // Clear old data
            mAdapter.setBonusesAndPenaltiesList(new TransactionReportBean[0]);

            // Create the task and load the data
            showProgress();
            // The task receives this fragment as its callback, together with the current tracking
            // UUID and month. Callers must set both before calling, as onStart and refresh do.
            TransactionsBonusesTask task = new TransactionsBonusesTask(proxy, this, tracking, selectedMonth, mModel );
            task.execute();
        }
        else
        {
            // Clear the data
            mAdapter.setBonusesAndPenaltiesList(new TransactionReportBean[0]);
        }
    }

    /** Show the progress indicator */
    protected void showProgress()
    {
        final DFBonusesList self = this;
        // Posting applies the change on the UI thread from any calling thread. Posts run in the
        // order they were made, so a show followed by a hide ends with the view hidden.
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
        final DFBonusesList self = this;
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
        // Error box for failed list loads only. Trip lookups started by a tap report their errors
        // through the separate route in onItemClick.
        mExceptionHandler.showErrorBox(_error);
    }

    /** onItemClick */
    @Override
    public void onItemClick(AdapterView<?> _parent, View _view, int _position, long _id)
    {
        // Check the related data
        if ( mAdapter.getItem( _position).getRelatedType() == TransactionReportBean.TransactionRelatedType.SERVICE_ORDER )
        {
            // Only rows whose related type is SERVICE_ORDER react to a tap. The trip is fetched
            // with the row's order ID turned into a string and a null tracking value. The callback
            // below does not compare tracking, so the reply to every tap is handled.
            TripTaskV2 task = new TripTaskV2( mModel, proxy, new ITaskOnComplete<OrderHistoryReportBean>()
            {
                @Override
                public void onError(Throwable _error, UUID _tracking)
                {
                    // Network exceptions and failed service requests go to the request-fail
                    // processor only while DriverDataHelper.isProcessNetworkError() returns true.
                    // Any other throwable just hides the progress view and shows nothing.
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
                    // A null report only hides the progress view.
                    if (_response != null)
                    {
                        // Send event to show order in order history screen
                        runOnUIThread(new Runnable() {
                            @Override
                            public void run()
                            {
                                // Sent on the UI thread. The parent receives the report under the
                                // details-bean key, with the event that shows the order history
                                // details.
                                Map<String, Object> data = new HashMap<String, Object>();
                                data.put( "DATA_MENU_TRIPS_HISTORY_DETAILS_BEAN", _response);
                                sendEventToParent( "EVENT_MENU_TRANS_TO_ORDER_HISTORY_DETAILS_SHOW", data);
                            }
                        });

                    }
                }
            }, null, "" + mAdapter.getItem( _position).getOrderID() );
            // The progress view is shown after the task is built but before execute. Its post is
            // therefore queued ahead of any hide posted by the task's callbacks.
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

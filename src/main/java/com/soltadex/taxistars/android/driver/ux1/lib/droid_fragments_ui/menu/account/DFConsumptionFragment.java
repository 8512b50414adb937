/*
 * Shows the consumption tab of the balance menu: transactions for the month selected in the driver
 * model, cached in the model's driver bean and downloaded when the cache has nothing.
 * reloadAdapter reads the cache and either fills ConsumptionListAdapter or calls
 * startDownloadTask. The download answers through onComplete, which stores the array under the
 * selected month's key and calls reloadAdapter again. Each reload gets a new tracking UUID, so
 * only the latest request's callbacks count, and progress changes are posted through listView,
 * which onViewInflated must have set. Tapping a row tied to a service order fetches that trip and
 * asks the parent to show its details.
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
import com.soltadex.taxistars.android.driver.ux1.lib.dashboard.menu.assets.adapters.ConsumptionListAdapter;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.TaxiStarsExceptionHandler;
import com.garnovan.easytaxi.services.mappmodel.driver.OrderHistoryReportBean;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.TransactionReportBean;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError.ServiceRequestFailProcessor;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2.MenuBalanceConsumptionTask;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2.TripTaskV2;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.MonthYearBean;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class DFConsumptionFragment extends BaseTSWithINternalStatesFragment
		implements AdapterView.OnItemClickListener, ITaskOnComplete<TransactionReportBean[]> {

	@Inject
	private DriverServiceProxy proxy = null;
	
	@Inject
	private ConsumptionListAdapter mAdapter = null;

	@Inject
	protected ServiceRequestFailProcessor mServiceRequestFailProcessor = null;

	protected ListView listView;
	protected TaxiStarsExceptionHandler mExceptionHandler = null;
	protected View progressDialog;

	private MonthYearBean selectedMonth = null;
	/**
	 * Compared with the UUID in each callback and replaced before each reload, so answers to older
	 * downloads are ignored.
	 */
	private UUID tracking = UUID.randomUUID();

	@Inject
	public DFConsumptionFragment(IDriverPreferencies mPreferencies, DriverModel mModel, DriverStatesCommands mCommands,
			TaxiStarsExceptionHandler mExceptionHandler) {
		// Uses the same state name and layout id as the daily-list fragment, so both tabs are
		// built from one layout.
		super(mPreferencies, mModel, mCommands, "STATE_VISUAL_MENU_BALANCE");
		this.mExceptionHandler = mExceptionHandler;
		init();
	}
	
	private void init() {
		visableStates.add("STATE_VISUAL_MENU_BALANCE");
		
		mLayoutID = R.layout.ux1_dashboard_menu_balance_tab_control;
	}

	@Override
	protected void onViewInflated() {
		listView = (ListView) view.findViewById(R.id.tabListView);
		listView.setOnItemClickListener(this);
		listView.setEmptyView(view.findViewById(android.R.id.empty));

		listView.setAdapter(mAdapter);

		progressDialog = view.findViewById(R.id.menuProgressDialog);
		progressDialog.setVisibility(View.GONE);
	}

	@Override
	protected void onStateChanged(String state) {
	}

	@Override
	public void onStart() {
		super.onStart();
		
		// get current state
		tracking = UUID.randomUUID();
		// Remembered so refresh can tell when the model's month has changed.
		selectedMonth = mModel.getDriverBean().getSelectedMonth();
		
		// clear current Month
		mModel.getDriverBean().clearThisMonthConsumption();
		
		// set adapter data
		reloadAdapter();
	}
	
	@Override
	public void refresh() {
		super.refresh();
		
		// A reload happens only on a month that differs by isSame, or when no month was
		// remembered; an equal month leaves the list as it is.
		MonthYearBean currentMonth = mModel.getDriverBean().getSelectedMonth(); 
		
		// if changed month
		if (selectedMonth != null && 
				currentMonth != null &&
			!selectedMonth.isSame(currentMonth)) {
			
			tracking = UUID.randomUUID();
			selectedMonth = currentMonth;
			
			reloadAdapter();
		} else {
			if (selectedMonth == null) {
				tracking = UUID.randomUUID();
				selectedMonth = currentMonth;
				
				reloadAdapter();
			}
		}
	}

	@Override
	public void onComplete(TransactionReportBean[] responce, UUID accessGuid) {
		// Drops callbacks whose UUID is not the latest tracking value, so a download for an
		// earlier month is neither stored nor shown.
		if (tracking != null && tracking.equals(accessGuid)) {
			hideProgress();
			
			if (responce == null) {
				// A null response is stored as an empty array.
				responce = new TransactionReportBean[0];
			}
			
			// save to model
			if (selectedMonth != null) {
				// The data reaches the adapter only through reloadAdapter, which reads the bean
				// again; while the fragment is hidden, the array waits in the model for the next
				// reload.
				mModel.getDriverBean().setConsumption(selectedMonth.getKey(), responce);
				
				// if this view need to refresh
				if (this.isVisible()) {
					reloadAdapter();
				}
			}
		}
	}

	@Override
	public void onError(Throwable exception, UUID accessGuid) {
		if (tracking != null && tracking.equals(accessGuid)) {
			// Clears the list so earlier rows are not left beside the error box; nothing is
			// written to the model, so a later reload downloads again if the cache is still empty.
			mAdapter.setConsumptionList(new TransactionReportBean[0]);

			hideProgress();

			dataDownloadError(exception);
		}
	}

	private void reloadAdapter() {
		if (selectedMonth != null) {
			// A null array means nothing is cached; an empty array counts as a cached result and
			// is shown as an empty list.
			TransactionReportBean[] responce = mModel.getDriverBean().getCurrentMonthConsumption();
			
			if (responce == null) {
				// need to download for current month 
				startDownloadTask();
			}  else if (this.isVisible()) {
				mAdapter.setConsumptionList(responce);
			}	
		} else {
			// just clear adapter
			mAdapter.setConsumptionList(new TransactionReportBean[0]);
		}
	}

	private void startDownloadTask() {
		// Requests the span from the selected month's start to its end, with the current time in
		// milliseconds passed between the two.
		if (selectedMonth != null) {
			// Old rows are removed before the spinner appears, so another month's data is not
			// visible during the download.
			mAdapter.setConsumptionList(new TransactionReportBean[0]);

			showProgress();

			// start download
			new MenuBalanceConsumptionTask(proxy, this, tracking, selectedMonth.getStart().getTime(), System.currentTimeMillis(),
					selectedMonth.getEnd().getTime()).execute();
		}
	}

	/**
	 * Posting through listView moves the change onto the UI thread; listView must already be set
	 * by onViewInflated.
	 */
	protected void showProgress() {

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

	protected void dataDownloadError(Throwable exception) {
		mExceptionHandler.showErrorBox(exception);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only rows linked to a service order open trip details; other rows ignore taps.
		if (mAdapter.getItem(position).getRelatedType() == TransactionReportBean.TransactionRelatedType.SERVICE_ORDER) {
			// The order id is turned into a string by concatenation; this callback ignores the
			// access UUID, so it acts on any trip answer it receives.
			TripTaskV2 task = new TripTaskV2(mModel, proxy,
					new ITaskOnComplete<OrderHistoryReportBean>() {

						@Override
						public void onError(Throwable exception, UUID accessGuid) {
							// Hides the spinner on every failure; network and service-request
							// errors are passed on only when
							// DriverDataHelper.isProcessNetworkError() is true, and any other
							// exception type ends here without a message.
							hideProgress();
							
							if(exception instanceof EasyTaxiNetworkException){
								if (DriverDataHelper.isProcessNetworkError()) {
									mServiceRequestFailProcessor.processNetworkException((EasyTaxiNetworkException) exception);
								}
								
							} else if(exception instanceof EasyTaxiServiceRequestFailed){
			
								EasyTaxiServiceRequestFailed failException = (EasyTaxiServiceRequestFailed) exception;
			
								if (DriverDataHelper.isProcessNetworkError()) {
									mServiceRequestFailProcessor.processException(failException);
								}
							}
						}

						@Override
						public void onComplete(final OrderHistoryReportBean responce, UUID accessGuid) {
							hideProgress();

							if (responce != null) {
								// The details event is sent from the UI thread with the bean in
								// the data map; a null response only hides the spinner.
								runOnUIThread(new Runnable() {
									
									@Override
									public void run() {
										Map<String, Object> data = new HashMap<String, Object>();
										data.put("DATA_MENU_TRIPS_HISTORY_DETAILS_BEAN", responce);
										sendEventToParent("EVENT_MENU_TRANS_TO_ORDER_HISTORY_DETAILS_SHOW", data);
				
									}
								});
								
							}
						}
					}, null, mAdapter.getItem(position).getOrderID() + "");
			
			// The show is posted before execute, and posts through listView run in order, so a
			// fast result's hide still lands after it.
			showProgress();
			
			// start execute
			task.execute();
		}
	}
}

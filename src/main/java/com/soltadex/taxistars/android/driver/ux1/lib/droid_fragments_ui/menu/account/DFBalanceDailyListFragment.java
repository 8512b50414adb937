/*
 * Shows the daily-transactions tab of the balance menu and, on a tap, the trip details behind a
 * transaction. onStart and refresh decide when to reload; reloadAdapter starts a
 * TransactionDailyTask, and the task answers through onComplete or onError, which fill
 * BalanceDailyTransactionsListAdapter. Each reload draws a fresh tracking UUID, and callbacks
 * carrying any other UUID are ignored, so a late answer to an earlier request can't overwrite the
 * newest one. showProgress and hideProgress post through listView, so onViewInflated must have run
 * before any download starts.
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
import com.soltadex.taxistars.android.driver.ux1.lib.utils.TaxiStarsExceptionHandler;
import com.garnovan.easytaxi.services.mappmodel.driver.OrderHistoryReportBean;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.TransactionReportBean;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError.ServiceRequestFailProcessor;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2.TripTaskV2;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2.transactions.TransactionDailyTask;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.MonthYearBean;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class DFBalanceDailyListFragment extends
		BaseTSWithINternalStatesFragment implements AdapterView.OnItemClickListener, ITaskOnComplete<TransactionReportBean[]> {
	
	private static final String DEBUG_UX1 = "DEBUG_UX1"; 

	@Inject
	private DriverServiceProxy proxy = null;
	
	@Inject
	private BalanceDailyTransactionsListAdapter mAdapter = null;

	@Inject
	protected ServiceRequestFailProcessor mServiceRequestFailProcessor = null;

	protected ListView listView;
	protected TaxiStarsExceptionHandler mExceptionHandler = null;
	protected View progressDialog;

	private MonthYearBean selectedMonth = null;
	/**
	 * Passed to each download and compared in onComplete and onError; replacing it before a reload
	 * turns the callbacks of earlier requests into no-ops.
	 */
	private UUID tracking = UUID.randomUUID();

	@Inject
	public DFBalanceDailyListFragment(IDriverPreferencies mPreferencies,
			DriverModel mModel, DriverStatesCommands mCommands,
			TaxiStarsExceptionHandler mExceptionHandler) {
		// The state name goes to the base class and is also added to visableStates in init; the
		// layout id set there must contain the tabListView and menuProgressDialog views that
		// onViewInflated looks up.
		super(mPreferencies, mModel, mCommands, "STATE_VISUAL_MENU_BALANCE");
		this.mExceptionHandler = mExceptionHandler;
		init();
	}
	
	private void init() {
		visableStates.add("STATE_VISUAL_MENU_BALANCE");
		
		mLayoutID = R.layout.ux1_dashboard_menu_balance_tab_control;
	}

	@Override
	protected void onStateChanged(String state) {

	}
	
	@Override
	protected void onViewInflated() {
		listView = (ListView) view.findViewById(R.id.tabListView);
		listView.setOnItemClickListener(this);
		// While the adapter reports no rows, the list shows the android.R.id.empty view in its
		// place.
		listView.setEmptyView(view.findViewById(android.R.id.empty));
		
		listView.setAdapter(mAdapter);
		
		progressDialog = view.findViewById(R.id.menuProgressDialog);
		// Stays hidden until a download starts.
		progressDialog.setVisibility(View.GONE);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		
		// get current state
		tracking = UUID.randomUUID();
		// Remembered here so refresh can compare later model values against it to detect a change
		// of month.
		selectedMonth = mModel.getDriverBean().getSelectedMonth();
	
		// set adapter data
		reloadAdapter();
	}
	
	@Override
	public void refresh() {
		super.refresh();
		
		// A reload happens only when the model's month differs from the remembered one by isSame,
		// or when no month was remembered yet; if both are null, that reload just clears the list.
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
		// onStart and refresh replace tracking before each reload, so a callback from an earlier
		// task carries the old UUID and is dropped here.
		if (tracking != null && tracking.equals(accessGuid)) {
			hideProgress();

			if (responce == null) {
				// A null response is shown as an empty list rather than leaving the previous rows
				// in place.
				responce = new TransactionReportBean[0];
			}

			mAdapter.setTopUpsList(responce);
		}
	}

	@Override
	public void onError(Throwable exception, UUID accessGuid) {
		if (tracking != null && tracking.equals(accessGuid)) {
			// Clears the previous rows so stale data is not shown next to the error box.
			mAdapter.setTopUpsList(new TransactionReportBean[0]);

			hideProgress();

			dataDownloadError(exception);
		}
	}

	private void reloadAdapter() {
		// selectedMonth only decides whether a download runs; it is not passed to the task.
		if (selectedMonth != null) {

			showProgress();

			// Calendar.MONTH is zero-based, so January reaches the bean as 0, and Calendar.YEAR
			// gives the full year number.
			Calendar cl = Calendar.getInstance();
			cl.setTimeInMillis(System.currentTimeMillis());
			
			// the daily list is always requested for the current month
			MonthYearBean currentMonth = new MonthYearBean(cl.get(Calendar.MONTH), cl.get(Calendar.YEAR));
				
			// start download
			new TransactionDailyTask(proxy, this, tracking, currentMonth, mModel).execute();
		} else {
			// just clear adapter
			mAdapter.setTopUpsList(new TransactionReportBean[0]);
		}
	}

	/**
	 * Posting through listView runs the change on the UI thread, so task callbacks on any thread
	 * may call this; listView must already be set by onViewInflated.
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
		// Only rows tied to a service order open details; taps on any other row, including one
		// whose related type is null, do nothing.
		if (mAdapter.getItem(position).getRelatedType() == TransactionReportBean.TransactionRelatedType.SERVICE_ORDER) {
			// The order id is turned into a string by concatenation and passed to TripTaskV2 with
			// the model and proxy; this callback does not check the access UUID, so it acts on
			// every result it receives.
			TripTaskV2 task = new TripTaskV2(mModel, proxy,
					new ITaskOnComplete<OrderHistoryReportBean>() {

						@Override
						public void onError(Throwable exception, UUID accessGuid) {
							// Hides the spinner on every error, but reports only network and
							// service-request failures, and only when
							// DriverDataHelper.isProcessNetworkError() allows it; any other
							// exception ends here without a message.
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
								// The event is sent from the UI thread with the details bean in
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
			
			// Both show and hide go through listView.post, which runs posts in order, so showing
			// before execute keeps the spinner from reappearing after a fast result.
			showProgress();
			
			// start execute
			task.execute();
		}
	}
}

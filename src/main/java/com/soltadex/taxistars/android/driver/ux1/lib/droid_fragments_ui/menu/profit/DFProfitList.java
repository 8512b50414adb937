/*
 * Fills a list with the TransactionReportBean entries that TransactionProfitsTask returns for the
 * month selected in the driver model. When a service-order row is tapped, it opens that order's
 * details. onStart and refresh take the month, create a new tracking UUID and call reloadAdapter,
 * which clears the adapter, shows the spinner and starts the task with that UUID. onComplete and
 * onError act only when the UUID they get back is still the current one. A tapped service-order
 * row is fetched with TripTaskV2 and the result goes to the parent as an event.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.profit;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiNetworkException;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiServiceRequestFailed;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.dashboard.menu.assets.adapters.ProfitListAdapter;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.TaxiStarsExceptionHandler;
import com.garnovan.easytaxi.services.mappmodel.driver.OrderHistoryReportBean;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.TransactionReportBean;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError.ServiceRequestFailProcessor;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2.TripTaskV2;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2.transactions.TransactionProfitsTask;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.MonthYearBean;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class DFProfitList extends BaseTSWithINternalStatesFragment implements
		AdapterView.OnItemClickListener, ITaskOnComplete<TransactionReportBean[]> {
	
	@Inject
	private DriverServiceProxy proxy = null;
	@Inject
	protected TaxiStarsExceptionHandler mExceptionHandler = null;
	@Inject
	protected ServiceRequestFailProcessor mServiceRequestFailProcessor = null;
	
	private MonthYearBean selectedMonth = null;
	/**
	 * Identifies the latest list request. Replacing it makes replies to older requests fail the
	 * check in onComplete and onError.
	 */
	private UUID tracking = UUID.randomUUID();
	private ListView listView;
	private View progressDialog;
	@Inject
	private ProfitListAdapter mAdapter;

	@Inject
	public DFProfitList(IDriverPreferencies driverPreferencies,DriverModel mModel, DriverStatesCommands smMAnager,String menuTag) {
		super(driverPreferencies,mModel, smMAnager,menuTag);
		init();
	}

	private void init() {
		// Runs from the constructor and registers the visual state name and the layout id used by
		// this fragment.
		this.visableStates.add("STATE_VISUAL_MENU_PROFIT");

		this.mLayoutID = R.layout.ux1_menu_balance_profit_fragment;
	}
	
	@Override
	protected void onViewInflated() {
		listView = (ListView) view.findViewById(R.id.tabListView);
		listView.setOnItemClickListener(this);
		// A ListView shows its empty view while the adapter has no rows, so every clear in
		// reloadAdapter shows it until data arrives.
		listView.setEmptyView(view.findViewById(android.R.id.empty));
		progressDialog = view.findViewById(R.id.menuProgressDialog);
		listView.setAdapter(mAdapter);
	}

	@Override
	public void onStart() {
		
		super.onStart();
		// A new UUID on each start makes a reply still pending from an earlier run fail the
		// tracking check.
		tracking = UUID.randomUUID();
		selectedMonth = mModel.getDriverBean().getSelectedMonth();
		reloadAdapter();
	}
	
	@Override
	public void refresh() {
		super.refresh();
		
		MonthYearBean selMonth = mModel.getDriverBean().getSelectedMonth();
		// Reloads only on a real change. If the held month and the new month are both non-null and
		// isSame is false, the list is refetched. With the same month, or a null new month, the
		// shown rows stay as they are.
		if (selectedMonth != null && selMonth != null && !selectedMonth.isSame(selMonth)){
			tracking = UUID.randomUUID();
			selectedMonth = selMonth;
			reloadAdapter();
		}else if (selectedMonth == null) {
			tracking = UUID.randomUUID();
			selectedMonth = selMonth;
			reloadAdapter();
		}
	}
	
	@Override
	protected void onStateChanged(String stateName) {
	}

	@Override
	public void onComplete(TransactionReportBean[] result, UUID trackid) {
		// results of outdated requests are ignored
		if (tracking == null || !tracking.equals(trackid)) return;
		// hideProgress posts to the list's queue, so it runs after the showProgress that
		// reloadAdapter posted earlier for this request.
		hideProgress();

		// A null reply is shown as an empty list.
		if (result == null) {
			result = new TransactionReportBean[0];
		}
		
		mAdapter.setProfitList(result);
	}

	@Override
	public void onError(Throwable ex, UUID trackid) {
		if (tracking == null || !tracking.equals(trackid)) return;
		// Empties the list and hides the spinner, then shows the error through the injected
		// exception handler.
		mAdapter.setProfitList(new TransactionReportBean[0]);
		hideProgress();
		
		dataDownloadError(ex);
	}
	
	private void reloadAdapter(){
		// Old rows are cleared while the request runs, and the task carries the current tracking
		// UUID back to the callbacks.
		if (selectedMonth != null) {
			mAdapter.setProfitList(new TransactionReportBean[0]);
			showProgress();
			new TransactionProfitsTask(proxy,this, tracking,selectedMonth, mModel).execute();
		}else {
			mAdapter.setProfitList(new TransactionReportBean[0]);
		}
		
	}
	
	protected void showProgress(){
		// Posting through listView runs the visibility change from the view's queue, so task
		// callbacks may call this. listView must already be set by onViewInflated.
		listView.post(new Runnable() {
			
			@Override
			public void run() {
				progressDialog.setVisibility(View.VISIBLE);
				
			}
		});
	}
	
	protected void hideProgress(){
		listView.post(new Runnable() {
			
			@Override
			public void run() {
				progressDialog.setVisibility(View.GONE);
				
			}
		});
	}
	
	protected void dataDownloadError(Throwable ex){
		mExceptionHandler.showErrorBox(ex);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TransactionReportBean bean = mAdapter.getItem(position);
		// Only rows of related type SERVICE_ORDER react to a tap. Other rows do nothing.
		if (bean.getRelatedType() == TransactionReportBean.TransactionRelatedType.SERVICE_ORDER) {
			// The order id is passed as a string built with +"", with null in the slot before it,
			// and the spinner is shown just before the task starts.
			TripTaskV2 task = new TripTaskV2(mModel, proxy,new ITaskOnComplete<OrderHistoryReportBean>(){

				@Override
				public void onError(Throwable ex, UUID trackid) {
					// These detail callbacks do not compare track ids. Network and service-request
					// failures reach mServiceRequestFailProcessor only while
					// DriverDataHelper.isProcessNetworkError() is true, and any other exception
					// only hides the spinner.
					hideProgress();
					
					if (ex instanceof EasyTaxiNetworkException){
						if (DriverDataHelper.isProcessNetworkError()) mServiceRequestFailProcessor.processNetworkException((EasyTaxiNetworkException)ex);
					}else if (ex instanceof EasyTaxiServiceRequestFailed){
						EasyTaxiServiceRequestFailed edx = (EasyTaxiServiceRequestFailed) ex;
						if (DriverDataHelper.isProcessNetworkError()) mServiceRequestFailProcessor.processException(edx);
					}
				}

				@Override
				public void onComplete(final OrderHistoryReportBean responce, UUID trackid) {
					hideProgress();
					// A null reply ends with the spinner hidden and no navigation.
					if (responce == null) return;
					runOnUIThread(new Runnable() {
						
						@Override
						public void run() {
							final Map<String, Object> data = new HashMap<String, Object>();
							
							// The parent gets the order history bean under this key together with
							// the show-details event.
							data.put("DATA_MENU_TRIPS_HISTORY_DETAILS_BEAN",responce);
							sendEventToParent("EVENT_MENU_TRANS_TO_ORDER_HISTORY_DETAILS_SHOW", data);
						}
					});
				}
				
			},null,bean.getOrderID()+"");
			showProgress();
			task.execute();
		}
		
	}
}

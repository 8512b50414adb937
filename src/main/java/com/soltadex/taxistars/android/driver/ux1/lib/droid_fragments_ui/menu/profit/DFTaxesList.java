/*
 * Fills a list with the TransactionReportBean entries that TransactionsOrderTaxesTask returns for
 * the month selected in the driver model, under a label set from the taxesExpense string. Tapping
 * a service-order row opens its order history details. onStart and refresh store the month, create
 * a new tracking UUID and call reloadAdapter, which empties the adapter, shows the spinner and
 * starts the task with that UUID. Replies whose UUID no longer matches are dropped. The spinner
 * helpers post through listView, so they need onViewInflated to have run first.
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
import com.soltadex.taxistars.android.driver.ux1.lib.dashboard.menu.assets.adapters.TaxesListAdapter;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.TaxiStarsExceptionHandler;
import com.garnovan.easytaxi.services.mappmodel.driver.OrderHistoryReportBean;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.TransactionReportBean;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError.ServiceRequestFailProcessor;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2.TripTaskV2;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2.transactions.TransactionsOrderTaxesTask;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.MonthYearBean;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class DFTaxesList extends BaseTSWithINternalStatesFragment implements
		AdapterView.OnItemClickListener, ITaskOnComplete<TransactionReportBean[]> {
	
	@Inject
	private DriverServiceProxy proxy = null;
	@Inject
	protected TaxiStarsExceptionHandler mExceptionHandler = null;
	@Inject
	protected ServiceRequestFailProcessor mServiceRequestFailProcessor = null;
	
	private MonthYearBean selectedMonth = null;
	/**
	 * Token for the newest taxes request. A new value makes any reply still on its way fail the
	 * check in the callbacks.
	 */
	private UUID tracking = UUID.randomUUID();
	private ListView listView;
	private View progressDialog;
	@Inject
	private TaxesListAdapter mAdapter;
	
	private TextView listLabel;

	@Inject
	public DFTaxesList(IDriverPreferencies driverPreferencies,DriverModel mModel, DriverStatesCommands smMAnager,String menuTag) {
		super(driverPreferencies,mModel, smMAnager,menuTag);
		init();
	}

	private void init() {
		// Called from the constructor. It adds the visual state name and sets the layout id that
		// this fragment uses.
		this.visableStates.add("STATE_VISUAL_MENU_PROFIT");

		this.mLayoutID = R.layout.ux1_menu_balance_profit_fragment;
	}
	
	@Override
	protected void onViewInflated() {
		listView = (ListView) view.findViewById(R.id.tabListView);
		listView.setOnItemClickListener(this);
		// Android shows this empty view whenever the adapter holds no rows, as it does right after
		// each reload clears the list.
		listView.setEmptyView(view.findViewById(android.R.id.empty));
		progressDialog = view.findViewById(R.id.menuProgressDialog);
		listView.setAdapter(mAdapter);
		
		listLabel = (TextView) view.findViewById(R.id.listLabel);
		
		// The only difference in the view setup from the sibling profit list is that the heading
		// is set to the taxesExpense string.
		listLabel.setText(getString(R.string.taxesExpense));
	}

	@Override
	public void onStart() {
		
		super.onStart();
		// Changing the token on each start discards answers to requests from before the fragment
		// was stopped.
		tracking = UUID.randomUUID();
		selectedMonth = mModel.getDriverBean().getSelectedMonth();
		reloadAdapter();
	}
	
	@Override
	public void refresh() {
		super.refresh();
		
		MonthYearBean selMonth = mModel.getDriverBean().getSelectedMonth();
		// Refetches only when both months are non-null and isSame reports a difference. A null new
		// month or the same month keeps the current rows.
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
		// The hide is posted to the same list queue as the earlier show, so the spinner ends
		// hidden.
		hideProgress();

		// A null array from the task is treated as no taxes entries.
		if (result == null) {
			result = new TransactionReportBean[0];
		}
		
		mAdapter.setTaxesList(result);
	}

	@Override
	public void onError(Throwable ex, UUID trackid) {
		if (tracking == null || !tracking.equals(trackid)) return;
		// Empties the list and the spinner before the exception handler shows the error box.
		mAdapter.setTaxesList(new TransactionReportBean[0]);
		hideProgress();
		
		dataDownloadError(ex);
	}
	
	private void reloadAdapter(){
		// Without a month, no request is made and the list stays empty. With one, the task gets
		// the current token so its reply can be matched.
		if (selectedMonth != null) {
			mAdapter.setTaxesList(new TransactionReportBean[0]);
			showProgress();
			new TransactionsOrderTaxesTask(proxy,this, tracking,selectedMonth, mModel).execute();
		}else {
			mAdapter.setTaxesList(new TransactionReportBean[0]);
		}
		
	}
	
	protected void showProgress(){
		// Posting through listView moves the visibility change onto the view's queue, so
		// background callbacks can call this safely once the view exists.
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
		// Taps on rows whose related type is not SERVICE_ORDER are ignored.
		if (bean.getRelatedType() == TransactionReportBean.TransactionRelatedType.SERVICE_ORDER) {
			// The order id is turned into a string with +"" and null goes in the slot before it.
			// The spinner is shown before execute.
			TripTaskV2 task = new TripTaskV2(mModel, proxy,new ITaskOnComplete<OrderHistoryReportBean>(){

				@Override
				public void onError(Throwable ex, UUID trackid) {
					// Track ids are not compared here. Network and service-request failures are
					// forwarded only while DriverDataHelper.isProcessNetworkError() is true, and
					// other exceptions just hide the spinner.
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
					// Nothing is opened when the order history reply is null.
					if (responce == null) return;
					
					runOnUIThread(new Runnable() {
						
						@Override
						public void run() {
							final Map<String, Object> data = new HashMap<String, Object>();
							
							// The history bean goes to the parent under this key with the
							// show-details event.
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

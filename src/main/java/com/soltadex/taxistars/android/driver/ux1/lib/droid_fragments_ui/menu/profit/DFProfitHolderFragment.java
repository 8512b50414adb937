/*
 * Hosts the earnings screens as child fragments in R.id.holder, switching between them by visual
 * state name. init maps each state to a fragment class, onEvent turns child events into setState
 * calls, and onStateChanged creates the mapped fragment and tells the parent whether to show its
 * month selector. beanOrder is shared state: onEvent stores the order bean before calling
 * setState, so onStateChanged can hand it to the detail or problem fragment. The first view starts
 * on the profit summary.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.profit;

import androidx.fragment.app.Fragment;

import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.DFTranToOrderDetailsFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.help.DFSimpleHelpOrder;
import com.garnovan.easytaxi.services.mappmodel.driver.OrderHistoryReportBean;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.util.Map;

public class DFProfitHolderFragment extends BaseTSWithINternalStatesFragment {
	/**
	 * The last order bean received from an event. It is kept when a later event carries no valid
	 * bean, so that older bean is passed on again.
	 */
	private OrderHistoryReportBean beanOrder;

	public DFProfitHolderFragment() {
		super("STATE_VISUAL_MENU_ACCOUNT");
		beanOrder = null;
		init();
	}

	public DFProfitHolderFragment(IDriverPreferencies mPreferencies, DriverModel dataModel, DriverStatesCommands sm) {
		super(mPreferencies, dataModel, sm, "STATE_VISUAL_MENU_ACCOUNT");
		beanOrder = null;
		init();
	}
	
	private void init() {
		mLayoutID = R.layout.ux1_balance_fragment_holder;
		// These keys are the same strings that DFProfit sends when a summary block is clicked.
		stateMap.put("STATE_VISUAL_MENU_PROFIT", DFProfit.class);
		stateMap.put("STATE_VISUAL_MENU_PROFIT_LIST", DFProfitList.class);
		stateMap.put("STATE_VISUAL_MENU_CACHE_LIST", DFCacheList.class); 
		stateMap.put("STATE_VISUAL_MENU_E_PAYMENTS_LIST", DFEpaymentsList.class); 
		stateMap.put("STATE_VISUAL_MENU_TAXES_LIST", DFTaxesList.class); 
		stateMap.put("STATE_VISUAL_MENU_BONUSES_LIST", DFBonusesList.class); 
		
		stateMap.put("STATE_VISUAL_MENU_TRIPS_ORDER_HISTORY_DETAILS", DFTranToOrderDetailsFragment.class);
		stateMap.put("STATE_VISUAL_MENU_TRIPS_ORDER_HISTORY_PROBLEM", DFSimpleHelpOrder.class);
	}

	@Override
	protected void onViewInflated() {
		// On the first start, or when the holder is empty, the summary is shown. Otherwise
		// detaching and then attaching the existing child rebuilds its view, and
		// commitAllowingStateLoss avoids an exception if the state was already saved.
		if (isFirstStart()) {
			setState("STATE_VISUAL_MENU_PROFIT");
		} else {
			Fragment prevFragment = getChildFragmentManager().findFragmentById(R.id.holder);
			if (prevFragment == null) {
				setState("STATE_VISUAL_MENU_PROFIT");
			}else{ 
				getChildFragmentManager().beginTransaction().detach(prevFragment).attach(prevFragment).commitAllowingStateLoss();
			}
		}
		
	}
	
	@Override
	public void refresh() {
		super.refresh();
		// Also refreshes the child fragment that sits in the holder.
		refresh(R.id.holder);
	}

	@Override
	protected void onStateChanged(String newState) {
		// The summary has its own date picker, so the parent's month selector is hidden there and
		// shown on every other state.
		if ("STATE_VISUAL_MENU_PROFIT".equals(newState)) {
			sendEventToParent("EVENT_ACCOUNT_MONTH_SELECT_HIDE");
		} else {
			sendEventToParent("EVENT_ACCOUNT_MONTH_SELECT_SHOW");
		}

		Class fragmentClass = stateMap.get(newState);

		// For a state with no mapping, the parent has already been told to show or hide its
		// selector, but the child fragment stays as it is.
		if (fragmentClass == null) {
			return;
		}

		BaseTSFragment baseTSFragment = createFragment(fragmentClass, R.id.holder);
		
		// The bean is handed over after the fragment is created and may still be null if no event
		// has supplied one.
		if(baseTSFragment instanceof DFSimpleHelpOrder){
			((DFSimpleHelpOrder)baseTSFragment).setOrder(beanOrder);
		}else if(baseTSFragment instanceof DFTranToOrderDetailsFragment){
			((DFTranToOrderDetailsFragment)baseTSFragment).setOrderHistoryReportBean(beanOrder);
		}
	}

	@Override
	public void onEvent(String eventName, Map<String, Object> eventParameters) {
		
		// Both order events store a bean only when the parameter is an OrderHistoryReportBean, but
		// they switch state either way.
		if("EVENT_MENU_TRIPS_HISTORY_ORDER_PROBLEM".equals(eventName)){
			if(eventParameters != null){
				Object obj = eventParameters.get("DATA_MENU_TRIPS_HISTORY_DETAILS_BEAN");

				if(obj != null && obj instanceof OrderHistoryReportBean){
					beanOrder = (OrderHistoryReportBean)obj;
				}
			}
			
			setState("STATE_VISUAL_MENU_TRIPS_ORDER_HISTORY_PROBLEM");
		}else if(eventName.equals("STATE_VISUAL_MENU_PROFIT_LIST")){
			setState("STATE_VISUAL_MENU_PROFIT_LIST");
		}else if(eventName.equals("STATE_VISUAL_MENU_CACHE_LIST")){
			setState("STATE_VISUAL_MENU_CACHE_LIST");
		}else if(eventName.equals("STATE_VISUAL_MENU_E_PAYMENTS_LIST")){
			setState("STATE_VISUAL_MENU_E_PAYMENTS_LIST");
		}else if(eventName.equals("STATE_VISUAL_MENU_TAXES_LIST")){
			setState("STATE_VISUAL_MENU_TAXES_LIST");
		}else if(eventName.equals("STATE_VISUAL_MENU_BONUSES_LIST")){
			setState("STATE_VISUAL_MENU_BONUSES_LIST");
		}else if(eventName.equals("EVENT_MENU_TRANS_TO_ORDER_HISTORY_DETAILS_SHOW")){
			if(eventParameters != null){
				Object obj = eventParameters.get("DATA_MENU_TRIPS_HISTORY_DETAILS_BEAN");

				if(obj != null && obj instanceof OrderHistoryReportBean){
					beanOrder = (OrderHistoryReportBean)obj;
				}
			}
			
			setState("STATE_VISUAL_MENU_TRIPS_ORDER_HISTORY_DETAILS");
		}
	}
}

/*
 * Voice-mode view of the trip. It binds the order, commands and a back callback that sends
 * EVENT_VOICE_HIDE to the parent, and it shows the trip timer. Unlike the other traveling views,
 * it enables the end-trip button only once the timer passes a configured timeout.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.TravellingVoiceFragmentBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.IVoiceBack;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;

public class TravellingVoiceFragment extends BaseTravellingOrderFragment {

	private TravellingVoiceFragmentBinding binding = null;
	private CurrentOrder mCurrentOrder = null;
	
	public TravellingVoiceFragment() {
		super();
		
		mCurrentOrder = mModel.getOrderBean();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.order_travelling_voice_fragment, container, false);
		
		binding.setOrder(mCurrentOrder);
	    binding.setCommands(this);
	    binding.setVoiceBack(new IVoiceBack() {
			@Override
			public void onVoiceBack() {
				sendEventToParent("EVENT_VOICE_HIDE");
			}
		});
	    
		// Called after binding is assigned so the timer shows at once rather than waiting for the
		// first tick.
		onTick();
		return binding.getRoot();
	}
	
	@Override
	public void refresh() {
		super.refresh();

	}

	@Override
	public void onTick() {
		// show the timer
		proccessTimerBaseEvents();
	}

	/**
	 * Process timer based events: timer display, enabling of end trip button etc
	 */
	private void proccessTimerBaseEvents() {
		if (binding != null){
			// send timer value, but we need to adjust enabled button
			Long proctTimer = getTripTimer();
			if(proctTimer == null) {
				proctTimer = 0L;
			}
			
			binding.setTimer(proctTimer);
			// The comparison is strict: with a timeout of 60, timers of 45 and 60 keep the button
			// disabled and 61 enables it. A null timer counts as 0, so the button stays disabled
			// unless the timeout is negative.
			binding.setIsEndTripEnabled(proctTimer > DriverDataHelper.getEndTripButtonEnableTimeoutValue());
		}
	}

	@Override protected void onViewInflated() {}
}

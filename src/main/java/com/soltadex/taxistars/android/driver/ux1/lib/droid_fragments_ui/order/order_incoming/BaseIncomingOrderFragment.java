/*
 * Shared base for the incoming-order screens. The constructor pulls the ETA manager, ticker and
 * sound player from the injector. onResume registers the fragment as a tick listener and as the
 * ETA-change listener, then calls onTick once so subclasses show the countdown without waiting for
 * the first tick; onDestroyView stops the ticking. Accept and reject both stop the dispatching
 * sound before running their order task. An ETA change reported by the manager is handled as an
 * acceptance with that ETA.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_incoming;

import com.soltadex.core.lib.api.sound.ISound;
import com.soltadex.core.lib.api.ticker.ITicker;
import com.soltadex.core.lib.api.ticker.TickListener;
import com.soltadex.core.lib.api_impl.timers.TimerDefinition;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.EtaManager;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.IEtaChanged;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands;
import com.garnovan.taxi.android.driver.lib.android_impl.sound.EnumSounds;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.OrderAcceptTask;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.OrderRejectTask;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;

/**
 * Base fragment with common methods of incoming order UI
 * 
 */
abstract public class BaseIncomingOrderFragment extends BaseTSFragment implements IEtaChanged, TickListener,
		ICurrentOrderCommands.ICurrentOrderIncomingCommands {

	/**
	 * helper object to handle ETA changes
	 */
	protected EtaManager mEtaManager = null;

	/**
	 * service for timer questions
	 */
	protected ITicker mTicker = null;

	/**
	 * sound service
	 */
	protected ISound mSoundPlayer = null;


	/**
	 * Services are resolved at construction, so they exist before any lifecycle callback uses
	 * them.
	 */
	public BaseIncomingOrderFragment() {
		mEtaManager = GuiceIngector.getInstance(EtaManager.class);
		mTicker = GuiceIngector.getInstance(ITicker.class);
		mSoundPlayer = GuiceIngector.getInstance(ISound.class);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The check keeps the fragment from being registered twice when it resumes again without
		// its view being destroyed.
		if (!mTicker.isTicking(this))
			mTicker.startTicking(this);
		mEtaManager.setEtaChangeListener(this);
		// Immediate call so the remaining time is shown at once rather than only after the first
		// tick.
		onTick();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Ticking stops only when the view is destroyed, not on pause, so ticks keep arriving
		// while the fragment is paused.
		if (mTicker.isTicking(this))
			mTicker.stopTicking(this);
	}

	// layout presentation code --------------------------------------------------------
	protected Long getIncomingOrderTimer() {
		// Gives null when the model has no order timer, otherwise the timer's long value boxed.
		TimerDefinition timerdef = mModel.getOrderTimer();
		return timerdef == null ? null : Long.valueOf(timerdef.getTimerLong());
	}


	// commands --------------------------------------------------------
	@Override
	public void accept(Integer eta) {
		// A null ETA does nothing at all: the sound keeps playing and no task runs.
		if (eta == null) {
			return;
		}
		
		// The dispatching sound is stopped before the task so the alert ends as soon as the driver
		// responds.
		mSoundPlayer.stop(EnumSounds.SOUND_DISPATCHING);
		OrderAcceptTask task = GuiceIngector.getInstance(OrderAcceptTask.class);
		task.setEta(eta);
		task.execute();
	}

	@Override
	public void reject() {
		mSoundPlayer.stop(EnumSounds.SOUND_DISPATCHING);
		GuiceIngector.getInstance(OrderRejectTask.class).execute();
	}

	// ---------------------------------------------------------
	// IEtaChanged callback
	@Override
	public void etaChanged(Integer eta) {
		// Every ETA change goes straight to accept, so choosing an ETA both sets it and accepts
		// the order; a null ETA is ignored there.
		accept(eta);
	}

	@Override
	protected void onViewInflated() {
	}
}

/*
 * Shows an incoming order offer to the driver, with accept, reject and ETA buttons and a countdown
 * on the accept button, and switches its info area among three internal states. onViewInflated
 * wires the buttons and then picks the state. onResume starts the ticker and fixes the ETA either
 * from driver settings or from EtaManager. Each onTick updates the countdown; when it runs out
 * while the model is still dispatching, it reports a timeout and asks the parent to leave.
 * Accepting, choosing an ETA and rejecting each stop the dispatch sound and run an order task.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.sound.ISound;
import com.soltadex.core.lib.api.ticker.ITicker;
import com.soltadex.core.lib.api.ticker.TickListener;
import com.soltadex.core.lib.api_impl.timers.TimerDefinition;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.DFOrderVoiceFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_incoming.IncomingOrderMapFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.sound.EnumSounds;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.OrderAcceptTask;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.OrderRejectTask;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.util.Map;

public class DFIncomingOrderOld extends BaseTSWithINternalStatesFragment implements View.OnClickListener, IEtaChanged, TickListener {
  private Button  mRejectButton;
  private Button  mAcceptButton;
  private Button  mEtaButton;
  /**
   * ETA in minutes sent with an accept. onResume sets it from the driver settings or the manager
   * default, and etaChanged replaces it when the manager reports a new choice.
   */
  private Integer selectedEta;

  @Inject
  private EtaManager manager = null;
  @Inject protected ITicker mTicker = null;
  @Inject private ISound mSoundPlayer = null;

  /**
   * Internal state names passed to setState. MAIN_STATE is also the start state handed to the base
   * class by both constructors.
   */
  private static final String MAIN_STATE = "MAIN_STATE";
  private static final String STATE_VOICE = "STATE_VOICE";
  private static final String STATE_MAP = "STATE_MAP";

  public DFIncomingOrderOld() {
    super(MAIN_STATE);
    init();
  }

  @Inject
  public DFIncomingOrderOld(IDriverPreferencies preferencies, DriverModel mModel, DriverStatesCommands mCommands) {
    super(preferencies, mModel, mCommands, MAIN_STATE);
    init();
  }

  /**
   * Both constructors share this setup. onTick checks the model state against visableStates before
   * it reports a timeout, so a countdown that hits zero after the order has left ORD_DISPATCHING
   * only stops the ticker.
   */
  private void init() {
    visableStates.add("ORD_DISPATCHING");
    mLayoutID = R.layout.ux1_dashboard_incoming_order;
  }

  /**
   * Each state swaps the child fragment in the same holder. The map state asks the parent for full
   * screen and hides the buttons, and the other two restore normal screen and show them. The main
   * state hands the model's current order to the new DFOrderInfo.
   */
  @Override protected void onStateChanged(String newState) {
    if (MAIN_STATE.equals(newState)) {
      sendEventToParent("EVENT_REQUEST_NORMAL_SCREEN");
      orderButtonsHolder.setVisibility(View.VISIBLE);
      createFragment(DFOrderInfo.class, R.id.orderInfoFragmentHolder).setOrder(mModel.getOrderBean());
    } else if (STATE_VOICE.equals(newState)) {
      sendEventToParent("EVENT_REQUEST_NORMAL_SCREEN");
      orderButtonsHolder.setVisibility(View.VISIBLE);
      createFragment(DFOrderVoiceFragment.class, R.id.orderInfoFragmentHolder);
    } else if (STATE_MAP.equals(newState)) {
      sendEventToParent("EVENT_REQUEST_FULL_SCREEN");
      orderButtonsHolder.setVisibility(View.GONE);
      createFragment(IncomingOrderMapFragment.class, R.id.orderInfoFragmentHolder);
    }
  }

  @Override protected void onViewInflated() {
    mEtaButton = (Button) view.findViewById(R.id.btnOrderDelayEta);
    mRejectButton = (Button) view.findViewById(R.id.orderRejectButton);
    mAcceptButton = (Button) view.findViewById(R.id.orderAcceptButton);
    // orderButtonsHolder must be found before setState below, because onStateChanged sets its
    // visibility.
    orderButtonsHolder = view.findViewById(R.id.orderButtonsHolder);

    mEtaButton.setOnClickListener(this);
    mRejectButton.setOnClickListener(this);
    mAcceptButton.setOnClickListener(this);

    if (isFirstStart()) {
      setState(MAIN_STATE);
    } else {
      // On a restart the stored internal state is restored, falling back to MAIN_STATE when none
      // is stored.
      String state = getCurrentState();
      setState(state != null ? state : MAIN_STATE);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override public void onResume() {
    super.onResume();
    // The guard keeps a repeated onResume from registering the listener twice. onDestroyView
    // removes it.
    if (!mTicker.isTicking(this)) {
      mTicker.startTicking(this);
    }

    DriverBeanWraper driverBean = mModel.getDriverBean();
    // A positive ETA in the driver's settings fixes the ETA and disables the button. Zero, a
    // negative value or a missing driver bean (-1) lets the driver pick through EtaManager,
    // starting from its default.
    int etaFromService = driverBean != null ? driverBean.getDriverAppSettings().getOrderETA() : -1;
    if (etaFromService > 0) {
      this.selectedEta = etaFromService;
      mEtaButton.setText(this.selectedEta + "M");
      mEtaButton.setEnabled(false);
    } else {
      manager.setEtaChangeListener(this);
      manager.init();
      this.selectedEta = manager.getDefaultEta();
      mEtaButton.setText(this.selectedEta + "M");
      mEtaButton.setEnabled(true);
    }

    // Upper-cases whatever label the layout gave the reject button.
    mRejectButton.setText(mRejectButton.getText().toString().toUpperCase());

    // Draws the countdown at once instead of waiting for the first tick.
    onTick();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    if (mTicker.isTicking(this)) {
      mTicker.stopTicking(this);
    }
  }

  @Override public void refresh() {
    super.refresh();
    refresh(R.id.orderInfoFragmentHolder);
  }

  @Override public void onTick() {
    TimerDefinition orderTimer = mModel.getOrderTimer();
    final long minutes, seconds;
    // A missing timer counts as 0 and so as expired. For example, 125 gives minutes 2 and seconds
    // 5, shown as "02:05".
    long diff = (orderTimer == null) ? 0 : orderTimer.getTimerLong();
    minutes = diff / 60;
    seconds = diff % 60;

    final String timerFormated = String.format("%02d:%02d", minutes, seconds);
    // Below one second, one of two things happens. If the model is still in a listed state, the
    // timeout is reported and the parent is asked to leave the order screen. Otherwise the order
    // has moved on and ticking stops.
    if (diff < 1) {
      if (visableStates.contains(mModel.getCurrentState())) {
        mCommands.order_timeout(1);
        mAcceptButton.post(new Runnable() {
          @Override public void run() {
            sendEventToParent("EVENT_BACK_FROM_ORDER");
          }
        });
      } else {
        if (mTicker.isTicking(this)) {
          mTicker.stopTicking(this);
        }
      }
    } else {
      // The text change is posted to the accept button so it runs on the view's UI thread,
      // whichever thread calls onTick.
      mAcceptButton.post(new Runnable() {
        @Override public void run() {
          mAcceptButton.setText(mPreferencies.getString(R.string.newOrderButtonAcceptOrder).toUpperCase() + " ( " + timerFormated + " )");
        }
      });
    }
  }

  /**
   * Choosing an ETA in the manager shows it and also accepts the order at once with that ETA, the
   * same steps the accept button takes.
   */
  @Override public void etaChanged(Integer selectedEta) {
    this.selectedEta = selectedEta;
    mEtaButton.setText(this.selectedEta + "M");
    mSoundPlayer.stop(EnumSounds.SOUND_DISPATCHING);
    OrderAcceptTask orderAcceptTask = GuiceIngector.getInstance(OrderAcceptTask.class);
    orderAcceptTask.setEta(selectedEta);
    orderAcceptTask.execute();
  }

  /**
   * Reject also sends EVENT_BACK_FROM_ORDER right away. Accept does not leave the screen here.
   */
  @Override public void onClick(View v) {
    if (v.getId() == R.id.btnOrderDelayEta) {
      manager.show(v);
    } else if (v.getId() == R.id.orderAcceptButton) {
      mSoundPlayer.stop(EnumSounds.SOUND_DISPATCHING);
      OrderAcceptTask orderAcceptTask = GuiceIngector.getInstance(OrderAcceptTask.class);
      orderAcceptTask.setEta(selectedEta);
      orderAcceptTask.execute();
    } else if (v.getId() == R.id.orderRejectButton) {
      mSoundPlayer.stop(EnumSounds.SOUND_DISPATCHING);
      GuiceIngector.getInstance(OrderRejectTask.class).execute();
      sendEventToParent("EVENT_BACK_FROM_ORDER");
    }
  }

  /**
   * Map-hide, voice-hide and menu-back events go through onBackPressed rather than to a fixed
   * state. Any other event goes to the base class.
   */
  @Override public void onEvent(String eventType, Map<String, Object> eventData) {
    if ("EVENT_MAP_SHOW".equals(eventType)) {
      setState(STATE_MAP);
    } else if ("EVENT_MAP_HIDE".equals(eventType)) {
      onBackPressed();
    } else if ("EVENT_VOICE_SHOW".equals(eventType)) {
      setState(STATE_VOICE);
    } else if ("EVENT_VOICE_HIDE".equals(eventType)) {
      onBackPressed();
    } else if ("EVENT_MENU_BACK".equals(eventType)) {
      onBackPressed();
    } else {
      super.onEvent(eventType, eventData);
    }
  }

  /**
   * Holds the accept, reject and ETA buttons. It is set in onViewInflated and hidden only in the
   * map state.
   */
  private View orderButtonsHolder = null;
}

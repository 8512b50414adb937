/*
 * Runs the top bar of a driver menu screen. It shows GPS, network, balance and server-connection
 * indicators, a clock based on server time, and a voice button that toggles a voice panel by
 * sending events to the parent. Indicators are redrawn on resume and refresh. GPS and network also
 * change live through observers that are registered in onResume and removed in onPause. The voice
 * button's look depends on isVoiceFragmentVisible and on unlistened messages, and a color animator
 * pulses its background while such messages are waiting.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.soltadex.core.lib.android_impl.OmgApplication;
import com.soltadex.core.lib.api.ILocator;
import com.soltadex.core.lib.api.net.ICommunicator;
import com.soltadex.core.lib.api.net.reachability_manager.IReachabilityManager;
import com.soltadex.core.lib.api.net.reachability_manager.IReachabilityObserver;
import com.soltadex.core.lib.api.net.reachability_manager.NetworkStatus;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.easytaxi.services.mappmodel.SingleValueBean;
import com.garnovan.taxi.android.driver.lib.android_impl.messaging.IMessageManagerChangeListener;
import com.garnovan.taxi.android.driver.lib.android_impl.messaging.manager.MessageManagerStates;
import com.garnovan.taxi.android.driver.lib.android_impl.messaging.manager.MessagesManager;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;
import com.garnovan.taxi.android.driver.lib.ts_communication.TSCommunicationService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class MenuTopFragment extends BaseTSFragment implements View.OnClickListener, Observer, IReachabilityObserver, IMessageManagerChangeListener {

	private Button voiceButton;
	private ImageView gpsIndicator, networkIndicator, balanceIndicator, cherryIndicator;
	private TextView txtDateTime;
	/**
	 * Set true when the panel is opened by a click or by EVENT_VOICE_SHOW_REQUEST, and false on a
	 * second click or on EVENT_MENU_BACK.
	 */
	private boolean isVoiceFragmentVisible = false;
	/**
	 * Stops initVoiceButton from starting the pulse while the fragment is paused.
	 */
	private boolean isPaused = false;

	@Inject
	private ILocator mLocator = null;
	@Inject
	private IReachabilityManager mReachabilityManager = null;
	/**
	 * Maps driver state names to label text and is filled in onViewInflated; FREE, BUSY and BREAK
	 * share one label.
	 */
	private HashMap<String, String> statusBarMap = new HashMap<String, String>();
	private HashMap<String, String> menuSubStates = new HashMap<String, String>();

	private Locale mLocale;

	@Inject
	private MessagesManager mMessageManager = null;

	@Inject
	private ICommunicator mCommunicator = null;

	@Inject
	private TSCommunicationService commService = null;

	private ArgbEvaluator evaluator = new ArgbEvaluator();
	/**
	 * Configured once in init and reused across start and cancel cycles.
	 */
	private ValueAnimator animator = new ValueAnimator();

	public MenuTopFragment() {
		super();
		mLayoutID = R.layout.ux1_df_menu_top_fragment;
		init();
	}

	/**
	 * Locator and reachability manager come in through the constructor, while the message manager,
	 * communicator and commService stay field-injected.
	 */
	@Inject
	public MenuTopFragment(IDriverPreferencies prefs, DriverModel model, DriverStatesCommands commands, ILocator locator, IReachabilityManager reachabilityManager) {
		super(prefs, model, commands);
		mLayoutID = R.layout.ux1_df_menu_top_fragment;
		mLocator = locator;
		mReachabilityManager = reachabilityManager;
		init();
	}

	private void init() {
		// Colors come from the application resources, because the fragment may not yet be attached
		// when the constructor runs.
		Resources res = OmgApplication.getInstance().getResources();
		animator.setIntValues(res.getColor(R.color.ux1_voice_button_background),
				res.getColor(R.color.ux1_voice_button_background_dark));
		animator.setEvaluator(evaluator);
		// REVERSE with INFINITE swings between the light and dark colors every second and never
		// ends on its own, so only cancel stops it.
		animator.setRepeatMode(ValueAnimator.REVERSE);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.setDuration(1000);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				int color = (Integer) animation.getAnimatedValue();
				// Writes straight to voiceButton, which is set only in onViewInflated.
				voiceButton.setBackgroundColor(color);
			}
		});

		animator.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {}

			@Override
			public void onAnimationRepeat(Animator animation) {}

			@Override
			public void onAnimationEnd(Animator animation) {
				// ValueAnimator also calls onAnimationEnd after cancel, so every cancel triggers
				// another redraw, which restores the static background.
				initVoiceButton();
			}

			@Override
			public void onAnimationCancel(Animator animation) {}
		});

	}

	@Override
	protected void onViewInflated() {
		voiceButton = (Button) view.findViewById(R.id.voiceButton);
		gpsIndicator = (ImageView) view.findViewById(R.id.gps_indicator_image_view);
		networkIndicator = (ImageView) view.findViewById(R.id.network_indicator_image_view);
		balanceIndicator = (ImageView) view.findViewById(R.id.balance_indicator_image_view);
		cherryIndicator = (ImageView) view.findViewById(R.id.cherry_indicator_image_view);
		txtDateTime = (TextView) view.findViewById(R.id.dateTimeTextView);

		View btnMenuBack = view.findViewById(R.id.btnMenuBack);
		btnMenuBack.setOnClickListener(this);
		voiceButton.setOnClickListener(this);

		// Three working states share the dashboard label, and the menu state gets the long menu
		// label.
		statusBarMap.put("DRV_STATE_FREE", mPreferencies.getString(R.string.dashboard));
		statusBarMap.put("DRV_STATE_BUSY", mPreferencies.getString(R.string.dashboard));
		statusBarMap.put("DRV_STATE_BREAK", mPreferencies.getString(R.string.dashboard));
		statusBarMap.put("DRV_STATE_MENU", mPreferencies.getString(R.string.longMenuButton));

		// Trips, profile and settings labels are upper-cased; the rest are used as stored.
		menuSubStates.put("STATE_VISUAL_MENU_BALANCE",
				mPreferencies.getString(R.string.menuAccountNavigationBalanceLabel));
		menuSubStates.put("STATE_VISUAL_MENU_TRIPS_ORDER_HISTORY",
				mPreferencies.getString(R.string.longMenuButtonTrips).toUpperCase());
		menuSubStates.put("STATE_VISUAL_MENU_PROFILE",
				mPreferencies.getString(R.string.longMenuButtonProfile).toUpperCase());
		menuSubStates.put("STATE_VISUAL_MENU_SETTINGS",
				mPreferencies.getString(R.string.longMenuButtonSettings).toUpperCase());
		menuSubStates.put("STATE_VISUAL_MENU_DASHBOARD", mPreferencies.getString(R.string.dashboard));
		menuSubStates.put("STATE_VISUAL_MENU_ZONE", mPreferencies.getString(R.string.menuNavZoneButton));
		menuSubStates.put("STATE_VISUAL_MENU_HELP", mPreferencies.getString(R.string.menuNavHelp));

		initVoiceButton();
		syncServerConnection();
	}

	@Override
	public void onClick(View v) {
		// Clicks are ignored while the model state is ORD_DISPATCHING; otherwise each click flips
		// isVoiceFragmentVisible and tells the parent.
		if (v.getId() == voiceButton.getId()) {
			if (!"ORD_DISPATCHING".equals(mModel.getCurrentState())) {
				if (isVoiceFragmentVisible) {
					isVoiceFragmentVisible = false;
					sendEventToParent("EVENT_VOICE_HIDE");
					initVoiceButton();
				} else {
					isVoiceFragmentVisible = true;
					initVoiceButton();
					sendEventToParent("EVENT_VOICE_SHOW");
				}
			}
		} else if (v.getId() == R.id.btnMenuBack) {
			sendEventToParent("EVENT_MENU_BACK");
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Removing the observers here stops GPS and network callbacks from reaching a paused
		// fragment.
		mLocator.deleteObserver(this);
		mReachabilityManager.removeObserver(this);
		// isPaused is set before cancel, so the redraw fired by onAnimationEnd sees it and does
		// not restart the pulse.
		isPaused = true;
		if (animator != null && animator.isStarted()) {
			animator.cancel();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		mLocator.addObserver(this);
		mReachabilityManager.addObserver(this);
		isPaused = false;
		initVoiceButton();

		// GPS starts as up only if a location already exists; afterwards update can only switch it
		// to up, not back to down, until the next resume.
		setGpsStatus(mLocator.getSimpleLocation() != null);
		setNetworkStatus(mReachabilityManager.getNetworkStatus() == NetworkStatus.AVAILABLE);
		formatDate();
		syncBalance();
		syncServerConnection();
	}

	@Override
	public void refresh() {
		super.refresh();
		formatDate();
		syncBalance();
		syncServerConnection();
	}

	@Override
	public void onStatusChange(NetworkStatus status) {
		setNetworkStatus(status == NetworkStatus.AVAILABLE);
	}

	@Override
	public void update(Observable observable, Object data) {
		if (observable instanceof ILocator) {
			// Any notification from the locator marks GPS up; the data argument is ignored.
			setGpsStatus(true);
		}
	}

	private void setNetworkStatus(boolean isUp) {
		networkIndicator.setImageResource(isUp ? R.drawable.ux1_wifi_up : R.drawable.ux1_wifi_down);
	}

	private void setGpsStatus(boolean isUp) {
		gpsIndicator.setImageResource(isUp ? R.drawable.ux1_gps_up : R.drawable.ux1_gps_down);
	}

	@Override
	public void onEvent(String eventName, Map<String, Object> args) {
		if ("EVENT_MENU_BACK".equals(eventName)) {
			isVoiceFragmentVisible = false;
			initVoiceButton();
		} else if (eventName.equals("EVENT_IN_ORDER_WITHOUT_VOICE")) {
			voiceButton.setVisibility(View.GONE);
		} else if (eventName.equals("EVENT_IN_ORDER_WITH_VOICE")) {
			voiceButton.setVisibility(View.VISIBLE);
		} else if (eventName.equals("EVENT_BACK_FROM_ORDER")) {
			voiceButton.setVisibility(View.VISIBLE);
		} else if ("EVENT_VOICE_SHOW_REQUEST".equals(eventName)) {
			// Follows the same path as a show click, but forwards the caller's args to the parent.
			if (!"ORD_DISPATCHING".equals(mModel.getCurrentState())) {
				isVoiceFragmentVisible = true;
				initVoiceButton();
				sendEventToParent("EVENT_VOICE_SHOW", args);
			}
		} else {
			// Events not handled here go to the base fragment.
			super.onEvent(eventName, args);
		}
	}

	private void formatDate() {
		// The locale is rebuilt on each call from the app language, so a language change shows at
		// the next refresh or resume.
		mLocale = new Locale(mPreferencies.getAppLanguage());
		// The pattern gives a two-digit day and month, a four-digit year, a bar, then 24-hour
		// time.
		SimpleDateFormat formatDate = new SimpleDateFormat("dd.MM.yyyy|HH:mm", mLocale);
		long timeInMils = mCommunicator.getServerTimeInMils();
		txtDateTime.setText(formatDate.format(new Date(timeInMils)));
	}

	private void syncBalance() {
		// The balance is parsed as a long. 0 gives yellow, and so does a missing or unparsable
		// value; exactly -1 gives red; any other value, including -5, gives green.
		if (mModel != null && mModel.getDriverBean() != null) {
			SingleValueBean sb = mModel.getDriverBean().getBalance();
			long driverBalance = 0;
			if (sb != null) {
				try {
					driverBalance = Long.parseLong(sb.getValue());
				} catch (NumberFormatException e) {
					// an unparsable balance is shown as zero
				}
			}
			if (driverBalance == 0) {
				balanceIndicator.setImageResource(R.drawable.yellow_dot);
			} else if (driverBalance == -1) {
				balanceIndicator.setImageResource(R.drawable.red_dot);
			} else {
				balanceIndicator.setImageResource(R.drawable.green_dot);
			}
		}
	}

	private void initVoiceButton() {

		// The work is posted to the UI thread because callers include the message manager
		// callbacks and the animator listener.
		runOnUIThread(new Runnable() {
			@Override
			public void run() {
				// Any exception, such as voiceButton still being null before onViewInflated,
				// leaves the button as it was.
				try {
					List unlistenedMessages = mMessageManager.getAllUnlistenedMessages();
					// While the panel is shown the button becomes a back icon with no text, the
					// pulse stops and the background is static.
					if (isVoiceFragmentVisible) {
						voiceButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ux1_icon_back, 0, 0, 0);
						voiceButton.setText("");
						if (animator != null && animator.isStarted()) {
							animator.cancel();
						}
						voiceButton.setBackgroundResource(R.color.ux1_voice_button_background);
					} else {
						voiceButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ux1_icon_message, 0, 0, 0);
						if (unlistenedMessages != null && unlistenedMessages.size() > 0) {
							// The message count shows only in landscape; for example, 3 unlistened
							// messages gives " ( 3 )".
							if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
								voiceButton.setText(" ( " + unlistenedMessages.size() + " )");
							} else {
								voiceButton.setText("");
							}
							// The pulse starts only if it is not already running and the fragment
							// is not paused.
							if (animator != null && !animator.isStarted() && !isPaused) {
								animator.start();
							}
						} else {
							voiceButton.setText("");
							if (animator != null && animator.isStarted()) {
								animator.cancel();
							}
							voiceButton.setBackgroundResource(R.color.ux1_voice_button_background);
						}
					}
				} catch (Exception e) {
				}
			}
		});
	}

	@Override
	public void onMessangeManagerNewMessage() {
		initVoiceButton();
	}

	@Override
	public void onStateChanged(MessageManagerStates state) {
		initVoiceButton();
	}

	private void syncServerConnection() {
		// Reflects the connection at call time only; it is rechecked on inflate, resume and
		// refresh.
		if (commService.isConnecionAlive()) {
			cherryIndicator.setImageResource(R.drawable.ux1_server_green);
		} else {
			cherryIndicator.setImageResource(R.drawable.ux1_server_red);
		}
	}
}

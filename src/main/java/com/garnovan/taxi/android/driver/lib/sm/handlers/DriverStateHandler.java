/*
 * Runs the driver app's Apache MINA annotation state machine: string constants marked @State form
 * a tree under DRV_STATE_ROOT, and each @Transition method runs when its event arrives in that
 * state or a descendant. The transitions update the shared model (driver bean, current order,
 * timers, map centre) and start or stop sounds. Login fills the model, connects the communication
 * service and starts the ticker listener that reports position and polls balance; logout stops
 * that listener and clears the model. Server pushes go through onNewSrvState and onNewServerState
 * into syncWithServer, which maps a server state onto a local one with
 * StateControl.breakAndCallNext; syncApplicationState retries that mapping.
 */
package com.garnovan.taxi.android.driver.lib.sm.handlers;

import android.location.Location;
import android.os.Build;
import android.util.Log;

import com.google.inject.Inject;
import com.google.inject.Provider;
import com.google.inject.Singleton;
import com.google.inject.name.Named;
import com.soltadex.core.lib.android_impl.IEnvironment;
import com.soltadex.core.lib.android_impl.OmgApplication;
import com.soltadex.core.lib.api.IConfigProvider;
import com.soltadex.core.lib.api.IImageCommunicator;
import com.soltadex.core.lib.api.ILocator;
import com.soltadex.core.lib.api.IRouteGenerator;
import com.soltadex.core.lib.api.net.ICommunicator;
import com.soltadex.core.lib.api.sound.ISound;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api.ticker.ITicker;
import com.soltadex.core.lib.api.ticker.TickListener;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.soltadex.core.lib.api_impl.geo.chain.GeocoderChain;
import com.soltadex.core.lib.api_impl.geo.chain.OMGInternalAddressFormat;
import com.soltadex.core.lib.api_impl.tasks.IThreadExecutor;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiNetworkException;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiRuntimeException;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiServiceRequestFailed;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiUnknownException;
import com.garnovan.easytaxi.services.mappmodel.LocationBean;
import com.garnovan.easytaxi.services.mappmodel.SingleValueBean;
import com.garnovan.easytaxi.services.mappmodel.driver.AdvertisingBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderStateURLCallbackBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverPaymentStatus;
import com.garnovan.taxi.android.driver.lib.android_impl.ApplicationUtils;
import com.garnovan.taxi.android.driver.lib.android_impl.LogHelpers;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;
import com.garnovan.taxi.android.driver.lib.android_impl.advertising.AdvertisingProcess;
import com.garnovan.taxi.android.driver.lib.android_impl.messaging.manager.MessagesManager;
import com.garnovan.taxi.android.driver.lib.android_impl.sound.EnumSounds;
import com.garnovan.taxi.android.driver.lib.android_impl.systemTextMessaging.dialog.SystemMessageDialog;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.DriverLoginBean;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.system_messages.GetSrvCfg;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.system_messages.GetSystemSettings;
import com.garnovan.taxi.android.driver.lib.android_impl.taxi_meter.TaxiMeterAndroid;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError.ServiceRequestFailProcessor;
import com.garnovan.taxi.android.driver.lib.api.future_orders.IFutureOrdersProcess;
import com.garnovan.taxi.android.driver.lib.api.market_orders.IManualOrderProcess;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.constants.OrderStateCheck;
import com.garnovan.taxi.android.driver.lib.core_impl.config.DriverS2DMConfigManager;
import com.garnovan.taxi.android.driver.lib.core_impl.model.MapCenter;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.GetAdvertisingConfiguration;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.GetBalanceStatusTask;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;
import com.garnovan.taxi.android.driver.lib.helpers.BanHelper;
import com.garnovan.taxi.android.driver.lib.helpers.OnDriverBanDataListener;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;
import com.garnovan.taxi.android.driver.lib.ts_communication.TSCommunicationService;

import java.net.HttpURLConnection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;

import org.apache.mina.statemachine.StateControl;
import org.apache.mina.statemachine.annotation.State;
import org.apache.mina.statemachine.annotation.Transition;
import org.apache.mina.statemachine.annotation.Transitions;
import org.apache.mina.statemachine.context.StateContext;
import org.apache.mina.statemachine.event.Event;

/**
 * A Guice singleton, so one instance holds the state tree, the ignored server-state set and the
 * position timer for the whole app. model, proxy, ticker, locator, soundPlayer, commands and the
 * other collaborators used below are inherited from the abstract base class.
 */
@Singleton
public class DriverStateHandler extends AbstractDriverStateHandler {
	
	//DRV - driver states
	@State
	public static final String DRV_STATE_ROOT = "DRV_STATE_ROOT";
	
	/**
	 * The state id is the string value DRV_STATE_LOGOUTABLE, not the constant's name. It is the
	 * parent of the logged-in driver states below.
	 */
	@State(value = DRV_STATE_ROOT)
	public static final String DRV_STATE_LOGAUTABLE = "DRV_STATE_LOGOUTABLE";
	
	@State(value = DRV_STATE_LOGAUTABLE)
	public static final String DRV_STATE_BREAK = "DRV_STATE_BREAK";
	
	@State(value = DRV_STATE_LOGAUTABLE)
	public static final String DRV_STATE_BUSY = "DRV_STATE_BUSY";
	
	@State(value = DRV_STATE_LOGAUTABLE)
	public static final String DRV_STATE_FREE = "DRV_STATE_FREE";
	
	/**
	 * NA is a direct child of ROOT, outside LOGAUTABLE. logout, autoLogout and break_timeout land
	 * here, and report_possition refuses to send while in it.
	 */
	@State(value = DRV_STATE_ROOT)
	public static final String DRV_STATE_NA = "DRV_STATE_NA";
	
	@State(value = DRV_STATE_LOGAUTABLE)
	public static final String DRV_STATE_NOT_IN_SERVICE_AREA = "DRV_STATE_NOT_IN_SERVICE_AREA";
	
	@State(value = DRV_STATE_LOGAUTABLE)
	public static final String DRV_STATE_MENU = "DRV_STATE_MENU";
	
	/**
	 * INIT is also a root child. The init event moves it to NA, and report_possition returns early
	 * in this state.
	 */
	@State(value = DRV_STATE_ROOT)
	public static final String DRV_STATE_INIT = "DRV_STATE_INIT";
	
	/**
	 * IN_ORDER is the parent of the order-flow states. The ticker checks this ancestry to report
	 * position every second instead of every five seconds.
	 */
	@State(value = DRV_STATE_LOGAUTABLE)
	public static final String DRV_STATE_IN_ORDER = "DRV_STATE_IN_ORDER";
	

	/**
	 * Reached from any state through the ROOT-level order_cancel_by_customer transition. An
	 * order_new arriving here starts dispatching again.
	 */
	@State(value = DRV_STATE_LOGAUTABLE)
	public static final String STATE_ORDER_CANCEL_BY_USER = "STATE_ORDER_CANCEL_BY_USER";
	
	/**
	 * Entered from BREAK, BUSY, FREE or NOT_IN_SERVICE_AREA. onPosPayment saves the source state
	 * so onPosPaymentBack can return to it.
	 */
	@State(value = DRV_STATE_LOGAUTABLE)
	public static final String STATE_POS_PAYMENT = "STATE_POS_PAYMENT";

	@State(value = DRV_STATE_LOGAUTABLE)
	public static final String STATE_VAUCHER_PAYMENT = "STATE_VAUCHER_PAYMENT";

	/**
	 * The ORD_ ids are the same strings the server uses for order states, so syncWithServer can
	 * compare serverState directly with these constants.
	 */
	@State(value = DRV_STATE_IN_ORDER)
	public static final String DRV_STATE_DRIVE_TO_CLIENT = "ORD_DRIVING_TO_CLIENT";
	
	/**
	 * A child of DRIVE_TO_CLIENT, so transitions declared on DRIVE_TO_CLIENT are still searched
	 * while this options view is the current state.
	 */
	@State(value = DRV_STATE_DRIVE_TO_CLIENT)
	public static final String DRV_STATE_DRIVE_TO_CLIENT_OPTIONS = "STATE_VISUAL_DRIVE_TO_CLIENT_OPTIONS";	
	
	@State(value = DRV_STATE_IN_ORDER)
	public static final String DRV_STATE_WAIT_CLIENT = "ORD_ON_START";
	
	@State(value = DRV_STATE_IN_ORDER)
	public static final String DRV_STATE_DISPATCHING = "ORD_DISPATCHING";
	
	@State(value = DRV_STATE_IN_ORDER)
	public static final String DRV_STATE_TRAVELING = "ORD_TRAVELING";
	
	/**
	 * The payment states also carry server ids. syncWithServer jumps straight to them when the
	 * server reports ORD_PAYMENT_WAITING or ORD_EL_PAYMENT_CONFIRM_WAITING.
	 */
	@State(value = DRV_STATE_IN_ORDER)
	public static final String STATE_PAYMENT_ENTER_SUM = "ORD_PAYMENT_WAITING";

	@State(value = DRV_STATE_IN_ORDER)
	public static final String STATE_PAYMENT_AUTH_CODE_INPUT = "ORD_EL_PAYMENT_CONFIRM_WAITING";
	
	/**
	 * The receipt state sits under LOGAUTABLE, not IN_ORDER. onNewServerState drops a server FREE
	 * while here, so the receipt step is not cut short.
	 */
	@State(value = DRV_STATE_LOGAUTABLE)
	public final static String STATE_PAYMENT_RECEIPT = "STATE_PAYMENT_RECEIPT";
	
	/**
	 * The STATE_VISUAL_ states are client-only sub-views nested in an order state. syncWithServer
	 * treats being in one of them as already being in the parent server state.
	 */
	@State(value = DRV_STATE_DISPATCHING)
	public final static String STATE_VISUAL_ACCEPT_ORDER_SET_ETA = "STATE_VISUAL_ACCEPT_ORDER_SET_ETA";
	
	@State(value = DRV_STATE_DRIVE_TO_CLIENT)
	public static final String STATE_VISUAL_DRIVE_TO_CLIENT_SET_DELAY = "STATE_VISUAL_DRIVE_TO_CLIENT_SET_DELAY";
	
	@State(value = DRV_STATE_DRIVE_TO_CLIENT)
	public static final String STATE_VISUAL_DRIVE_TO_CLIENT_REJECT_REASON = "STATE_VISUAL_DRIVE_TO_CLIENT_REJECT_REASON";
	
	@State(value = DRV_STATE_DRIVE_TO_CLIENT)	
	public static final String STATE_VISUAL_DRIVE_TO_CLIENT_SET_REASON_DELAY_TIME = "STATE_VISUAL_DRIVE_TO_CLIENT_SET_REASON_DELAY_TIME";
	
	@State(value = DRV_STATE_DRIVE_TO_CLIENT)
	public static final String STATE_VISUAL_DRIVE_TO_CLIENT_SET_REASON_DELAY_TIME_CONFIRM = "STATE_VISUAL_DRIVE_TO_CLIENT_SET_REASON_DELAY_TIME_CONFIRM";
	
	@State(value = DRV_STATE_WAIT_CLIENT)
	public static final String STATE_VISUAL_WAIT_CLIENT_PING = "STATE_VISUAL_WAIT_CLIENT_PING";
	
	@Inject
	@Named("DRIVER_CAPABILITIES")
	private String mDriverCapabilities = "";
	
	@Inject
	@Named("APPLICATION_PACKAGE_NAME")
	private String mApplicationPackageName = "";
	
	@Inject
	@Named("DEVICE_DATA")
	private String mDeviceData = "";
	
	@Inject
	private IManualOrderProcess mManualOrderProcess = null;

	@Inject
	private IFutureOrdersProcess mFutureOrdersProcess = null;
	
	@Inject
	protected ServiceRequestFailProcessor mServiceRequestFailProcessor = null;
	
	@Inject
	private IEnvironment mEnvironment = null;
	
	@Inject
	private IThreadExecutor mThreadExecutor = null;
	
	@Inject
	private ScheduledExecutorService mScheduledExecutorService = null;
	
	/**
	 * Configured during login with the logged-in driver's taxi company id.
	 */
	@Inject
	protected DriverS2DMConfigManager mS2DMConfigManager = null;
	
	// Providers: MessagesManager and AdvertisingProcess take the DriverModel that
	// GuiceBindsMapMultiUx builds from this handler, so they are fetched when first used.
	@Inject
	protected Provider<MessagesManager> mMessageManager = null;
	
	/**
	 * Holds server state ids that need no local transition. onNewSrvState skips them when picking
	 * a state, and onNewServerState ignores them. The set is filled once in the constructor and
	 * only read afterwards.
	 */
	private Set<String> mNotInterestServerStates = new HashSet<String>();
	
	@Inject
	private Provider<AdvertisingProcess> advertisingProcess = null;
	
	/**
	 * order_new and syncWithServer dismiss this dialog if it is showing, then reset the reference
	 * to null.
	 */
	private GetSystemSettings mSystemSettings = null;
	
	/**
	 * Hands every collaborator to the base class, then fills mNotInterestServerStates. The
	 * field-injected members above are not yet set while this runs, because Guice injects fields
	 * after construction.
	 */
	@Inject
	public DriverStateHandler(DriverServiceProxy proxyService, ITicker ticker,
			TSCommunicationService mTSCommService,
			ICommunicator communicator,
			IConfigProvider configProvider,
			ILocator locator,
			IImageCommunicator imageCommunicator,
			ISound soundPlayer,
			IRouteGenerator routeGenerator,
			GeocoderChain<OMGInternalAddressFormat, OMGInternalAddressFormat[]> chain,
			IDriverPreferencies preferencies){
		super(proxyService,
				ticker,
				mTSCommService,
				communicator,
				configProvider,
				locator,
				imageCommunicator,
				soundPlayer, 
				routeGenerator, 
				chain, preferencies);

		//add if you state on handler does not need sync with server updates
		mNotInterestServerStates.add(DRV_STATE_ROOT);
		mNotInterestServerStates.add(DRV_STATE_BREAK);
		mNotInterestServerStates.add(DRV_STATE_BUSY);
		mNotInterestServerStates.add(DRV_STATE_FREE);
		mNotInterestServerStates.add(DRV_STATE_NOT_IN_SERVICE_AREA);
		
		// Order ids that are not declared as states here are listed as literals. Being in this set
		// makes onNewServerState drop them, even though syncWithServer has branches for several of
		// them when it gets them through other calls.
		mNotInterestServerStates.add(DRV_STATE_IN_ORDER);
		mNotInterestServerStates.add("ORD_TERMINATABLE");
		mNotInterestServerStates.add("ORD_DISPATCHABLE");
		mNotInterestServerStates.add("ORD_PENDING_DISPATCHING");
		mNotInterestServerStates.add("ORD_TRIP_ENDED");
		mNotInterestServerStates.add("ORD_MANUAL_DISPATCHABLE");
		mNotInterestServerStates.add("ORD_MANUAL_DISPATCHING");
		mNotInterestServerStates.add("ORD_MARKET");
		mNotInterestServerStates.add("ORD_TERMINATED");
		mNotInterestServerStates.add("ORD_FIINISH_ORDER");
	}
	
	/**
	 * The wildcard event with weight 1000 is tried after all lower-weight transitions. It
	 * therefore runs only for an event that no other transition in the current state or its
	 * ancestors accepts. It logs the event and the state, and the state stays unchanged.
	 */
	@Transition(in = DRV_STATE_ROOT, weight = 1000, on = "*")
	public void on_error(Event event, StateContext ctx) {
		Log.d("DEBUG_UX1", "sm on_error: " + event.toString());
		
		//should not happen in normal workflow 
		GuiceIngector.getLogger().logExceptions(event.toString() + " in state: " + ctx.getCurrentState().getId(), new IllegalAccessException("sm transition error"));
	}
	
	/**
	 * Only moves INIT to NA; no other work happens on this edge.
	 */
	@Transition(on = "init", in = DRV_STATE_INIT, next = DRV_STATE_NA)
	public void do_init() {
	}
	
	/**
	 * Login sequence whose annotated target is FREE. If syncWithServer at the end calls
	 * breakAndCallNext, that target replaces FREE, because the break passes through the catch
	 * below, which handles only failed service requests.
	 */
	@Transitions({
		@Transition(on = "login", in = DRV_STATE_ROOT, next = DRV_STATE_FREE )
	})
	@SuppressWarnings("unused")
	public void do_login(final DriverLoginBean loginBean, final String password, boolean local_result){
		try{
			// A missing login bean, wrapper or driver bean is reported as a network exception
			// before anything is stored in the model.
			if(loginBean == null || loginBean.getBean() == null || loginBean.getBean().getDriverBean() == null){
				throw new EasyTaxiNetworkException(new Throwable());
			}
			
			final DriverBeanWraper loginBeanWrapper = loginBean.getBean();
			// A NullPointerException while reading the GPS provider list is swallowed, so login
			// carries on with the locator's current providers.
			try{
				locator.setProviders(loginBeanWrapper.getDriverAppSettings().getGPSProviders());
			}catch(NullPointerException npe){
				
			}
			// The wrapper is stored in the model first; the username, password and car number are
			// then set on that same object.
			model.setDriverBean(loginBeanWrapper);
			final String user = DriverDataHelper.getDriverPersonalId();
			String carRegistrationNumber = null;

			// The car number stays null when the driver has no car, and that null is what gets
			// saved as the last login car.
			if(loginBean.getBean().getDriverBean().getCar() != null)
				carRegistrationNumber = loginBean.getBean().getDriverBean().getCar().getCarRegistrationNumber();
			loginBeanWrapper.setUsername(user);
			loginBeanWrapper.setPassword(password);
			loginBeanWrapper.setCarNumber(carRegistrationNumber);
			
			// Connects the communication service and sends a first position at once if the locator
			// already has a fix, instead of waiting for the ticker.
			mTSCommService.connect(user, password);
			SimpleLocation location = locator.getSimpleLocation();
			if(location != null) {
				mTSCommService.reportPossition(location);
			}
			
			preferencies.setLastLoginUserAndCar(user, carRegistrationNumber);
			
			// get and store advertising
			(new GetAdvertisingConfiguration(proxy, new ITaskOnComplete<AdvertisingBean>() {

				// A failed advertising fetch still calls load, passing nulls, which is the same
				// call logout makes.
				@Override
				public void onError(Throwable error, UUID taskId) {
					advertisingProcess.get().load(null, null);
				}

				@Override
				public void onComplete(AdvertisingBean advertisingBean, UUID taskId) {
					advertisingProcess.get().load(advertisingBean, user);
				}
			},
			null)).execute(2);

			// Applies the S2DM configuration for the driver's taxi company before messages and
			// order processes start.
			if(loginBeanWrapper != null){
				Log.d("DRV", "taxi company id: " + DriverDataHelper.getDriverTaxiCompanyId());
				mS2DMConfigManager.applyConfig(DriverDataHelper.getDriverTaxiCompanyId());
			}
			// Resets the messages and starts the manual and future order processes, now that the
			// driver bean is in the model.
			mMessageManager.get().clearAndInit();
			mManualOrderProcess.start();
			mFutureOrdersProcess.start();
			// The isTicking check keeps a repeated login from starting the same listener a second
			// time.
			if(!ticker.isTicking(possitionReportingTimer)){
				ticker.startTicking(possitionReportingTimer);
			}
			GuiceIngector.getInstance(GetSrvCfg.class).execute(3);
			loginBeanWrapper.loadSystemSettings();
			// Brings the local state in line with the state and order returned by login. If the
			// login bean has no server state, syncWithServer asks the proxy for it.
			syncWithServer(loginBean.getServerState(), loginBean.getOrderBean(), false);
			
		}catch(EasyTaxiServiceRequestFailed serviceFailed){
			// When a service request fails, the ticker is stopped, credentials are dropped and the
			// model is cleared before rethrowing. A DRIVER_LOGIN failure with HTTP 500 becomes a
			// network exception; other codes and services rethrow the original exception.
			ticker.stopTicking(possitionReportingTimer);
			communicator.setCredentials(null, null);
			model.clearModel();
			if("DRIVER_LOGIN".equals(serviceFailed.getRequestedService()) ){

				if(serviceFailed.getResponseCode() == HttpURLConnection.HTTP_INTERNAL_ERROR) {
					throw new EasyTaxiNetworkException(serviceFailed);
				} else {
					throw serviceFailed;
				}

			}
			throw serviceFailed;
		}
	}
	
	//internl call to remove any logines Bean data and go to unlogined state
	public void do_logout(boolean clear_credentials) {
		// Stops position reporting before the model is cleared, since the timer reads the model's
		// current state.
		ticker.stopTicking(possitionReportingTimer);
		// The driver wrapper is read before clearModel so the code below can tell whether a driver
		// was logged in.
		DriverBeanWraper loggedDriverWrapper = model.getDriverBean();
		model.clearModel();
		communicator.setCredentials(null, null);
		// The logger's enabled types and user name are reset, so later log entries are not tied to
		// this driver.
		GuiceIngector.getLogger().setEnabledLogTypes(null);
		GuiceIngector.getLogger().setUserName(null);
		// With clear_credentials the app is finished through ApplicationUtils. Otherwise the
		// communication service is disconnected, but only if a driver wrapper was present.
		if(clear_credentials) {
			GuiceIngector.getInstance(ApplicationUtils.class).finishAndExit(0);
		} else if (loggedDriverWrapper != null) {
			mTSCommService.disconnect();
		}
		advertisingProcess.get().load(null, null);
	}
	
	/**
	 * An explicit logout and a break timeout both go to NA and exit the app. autoLogout below also
	 * goes to NA but keeps the app running.
	 */
	@Transitions({
		@Transition(on = "logout", in = DRV_STATE_ROOT, next = DRV_STATE_NA),
		@Transition(on = "break_timeout", in = DRV_STATE_BREAK, next = DRV_STATE_NA)
	})
	@SuppressWarnings("unused")
	public void logout(){
		do_logout(true);
	}
	
	@Transitions({
		@Transition(on = "autoLogout", in = DRV_STATE_ROOT, next = DRV_STATE_NA)
	})
	@SuppressWarnings("unused")
	public void autoLogout() {
		do_logout(false);
	}
	
	/**
	 * Going busy from FREE, BREAK or MENU drops the driver's area data. A missing driver bean is
	 * tolerated.
	 */
	@Transitions({
		@Transition(on = "busy", in = DRV_STATE_FREE, next = DRV_STATE_BUSY),
		@Transition(on = "busy", in = DRV_STATE_BREAK, next = DRV_STATE_BUSY),
		@Transition(on = "busy",in = DRV_STATE_MENU, next=DRV_STATE_BUSY)
	})
	public void do_busy(){
		Log.d("DEBUG_UX1", "sm: do_busy");
		DriverBeanWraper driverBean = model.getDriverBean();
		if(driverBean != null) {
			driverBean.setAreaData(null);
		}
	}
	
	/**
	 * Sends a position, then copies the menu's incoming state into the break's incoming state.
	 * This way, a break started from the menu remembers where the menu was opened from.
	 */
	@Transitions({
		@Transition(on = "get_break", in = DRV_STATE_FREE, next = DRV_STATE_BREAK),
		@Transition(on = "get_break" , in = DRV_STATE_BUSY, next = DRV_STATE_BREAK),
		@Transition(on = "get_break" , in = DRV_STATE_MENU, next = DRV_STATE_BREAK)
	})
	public void do_break(int minutes){
		report_possition();
		model.setInBreakIncomingState(model.getMenuIncomingState());
	}
	@Transitions({
		@Transition(on = "onPosPayment", in = DRV_STATE_BREAK, next = STATE_POS_PAYMENT),
		@Transition(on = "onPosPayment", in = DRV_STATE_BUSY, next = STATE_POS_PAYMENT),
		@Transition(on = "onPosPayment", in = DRV_STATE_FREE, next = STATE_POS_PAYMENT),
		@Transition(on = "onPosPayment", in = DRV_STATE_NOT_IN_SERVICE_AREA, next = STATE_POS_PAYMENT),
	})
	public void onPosPayment() {
		// Saves the model's current state as the return point for onPosPaymentBack.
		String curentState = model.getCurrentState();
		Log.d("DEBUG_UX1", "onPosPayment: " + curentState);
		model.setPosPaymentIncomingState(curentState);
	}
	
	/**
	 * Has no next state; the return target is the saved incoming state. When nothing was saved it
	 * falls back to FREE, so null becomes DRV_STATE_FREE.
	 */
	@Transitions({
		@Transition(on = "onPosPaymentBack", in = STATE_POS_PAYMENT)
	})
	public void onPosPaymentBack() {
		String posPaymentIncomingState = model.getPosPaymentIncomingState();
		Log.d("DEBUG_UX1", "onPosPaymentBack: " + posPaymentIncomingState);
		if(posPaymentIncomingState == null) {
			posPaymentIncomingState = DRV_STATE_FREE;
		}
		StateControl.breakAndCallNext(posPaymentIncomingState);
	}
	
	/**
	 * Clears the order data, keeping the driver bean, and lands in FREE.
	 */
	@Transition(on = "onOrderPosPaymentSuccess", in = STATE_PAYMENT_ENTER_SUM, next = DRV_STATE_FREE)
	public void onOrderPosPaymentSuccess() {
		clearOrderRelatedData();
	}
	
	@Transitions({
		@Transition(on = "onOrderVaucherPayment", in = STATE_PAYMENT_ENTER_SUM, next = STATE_VAUCHER_PAYMENT),
		})
	public void onOrderVaucherPayment() {
	}
	
	@Transitions({
		@Transition(on = "onOrderVaucherPaymentCancel", in = STATE_VAUCHER_PAYMENT, next = STATE_PAYMENT_ENTER_SUM),
		})
	public void onOrderVaucherPaymentCancel() {
		// Backing out of voucher entry empties the order's voucher code. A missing order or
		// voucher object raises a NullPointerException that is ignored, so the transition still
		// completes.
		try {
			model.getOrderBean().paymentTypeVaucherCode.clearAll();
		} catch (NullPointerException e) {
		}
	}
	
	@Transitions({
		@Transition(on = "onOrderVaucherPaymentSuccess", in = STATE_VAUCHER_PAYMENT, next = DRV_STATE_FREE),
		})
	public void onOrderVaucherPaymentSuccess() {
	}
	
	// Driver get from another state FREE state
	@Transitions({
		// Every route back to FREE sends a position report first, including a dispatch timeout.
		@Transition(on = "free", in = DRV_STATE_BUSY, next = DRV_STATE_FREE),
		@Transition(on = "free", in = DRV_STATE_BREAK, next = DRV_STATE_FREE),
		@Transition(on = "in_service_area", in = DRV_STATE_NOT_IN_SERVICE_AREA, next = DRV_STATE_FREE),
		@Transition(on = "order_dispatching_timeout", in = DRV_STATE_DISPATCHING, next = DRV_STATE_FREE),
		@Transition(on = "free", in = DRV_STATE_MENU, next = DRV_STATE_FREE)
	})
	public void do_free() {
		report_possition();
	}
	
	/**
	 * The third entry has no next state, so a repeated not_in_service_area keeps the current state
	 * instead of falling through to on_error.
	 */
	@Transitions({
		@Transition(on = "not_in_service_area", in = DRV_STATE_FREE, next = DRV_STATE_NOT_IN_SERVICE_AREA ),
		@Transition(on = "not_in_service_area", in = DRV_STATE_BREAK, next = DRV_STATE_NOT_IN_SERVICE_AREA ),
		@Transition(on = "not_in_service_area", in = DRV_STATE_NOT_IN_SERVICE_AREA ),
	})
	public void not_in_service_area() {
		
	}
	
	// order new
	@Transitions({
		// Reachable from FREE, MENU, cancel-by-customer and both payment states, so a new order
		// can arrive before a previous order's payment flow ends.
		@Transition(on = "order_new", in = DRV_STATE_FREE, next = DRV_STATE_DISPATCHING),
		@Transition(on = "order_new", in=DRV_STATE_MENU, next = DRV_STATE_DISPATCHING ),
		@Transition(on = "order_new", in=STATE_ORDER_CANCEL_BY_USER, next = DRV_STATE_DISPATCHING ),
		@Transition(on = "order_new", in=STATE_PAYMENT_AUTH_CODE_INPUT, next = DRV_STATE_DISPATCHING),
		@Transition(on = "order_new", in=STATE_PAYMENT_ENTER_SUM, next = DRV_STATE_DISPATCHING)
	})
	public void order_new(DriverOrderBean new_order) {
		Log.d("ORDER", "sm id: " + new_order.getOrderID());
		try{
			// An open system settings dialog is dismissed and its reference dropped before the
			// order is shown.
			if(mSystemSettings != null && mSystemSettings.isShowing()) {
				mSystemSettings.dismiss();
				mSystemSettings = null;
			}
			// The acceptance time is negated for the model timer, with a floor of 15 seconds: 20
			// becomes -20, 10 becomes -15, and a missing value becomes -30. syncWithServer applies
			// the same rule.
			int acceptanceSec = 0;
			if(new_order.getAcceptanceTimeout() != null){
				if(new_order.getAcceptanceTimeout() < 15){
					acceptanceSec = -15;
				}else{
					acceptanceSec = new_order.getAcceptanceTimeout() * -1;
				}
			}else{
				acceptanceSec = -30;
			}
			model.addOrderTimer(acceptanceSec);
			// The order wrapper and map centre are set before switching screens and starting the
			// dispatch sound.
			initOrderWraper(new_order);
			model.setMapCenter(MapCenter.ORDER_START_TO_END);
			report_possition();
			
			GuiceIngector.getInstance(ApplicationUtils.class).goToScreeen();
			soundPlayer.play(EnumSounds.SOUND_DISPATCHING, true);
		}catch(EasyTaxiRuntimeException ex){
			GuiceIngector.getLogger().logOrderActions("sm order new EasyTaxiRuntimeException see exception logs");
			GuiceIngector.getLogger().logExceptions(ex);
			throw ex;
		}catch(Throwable error){
			GuiceIngector.getLogger().logOrderActions("sm order new other exception rethrow as EasyTaxiUnknownException see exception logs");
			GuiceIngector.getLogger().logExceptions(error);
			throw new EasyTaxiUnknownException(error);
		}
	}
	
	//order timeout
	@Transitions({
		@Transition(on = "order_timeout", in = DRV_STATE_DISPATCHING, next = DRV_STATE_FREE),
		@Transition(on = "order_timeout", in = STATE_VISUAL_ACCEPT_ORDER_SET_ETA, next = DRV_STATE_FREE)
	})
	public void  order_timeout(int source) {
		// source 1 means the timeout came from the server
		GuiceIngector.getLogger().logOrderActions("order timeout by: " + (source == 1 ? "server" : "application"));
		// The dispatch sound stops in both cases. A server timeout drops the order timer and order
		// data and shows the configured timeout message, if it is not blank, on the UI thread. An
		// app timeout instead re-reads the server state, which may break into a state other than
		// FREE.
		soundPlayer.stop(EnumSounds.SOUND_DISPATCHING);
		if(source == 1) {
			model.removeOrderTimer();
			clearOrderRelatedData();
			DriverBeanWraper driverBean = model.getDriverBean();
			if(driverBean != null) {
				String message = driverBean.getSystemOrderTimeoutMessage(TaxiDriverApplication.getApplicationLanguage());
				if(message != null && !"".equals(message.trim())) {
					OmgApplication.getInstance().executeOnUIThread(new Runnable() {

						@Override
						public void run() {
							GuiceIngector.getInstance(SystemMessageDialog.class).show(message);
						}
					});
				}
			}
		} else {
			syncApplicationState(false);
		}
	}
	
	// order reject
	@Transitions({
		@Transition(on = "order_reject", in = DRV_STATE_DISPATCHING, next = DRV_STATE_FREE)
	})
	public void order_reject() {
		// Rejecting clears the acceptance timer and the order, keeping the driver bean. It then
		// shows the localized reject message on the UI thread; a null or blank message shows
		// nothing.
		soundPlayer.stop(EnumSounds.SOUND_DISPATCHING);
		model.removeOrderTimer();
		clearOrderRelatedData();
		Log.d("ORDER", model.getOrderBean() == null ? "null" : "not null");
		DriverBeanWraper driverBean = model.getDriverBean();
		if(driverBean != null) {
			String message = driverBean.getSystemOrderRejectMessage(TaxiDriverApplication.getApplicationLanguage());
			if(message != null && !"".equals(message.trim())) {
				OmgApplication.getInstance().executeOnUIThread(new Runnable() {

					@Override
					public void run() {
						GuiceIngector.getInstance(SystemMessageDialog.class).show(message);
					}
				});
			}
		}
	}
		
	//order accept
	@Transitions({
		@Transition(on = "order_accept", in = STATE_VISUAL_ACCEPT_ORDER_SET_ETA, next = DRV_STATE_DRIVE_TO_CLIENT),
		@Transition(on = "order_accept", in = DRV_STATE_DISPATCHING, next = DRV_STATE_DRIVE_TO_CLIENT)
	})
	public void order_accept(int eta, DriverOrderBean bean) {
		// Any running ETA timer is replaced by the accepted ETA negated, so 7 becomes -7. The
		// acceptance timer is dropped and the map is centred from the taxi to the pickup.
		soundPlayer.stop(EnumSounds.SOUND_DISPATCHING);

		CurrentOrder driverOrder = model.getOrderBean();

		model.removeETATimer();
		int etaSec = eta * -1;
		model.addETATimer(etaSec);

		model.removeOrderTimer();
		model.setMapCenter(MapCenter.ORDER_TAXI_TO_START);
		
		GuiceIngector.getLogger().logOrderActions("order_accept finish successfull");
	}
		
	@Transitions({
		@Transition(on = "manual_order_accept", in = DRV_STATE_MENU, next = DRV_STATE_DRIVE_TO_CLIENT),
		@Transition(on = "manual_order_accept", in = DRV_STATE_FREE, next = DRV_STATE_DRIVE_TO_CLIENT),
		@Transition(on = "manual_order_accept", in = DRV_STATE_BREAK, next = DRV_STATE_DRIVE_TO_CLIENT),
		@Transition(on = "manual_order_accept", in = DRV_STATE_BUSY, next = DRV_STATE_DRIVE_TO_CLIENT),
		@Transition(on = "manual_order_accept", in = DRV_STATE_NOT_IN_SERVICE_AREA, next = DRV_STATE_DRIVE_TO_CLIENT)
	})
	public void manual_order_accept(int orderId, int eta, DriverOrderBean bean) {
		// A manual order is accepted from outside dispatching, so its wrapper is built from bean
		// here before the same ETA and map steps as order_accept.
		initOrderWraper(bean);

		model.removeETATimer();
		int etaSec = eta * -1;
		model.addETATimer(etaSec);

		model.removeOrderTimer();
		model.setMapCenter(MapCenter.ORDER_TAXI_TO_START);
		
	}
	
	@Transitions({
		@Transition(on = "order_set_eta", in = DRV_STATE_DISPATCHING, next = STATE_VISUAL_ACCEPT_ORDER_SET_ETA)
	})
	public void order_set_eta() {
		
		// Only the map centring changes. order_set_eta_back returns to DISPATCHING with no model
		// change.
		model.setMapCenter(MapCenter.ORDER_TAXI_TO_START);
	}
	
	@Transitions({
		@Transition(on = "order_set_eta_back", in = STATE_VISUAL_ACCEPT_ORDER_SET_ETA, next = DRV_STATE_DISPATCHING)
	})
	public void order_set_eta_back() {
		
	}
	
	//order cancel by user
		@Transitions({
			// Declared on ROOT, so a customer cancel is accepted from any state. The dispatch
			// sound stops and the order data are cleared before the screen switch.
			@Transition(on = "order_cancel_by_customer", in = DRV_STATE_ROOT, next = STATE_ORDER_CANCEL_BY_USER)
		})
		public void order_cancel_by_customer() {
			soundPlayer.stop(EnumSounds.SOUND_DISPATCHING);
			clearOrderRelatedData();

			GuiceIngector.getInstance(ApplicationUtils.class).goToScreeen();
		}
			
		//order cancel by user accept
		@Transitions({
			// The annotated target is FREE. A non-null prevState replaces it through
			// breakAndCallNext, and null breaks into FREE explicitly.
			@Transition(on = "order_cancel_by_customer_accept", in = STATE_ORDER_CANCEL_BY_USER, next = DRV_STATE_FREE)
		})
		public void order_cancel_by_customer_accept(String prevState) {
			clearOrderRelatedData();
			if (prevState != null) {
				StateControl.breakAndCallNext(prevState);
			} else {
				StateControl.breakAndCallNext(DRV_STATE_FREE);
			}
		}
	//move to trip navigation
	@Transitions({
		// Cancelling on the way to the client, from the drive view, the delay view or the
		// reject-reason view, clears the order and shows the same reject message as order_reject.
		@Transition(on = "order_on_drive_to_cancel_order", in = STATE_VISUAL_DRIVE_TO_CLIENT_REJECT_REASON, next = DRV_STATE_FREE),
		@Transition(on = "order_on_drive_to_cancel_order", in = STATE_VISUAL_DRIVE_TO_CLIENT_SET_DELAY, next = DRV_STATE_FREE),
		@Transition(on = "order_on_drive_to_cancel_order", in = DRV_STATE_DRIVE_TO_CLIENT, next = DRV_STATE_FREE)
	})
	public void order_on_drive_to_cancel_order(){
		clearOrderRelatedData();
		DriverBeanWraper driverBean = model.getDriverBean();
		if(driverBean != null) {
			String message = driverBean.getSystemOrderRejectMessage(TaxiDriverApplication.getApplicationLanguage());
			if(message != null && !"".equals(message.trim())) {
				OmgApplication.getInstance().executeOnUIThread(new Runnable() {

					@Override
					public void run() {
						GuiceIngector.getInstance(SystemMessageDialog.class).show(message);
					}
				});
			}
		}
	}
		
	//show button
	@Transitions({
		// These option transitions only move between the drive-to-client sub-views; they change
		// nothing in the model.
		@Transition(on = "order_on_drive_to_client_options", in = DRV_STATE_DRIVE_TO_CLIENT, next = DRV_STATE_DRIVE_TO_CLIENT_OPTIONS),
		@Transition(on = "order_on_drive_to_client_options", in = STATE_VISUAL_DRIVE_TO_CLIENT_REJECT_REASON, next = DRV_STATE_DRIVE_TO_CLIENT_OPTIONS)
	})
	public void order_on_drive_to_client_options() {}
		
	//show button
	@Transitions({
		@Transition(on = "order_on_drive_to_client_options_reject", in = DRV_STATE_DRIVE_TO_CLIENT, next = STATE_VISUAL_DRIVE_TO_CLIENT_REJECT_REASON)
	})
	public void order_on_drive_to_client_options_reject() {}
	
	//close options GUI
	@Transitions({
		@Transition(on = "order_on_drive_cancel_options", in = DRV_STATE_DRIVE_TO_CLIENT_OPTIONS, next = DRV_STATE_DRIVE_TO_CLIENT),
		@Transition(on = "order_on_drive_cancel_options", in = STATE_VISUAL_DRIVE_TO_CLIENT_SET_DELAY, next = DRV_STATE_DRIVE_TO_CLIENT),
		@Transition(on = "order_on_drive_cancel_options", in = STATE_VISUAL_DRIVE_TO_CLIENT_REJECT_REASON, next = DRV_STATE_DRIVE_TO_CLIENT)
	})
	public void order_on_drive_cancel_options() {}
	
	//set delay button
	@Transitions({
		@Transition(on = "order_on_drive_to_options_set_delay", in = DRV_STATE_DRIVE_TO_CLIENT, next = STATE_VISUAL_DRIVE_TO_CLIENT_SET_DELAY),
		@Transition(on = "order_on_drive_to_options_set_delay", in = DRV_STATE_DRIVE_TO_CLIENT_OPTIONS, next = STATE_VISUAL_DRIVE_TO_CLIENT_SET_DELAY),
		@Transition(on = "order_on_drive_to_options_set_delay", in = STATE_VISUAL_DRIVE_TO_CLIENT_REJECT_REASON, next = STATE_VISUAL_DRIVE_TO_CLIENT_SET_DELAY),
		@Transition(on = "order_on_drive_to_options_set_delay", in = STATE_VISUAL_DRIVE_TO_CLIENT_SET_DELAY, next = STATE_VISUAL_DRIVE_TO_CLIENT_SET_DELAY)
	})
	public void order_on_drive_to_options_set_delay() {}
	
	/**
	 * The first entry has no next state, so setting a delay directly in DRIVE_TO_CLIENT stays
	 * there, while from the delay view it returns. The delay is negated, so 4 becomes -4. The
	 * existing ETA timer is not removed before adding, unlike order_accept.
	 */
	@Transitions({
		@Transition(on = "order_on_drive_to_set_delay", in = DRV_STATE_DRIVE_TO_CLIENT),
		@Transition(on = "order_on_drive_to_set_delay", in = STATE_VISUAL_DRIVE_TO_CLIENT_SET_DELAY, next = DRV_STATE_DRIVE_TO_CLIENT)
	})
	public void order_on_drive_to_set_delay(int eta) {
		int sec = eta * -1;
		model.addETATimer(sec);
	}

	//start wait client
	@Transitions({
		// Restarts the waiting timer with the wait-client value from the driver's app settings.
		// This reads through the driver bean with no null check, so a driver bean must be in the
		// model.
		@Transition(on = "order_on_start_point", in = DRV_STATE_DRIVE_TO_CLIENT, next = STATE_VISUAL_WAIT_CLIENT_PING),
		@Transition(on = "order_on_start_point", in = STATE_VISUAL_DRIVE_TO_CLIENT_SET_DELAY, next = STATE_VISUAL_WAIT_CLIENT_PING)
	})
	public void order_on_start_point() {
		model.removeWaitingClientTimer();
		Log.d("DEBUG_UX1", "order_on_start_point: " + model.getDriverBean().getDriverAppSettings().getTimerWaitClientValue());
		model.addWaitingClientTimer(model.getDriverBean().getDriverAppSettings().getTimerWaitClientValue());
	}
	
	//ping wait client
	@Transitions(
		@Transition(on = "order_on_start_ping_client", in = STATE_VISUAL_WAIT_CLIENT_PING, next = DRV_STATE_WAIT_CLIENT)
	)
	public void order_on_start_ping_client() {
		// Pinging the client replaces the wait-client timer with the no-client value from the same
		// settings.
		model.removeWaitingClientTimer();
		Log.d("DEBUG_UX1", "order_on_start_ping_client: " + model.getDriverBean().getDriverAppSettings().getTimerNoClientValue());
		model.addWaitingClientTimer(model.getDriverBean().getDriverAppSettings().getTimerNoClientValue());
	}
	
	//long menu start
	@Transitions({
		// Same as menu_start_to_state with no requested fragment.
		@Transition(on = "long_menu_start", in = DRV_STATE_BREAK, next = DRV_STATE_MENU),
		@Transition(on = "long_menu_start", in = DRV_STATE_BUSY, next = DRV_STATE_MENU),
		@Transition(on = "long_menu_start", in = DRV_STATE_FREE, next = DRV_STATE_MENU),
		@Transition(on = "long_menu_start", in = DRV_STATE_NOT_IN_SERVICE_AREA, next = DRV_STATE_MENU)
	})
	public void long_menu_start() {
		menu_start_to_state(null);
	}
	
	//long menu start
	@Transitions({
		@Transition(on = "menu_start_to_state", in = DRV_STATE_BREAK, next = DRV_STATE_MENU),
		@Transition(on = "menu_start_to_state", in = DRV_STATE_BUSY, next = DRV_STATE_MENU),
		@Transition(on = "menu_start_to_state", in = DRV_STATE_FREE, next = DRV_STATE_MENU),
		@Transition(on = "menu_start_to_state", in = DRV_STATE_NOT_IN_SERVICE_AREA, next = DRV_STATE_MENU)
	})
	public void menu_start_to_state(String fragmentID) {
		// Saves the requested fragment and the state the menu was opened from. long_menu_back
		// returns to that state and do_break copies it. syncWithServer overwrites it when a server
		// state arrives while the menu is open.
		model.setRequestedMenuState(fragmentID);
		String prevState  = model.getCurrentState();
		model.setMenuIncomingState(prevState);
	}
		
	//long menu start 
	@Transitions({
		// Has no next state; the return target is the saved incoming state, or FREE when none was
		// saved.
		@Transition(on = "long_menu_back", in = DRV_STATE_MENU)
	})
	public void long_menu_back() {
		String menuIncomingState = model.getMenuIncomingState();
		Log.d("DEBUG_UX1", "long_menu_back: " + menuIncomingState);
		if(menuIncomingState == null) {
			menuIncomingState = DRV_STATE_FREE;
		}
		StateControl.breakAndCallNext(menuIncomingState);
	}
	
	//wait no client
	@Transitions({
		@Transition(on = "order_no_client", in = DRV_STATE_WAIT_CLIENT, next = DRV_STATE_FREE),
		@Transition(on = "order_no_client", in = STATE_VISUAL_WAIT_CLIENT_PING, next = DRV_STATE_FREE)
	})
	public void order_no_client(){
		// When no client shows up, the waiting timer and the order data are dropped, keeping the
		// driver bean.
		model.removeWaitingClientTimer();
		clearOrderRelatedData();
	}
	
	/******************
		 TRIP
	******************/
	@Transitions({
		@Transition(on = "order_start_trip", in = DRV_STATE_WAIT_CLIENT, next = DRV_STATE_TRAVELING),
		@Transition(on = "order_start_trip", in = STATE_VISUAL_WAIT_CLIENT_PING, next = DRV_STATE_TRAVELING)
	})
	public void order_start_trip(){
		// Starts the trip timer at 0, follows the driver on the map and drops the waiting timer.
		model.addTripTimer(0);
		model.setMapCenter(MapCenter.DRIVER);
		model.removeWaitingClientTimer();
	}
	
	/**
	 * With an order, the state is taken from the order's own state through syncWithServer, which
	 * may replace the TRAVELING target. With null, the machine breaks back into the state the
	 * model reports as current.
	 */
	@Transitions({
		@Transition(on = "order_self_placed", in = DRV_STATE_FREE, next = DRV_STATE_TRAVELING),
		@Transition(on = "order_self_placed", in = DRV_STATE_BREAK, next = DRV_STATE_TRAVELING)
	})
	public void order_self_placed(DriverOrderBean start_order){
		//start trip
		if(start_order != null){
			syncWithServer(start_order.getOrderState(), start_order, false);
		}else{
			StateControl.breakAndCallNext(model.getCurrentState());
		}
	}
	
	@Transitions({
		@Transition(on = "order_end_trip_auto_copmlete", in = DRV_STATE_TRAVELING, next = DRV_STATE_FREE)
	})
	public void order_end_trip_auto_copmlete(StateContext ctx){

		(new GetBalanceStatusTask(proxy, new ITaskOnComplete<SingleValueBean>() {
			@Override
			public void onError(Throwable e, UUID id) {
				DriverBeanWraper driver = model.getDriverBean();
				if(driver != null) {
					driver.setBalance(null);
				}
				commands.forceNotify();
			}
			
			@Override
			public void onComplete(SingleValueBean balanceBean, UUID id) {
				DriverBeanWraper driver = model.getDriverBean();
				if(driver != null) {
					driver.setBalance(balanceBean);
				}
				commands.forceNotify();
			}
		}, null)).execute();
		
		order_finish(ctx);
	}
	
	@Transitions({
		@Transition(on = "order_end_trip", in = DRV_STATE_TRAVELING, next = STATE_PAYMENT_ENTER_SUM)
	})
	public void order_end_trip(StateContext ctx){
		
		// If the order has delivery callback info with an external URL for the payment state, a
		// no-client timer from the driver settings is started. The old timer is removed first
		// either way, so a stale one does not survive.
		DriverOrderStateURLCallbackBean request = OrderHelper.getDeliveryOrderInfo(model.getOrderBean(), STATE_PAYMENT_ENTER_SUM);
		model.removeDeliveryOrderNoClientTimer();
		if(request != null && request.getExternalSystemURL() != null) {
			model.addDeliveryOrderNoClientTimer(model.getDriverBean().getDriverAppSettings().getDeliveryOrderNoClientTimer());
		}
		
	}
	
	@Transitions({
		@Transition(on = "payment_cash", in = STATE_PAYMENT_ENTER_SUM, next = STATE_PAYMENT_RECEIPT)
	})
	public void payment_cash(StateContext ctx){
		// Cash and electronic payment are kept mutually exclusive: cash sets the flag to true and
		// clears the payment status code.
		model.setPaymentStatusCode(null);
		model.setCashPayment(true);
	}
	
	
	@Transitions({
		@Transition(on = "payment_electronic", in = STATE_PAYMENT_ENTER_SUM, next = STATE_PAYMENT_AUTH_CODE_INPUT)
	})
	public void payment_electronic(DriverPaymentStatus code){
		// Electronic payment sets the cash flag to null, not false, and keeps the status code for
		// the confirm step.
		model.setCashPayment(null);
		model.setPaymentStatusCode(code);
	}
	
	@Transitions({
		@Transition(on = "payment_electronic_confirm", in = STATE_PAYMENT_AUTH_CODE_INPUT, next = STATE_PAYMENT_RECEIPT)
	})
	public void payment_electronic_confirm(){
		model.setCashPayment(null);
	}
	
	@Transitions({
		@Transition(on = "payment_electronic_cancel", in = STATE_PAYMENT_AUTH_CODE_INPUT, next = STATE_PAYMENT_ENTER_SUM)
	})
	public void payment_electronic_cancel() {

	}
	
	@Transitions({
		@Transition(on = "payment_receipt_confirm", in = STATE_PAYMENT_RECEIPT, next = DRV_STATE_FREE)
	})
	public void payment_receipt_confirm(){
		// Confirming the receipt is the step that clears the order data after a paid trip.
		clearOrderRelatedData();
	}
	
	/**
	 * Declared on ROOT, so any state can finish an order. order_end_trip_auto_copmlete also calls
	 * this directly, and the clearing then happens inside that transition.
	 */
	@Transitions({
		@Transition(on = "order_finish", in = DRV_STATE_ROOT, next = DRV_STATE_FREE)
	})
	public void order_finish(StateContext ctx){
		clearOrderRelatedData();
	}
	
	/**
	 * Generic jump: from any state, stateId replaces the current state through breakAndCallNext.
	 */
	@Transition(on = "goToState", in = DRV_STATE_ROOT)
	public void goToState(String stateId) {
		StateControl.breakAndCallNext(stateId);
	}
	
	/**
	 * Has no next state and no body, so the state stays unchanged. The balance and ban callbacks
	 * fire this event through commands.
	 */
	@Transition(on = "forceNotify", in = DRV_STATE_ROOT)
	public void forceNotify() {
		
	}
	
	/**
	 * The driver bean is read before clearModel and restored after, so the logged-in driver
	 * survives the reset of order data.
	 */
	public void clearOrderRelatedData(){
		
		DriverBeanWraper loginBeanWrapper = model.getDriverBean();
		model.clearModel();
		model.setDriverBean(loginBeanWrapper);
	}
	
	/******************
	 SERVER UPDATE
	 ******************/
		@Transitions({
			@Transition(on = "onNewServerState", in = DRV_STATE_ROOT)
		})
		public void onNewServerState(String newState) {
			// Ignores a blank id, an id that the current state already is or descends from, and
			// any id in mNotInterestServerStates. Any other id triggers a full re-read of the
			// server state.
			if(newState == null || "".equals(newState.trim())) return;
			boolean isInNewSrvState = model.isCurentStateIncludeParentIn(newState);
			if(isInNewSrvState) return;
			if (!mNotInterestServerStates.contains(newState)) {
				String currentState = model.getCurrentState();
				if(currentState == null) {
					syncApplicationState(false);
				}
				// Leaving dispatching for another server state stops the dispatch sound before
				// syncing. A server FREE while the receipt is shown is dropped, so the receipt
				// step finishes locally.
				if(DRV_STATE_DISPATCHING.equals(currentState) && !newState.equals(DRV_STATE_DISPATCHING)) {
					soundPlayer.stop(EnumSounds.SOUND_DISPATCHING);
				} else if(newState.equals(DRV_STATE_FREE) && STATE_PAYMENT_RECEIPT.equals(currentState)) {
					return;
				}
				syncApplicationState(false);
			}
		}
		
		@Transitions({
			@Transition(on = "onNewSrvState", in = DRV_STATE_ROOT)
		})
		public void onNewSrvState() {
			// Drains the driver bean's pending server-state list while holding its lock and keeps
			// the last id not in the ignored set. For example, [ORD_ON_START, DRV_STATE_FREE,
			// ORD_TRAVELING] yields ORD_TRAVELING. The list is emptied even when no id qualifies.
			DriverBeanWraper driverBean = model.getDriverBean();
			if(driverBean != null) {
				List<String> newStates = driverBean.getServerStates();
				String newState = null;
				if(newStates != null) {
					synchronized(newStates) {
						Iterator<String> it = newStates.iterator();
						while(it.hasNext()) {
							String state = it.next();
							if (!mNotInterestServerStates.contains(state)) {
								newState = state;
							}				
						}
						newStates.clear();
					}				
				}
				if(newState != null) onNewServerState(newState);
			}
		}
		
		@Transitions({
			@Transition(on = "syncWithServer", in = DRV_STATE_ROOT)
		})
		public void syncWithServer(String serverState, DriverOrderBean order, boolean auto_complete){
			// Maps a server state and an optional order onto a local state. Each target is entered
			// with breakAndCallNext, which ends this method and propagates through any caller that
			// does not catch it. With auto_complete set, order loading and timer starts are
			// skipped.
			Log.d("DEBUG_UX1", "sm syncWithServer: " + serverState + " order: "+ (order == null ? "null" : "not null")  + " isS2DM: " + auto_complete);
			GuiceIngector.getLogger().logOrderActions("sm syncWithServer state: " + serverState + " order: "+ (order == null ? null : order.getOrderID()) );
			
			
			
			//hack - sometimes we does not get server state from LOGIN
			if(serverState == null || "".equals(serverState.trim())) {
		
				// A null or blank state, which is what syncApplicationState always passes, is
				// replaced by the state the proxy reports.
				serverState = proxy.proxyGetState();
			}
						
			// The in-order branch covers every id that OrderStateCheck treats as in-order, plus
			// the literal DRV_STATE_IN_ORDER.
			if(OrderStateCheck.isStateInOrder(serverState) || "DRV_STATE_IN_ORDER".equals(serverState)){
				if(mSystemSettings != null && mSystemSettings.isShowing()) {
					mSystemSettings.dismiss();
					mSystemSettings = null;
				}
				//get if from service
				if(!auto_complete) {
					if(order == null){
						order = proxy.proxyGetOrder();
					
					}
					// If neither the argument nor the proxy supplies an order, the sync fails with
					// a failed-service-request exception.
					if(order == null){
						throw new EasyTaxiServiceRequestFailed(-1);
					}
			
					CurrentOrder driverOrder = model.getOrderBean();
					// The wrapper is rebuilt only when none exists or the order id differs, so a
					// resync of the same order keeps the existing wrapper.
					if(driverOrder == null || ! order.getOrderID().equals(driverOrder.getOrder().getOrderID())){
						initOrderWraper(order);	
					}
				}
				
				//check current state
				if(serverState.equals("ORD_DISPATCHABLE") || serverState.equals(DRV_STATE_DISPATCHING) || serverState.equals("ORD_MANUAL_DISPATCHABLE")){
					// Every dispatchable id maps to local DISPATCHING. Nothing happens when the
					// machine is already dispatching or in the ETA sub-view, so the acceptance
					// timer is not restarted.
					if(!model.getCurrentState().equals(DRV_STATE_DISPATCHING) && !model.getCurrentState().equals(STATE_VISUAL_ACCEPT_ORDER_SET_ETA)){
						if(serverState.equals("ORD_DISPATCHABLE")){
							//nothing
						}
						else if(serverState.equals(DRV_STATE_DISPATCHING)){
							//nothing
						}
						else if(serverState.equals("ORD_MANUAL_DISPATCHABLE")){
							//nothing
						}
						// TIMER START!
						if(!auto_complete) {
							// Same acceptance rule as order_new: 45 becomes -45, 12 becomes -15,
							// and null becomes -30.
							int acceptanceSec = 0;
							if(order.getAcceptanceTimeout() != null){
								if(order.getAcceptanceTimeout() < 15){
									acceptanceSec = -15;
								}else{
									acceptanceSec = order.getAcceptanceTimeout() * -1;
								}
							}else{
								acceptanceSec = -30;
							}
							model.addOrderTimer(acceptanceSec);
						}
						StateControl.breakAndCallNext(DRV_STATE_DISPATCHING);
					}
				}else if(serverState.equals(DRV_STATE_DRIVE_TO_CLIENT)){
					// Any drive-to-client sub-view counts as already being there. Otherwise the
					// ETA timer starts from the order's ETA negated, for example 8 becomes -8, or
					// from -5 when order is null.
					if(!model.getCurrentState().equals(DRV_STATE_DRIVE_TO_CLIENT)
							&& !model.getCurrentState().equals(DRV_STATE_DRIVE_TO_CLIENT_OPTIONS)
							&& !model.getCurrentState().equals(STATE_VISUAL_DRIVE_TO_CLIENT_REJECT_REASON)
							&& !model.getCurrentState().equals(STATE_VISUAL_DRIVE_TO_CLIENT_SET_DELAY)
							&& !model.getCurrentState().equals(STATE_VISUAL_DRIVE_TO_CLIENT_SET_REASON_DELAY_TIME)
							&& !model.getCurrentState().equals(STATE_VISUAL_DRIVE_TO_CLIENT_SET_REASON_DELAY_TIME_CONFIRM)){
						if(!auto_complete) {
							// TIMER START!
							model.addETATimer(order == null ? -5 : order.getEta() * -1);
						}
						StateControl.breakAndCallNext(DRV_STATE_DRIVE_TO_CLIENT);
						
					}
				}else if(serverState.equals(DRV_STATE_WAIT_CLIENT)){
					// Arriving at the pickup from another state adds a waiting timer of -180, in
					// the same negated form as the other timers. If the settings start the
					// taximeter on waiting and the order enables it, the taximeter is started
					// unless it is already running.
					if(!model.getCurrentState().equals(DRV_STATE_WAIT_CLIENT) && !model.getCurrentState().equals(STATE_VISUAL_WAIT_CLIENT_PING)){
						if(!auto_complete) {
							// TIMER START!
							model.addWaitingClientTimer(-180);
							if(DRV_STATE_WAIT_CLIENT.equals(serverState) && DriverDataHelper.isTaximeterStartInWaitClient()) {
								CurrentOrder driverOrder = model.getOrderBean();
								if(driverOrder != null && driverOrder.isTaximeterEnabled() && !TaxiMeterAndroid.getInstance().getIsWorking()) {
									TaxiMeterAndroid.getInstance().startTrip(driverOrder);
								}
							}
						}
						StateControl.breakAndCallNext(DRV_STATE_WAIT_CLIENT);
					}
				} else if(serverState.equals(DRV_STATE_TRAVELING)){
					// Entering TRAVELING from elsewhere starts the taximeter when the order
					// enables it and it is idle, then starts the trip timer at 0.
					if(!model.getCurrentState().equals(DRV_STATE_TRAVELING)){
						if(!auto_complete) {
							CurrentOrder driverOrder = model.getOrderBean();
							if(order != null && driverOrder.isTaximeterEnabled() && !TaxiMeterAndroid.getInstance().getIsWorking()) {
								TaxiMeterAndroid.getInstance().startTrip(driverOrder);
							}
							// TIMER START!
							model.addTripTimer(0);
						}
						StateControl.breakAndCallNext(DRV_STATE_TRAVELING);
					}
				}else if(serverState.equals(STATE_PAYMENT_ENTER_SUM)){
					// The taximeter check and the delivery no-client timer, which follows the same
					// rule as order_end_trip, run only when arriving from another state. The break
					// into PAYMENT_ENTER_SUM below happens even when already there.
					if(!model.getCurrentState().equals(STATE_PAYMENT_ENTER_SUM)){
						if(!auto_complete) {
							CurrentOrder driverOrder = model.getOrderBean();
							if(order != null && driverOrder.isTaximeterEnabled() && !TaxiMeterAndroid.getInstance().getIsWorking()) {
								TaxiMeterAndroid.getInstance().startTrip(driverOrder);
							}
						}
						DriverOrderStateURLCallbackBean request = OrderHelper.getDeliveryOrderInfo(model.getOrderBean(), STATE_PAYMENT_ENTER_SUM);
						model.removeDeliveryOrderNoClientTimer();
						if(request != null && request.getExternalSystemURL() != null) {
							model.addDeliveryOrderNoClientTimer(model.getDriverBean().getDriverAppSettings().getDeliveryOrderNoClientTimer());
						}
					}
					StateControl.breakAndCallNext(STATE_PAYMENT_ENTER_SUM);
				}else if(serverState.equals(STATE_PAYMENT_AUTH_CODE_INPUT)){
					StateControl.breakAndCallNext(STATE_PAYMENT_AUTH_CODE_INPUT);
				}else if(serverState.equals("ORD_FIINISH_ORDER")
						|| serverState.equals("ORD_TERMINATABLE") 
						|| serverState.equals("ORD_TERMINATED") 
						|| serverState.equals("ORD_TRIP_ENDED")){
					// Finished, terminated and trip-ended ids stop the sound, drop the acceptance
					// timer and clear the order before going to FREE. The driver-level ids that
					// follow do the same clearing before breaking into their own state.
					clearOrdModel();
					StateControl.breakAndCallNext(DRV_STATE_FREE);
				}else if(serverState.equals(DRV_STATE_BREAK)){
					clearOrdModel();
					StateControl.breakAndCallNext(DRV_STATE_BREAK);
				}else if(serverState.equals(DRV_STATE_BUSY)){
					clearOrdModel();
					StateControl.breakAndCallNext(DRV_STATE_BUSY);
				}else if(serverState.equals(DRV_STATE_FREE)){
					clearOrdModel();
					StateControl.breakAndCallNext(DRV_STATE_FREE);
				}else if(serverState.equals(DRV_STATE_NOT_IN_SERVICE_AREA)){
					clearOrdModel();
					StateControl.breakAndCallNext(DRV_STATE_NOT_IN_SERVICE_AREA);
				}else if(serverState.equals(DRV_STATE_NA)){
					clearOrdModel();
					StateControl.breakAndCallNext(DRV_STATE_NA);
				}
				
			}else{
				// Outside an order, auto_complete also syncs the driver's ban data, and a
				// no-new-ban result fires forceNotify. Order leftovers are cleared whether or not
				// auto_complete is set.
				if(auto_complete) {
					BanHelper.syncDriverBanData(proxy, preferencies, model, new OnDriverBanDataListener() {
						

						@Override
						public void onNoNewBan() {
							commands.forceNotify();
						}
						
						@Override
						public void onChanged() {
						}
					});
				}
				clearOrdModel();
				
				// While the menu or one of its descendants is current, the state is not changed.
				// The server state is stored as the menu's incoming state so long_menu_back
				// returns to it. An id that matches no branch leaves the state as it is.
				if(!model.isCurentStateIncludeParentIn(DRV_STATE_MENU)) {
					if(serverState.equals(DRV_STATE_BREAK)){
						StateControl.breakAndCallNext(DRV_STATE_BREAK);
					}else if(serverState.equals(DRV_STATE_BUSY)){
						StateControl.breakAndCallNext(DRV_STATE_BUSY);
					}else if(serverState.equals(DRV_STATE_FREE)){
						StateControl.breakAndCallNext(DRV_STATE_FREE);
					}else if(serverState.equals(DRV_STATE_NOT_IN_SERVICE_AREA)){
						StateControl.breakAndCallNext(DRV_STATE_NOT_IN_SERVICE_AREA);
					}else if(serverState.equals(DRV_STATE_NA)){
						StateControl.breakAndCallNext(DRV_STATE_NA);
					}
				} else {
					model.setMenuIncomingState(serverState);
				}
			}
		}
		
		/**
		 * Reset used by syncWithServer when leaving an order: the dispatch sound stops, the
		 * acceptance timer is dropped, and the order data are cleared while the driver bean is
		 * kept.
		 */
		private void clearOrdModel(){
			soundPlayer.stop(EnumSounds.SOUND_DISPATCHING);
			model.removeOrderTimer();
			clearOrderRelatedData();
		}
		
		public void syncApplicationState(boolean auto_complete){
			// Runs syncWithServer with no state and no order, so the state is fetched, up to two
			// times: tryCount starts at 2, attempts run at 2 and 1, and the loop stops at 0. Only
			// network and unknown exceptions are retried, and after two failures the last one is
			// rethrown. Any other exception, including the break thrown by breakAndCallNext,
			// leaves on the first attempt.
			int tryCount = 2;
			EasyTaxiRuntimeException exception = null;
			while(tryCount-- > 0){
				try{
					syncWithServer(null, null, auto_complete);
					return;
				}catch(EasyTaxiNetworkException ex){
					exception = ex;
				}catch(EasyTaxiUnknownException ex){
					exception = ex;
				}
			}
			if(exception != null){
				throw exception;
			}
		}
	
	/**
	 * Returns early when the state is null, INIT or NA, or when there is no fix. A non-blank
	 * loggable position is logged for every fix. On API 23 and above, a fix flagged as coming from
	 * a mock provider is logged but not sent. Sending also needs a live connection, mock settings
	 * off and GPS enabled.
	 */
	private void report_possition(){
		String state = model.getCurrentState();
		if(state == null) return;
		if(state.equals(DRV_STATE_INIT)) return;
		if(state.equals(DRV_STATE_NA)) return;
		
		SimpleLocation tmpLocation = locator.getSimpleLocation();

		if(tmpLocation == null) {
			return;
		}
		String pos = LogHelpers.getLoggablePosition(model, locator.getLocSourceBean(), mEnvironment.isMockSettingsON(), !TaxiDriverApplication.isGpsEnabled());
		if(pos != null && !"".equals(pos.trim())) {
			GuiceIngector.getLogger().logPosition(pos);
		}
		if (Build.VERSION.SDK_INT >= 23) {
			Location location = locator.getLocSourceBean().getAndroidLocation();
			if(location != null && location.isFromMockProvider()) {
				return;
			}
		}
		if(mTSCommService.isConnecionAlive() && !mEnvironment.isMockSettingsON() && TaxiDriverApplication.isGpsEnabled()) {
			mTSCommService.reportPossition(tmpLocation);
		}
	}
	
	/**
	 * Wraps the order in a new CurrentOrder and makes it the model's current order, replacing any
	 * previous one. order.getRequest().getStart() must be non-null, or this throws before the
	 * model changes.
	 */
	private CurrentOrder initOrderWraper(DriverOrderBean order){
		LocationBean fLocation = order.getRequest().getStart();
		SimpleLocation firstLocation = new SimpleLocation();
		firstLocation.setLatitude(fLocation.getLatitude());
		firstLocation.setLongitude(fLocation.getLongitude());
		
		CurrentOrder driverOrder = new CurrentOrder(order);
		model.setOrderBean(driverOrder);
		return driverOrder;
	}
	
	/**
	 * Ticker callback started at login and stopped on logout or on a failed login. The first
	 * report waits 2 seconds; after that, reports are sent every second inside an order and every
	 * 5 seconds otherwise. The balance is polled at most once every 30 minutes, and only in FREE,
	 * BREAK or BUSY.
	 */
	TickListener possitionReportingTimer = new TickListener() {
		private long nextTimeReport = System.currentTimeMillis() + 2000;
		private static final long START_BALANCE_TASK_TIMEOUT = 30 * 60 * 1000;
		// Starting at 0 makes the first tick in a qualifying state fetch the balance immediately.
		private long lastGetBalanceTime = 0;
		

		@Override
		public void onTick() {
			// The next due time is counted from now rather than from the previous due time, so a
			// late tick pushes later reports back instead of bunching them.
			if (nextTimeReport <= System.currentTimeMillis()) {
				if(model.isStateHasParent(DRV_STATE_IN_ORDER)) {
					nextTimeReport = System.currentTimeMillis() + 1000;
				} else {
					nextTimeReport = System.currentTimeMillis() + 5000;
				}
				report_possition();
			}
			// Example: after a fetch at time T, the next one is allowed only after T + 1,800,000
			// ms. The time is recorded before the async task starts, so a slow or failed fetch is
			// not retried until that window has passed.
			if(lastGetBalanceTime + START_BALANCE_TASK_TIMEOUT < System.currentTimeMillis()) {
				String state = model.getCurrentState();
				if(state != null && (state.equals(DRV_STATE_FREE) || state.equals(DRV_STATE_BREAK) || state.equals(DRV_STATE_BUSY))) {
					lastGetBalanceTime = System.currentTimeMillis();
					
					(new GetBalanceStatusTask(proxy, new ITaskOnComplete<SingleValueBean>() {

						@Override
						public void onComplete(SingleValueBean balanceBean, UUID taskId) {
							DriverBeanWraper driver = model.getDriverBean();
							if(driver != null) {
								driver.setBalance(balanceBean);
							}
						}

						@Override
						public void onError(Throwable error, UUID taskId) {

						}
					}
					, null)).execute();
				}
			}
		}
	};
	
}

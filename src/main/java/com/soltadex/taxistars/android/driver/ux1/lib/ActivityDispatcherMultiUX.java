package com.soltadex.taxistars.android.driver.ux1.lib;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.soltadex.core.lib.android_impl.OmgApplication;
import com.soltadex.core.lib.api.IProgressDialogManager;
import com.soltadex.core.lib.api.net.ICommunicator;
import com.soltadex.core.lib.api.s2dm.S2DMListener;
import com.soltadex.core.lib.api.s2dm.S2DMLogoutListener;
import com.soltadex.core.lib.api.sound.ISound;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.IThreadExecutor;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.core.lib.statemachine.DecopuledThreadStateMachine;
import com.soltadex.core.lib.statemachine.StateMachineListener;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiNetworkException;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiRuntimeException;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiServiceRequestFailed;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiUnautorizedException;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.pos.ext_payment.ExternalRequestSumupPaymentActivity;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.pos.ext_payment.SumUpPaymentRequest;
import com.soltadex.taxistars.android.driver.ux1.lib.ui.ActivityUtils;
import com.soltadex.taxistars.android.driver.ux1.lib.ui.IForceUISync;
import com.soltadex.taxistars.android.driver.ux1.lib.ui.gps_turned_off.ILocatorWatchDogNotifications;
import com.soltadex.taxistars.android.driver.ux1.lib.ui.gps_turned_off.PoorGpsFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.ui.gps_turned_off.TurnedOffGpsFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.ChangeOrientationDialog;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.DialogsUX1;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.ProgressDialogManager;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.dialogs.DialogType;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.dialogs.DialogsFactory;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.dialogs.IDialogBaseCommands;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.easytaxi.services.mappmodel.driver.SumUpTokenBean;
import com.garnovan.taxi.android.driver.lib.android_impl.ApplicationUtils;
import com.garnovan.taxi.android.driver.lib.android_impl.BaseActivityDispatcherPermissions;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverService;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.SysEnvData;
import com.garnovan.taxi.android.driver.lib.android_impl.get_installed_apps.GetInstalledApps;
import com.garnovan.taxi.android.driver.lib.android_impl.messaging.IMessageManagerChangeListener;
import com.garnovan.taxi.android.driver.lib.android_impl.messaging.manager.MessageManagerStates;
import com.garnovan.taxi.android.driver.lib.android_impl.messaging.manager.MessagesManager;
import com.garnovan.taxi.android.driver.lib.android_impl.sound.EnumSounds;
import com.garnovan.taxi.android.driver.lib.android_impl.system_env.ISystemSettingsListener;
import com.garnovan.taxi.android.driver.lib.android_impl.system_env.SystemSettingsObserver;
import com.garnovan.taxi.android.driver.lib.android_impl.system_env.dialogs.ApplicationOperatorNotSupportedDialog;
import com.garnovan.taxi.android.driver.lib.android_impl.system_env.dialogs.ApplicationUpdateDialog;
import com.garnovan.taxi.android.driver.lib.android_impl.system_env.dialogs.DisabledGPSDialog;
import com.garnovan.taxi.android.driver.lib.android_impl.system_env.dialogs.DisabledNetworkDataConnection;
import com.garnovan.taxi.android.driver.lib.android_impl.system_env.dialogs.FutureOrderCanceledByCustomerDialog;
import com.garnovan.taxi.android.driver.lib.android_impl.system_env.dialogs.FutureOrderReminderDialog;
import com.garnovan.taxi.android.driver.lib.android_impl.system_env.dialogs.MockLocationEnabledDialog;
import com.garnovan.taxi.android.driver.lib.android_impl.system_env.dialogs.OnSystemEnvDialogTimerFinish;
import com.garnovan.taxi.android.driver.lib.android_impl.system_env.dialogs.TitleBodyDialog;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.DriverLoginBean;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.LoginTask;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.OnCallComplete;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.sumup.SumUpObtainLoginTokenTask;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.system_messages.GetSrvCfg;
import com.garnovan.taxi.android.driver.lib.android_impl.taxi_meter.TaxiMeterAndroid;
import com.garnovan.taxi.android.driver.lib.android_impl.systemTextMessaging.dialog.GenericWebViewDialog;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.map.expansion.DriverMapExpansion;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError.ServiceRequestFailProcessor;
import com.garnovan.taxi.android.driver.lib.android_impl.utils.AppUtils;
import com.garnovan.taxi.android.driver.lib.api.future_orders.IFutureOrdersProcess;
import com.garnovan.taxi.android.driver.lib.api.market_orders.IManualOrderProcess;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.constants.OrderStateCheck;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.payment.method.bg.sumup.PaymentInstancePOSPaymentSumup;
import com.garnovan.taxi.android.driver.lib.core_impl.push_messages.PushMessageBean;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.SavePushMessageTask;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.UploadFCMTokenTask;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverAppServerSettings;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;
import com.garnovan.taxi.android.driver.lib.ts_communication.TSCommunicationService;
import com.garnovan.taxistars.android.driver.advertising.AdvertisingActivity;

import java.net.HttpURLConnection;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.mina.statemachine.State;

public class ActivityDispatcherMultiUX extends BaseActivityDispatcherPermissions implements ApplicationUtils,
        StateMachineListener, IMessageManagerChangeListener, ILocatorWatchDogNotifications, ISystemSettingsListener {

    /**
     * Notification id used by finishAndExit for exit code 1; onCreate cancels it, so a relaunch
     * clears the notice left by a forced logout.
     */
    final static int NOTIFYCATION_ID_PERMISSIONS = 41235;
    /**
     * Notification id used by finishAndExit for exit code 5, cancelled in onCreate like the one
     * above.
     */
    final static int NOTIFYCATION_ID_MOCK_LOCATION = 41236;
    /**
     * Request code passed to the legacy Play Services error dialog in showErrorDialog.
     */
    final static int REQUEST_CODE_RECOVER_PLAY_SERVICES = 1001;
    private static final int GPS_OFF_LOGOUT_TIME = 60000;
    private static final int MESSAGE_REFRESH = 1010;
    private static final long REFRESH_TIMEOUT_MILLIS = 1000L;
    private static final int FIRST_START_ADVERTISING_MESSAGE = 10001;
    private static final int NEXT_START_ADVERTISING_MESSAGE = 10002;
    private static final long FIRST_START_ADVERTISING_TIMEOUT = 5000L;
    /**
     * Set in onCreate before injection and used as the Context for dialogs, fragments and intents,
     * including from static methods such as changeScreenOrientation. It stays null until onCreate
     * has run.
     */
    protected static ActivityDispatcherMultiUX instance = null;
    /**
     * Static so that the static setOverlayAlpha can reach it; onCreate finds it in the layout, and
     * its alpha dims everything beneath it.
     */
    private static View overlay = null;
    private NotificationManager notificationManager = null;
    /**
     * Holds the GPS warning fragments, kept apart from hostUIScreens so that setUIView, which
     * clears only hostUIScreens, does not remove them.
     */
    private ViewGroup hostTSSystem = null;
    /**
     * Holds the one embedded screen view that setUIView last placed there.
     */
    private ViewGroup hostUIScreens = null;
    protected View mainScreen = null;
    private TurnedOffGpsFragment mTurnedOffGpsFragment = null;
    private PoorGpsFragment mPoorGpsFragment = null;
    private DisabledGPSDialog mDisabledGPSDialog = null;
    private MockLocationEnabledDialog mDialogMockLocationEnabled = null;
    private DisabledNetworkDataConnection mDisabledNetworkDataConnection = null;
    private ApplicationUpdateDialog mApplicationUpdateDialog = null;
    /**
     * Reset to -1 by gpsStatusChanged whenever GPS is reported on.
     */
    private long turnOffGpsTimestamp = -1;
    private TextView mTimeToLogoutTimer = null;
    /**
     * Its auto rotation is switched off in onDestroy.
     */
    @Inject
    private DriverMapExpansion mapImpl;
    /**
     * Shared handler for network and service errors; every call to it here is guarded by a
     * DriverDataHelper processing switch.
     */
    @Inject
    protected ServiceRequestFailProcessor mServiceRequestFailProcessor = null;
    /**
     * Created in onCreate and run once per second by the scheduler; onTransitionEnd also passes it
     * every state change.
     */
    private AdvWatcher advWatcher = null;
    /**
     * Registered in onResume for time tick, time change and time zone change broadcasts, and
     * unregistered in onPause. Each broadcast copies the communicator's server time into
     * SysEnvData, so ACTION_TIME_TICK refreshes the value about once a minute while the activity
     * is in the foreground.
     */
    private BroadcastReceiver m_timeChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            SysEnvData.getInstance().setServerTime(mCommunicator.getServerTimeInMils());
        }
    };
    /**
     * Receives the app's TS_MESSAGE broadcasts while in the foreground, with the same
     * onResume/onPause pairing. It sends them through handleIntent, the same path that launch and
     * new intents take.
     */
    private BroadcastReceiver messageHandler = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("TSFMService", "messageHandler: " + intent.getExtras());
            handleIntent(intent);
        }
    };
    @Inject
    private ScheduledExecutorService mScheduledExecutorService = null;
    @Inject
    private ICommunicator mCommunicator = null;
    @Inject
    protected DriverModel model = null;
    /**
     * Maps a UX type and a state id to a screen class; every lookup in this class passes
     * preferencies.getUXType().
     */
    @Inject
    protected MultiUxStatesMap mStateMapping = null;
    @Inject
    protected IDriverPreferencies preferencies = null;
    @Inject
    DriverStatesCommands commands = null;
    @Inject
    protected TSCommunicationService commService = null;
    @Inject
    protected DecopuledThreadStateMachine stateMachine = null;
    @Inject
    protected IProgressDialogManager mProgressDialogManager = null;
    @Inject
    private IManualOrderProcess mManualOrderProcess = null;
    @Inject
    private IFutureOrdersProcess mFutureOrdersProcess = null;
    @Inject
    private S2DMListener mS2DMListener = null;
    @Inject
    private MessagesManager mMessageManager = null;
    private AudioManager audioManager;
    @Inject
    private ISound mSoundPlayer = null;
    @Inject
    private DialogsFactory factory = null;
    @Inject
    private GetInstalledApps mGetInstalledApps = null;
    @Inject
    private SystemSettingsObserver mSystemSettingsObserver = null;
    @Inject
    @Named("POOR_GPS_TRACKING_IS_ENABLED")
    private Boolean isPoorGPSTrackingEnabled = false;
    /**
     * The last dialog about an order cancelled by the client, kept so that a repeated cancel
     * transition can dismiss it before showing a new one.
     */
    private IDialogBaseCommands mDialogCancelByClient = null;
    @Inject
    private DialogsUX1 mDialogs = null;
    @Inject
    private IThreadExecutor mThreadExecutor = null;
    @Inject
    private DriverServiceProxy mProxy = null;


    /**
     * Handles both the intent's extras and its data URI. A null intent is ignored. A missing
     * extras bundle skips only the message part, not the payment-link check further down.
     */
    private void handleIntent(final Intent intent) {
        if (intent == null)
            return;
        final Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String messageType = bundle.getString("messageType");

            // Types 1 and 2 read the same extras; which dialog appears is decided below.
            if ("1".equalsIgnoreCase(messageType) ||
                    "2".equalsIgnoreCase(messageType)) {
                String driverPersonalID = bundle.getString("driverPersonalID");
                String orderID = bundle.getString("orderID");
                String startTime = bundle.getString("startTime");
                String startAddress = bundle.getString("startAddress");
                Log.d("TSFMService", "order: " + orderID + " startTime: " + startTime + " driverPersonalID: " + driverPersonalID);

                if ("1".equalsIgnoreCase(messageType)) {
                    // A reminder needs a driver id, an order id and a start time, each non-empty
                    // according to AppUtils.isEmptyString; startAddress may be missing. startTime
                    // must parse as a long; a malformed value only prints the stack trace, and no
                    // dialog appears.
                    if (!AppUtils.isEmptyString(driverPersonalID) &&
                            !AppUtils.isEmptyString(orderID) &&
                            !AppUtils.isEmptyString(startTime)) {
                        try {
                            FutureOrderReminderDialog dialog = new FutureOrderReminderDialog(instance, preferencies, driverPersonalID, orderID, Long.parseLong(startTime), startAddress);
                            dialog.show();
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                } else if ("2".equalsIgnoreCase(messageType)) {
                    // A cancellation needs only the driver id and the order id; no start time is
                    // read.
                    if (!AppUtils.isEmptyString(driverPersonalID) &&
                            !AppUtils.isEmptyString(orderID)) {
                        //cancelled by client
                        FutureOrderCanceledByCustomerDialog dialog = new FutureOrderCanceledByCustomerDialog(instance, preferencies, driverPersonalID, orderID, startAddress);
                        dialog.show();
                    }
                }
            } else if("101".equalsIgnoreCase(messageType)){
                proccessCommercialPushMessages(bundle);
            } else if("501".equalsIgnoreCase(messageType)){
                String title = bundle.getString("title");
                String body = bundle.getString("body");
                // Either a title or a body is enough; the other may be null and is passed to the
                // dialog as it is.
                if(title!=null || body!=null){
                    TitleBodyDialog dialog = new TitleBodyDialog(instance, preferencies, title, body);
                    dialog.show();
                }
            }
        }


        intent.getAction();

        Uri data = intent.getData();
        if (data != null && data.toString() != null && data.toString().startsWith("taxistars-sumup://")) {

            SumUpPaymentRequest request = null;
            try {
                // A decode failure is printed and leaves request null, which ends the handling.
                request = SumUpPaymentRequest.decode(data.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (request == null) {
                return;
            }
            // With no affiliate id (null or only spaces), the request has to be completed before
            // it can be forwarded. A login token is fetched first, and the driver's POS payment
            // parameters fill in the missing fields. Otherwise the else branch forwards the
            // original intent unchanged.
            if (request == null || request.affiliateID == null || "".equals(request.affiliateID.trim())) {
                final SumUpPaymentRequest pmntRequest = request;
                new SumUpObtainLoginTokenTask(mProxy, new ITaskOnComplete<SumUpTokenBean>(){

                    @Override
                    public void onComplete(final SumUpTokenBean result, UUID token) {
                        // Class.cast passes a null POS instance through, and the check below then
                        // skips it. With no POS payment instance or no parameters, the token
                        // result is dropped and nothing is launched.
                        PaymentInstancePOSPaymentSumup posPaymentInstance = PaymentInstancePOSPaymentSumup.class.cast(model.getDriverBean().getPOSPaymentInstance());
                        if(posPaymentInstance!=null && posPaymentInstance.getParameters()!=null){
                            String driverIDHash = DriverDataHelper.getDriverIDHash();
                            // Space-separated suffixes are appended to the header: a header "Fare"
                            // with driver hash H and order 42 becomes "Fare H 42". Without a
                            // current order, only the hash is appended.
                            pmntRequest.header += " "+driverIDHash;
                            CurrentOrder orderBean = model.getOrderBean();
                            if(orderBean!=null){
                                String currentOrderID = null;
                                // The + "" turns the order id into a string; the suffix is added
                                // only when the order bean actually holds an order.
                                currentOrderID = orderBean.getOrder() == null ? null : orderBean.getOrder().getOrderID() + "";
                                if(currentOrderID!=null){
                                    pmntRequest.header +=" "+currentOrderID;
                                }
                            }
                            pmntRequest.affiliateID = posPaymentInstance.getParameters().getAffiliateKey();
                            pmntRequest.accessToken = result.getAccess_token();
                            pmntRequest.currencyCode = posPaymentInstance.getParameters().getCurrencyCode();
                            // The activity start is posted to the UI thread because this task
                            // callback is not assumed to run there; any failure while encoding or
                            // starting is swallowed.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Copies the incoming intent with its extras and replaces
                                        // its data with the re-encoded, completed request before
                                        // pointing it at the payment activity.
                                        Intent paymentIntent = new Intent(intent);
                                        paymentIntent.setData(Uri.parse(SumUpPaymentRequest.encode(pmntRequest)));

                                        paymentIntent.setClass(instance, ExternalRequestSumupPaymentActivity.class);
                                        // Besides the request, the payment activity gets the
                                        // current state name, the driver hash and whether POS
                                        // payment is supported.
                                        paymentIntent.putExtra("STATE", model.getCurrentState());
                                        paymentIntent.putExtra("DRIVER_HASH", DriverDataHelper.getDriverIDHash());
                                        paymentIntent.putExtra("SUMUP_POS_PAYMENT_ENABLED", DriverDataHelper.isPOSPaymentSupported());
                                        startActivity(paymentIntent);

                                    } catch (Exception e) {
                                    }
                                }
                            });
                        }
                    }
                    @Override
                    public void onError(Throwable th, UUID token) {
                    }
                }, null).execute(2);
            }else{
                // The affiliate id is already present, so the original URI is forwarded unchanged
                // with the same three extras.
                Intent paymentIntent = new Intent(intent);
                paymentIntent.setClass(this, ExternalRequestSumupPaymentActivity.class);
                paymentIntent.putExtra("STATE", model.getCurrentState());
                paymentIntent.putExtra("DRIVER_HASH", DriverDataHelper.getDriverIDHash());
                paymentIntent.putExtra("SUMUP_POS_PAYMENT_ENABLED", DriverDataHelper.isPOSPaymentSupported());
                startActivity(paymentIntent);
            }
        }
    }

    /**
     * Stores a commercial message addressed to a receiver and tries to show it at once; a bundle
     * without a non-empty receiver is dropped.
     */
    private void proccessCommercialPushMessages(Bundle bundle){
        if(bundle!=null){
            String viewerMail = bundle.getString("receiver");
            if(viewerMail!=null && !"".equals(viewerMail)){

                PushMessageBean pushMessage = new PushMessageBean();
                pushMessage.setEmail(viewerMail);
                pushMessage.setTitle(bundle.getString("title"));
                pushMessage.setBody(bundle.getString("body"));
                pushMessage.setUrl(bundle.getString("url"));
                // The arrival time is stamped locally, not taken from the message.
                pushMessage.setIncomingTime(System.currentTimeMillis());
                pushMessage.setRelativePath(bundle.getString("path"));
                // Saving runs asynchronously. When it completes, the driver bean's list of push
                // messages is cleared. A save error is ignored and does not stop the steps below.
                new SavePushMessageTask(pushMessage, new ITaskOnComplete<Void>() {
                    @Override
                    public void onComplete(Void param, UUID token) {
                        if(model.getDriverBean()!=null){
                            model.getDriverBean().clearPushMessages();
                        }
                    }

                    @Override
                    public void onError(Throwable th, UUID token) {

                    }
                }, null).execute();
                // The message must be stored on the model before showPushMessageDialog runs,
                // because that method reads it from there. If it cannot be shown now, it stays
                // pending, and onTransitionEnd retries it on each later transition.
                model.setPushMessage(pushMessage);
                model.dontShowSystemWebDialog();
                commands.forceNotify();
                showPushMessageDialog();
            }
        }
    }

    /**
     * Shows the pending push message once the driver is past start-up. The state must be non-blank
     * and not DRV_STATE_INIT, DRV_STATE_NA or ORD_DISPATCHING, and the receiver must match the
     * logged-in username. The message is cleared from the model only after it is shown; otherwise
     * it stays pending.
     */
    private void showPushMessageDialog(){
        //check push messages
        PushMessageBean pushMessage = model.getPushMessage();
        if(pushMessage!=null){
            String currentState = model.getCurrentState();
            if(currentState!=null && !"".equals(currentState.trim())
                    && !"DRV_STATE_INIT".equals(currentState)
                    && !"DRV_STATE_NA".equals(currentState)
                    && !"ORD_DISPATCHING".equals(currentState)) {
                if(pushMessage.isReceiverSameAs(model.getDriverBean()!=null?model.getDriverBean().getUsername():null)){
                    // A URL built from the message's url and relative path takes priority and
                    // opens a web view dialog. Only when no URL results is the plain title and
                    // body dialog used, and nothing appears when both are null.
                    String resultUrl = model.getDriverBean().fillPushMessageUrl(pushMessage.getUrl(), pushMessage.getRelativePath());
                    if(resultUrl!=null){
                        GenericWebViewDialog.showWebViewDialog(instance, resultUrl);
                    }else{
                        String title = pushMessage.getTitle();
                        String content = pushMessage.getBody();
                        if(title!=null || content!=null){
                            TitleBodyDialog dialog = new TitleBodyDialog(instance, preferencies, pushMessage.getTitle(), pushMessage.getBody());
                            dialog.show();
                        }
                    }
                    model.setPushMessage(null);
                }
            }
        }
    }

    /**
     * Auto-login needs the AUTO_LOGIN flag plus a username and a password that are non-blank after
     * trimming; the car number is passed along unchecked.
     */
    private boolean isAutoLogin(Intent intent) {
        return intent != null
                && intent.getBooleanExtra("AUTO_LOGIN", false)
                && intent.getStringExtra("USERNAME") != null
                && !intent.getStringExtra("USERNAME").trim().equals("")
                && intent.getStringExtra("PASSWORD") != null
                && !intent.getStringExtra("PASSWORD").trim().equals("");
    }

    /**
     * Returns the static instance, so the result is null until onCreate has run.
     */
    public static Context getActivityContext() {
        return instance;
    }

    /**
     * The embedded screen now shown in hostUIScreens. Callbacks are forwarded to it by a cast, so
     * every mapped screen class must implement StateMachineListener.
     */
    Activity currentActivity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TaxiDriverApplication.initApplicationLanguage();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Clears notifications left by an earlier forced logout through finishAndExit.
        notificationManager.cancel(NOTIFYCATION_ID_PERMISSIONS);
        notificationManager.cancel(NOTIFYCATION_ID_MOCK_LOCATION);
        // These four window flags let the activity show over the lock screen, dismiss a non-secure
        // keyguard, turn the screen on and keep it on while visible.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.setContentView(R.layout.ux1_main_layout);

        // Starts the advertising idle time at creation; dispatchTouchEvent resets it on every
        // touch.
        AdvertisingActivity.lastTouchTime.set(System.currentTimeMillis());

        // instance has to be assigned before GuiceIngector.injectMembers and before any dialog,
        // fragment or intent below that uses it as the Context.
        instance = this;

        // inject dependencies
        GuiceIngector.injectMembers(this);
        /**
         * INIT ORIENTATION
         */
        if (getUX() == 0) {
            //set default orientation when the user switches to this type of ux
            preferencies.setScreenOrientation(0);
            // UX type 0 resets the stored orientation to 0 and forces landscape. Any other UX type
            // reads the stored choice: 0 means landscape, and any other value means portrait.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            if (preferencies.getScreenOrientation() == 0) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }
        }

        // Registers for message-manager callbacks; onDestroy removes the same listener.
        mMessageManager.addChangeListeners(this);
        hostTSSystem = (ViewGroup) findViewById(R.id.hostTSSystem);
        hostUIScreens = (ViewGroup) findViewById(R.id.hostUIScreens);
        mainScreen = findViewById(R.id.mainScreen);
        overlay = findViewById(R.id.overlay);
        // Brightness is applied right after the overlay view is found, because setOverlayAlpha
        // ignores calls while overlay is null.
        setOverlayAlpha(preferencies.getAppBrightness());
        ((ProgressDialogManager) mProgressDialogManager).setContext(this);

        // From here on, state-machine callbacks reach this activity.
        stateMachine.setListener(this);

        Intent intent = getIntent();
        audioManager = ((AudioManager) this.getSystemService(AUDIO_SERVICE));
        if (intent == null) {
            intent = new Intent();
        }
        // The launch intent, or a fresh one when there is none, is reused for the splash screen.
        // Its extras stay, its target becomes ActivitySplash, and the local activity manager
        // starts it under the key of the class mapped for DRV_STATE_INIT in the current UX type.
        intent.setClass(instance, ActivitySplash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Class<?> clazz = mStateMapping.getClassByState(preferencies.getUXType(), "DRV_STATE_INIT");
        Window splash = getLocalActivityManager().startActivity(clazz.getName(), intent);
        // The splash window becomes the first embedded view; a later transition replaces it
        // through setUIView.
        setUIView(splash.getDecorView());

        // wl is a partial wake lock that can also wake the device, released in onDestroy. wlFull
        // keeps the screen on; it is acquired in onResume and released in onPause. Neither lock is
        // acquired here.
        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "My Tag");
        wlFull = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "ON_SCREEN");

        // Both GPS fragments are built hidden through teardown and stay in hostTSSystem;
        // gpsStatusChanged later shows or hides the turned-off one.
        mTurnedOffGpsFragment = new TurnedOffGpsFragment(instance, preferencies, model, commands);
        mTurnedOffGpsFragment.teardown();
        mTurnedOffGpsFragment.getView().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        hostTSSystem.addView(mTurnedOffGpsFragment.getView());

        mPoorGpsFragment = new PoorGpsFragment(instance, preferencies, model, commands);
        mPoorGpsFragment.teardown();
        hostTSSystem.addView(mPoorGpsFragment.getView());

        try {
            // An IllegalAccessException from preparing the installed-apps scan is logged, and
            // start-up continues.
            mGetInstalledApps.prepare(instance.getPackageManager());
        } catch (IllegalAccessException e) {
            GuiceIngector.getLogger().logExceptions(e);
        }
        boolean autoLoginStarted = false;
        // First auto-login path: it runs when the model state is null, DRV_STATE_INIT or
        // DRV_STATE_NA and the launch intent carries valid credentials.
        if ((model.getCurrentState() == null || "DRV_STATE_INIT".equals(model.getCurrentState()) || "DRV_STATE_NA"
                .equals(model.getCurrentState()))
                && isAutoLogin(getIntent())) {
            login(intent.getStringExtra("USERNAME"),
                    intent.getStringExtra("PASSWORD"),
                    intent.getStringExtra("CARNUMBER"),
                    true);
            autoLoginStarted = true;
        }

        /**
         * INIT SYSTEM OBSERVER
         */
        mSystemSettingsObserver.addListener(this);
        mSystemSettingsObserver.register();
        final Intent startIntent = getIntent();
        // Second auto-login path, checked after the settings observer is registered.
        // autoLoginStarted stops it from repeating a login already started above. It tests the
        // same intent without the state condition, so it also logs in when the model state has any
        // other value.
        if (!autoLoginStarted && isAutoLogin(intent)) {
            System.out.println("auto login");
            login(startIntent.getStringExtra("USERNAME"),
                    startIntent.getStringExtra("PASSWORD"),
                    startIntent.getStringExtra("CARNUMBER"),
                    true);
        }
        // The launch intent is also handled as an incoming message or payment link, in the same
        // way as in onNewIntent.
        handleIntent(getIntent());

        //init advertising activity
        advWatcher = new AdvWatcher(instance);
        // AdvWatcher runs on the injected scheduler every 1000 ms with no initial delay, on the
        // executor's threads rather than the UI thread.
        mScheduledExecutorService.scheduleAtFixedRate(advWatcher, 0, TimeUnit.SECONDS.toMillis(1), TimeUnit.MILLISECONDS);

        // A fresh GetSrvCfg task is taken from the injector and executed right away, then again
        // every 10 minutes.
        mScheduledExecutorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                GetSrvCfg getSrvCfgTask = GuiceIngector.getInstance(GetSrvCfg.class);
                getSrvCfgTask.execute(3);
            }
        }, 0, 10, TimeUnit.MINUTES);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents delivered to the running activity get the same handling as the launch intent.
        handleIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("DEBUG_UX1", "<<<<<<<<<<<<<<<<<< onPause");
        // The screen-on wake lock is held only between onResume and onPause.
        if (wlFull != null && wlFull.isHeld()) {
            wlFull.release();
        }
        // isBackground decides whether update dialogs are scheduled and whether a new message
        // brings the app to the front.
        isBackground = true;

        // Both receivers are registered in onResume. The pairing matters because unregistering a
        // receiver that is not registered throws IllegalArgumentException.
        unregisterReceiver(m_timeChangedReceiver);
        unregisterReceiver(messageHandler);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Two Play Services checks run on each resume: this legacy one shows a recovery or exit
        // dialog, and the one at the end shows a resolution dialog.
        checkPlayServices();
        if (this.wlFull != null && !this.wlFull.isHeld()) {
            this.wlFull.acquire();
        }
        isBackground = false;
        // Rebuilds the embedded screen from the stored state on every return to the foreground.
        forceUISync();
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        registerReceiver(m_timeChangedReceiver, intentFilter);

        // From API 33 on the receiver is not exported, so only broadcasts from this app reach
        // messageHandler there.
        IntentFilter filter = new IntentFilter("TS_MESSAGE");
        // androidx.core 1.3.1 has no ContextCompat.registerReceiver; the flag exists from Android 13 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(messageHandler, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(messageHandler, filter);
        }

        checkPlayServicesAvailability();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the partial wake lock is released here; wlFull was already released in onPause.
        if (wl != null && wl.isHeld()) {
            wl.release();
        }
        System.out.println("onDestroy main activity");
        // Teardown order: the service, the thread executor, the logger, the listener and map
        // rotation are stopped first. Then finishAndExit(0), which posts no notification, starts
        // the logout, and System.exit(0) ends the process.
        TaxiDriverService.stop();
        mThreadExecutor.stop();
        GuiceIngector.getLogger().stop();
        mMessageManager.removeChangeListeners(this);
        mapImpl.disableAutoRotation();
        finishAndExit(0);
        System.exit(0);
    }


    @Override
    protected void onStop() {
        super.onStop();
        Log.d("DEBUG_UX1", "<<<<<<<<<<<<<<<<<< onStop");

    }

    /**
     * Returns the embedded screen for a state. The current screen is reused when its class already
     * matches the mapping for the stored UX type. Otherwise the mapped class is started in the
     * local activity manager under its class name, and the manager's current activity is returned.
     * The view is not attached here: callers pass the window to setUIView and set currentActivity
     * themselves.
     */
    private Activity getActivityByState(State state) {
        Class<?> clazz = mStateMapping.getClassByState(preferencies.getUXType(), state.getId());

        if (currentActivity != null && currentActivity.getClass().getName().equals(clazz.getName())) {
            return currentActivity;
        }

        Intent intent = new Intent(instance, clazz).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.getLocalActivityManager().startActivity(clazz.getName(), intent);

        return getLocalActivityManager().getCurrentActivity();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        Log.d("FRM", "onBackPressed: " + model.getCurrentState());

        // Back is forwarded to the embedded screen only in UX type 1 with a screen present. super
        // is not called, so back does not finish this activity.
        if (currentActivity != null && preferencies.getUXType() == 1) {
            currentActivity.onBackPressed();
        }
    }

    @Override
    public void onEnteringState(final State state) {
        // Forwarding runs on the UI thread. A null state is dropped.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (state == null) {
                    return;
                }
                if (currentActivity != null) {
                    ((StateMachineListener) currentActivity).onEnteringState(state);
                }

            }
        });
    }

    @Override
    public void onLeavingState(final State state) {
        // Same forwarding as onEnteringState, for the state being left.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (state == null) {
                    return;
                }
                if (currentActivity != null) {
                    ((StateMachineListener) currentActivity).onLeavingState(state);
                }
            }
        });
    }

    /**
     * Part of the work runs on the caller's thread and the rest is posted to the UI thread. On the
     * caller's thread, leaving ORD_DISPATCHING stops its sound and the advertising watcher is told
     * of the change. After posting, a POS transaction upload starts for states in
     * uploadPOSTransactionStates without waiting for the posted UI work. newState is expected to
     * be non-null; oldState is null on the first transition.
     */
    @Override
    public void onTransitionEnd(final State oldState, final State newState) {

        if (oldState != null) {
            // The dispatching sound stops only on a real exit from ORD_DISPATCHING, not on a
            // repeated callback for that same state.
            if ("ORD_DISPATCHING".equals(oldState.getId()) && !"ORD_DISPATCHING".equals(newState.getId())) {
                mSoundPlayer.stop(EnumSounds.SOUND_DISPATCHING);
            }
        }

        if (advWatcher != null) {
            advWatcher.stateChanged(oldState, newState);
        }
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Retries any push message left pending because the previous state did not allow
                // showing it.
                showPushMessageDialog();
                if (oldState != null && (!newState.getId().equals(oldState.getId()))) {
                    // Entering ORD_TRAVELING starts the taximeter for an order that has it
                    // enabled, unless it is already running. For example, when the taximeter
                    // started early at ORD_ON_START, the move to ORD_TRAVELING finds it working
                    // and does not start it again.
                    if ("ORD_TRAVELING".equals(newState.getId())) {
                        CurrentOrder order = model.getOrderBean();
                        if (order != null && order.isTaximeterEnabled()) {
                            if (!TaxiMeterAndroid.getInstance().getIsWorking()) {
                                TaxiMeterAndroid.getInstance().startTrip(order);
                            }
                        }
                    }
                    //if order is with taximeter start -> then we should start taximeter when driver click on "Start at client"
                    if ("ORD_ON_START".equals(newState.getId())) {
                        if (DriverDataHelper.isTaximeterStartInWaitClient()) {
                            CurrentOrder order = model.getOrderBean();
                            if (order != null && order.isTaximeterEnabled()) {
                                if (!TaxiMeterAndroid.getInstance().getIsWorking()) {
                                    TaxiMeterAndroid.getInstance().startTrip(order);
                                }
                            }
                        }
                    }

                    // Any change away from ORD_TRAVELING ends a running trip, so a trip started
                    // above stops when traveling ends.
                    if("ORD_TRAVELING".equals(oldState.getId())){
                        if(!"ORD_TRAVELING".equals(newState.getId())){

                            //endTrip if traveling
                            if (TaxiMeterAndroid.getInstance().getIsWorking()) { //state traveling
                                TaxiMeterAndroid.getInstance().endTrip();
                            }
                        }
                    }
                }
                // Warnings are re-evaluated on every transition, because whether the GPS and
                // mock-location warnings apply depends on whether the new state is inside an
                // order.
                checkSystemEnvSettings();

                // The installed-apps scan starts on first reaching DRV_STATE_FREE, from no state
                // or from DRV_STATE_NA, and stops again on returning to DRV_STATE_NA further
                // below.
                if ((oldState == null || "DRV_STATE_NA".equals(oldState.getId()))
                        && "DRV_STATE_FREE".equals(newState.getId())) {
                    mGetInstalledApps.process();
                    mGetInstalledApps.start();
                }

                if (oldState != null) {
                    if(newState!=null){
                        if(!newState.getId().equals(oldState.getId())){
                            //unbound QR code
                            TaxiDriverApplication.dismissQRCode();
                        }
                    }

                    // With no screen yet, one is built for the old state so it can receive this
                    // change. This also makes currentActivity non-null for the same-state branch
                    // below.
                    if (currentActivity == null) {
                        currentActivity = getActivityByState(oldState);
                    }
                    if (!newState.getId().equals(oldState.getId())) {
                        ((StateMachineListener) currentActivity).onTransitionEnd(oldState, newState);
                    }

                    DriverBeanWraper driverBean = model.getDriverBean();
                    if (driverBean != null) {
                        // Order-market processes are re-evaluated here and again after the screen
                        // swap below; the isStarted checks turn the second call into a no-op when
                        // nothing changed.
                        manageOrderMarket(newState.getId());
                    }

                    // Update checks run only on entering DRV_STATE_NA while in the foreground.
                    if (!newState.getId().equals(oldState.getId()) && newState.getId().equals("DRV_STATE_NA") && !isBackground) {
                        checkForAppUpdates();
                    }

                    // Leaving DRV_STATE_NA starts the session services. The message manager is
                    // initialised, and Firebase messaging auto-init is enabled before the instance
                    // token is requested. On success the token is uploaded through a proxy taken
                    // from the injector; a failed request only logs a warning, and upload results
                    // are ignored.
                    if (!newState.getId().equals(oldState.getId()) && "DRV_STATE_NA".equals(oldState.getId())) {
                        mMessageManager.init();

                        // request the FCM token and upload it
                        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
                        FirebaseInstanceId.getInstance().getInstanceId()
                                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                                    @Override
                                    public void onComplete(Task<InstanceIdResult> task) {
                                        if (!task.isSuccessful()) {
                                            Log.w("MAIN", "getInstanceId failed",
                                                    task.getException());
                                            return;
                                        }

                                        // Get new Instance ID token
                                        String token = task.getResult().getToken();
                                        DriverServiceProxy proxy = GuiceIngector.getInstance(DriverServiceProxy.class);

                                        new UploadFCMTokenTask(token, proxy, new ITaskOnComplete<Void>() {
                                            @Override
                                            public void onComplete(Void param, UUID uuid) {

                                            }

                                            @Override
                                            public void onError(Throwable th, UUID uuid) {

                                            }
                                        }, null).execute(2);
                                    }
                                });

                    }

                    // A cancel by the customer is accepted at once, sending the driver to
                    // DRV_STATE_FREE, and a dialog and a sound inform the driver. An older cancel
                    // dialog still showing is dismissed first, so only the newest one stays open.
                    if ("STATE_ORDER_CANCEL_BY_USER".equals(newState.getId())) {
                        commands.order_cancel_by_customer_accept("DRV_STATE_FREE");
                        if (mDialogCancelByClient != null && mDialogCancelByClient.isShowing()) {
                            mDialogCancelByClient.dismissDialog();
                        }
                        mDialogCancelByClient = factory.getDialog(instance, DialogType.ORDER_CANCEL_BY_CLIENT, preferencies, null, null);
                        mDialogCancelByClient.showDialog();
                        mSoundPlayer.play(EnumSounds.SOUND_ORDER_CANCEL_BY_USER);
                    }
                }

                // same state: only forward the transition to the current screen
                if (oldState != null && oldState.getId().equals(newState.getId())) {
                    ((StateMachineListener) currentActivity).onTransitionEnd(oldState, newState);
                    // Same-state transitions skip the popup dismissal, the screen swap and the
                    // progress cleanup below.
                    return;
                }

                // remove all popups
                mDialogs.dismissDialog();

                // The screen is swapped when none is shown or when the class mapped for the new
                // state and UX type differs from the current one. The new screen gets this
                // transition through onTransitionEnd before it becomes currentActivity. If the
                // old-state screen built above is replaced, both screens receive the transition.
                if (currentActivity == null) {
                    Activity activity = getActivityByState(newState);
                    setUIView(activity.getWindow().getDecorView());
                    ((StateMachineListener) activity).onTransitionEnd(oldState, newState);
                    currentActivity = activity;

                } else if (!currentActivity.getClass().equals(
                        mStateMapping.getClassByState(preferencies.getUXType(), newState.getId()))) {
                    Activity activity = getActivityByState(newState);
                    setUIView(activity.getWindow().getDecorView());
                    ((StateMachineListener) activity).onTransitionEnd(oldState, newState);
                    currentActivity = activity;
                }

                // After a real change, any progress dialog is closed and the market is
                // re-evaluated against the screen now current. Reaching DRV_STATE_NA stops the
                // installed-apps scan.
                if (oldState != null && !oldState.getId().equals(newState.getId())) {
                    mProgressDialogManager.dismissProgress();
                    manageOrderMarket(newState.getId());

                    if ("DRV_STATE_NA".equals(newState.getId())) {
                        mGetInstalledApps.stop();
                    }
                }

                // remove any popups on state change
                if (oldState == null || !oldState.getId().equals(newState.getId())) {
                    // Runs on the first transition and on every real change, after the swap, so it
                    // also closes any popup shown while the new screen handled the transition.
                    mDialogs.dismissDialog();
                }

            }
        });


        // Runs on the caller's thread right after posting, for every callback, including
        // same-state ones.
        if (uploadPOSTransactionStates.contains(newState.getId())) {
            uploadPOSTransaction();
        }
    }

    /**
     * Uploads the driver bean's POS transactions; with no driver bean it does nothing.
     */
    public void uploadPOSTransaction() {
        DriverBeanWraper driverBean = model.getDriverBean();
        if (driverBean != null) driverBean.uploadTransactions();
    }

    /**
     * The stack trace is printed on the caller's thread. Then, on the UI thread, the screen is
     * told first and the error is mapped to a message for the user. A null old state stops the UI
     * part before either step.
     */
    @Override
    public void onTransitionError(final State oldState, final EasyTaxiRuntimeException exception) {

        exception.printStackTrace(System.out);
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if(oldState==null)
                    return;
                if(currentActivity!=null && currentActivity instanceof StateMachineListener) {
                    ((StateMachineListener) currentActivity).onTransitionError(oldState, exception);
                }
                // Network errors reach the shared processor only when DriverDataHelper enables
                // network-error processing; otherwise nothing is shown for them here.
                if (exception instanceof EasyTaxiNetworkException) {
                    if(DriverDataHelper.isProcessNetworkError())
                    {
                        mServiceRequestFailProcessor.processNetworkException((EasyTaxiNetworkException) exception);
                    }

                } else if (exception instanceof EasyTaxiUnautorizedException) {
					ActivityUtils.showErrorBox(preferencies.getString(R.string.exception_not_autorized), ActivityDispatcherMultiUX.instance);
                } else if (exception instanceof EasyTaxiServiceRequestFailed) {
                    EasyTaxiServiceRequestFailed ex = (EasyTaxiServiceRequestFailed) exception;
                    // For failed DRIVER_LOGIN requests the HTTP code picks the message: 409 gives
                    // invalid car number, 406 a blocked profile, 410 a car used by another driver.
                    // 503 opens the shared update dialog and 412 the operator-not-supported
                    // dialog; other codes show nothing. Failures of other services go to the
                    // processor when it is enabled.
                    if ("DRIVER_LOGIN".equals(ex.getRequestedService())) {
                        if (ex.getResponseCode() == HttpURLConnection.HTTP_CONFLICT) {
							ActivityUtils.showErrorBox(preferencies.getString(R.string.exception_not_autorized_invalid_car_number), ActivityDispatcherMultiUX.instance);
                        } else if (ex.getResponseCode() == HttpURLConnection.HTTP_NOT_ACCEPTABLE) {
							ActivityUtils.showErrorBox(preferencies.getString(R.string.exception_not_autorized_blocked_profile), ActivityDispatcherMultiUX.instance);
                        } else if (ex.getResponseCode() == HttpURLConnection.HTTP_GONE) {
							ActivityUtils.showErrorBox(preferencies.getString(R.string.exception_not_autorized_used_car_from_other_driver), ActivityDispatcherMultiUX.instance);
                        } else if (ex.getResponseCode() == HttpURLConnection.HTTP_UNAVAILABLE) {
                            showApplicationUpdateDialog();
                        } else if(ex.getResponseCode()==HttpURLConnection.HTTP_PRECON_FAILED){
                            new ApplicationOperatorNotSupportedDialog(instance, preferencies).show();
                        }
                    } else {
                        if(DriverDataHelper.isProcessNetworkError())
                        {
                            mServiceRequestFailProcessor.processException(ex);
                        }
                    }
                }
            }

        });


    }

    /**
     * Brings the app to the front by setting an AlarmManager alarm that fires the launcher intent
     * as a one-shot pending intent about 100 ms later. The embedded screen is resynced at once,
     * without waiting for the alarm.
     */
    private void appBringToForeground() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent LaunchIntent = getPackageManager().getLaunchIntentForPackage(
                        getApplicationContext().getPackageName());
                LaunchIntent.setAction(Intent.ACTION_MAIN);
                LaunchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                PendingIntent pendingIntent = PendingIntent.getActivity(instance, 192837, LaunchIntent,
                        PendingIntent.FLAG_ONE_SHOT);
                AlarmManager alarm = (AlarmManager) getSystemService(ALARM_SERVICE);
                alarm.set(AlarmManager.RTC, System.currentTimeMillis() + 100, pendingIntent);
                forceUISync();
            }
        });

    }

    public static ActivityDispatcherMultiUX getInstance() {
        return instance;
    }

    /**
     * Rebuilds the screen for the model's stored state string. A new State with that id is mapped
     * to a screen, which is attached and made current; screens implementing IForceUISync then
     * refresh themselves. A null or empty state leaves the view unchanged.
     */
    private void forceUISync() {
        String currentClearState = model.getCurrentState();
        if (currentClearState != null && !currentClearState.equals("")) {
            State state = new State(currentClearState);
            Activity activityByState = getActivityByState(state);

            setUIView(activityByState.getWindow().getDecorView());
            currentActivity = activityByState;
            if (currentActivity instanceof IForceUISync) {
                IForceUISync screen = (IForceUISync) currentActivity;
                screen.forceUISync();
            }
        }
    }

    @Override
    public void goToScreeen() {
        if (instance != null) {
            instance.appBringToForeground();
        }
    }

    /**
     * Shows the update dialog one second later when the installed versionCode is below the market
     * version stored in preferences and the app is in the foreground. isBackground is checked only
     * when the dialog is scheduled, not when it appears. A missing package is ignored.
     */
    private void checkForAppUpdates() {
        PackageInfo pInfo;
        try {
            pInfo = getPackageManager().getPackageInfo(
                    getPackageName(), 0);
            if (pInfo.versionCode < preferencies.getAppMarketVersion() && !isBackground) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mDialogs.showDialog(instance, DialogType.APPLICATION_UPDATE, null, null);
                    }
                }, 1000);
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    /**
     * Replaces the shown screen view with the given one, stretched to fill the container; the GPS
     * warnings in hostTSSystem are left alone.
     */
    private void setUIView(final View painting) {
        hostUIScreens.removeAllViews();
        painting.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        hostUIScreens.addView(painting);
    }


    /**
     * Decides how a GPS change appears. With GPS off during an order, per
     * OrderStateCheck.isStateInOrder, only the banner fragment appears and no logout timer runs.
     * With GPS off outside an order, the banner goes and the timed dialog appears. With GPS on,
     * both are cleared and turnOffGpsTimestamp returns to -1.
     */
    private void gpsStatusChanged() {
        if (!TaxiDriverApplication.isGpsEnabled()) {
            if (OrderStateCheck.isStateInOrder(model.getCurrentState())) {
                if (!mTurnedOffGpsFragment.isFragmentVisible()) {
                    mTurnedOffGpsFragment.showView();
                }
            } else {
                if (mTurnedOffGpsFragment.isFragmentVisible()) {
                    mTurnedOffGpsFragment.teardown();
                }
                showTurnedOffGpsDialog();
            }
        } else {
            turnOffGpsTimestamp = -1;
            if (mTurnedOffGpsFragment.isFragmentVisible()) {
                mTurnedOffGpsFragment.teardown();
            }
            dismissTurnedOffGpsDialog();
        }
    }

    /**
     * The dialog is created on first use and reused after that. When its timer finishes, the
     * driver is logged out through commands.logout; the two state ids are passed through to the
     * dialog. A NullPointerException while showing is swallowed, leaving no dialog.
     */
    private void showTurnedOffGpsDialog() {
        if (null == mDisabledGPSDialog) {
            createTurnedOffGpsDialog();
        }
        if (!mDisabledGPSDialog.isShowing()) {
            try {
                mDisabledGPSDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                mDisabledGPSDialog.show(new OnSystemEnvDialogTimerFinish() {

                    @Override
                    public void onTimerFinish() {
                        commands.logout();
                    }
                }, "DRV_STATE_INIT", "DRV_STATE_NA");
            } catch (NullPointerException e) {
            }
        }
    }

    private void dismissTurnedOffGpsDialog() {
        if (null != mDisabledGPSDialog && mDisabledGPSDialog.isShowing()) {
            mDisabledGPSDialog.dismiss();
        }
    }

    /**
     * Creates the single reused GPS dialog, which also receives the settings observer and the
     * model.
     */
    private void createTurnedOffGpsDialog() {
        mDisabledGPSDialog =
                new DisabledGPSDialog(instance, preferencies, mSystemSettingsObserver, model);
    }

    /**
     * Used in onCreate to create both wake locks below.
     */
    PowerManager pm = null;
    PowerManager.WakeLock wl = null;
    PowerManager.WakeLock wlFull = null;

    /**
     * Exit code 1 or 5 posts a notification with the matching text, using the ids that onCreate
     * cancels; tapping it reopens the app. Any other code posts none. With an instance, shutdown
     * waits for the S2DM logout callback, whatever its result, before stopping TaxiDriverService,
     * finishing and killing the application. Without one, the application is killed at once.
     */
    @Override
    public final void finishAndExit(int exitCode) {

        if (instance != null) {

            if (exitCode == 1) {
                String title = getResources().getString(R.string.notificationMissingPermissions);
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this).setSmallIcon(R.drawable.ic_launcher_notification_red)
                        .setContentTitle(getResources().getString(R.string.notificationLogoutBySytem))
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(title)).setContentText(title);


                PendingIntent contentIntent = PendingIntent.getActivity(this, 0, getPackageManager().getLaunchIntentForPackage(getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT);
                mBuilder.setContentIntent(contentIntent);
                notificationManager.notify(NOTIFYCATION_ID_PERMISSIONS, mBuilder.build());

            } else if (exitCode == 5) {
                String title = getResources().getString(R.string.notificationMockLocation);
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this).setSmallIcon(R.drawable.ic_launcher_notification_red)
                        .setContentTitle(getResources().getString(R.string.notificationLogoutBySytem))
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(title)).setContentText(title);

                PendingIntent contentIntent = PendingIntent.getActivity(this, 0, getPackageManager().getLaunchIntentForPackage(getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT);
                mBuilder.setContentIntent(contentIntent);
                notificationManager.notify(NOTIFYCATION_ID_MOCK_LOCATION, mBuilder.build());
            }

            // The logout callback ignores its success flag, so shutdown goes on even when the
            // logout fails.
            commService.s2dmLogoutAndDisconnect(new S2DMLogoutListener() {

                @Override
                public void onLogout(boolean success) {
                    stopService(new Intent(instance, TaxiDriverService.class));
                    instance.finish();
                    OmgApplication.getInstance().kill();
                }
            });

        } else {
            OmgApplication.getInstance().kill();
        }
    }

    public final static void showErrorDialogByException(final Throwable th) {
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                IDriverPreferencies pref = getInstance().preferencies;
            }
        });
    }

    /**
     * Legacy availability check. A recoverable error opens the Play Services error dialog, and
     * cancelling it runs this check again. An unrecoverable error shows a non-cancelable alert
     * whose OK ends the app through finishAndExit(0). Returns true only on SUCCESS.
     */
    private boolean checkPlayServices() {
        int code = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (code != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(code)) {
                showErrorDialog(code);
            } else {
                AlertDialog.Builder dlg = new AlertDialog.Builder(getCurrentActivity());
                dlg.setMessage("Your device doesn't support Google Play Services."
                        + "Press OK to close the application");
                dlg.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finishAndExit(0);
                    }

                });
                dlg.setCancelable(false);
                dlg.create().show();
            }
            return false;
        }
        return true;
    }

    /**
     * Second check, using GoogleApiAvailability. A resolvable error shows a non-cancelable
     * resolution dialog; unresolvable errors show nothing here. The result is true only for
     * SUCCESS.
     */
    private boolean checkPlayServicesAvailability() {
        boolean isAvailable = false;
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        int code = api.isGooglePlayServicesAvailable(this);
        if (code != ConnectionResult.SUCCESS) {
            if (api.isUserResolvableError(code)) {
                final int PLAY_SERVICES_RESOLUTION_REQUEST = 2404;
                Dialog dialog = api.getErrorDialog(this, code, PLAY_SERVICES_RESOLUTION_REQUEST);
                dialog.setCancelable(false);
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        }

        if (code == ConnectionResult.SUCCESS) {
            isAvailable = true;
        }

        return isAvailable;
    }

    void showErrorDialog(int code) {
        GooglePlayServicesUtil.getErrorDialog(code, this, REQUEST_CODE_RECOVER_PLAY_SERVICES, new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                checkPlayServices();
            }

        }).show();
    }

    @Override
    public void onStateChanged(MessageManagerStates state) {
    }

    /**
     * A new message while in the background brings the app to the front before the sound plays; in
     * the foreground only the sound plays.
     */
    @Override
    public void onMessangeManagerNewMessage() {
        if (isBackground) {
            goToScreeen();
        }
        mSoundPlayer.play(EnumSounds.NEW_CUSTOMER_VOICE_MESSAGE);
    }

    /**
     * The mock-location, GPS and network callbacks call checkSystemEnvSettings directly, while the
     * locator callbacks below post it to the UI thread.
     */
    @Override
    public void onMockLocationChange(boolean mockLocationsEnabled) {
        checkSystemEnvSettings();
    }

    @Override
    public void onGPSChange(boolean enabled) {
        checkSystemEnvSettings();
    }

    @Override
    public void onNetworkDataConnectionChange(boolean enabled) {
        checkSystemEnvSettings();
    }

    /**
     * Poor and good locator reports both just re-run the settings check on the UI thread; the
     * check reads the current settings, not which report came in.
     */
    @Override
    public void onPoorLocator() {

        ActivityDispatcherMultiUX.this.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                checkSystemEnvSettings();
            }
        });

    }

    @Override
    public void onGoodLocator() {

        ActivityDispatcherMultiUX.this.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                checkSystemEnvSettings();
            }
        });
    }

    /**
     * Picks the warning by priority. With no network data, when DriverDataHelper enables that
     * check, the network dialog shows and the GPS and update dialogs close. Otherwise the network
     * dialog closes. Outside an order state of the application machine, an enabled mock location
     * (when the is_mock_location_check_enabled resource is true) shows the mock dialog and closes
     * the GPS and update dialogs. Every other case closes the mock dialog and calls
     * gpsStatusChanged.
     */
    private void checkSystemEnvSettings() {

        if (!mSystemSettingsObserver.isNetworkDataEnabled()
                && DriverDataHelper.isProcessNoActiveNetworkError()) {
            dismissTurnedOffGpsDialog();
            dismissApplicationUpdateDialog();
            showDisabledNetworkDataConnectionDialog();
        } else {
            dismissDisabledNetworkDataConnectionDialog();

            if (!OrderStateCheck.isStateInOrderByApplicationMachine(model.getCurrentState())) {
                if (mSystemSettingsObserver.isMockLocationEnabled()
                        && getResources().getBoolean(R.bool.is_mock_location_check_enabled)) {
                    dismissTurnedOffGpsDialog();
                    dismissApplicationUpdateDialog();
                    showMockLocationEnabledDialog();
                } else {

                    dismissMockLocationEnabledDialog();
                    gpsStatusChanged();
                }
            } else {
                dismissMockLocationEnabledDialog();
                gpsStatusChanged();
            }
        }
    }

    /**
     * Creates one update dialog on first use and shows it unless it is already visible; the login
     * error path builds its own instance instead.
     */
    private void showApplicationUpdateDialog() {
        if (null == mApplicationUpdateDialog) {
            mApplicationUpdateDialog = new ApplicationUpdateDialog(instance, preferencies);
        }
        if (!mApplicationUpdateDialog.isShowing()) {
            mApplicationUpdateDialog.show();
        }
    }

    private void dismissApplicationUpdateDialog() {
        if (null != mApplicationUpdateDialog && mApplicationUpdateDialog.isShowing()) {
            mApplicationUpdateDialog.dismiss();
        }
    }

    /**
     * Same create-once-then-show pattern for the network dialog.
     */
    private void showDisabledNetworkDataConnectionDialog() {
        if (null == mDisabledNetworkDataConnection) {
            mDisabledNetworkDataConnection =
                    new DisabledNetworkDataConnection(instance, preferencies);
        }
        if (!mDisabledNetworkDataConnection.isShowing()) {
            mDisabledNetworkDataConnection.show();
        }
    }

    private void dismissDisabledNetworkDataConnectionDialog() {
        if (null != mDisabledNetworkDataConnection && mDisabledNetworkDataConnection.isShowing()) {
            mDisabledNetworkDataConnection.dismiss();
        }
    }

    /**
     * From API 23 on this does nothing, so on those devices the mock branch of
     * checkSystemEnvSettings only closes the GPS and update dialogs. Below API 23 the dialog logs
     * the driver out when its timer finishes, like the GPS dialog.
     */
    private void showMockLocationEnabledDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // the dialog is not shown from API 23 on
        } else {
            if (null == mDialogMockLocationEnabled) {
                mDialogMockLocationEnabled = new MockLocationEnabledDialog(instance, preferencies, mSystemSettingsObserver, model);
            }
            if (!mDialogMockLocationEnabled.isShowing()) {
                mDialogMockLocationEnabled.show(new OnSystemEnvDialogTimerFinish() {

                    @Override
                    public void onTimerFinish() {
                        commands.logout();
                    }
                }, "DRV_STATE_INIT", "DRV_STATE_NA");
            }
        }
    }


    private void dismissMockLocationEnabledDialog() {
        if (null != mDialogMockLocationEnabled && mDialogMockLocationEnabled.isShowing()) {
            mDialogMockLocationEnabled.dismiss();
        }
    }

    /**
     * Every touch, including touches on embedded screens, resets the advertising idle time before
     * normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Log.d("ADVERTISING", "on touch 2");
        AdvertisingActivity.lastTouchTime.set(System.currentTimeMillis());
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Maps brightness 0..100 to overlay alpha 1 - alpha/100: 30 gives 0.7, 100 makes the overlay
     * transparent and 0 makes it opaque. Out-of-range values and a missing overlay are ignored;
     * Math.abs leaves in-range results unchanged.
     */
    public static void setOverlayAlpha(int alpha) {
        if (overlay == null || alpha < 0 || alpha > 100) {
            return;
        }

        overlay.setAlpha(Math.abs(1.0f - ((float) alpha) / 100.0f));
    }
    @Override
    public int getAppBrightness() {
        return preferencies.getAppBrightness();
    }

    /**
     * The overlay is applied first and the value stored second, so an out-of-range value is still
     * stored even though the overlay ignores it.
     */
    @Override
    public void setAppBrightness(int alpha) {
        setOverlayAlpha(alpha);
        preferencies.setAppBrightness(alpha);
    }

    @Override
    public int getUX() {
        return preferencies.getUXType();
    }

    /**
     * A new UX type is stored. Type 0 also forces landscape and resets the stored orientation to
     * 0. The screen mapped for the current state under the new type is swapped in, the market is
     * re-evaluated and the commands are notified. An unchanged type returns before any of this.
     */
    @Override
    public void setUX(int ux) {
        if (preferencies.getUXType() == ux) {
            return;
        }
        preferencies.setUXType(ux);
        if (ux == 0) {
            //set default orientation when the user switches to this type of ux
            preferencies.setScreenOrientation(0);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        recreateUIActivity();

        manageOrderMarket(model.getCurrentState());

        commands.forceNotify();
    }

    protected boolean isBackground = false;

    /**
     * States after which onTransitionEnd uploads POS transactions; the set is filled by an
     * instance initializer of an anonymous HashSet subclass.
     */
    private Set<String> uploadPOSTransactionStates = new HashSet<String>() {
        {
            add("DRV_STATE_BREAK");
            add("DRV_STATE_FREE");
            add("DRV_STATE_BUSY");
            add("DRV_STATE_NOT_IN_SERVICE_AREA");
            add("DRV_STATE_MENU");
            add("ORD_TRAVELING");
            add("ORD_ON_START");
            add("ORD_DRIVING_TO_CLIENT");
            add("STATE_VISUAL_DRIVE_TO_CLIENT_OPTIONS");
            add("ORD_DISPATCHING");
        }
    };

    /**
     * Starts or stops the manual-order and future-order processes together. No driver bean or an
     * active ban stops both. DRV_STATE_MENU is judged by the state the menu was opened from; a
     * menu opened from DRV_STATE_BREAK, with the market visible in break, starts both.
     * DRV_STATE_FREE always starts them. BREAK, BUSY and NOT_IN_SERVICE_AREA follow the server
     * settings, and ORD_TRAVELING follows the order's channel rule; any other state stops both.
     * The isStarted checks keep repeated calls from starting or stopping twice.
     */
    private void manageOrderMarket(String newState) {
        String targetState = newState;
        DriverBeanWraper driverBean = model.getDriverBean();
        if (driverBean == null || DriverDataHelper.getDriverBan() != null) {
            if (mManualOrderProcess.isStarted()) {
                mManualOrderProcess.stop();
            }
            if (mFutureOrdersProcess.isStarted()) {
                mFutureOrdersProcess.stop();
            }
            return;
        }
        if ("DRV_STATE_MENU".equals(newState)) {
            targetState = model.getMenuIncomingState();
        }
        DriverAppServerSettings settings = driverBean.getDriverAppSettings();
        getUX();

        if ("DRV_STATE_FREE".equals(targetState)) {
            if (!mManualOrderProcess.isStarted()) {
                mManualOrderProcess.start();
            }
            if (!mFutureOrdersProcess.isStarted()) {
                mFutureOrdersProcess.start();
            }
        } else if ("DRV_STATE_BREAK".equals(targetState) && settings.isMarketVisibleInBreak()) {
            if (!mManualOrderProcess.isStarted()) {
                mManualOrderProcess.start();
            }
            if (!mFutureOrdersProcess.isStarted()) {
                mFutureOrdersProcess.start();
            }
        } else if ("DRV_STATE_BUSY".equals(targetState) && settings.isMarketVisibleInBusy()) {
            if (!mManualOrderProcess.isStarted()) {
                mManualOrderProcess.start();
            }
            if (!mFutureOrdersProcess.isStarted()) {
                mFutureOrdersProcess.start();
            }
        } else if ("DRV_STATE_NOT_IN_SERVICE_AREA".equals(targetState) && settings.isMarketVisibleInNotInService()) {
            if (!mManualOrderProcess.isStarted()) {
                mManualOrderProcess.start();
            }
            if (!mFutureOrdersProcess.isStarted()) {
                mFutureOrdersProcess.start();
            }
        } else if ("ORD_TRAVELING".equals(targetState)
                && OrderHelper.isMarketVisibleInTravellingFilterByChanel(model.getOrderBean())) {
            if (!mManualOrderProcess.isStarted()) {
                mManualOrderProcess.start();
            }
            if (!mFutureOrdersProcess.isStarted()) {
                mFutureOrdersProcess.start();
            }
        } else {
            if (mManualOrderProcess.isStarted()) {
                mManualOrderProcess.stop();
            }
            if (mFutureOrdersProcess.isStarted()) {
                mFutureOrdersProcess.stop();
            }
        }
    }

    /**
     * The language is applied again before the embedded screen receives the new configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        TaxiDriverApplication.initApplicationLanguage();
        if (currentActivity != null) {
            currentActivity.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Attaches the screen mapped for the model's state under the current UX type when none is
     * shown or the class differs. The new screen's onTransitionEnd gets the same state as old and
     * new, so it initialises without a real change.
     */
    private void recreateUIActivity() {
        if (currentActivity == null) {
            Activity activityByState = getActivityByState(model.getState());
            setUIView(activityByState.getWindow().getDecorView());
            ((StateMachineListener) activityByState).onTransitionEnd(model.getState(), model.getState());
            currentActivity = activityByState;
        } else if (!currentActivity.getClass().equals(mStateMapping.getClassByState(preferencies.getUXType(), model.getState().getId()))) {
            Activity activityByState = getActivityByState(model.getState());
            setUIView(activityByState.getWindow().getDecorView());
            ((StateMachineListener) activityByState).onTransitionEnd(model.getState(), model.getState());
            currentActivity = activityByState;
        }
    }

    /**
     * On confirmation, toggles the stored orientation between 0 (landscape) and 1 (portrait) and
     * restarts the application, because onCreate is where the orientation is applied. The instance
     * must already exist.
     */
    public static void changeScreenOrientation() {
        ChangeOrientationDialog dialog = new ChangeOrientationDialog(instance, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int newOrientation = instance.preferencies.getScreenOrientation() == 0
                        ? 1 : 0;

                instance.preferencies.setScreenOrientation(newOrientation);
                TaxiDriverApplicationMultiUX.getDriverAppInstance().restartApplication();
            }
        });
        dialog.show();
    }

    /**
     * Runs LoginTask with the credentials, car number, app version and language. Success hands the
     * result and the password to commands.login, and a server-state reply syncs the state machine
     * with the server's order. Errors are mapped on the UI thread much as in onTransitionError,
     * except that a DRIVER_LOGIN 500 also goes to the processor when enabled and a 503 builds a
     * new update dialog rather than the shared one.
     */
    private void login(String user, final String pass, String carNumber, final boolean isAutologin) {
        LoginTask loginTask = GuiceIngector.getInstance(LoginTask.class);
        loginTask
                .setUser(user)
                .setPass(pass)
                .setCar(carNumber)
                .setVersionName(TaxiDriverApplication.getInstance().getAppVersionName())
                .setVersionCode(TaxiDriverApplication.getInstance().getAppVersionCode())
                .setLanguage(preferencies.getAppLanguage())
                .setAutoLogin(isAutologin)
                .execute(new OnCallComplete<DriverLoginBean>() {

                    @Override
                    public void onComplete(DriverLoginBean result, UUID token) {
                        commands.login(result, pass, isAutologin);
                    }

                    @Override
                    public void onServerState(String serverState, DriverOrderBean orderBean, UUID token) {
                        commands.syncWithServer(serverState, orderBean, false);
                    }

                    @Override
                    public void onError(final Throwable th, UUID token) {
                        // shown on the UI thread: the login task reports from its worker thread
                        runOnUiThread(new Runnable() { @Override public void run() {
                        if (th instanceof EasyTaxiNetworkException) {
                            if(DriverDataHelper.isProcessNetworkError())
                            {
                                mServiceRequestFailProcessor.processNetworkException((EasyTaxiNetworkException) th);
                            }
                        } else if (th instanceof EasyTaxiUnautorizedException) {
							ActivityUtils.showErrorBox(preferencies.getString(R.string.exception_not_autorized), ActivityDispatcherMultiUX.instance);
                        } else if (th instanceof EasyTaxiServiceRequestFailed) {
                            EasyTaxiServiceRequestFailed ex = (EasyTaxiServiceRequestFailed) th;
                            if ("DRIVER_LOGIN".equals(ex.getRequestedService())) {
                                if (ex.getResponseCode() == HttpURLConnection.HTTP_CONFLICT) {
									ActivityUtils.showErrorBox(preferencies.getString(R.string.exception_not_autorized_invalid_car_number), ActivityDispatcherMultiUX.instance);
                                } else if (ex.getResponseCode() == HttpURLConnection.HTTP_NOT_ACCEPTABLE) {
									ActivityUtils.showErrorBox(preferencies.getString(R.string.exception_not_autorized_blocked_profile), ActivityDispatcherMultiUX.instance);
                                } else if (ex.getResponseCode() == HttpURLConnection.HTTP_GONE) {
									ActivityUtils.showErrorBox(preferencies.getString(R.string.exception_not_autorized_used_car_from_other_driver), ActivityDispatcherMultiUX.instance);
                                } else if (ex.getResponseCode() == HttpURLConnection.HTTP_UNAVAILABLE) {
                                    new ApplicationUpdateDialog(instance, preferencies).show();
                                }else if(ex.getResponseCode()==HttpURLConnection.HTTP_PRECON_FAILED){
                                    new ApplicationOperatorNotSupportedDialog(instance, preferencies).show();
                                } else if(ex.getResponseCode()==HttpURLConnection.HTTP_INTERNAL_ERROR){
                                    if(DriverDataHelper.isProcessNetworkError())
                                    {
                                        mServiceRequestFailProcessor.processException(ex);
                                    }
                                }
                            } else {
                                if(DriverDataHelper.isProcessNetworkError())
                                {
                                    mServiceRequestFailProcessor.processException(ex);
                                }
                            }
                        }
                        }});
                    }
                }, null);

    }

}

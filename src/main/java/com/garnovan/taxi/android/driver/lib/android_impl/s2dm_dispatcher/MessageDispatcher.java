/*
 * Routes each line pushed by the S2DM connection to driver state-machine commands, model updates
 * and the message, market-order and future-order subsystems. onLineRecieved parses a line into a
 * Message, and dispatch switches on its type. The connection callbacks set the shared connected
 * flag, force a UI notify and tell both order processes whether the link is up. A new order
 * arrives either inside the message as Base64 gzip JSON guarded by a CRC32 hex checksum, or it is
 * downloaded, and a tracking UUID field decides whether a late download result still applies.
 * Server timeout and customer cancel messages act only when the current state name is in one of
 * two static sets; otherwise they clear that tracking id so a pending download is discarded.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.s2dm_dispatcher;

import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.soltadex.core.lib.android_impl.IEnvironment;
import com.soltadex.core.lib.api.net.ICommunicator;
import com.soltadex.core.lib.api.s2dm.S2DMListener;
import com.soltadex.core.lib.api.s2dm.S2DMService;
import com.soltadex.core.lib.api.sound.ISound;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.garnovan.easytaxi.s2dm.Message;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.taxi.android.driver.lib.android_impl.LogHelpers;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverService;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.SysEnvData;
import com.garnovan.taxi.android.driver.lib.android_impl.messaging.manager.MessagesManager;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.sync_with_server.AsyncWithServer;
import com.garnovan.taxi.android.driver.lib.api.future_orders.IFutureOrdersProcess;
import com.garnovan.taxi.android.driver.lib.api.market_orders.IManualOrderProcess;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.DownloadNewIncommingOrderTask;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverAppServerSettings;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;
import com.garnovan.taxi.android.driver.lib.helpers.BanHelper;
import com.garnovan.taxi.android.driver.lib.helpers.OnDriverBanDataListener;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.GZIPInputStream;

import org.apache.mina.statemachine.State;

/**
 * Bound as a Guice singleton, so one instance holds the download tracking fields for every
 * incoming message.
 */
@Singleton
public class MessageDispatcher implements S2DMListener {

    private static final int NEW_ORDER_MIN_ACCEPTANCE_TIME_MS = (0) * (1000); //0 sec

    /**
     * State names in which a customer cancel is passed to the state machine; a static synchronized
     * set filled once in the static block.
     */
    private static Set<String> mOrderState = Collections.synchronizedSet(new HashSet<String>());
    /**
     * The only state names in which a server-side order timeout is honoured, namely the
     * dispatching and ETA-setting states; both are also in mOrderState.
     */
    private static Set<String> mOrderServerTimeOut = Collections.synchronizedSet(new HashSet<String>());

    static {
        mOrderState.clear();
        mOrderState.add("ORD_DISPATCHING");
        mOrderState.add("STATE_VISUAL_ACCEPT_ORDER_SET_ETA");
        mOrderState.add("ORD_DRIVING_TO_CLIENT");
        mOrderState.add("STATE_VISUAL_DRIVE_TO_CLIENT_OPTIONS");
        mOrderState.add("STATE_VISUAL_DRIVE_TO_CLIENT_REJECT_REASON");
        mOrderState.add("STATE_VISUAL_DRIVE_TO_CLIENT_SET_DELAY");
        mOrderState.add("STATE_VISUAL_WAIT_CLIENT_PING");
        mOrderState.add("ORD_ON_START");
        mOrderState.add("ORD_TRAVELING");
        mOrderState.add("STATE_ORDER_CANCEL_BY_USER");
        mOrderState.add("ORD_PAYMENT_WAITING");
        mOrderState.add("ORD_EL_PAYMENT_CONFIRM_WAITING");

        mOrderServerTimeOut.clear();
        mOrderServerTimeOut.add("ORD_DISPATCHING");
        mOrderServerTimeOut.add("STATE_VISUAL_ACCEPT_ORDER_SET_ETA");
    }

    private DriverStatesCommands mCommands = null;
    private DriverModel mModel = null;
    private IManualOrderProcess mManualOrderProcess = null;
    private IFutureOrdersProcess mFutureOrdersProcess = null;
    private S2DMService mS2SM = null;
    private ICommunicator mCommunicator = null;
    private ISound mSoundPlayer = null;
    protected DriverServiceProxy mProxy = null;

    /**
     * Guice fills these fields after the constructor returns, so they are still null inside the
     * constructor, which does not touch them.
     */
    @Inject
    private MessagesManager mMessageManager = null;

    @Inject
    private IEnvironment mEnvironment = null;

    @Inject
    protected IDriverPreferencies preferencies = null;

    /**
     * Stores the constructor-injected collaborators; none of them is used until a callback or
     * message arrives.
     */
    @Inject
    public MessageDispatcher(DriverStatesCommands cmds,DriverModel model,IManualOrderProcess manualOrdersProcess,
                             S2DMService s2dm, ICommunicator communicator, ISound soundPlayer, DriverServiceProxy proxy,
                             IFutureOrdersProcess futureOrdersProcess) {
        mCommands = cmds;
        mModel = model;
        mManualOrderProcess = manualOrdersProcess;
        mS2SM = s2dm;
        mCommunicator = communicator;
        mSoundPlayer = soundPlayer;
        mProxy = proxy;
        mFutureOrdersProcess = futureOrdersProcess;
    }

    /**
     * A null message is dropped before any logging or switching.
     */
    private void dispatch(Message msg) {
        if (msg == null) return;
        Log.d("MQTT","s2dm message: "+msg.toString());
        switch (msg.getMsgType()) {
            case CMN_PONG: {
                try {
                    String pong = msg.getData();
                    if(pong != null) {
                        // The pong data is split on '^' and the second piece on ':', for example
                        // "x^srv:120" gives "srv" and 120, logged as "srv<>120"; shorter data logs
                        // nothing and a non-numeric delta is swallowed by the catch.
                        String[] elems = pong.split("\\^");
                        if(elems.length > 1) {
                            elems = elems[1].split(":");
                            if(elems.length > 1) {
                                long delta = Long.parseLong(elems[1]);
                                GuiceIngector.getLogger().logCommnicationMetering("S2DM PING responce: " + elems[0] + "<>" + delta);
                            }
                        }
                    }
                } catch (Exception e) { }
                break;
            }
            case CMN_PING: {
                // Answers a server ping with a PONG that carries the driver's personal id and
                // empty data.
                mS2SM.sendMessage(new Message(DriverDataHelper.getDriverPersonalId(), Message.MessageType.CMN_PONG, "").toString());
                break;
            }

            case S2D_LOGOUT: {
                mCommands.autoLogout();
                break;
            }
            case S2D_ORDER_STATE_CHANGE: {
                Log.d("DEBUG_UX1",msg.toString());
                break;
            }
            case S2D_DRIVER_STATE_CHANGE:
            case S2D_ORD_STATE:
            case S2C_ORD_STATE: {
                Log.d("DEBUG_UX1",msg.toString());
                break;
            }
            case S2D_NEW_MESSAGE:
            case S2D_DRV_NEW_MESSAGE: {
                mMessageManager.addIncommingS2DMMessage(msg);
                break;
            }
            case S2D_DRV_NEW_ORDER: {
                //обнуляем пачку заказов, так как пришел новый заказ
                mModel.getDriverBean().setTripsHolder(null);
                // With mock settings on, the order is neither logged nor processed, but the trips
                // holder above has still been cleared.
                if(!mEnvironment.isMockSettingsON()) {
                    GuiceIngector.getLogger().logOrderActions(LogHelpers.getNewOrderS2DMMsg(mModel, msg));
                    onIncomingOrder(msg.getData());
                }
                break;
            }
            case S2D_DRV_ORDER_TIMEOUT: {
                GuiceIngector.getLogger().logOrderActions("order timeout by server: "+msg.toString()+" my state: "+(mModel.getCurrentState() == null ? "null" : mModel.getCurrentState()));
                // In any state other than the two in mOrderServerTimeOut, the timeout is not sent
                // to the state machine; clearing the tracking id instead makes a download still in
                // flight fail the id check in onComplete.
                if(isAllowedServerTimeout()) {
                    mCommands.order_timeout(1);
                } else {
                    newOrderDownloadTrackingID = null; //ignore downloaded order
                }
                break;
            }
            case S2D_DRV_IN_SEVICE: {
                mCommands.in_service_area();
                break;
            }
            case S2D_DRV_OUT_OF_SEVICE: {
                mCommands.not_in_service_area();
                break;
            }
            case S2D_DRV_BREAK_TIMEOUT: {
                mCommands.logout();
                break;
            }
            case S2D_DRV_ORDER_CANCEL_BY_CUSTOMER: {
                GuiceIngector.getLogger().logOrderActions("order canceled by customer: "+msg.toString());
                // Outside the states in mOrderState, the cancel only clears the tracking id, so an
                // order being downloaded for this driver is never delivered.
                if(isInOrderState()) {
                    mCommands.order_cancel_by_customer();
                } else {
                    newOrderDownloadTrackingID = null; //ignore downloaded order
                }
                break;
            }
            case S2D_DRV_POLYGON_POSITION: {
                Log.d("S2DM", msg.toString());
                // Null or blank area data leaves the bean unchanged and skips the notify.
                if(msg.getData() == null || msg.getData().trim().equals("")) {
                    break;
                }
                DriverBeanWraper bean = mModel.getDriverBean();
                if (bean != null) {
                    bean.setAreaData(msg.getData());
                }
                mCommands.forceNotify();
                break;
            }
            case S2D_ORD_FUTURE: {
                Log.d("S2DM", msg.toString());
                State state = mModel.getState();
                DriverBeanWraper bean = mModel.getDriverBean();
                // With no driver bean or with a ban present, no new data is accepted; when a bean
                // exists and the future-orders process is running it is stopped.
                if(bean == null || DriverDataHelper.getDriverBan() != null) {
                    if (bean != null) {
                        if (mFutureOrdersProcess.isStarted()) {
                            mFutureOrdersProcess.stop();
                        }
                    }
                    break;
                }
                DriverAppServerSettings settings = bean.getDriverAppSettings();
                // Data must be two comma-separated integers, for example "60,10" gives 60 minutes
                // before execution and a limit of 10 orders on the map; fewer fields are ignored
                // and a non-integer field is logged as an exception.
                if(state != null && msg.getData() != null && settings != null) {
                    String[] interval = msg.getData().split(",");
                    if (interval.length >= 2) {
                        try {
                            int timeBeforeExecutionInMin = Integer.parseInt(interval[0]);
                            int limitOfOrdersOnMap = Integer.parseInt(interval[1]);
                            mFutureOrdersProcess.newDataFromServer(timeBeforeExecutionInMin,limitOfOrdersOnMap);
                        } catch (NumberFormatException nfe) {
                            GuiceIngector.getLogger().logExceptions(nfe);
                        }
                    }
                }
                break;
            }
            case S2D_ORD_MARKET: {
                Log.d("S2DM", msg.toString());
                State state = mModel.getState();
                DriverBeanWraper bean = mModel.getDriverBean();
                // Same ban and bean guard as the future-order case, but it stops the manual
                // (market) order process.
                if(bean == null || DriverDataHelper.getDriverBan() != null) {
                    if (bean != null) {
                        if (mManualOrderProcess.isStarted()) {
                            mManualOrderProcess.stop();
                        }
                    }
                    break;
                }
                DriverAppServerSettings settings = bean.getDriverAppSettings();
                if(state != null
                        && msg.getData() != null
                        && settings != null) {
                    String[] interval = msg.getData().split(",");
                    if (interval.length >= 2) {
                        try {
                            // For example "5,30" passes start interval 5 and end interval 30 to
                            // the market process; malformed numbers are logged and the update is
                            // skipped.
                            int startInterval = Integer.parseInt(interval[0]);
                            int endInterval = Integer.parseInt(interval[1]);
                            mManualOrderProcess.newDataFromServer(startInterval,endInterval);
                        } catch (NumberFormatException nfe) {
                            GuiceIngector.getLogger().logExceptions(nfe);
                        }
                    }
                }
                break;
            }
            //S2D_ORD_EL_PAYMENT_CODE - данные вида "id заказа,код из 4 символов"
            case S2D_ORD_EL_PAYMENT_CODE: {
                // Applies only while in a state under DRV_STATE_IN_ORDER; for data "1234,AB12" the
                // code is stored only if the current order id prints as "1234" and the trimmed
                // code is exactly four characters, but the untrimmed code is what gets stored.
                if(mModel.isStateHasParent("DRV_STATE_IN_ORDER")) {
                    CurrentOrder bean = mModel.getOrderBean();
                    if(bean != null) {
                        String message = msg.getData();
                        if(message != null && !"".equals(message.trim())) {
                            String[] mbuff = message.split(",");
                            if(mbuff != null && mbuff.length > 1) {
                                String strOrderID = mbuff[0];
                                String strCode = mbuff[1];
                                if(strOrderID != null && strCode != null && strCode.trim().length() == 4) {
                                    Integer id = OrderHelper.getOrderID(bean);
                                    if (id !=null && id.toString().equals(strOrderID.trim())) {
                                        bean.setElPaymentCode(strCode);
                                        mCommands.forceNotify();//must force notify so the new code is shown
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            case S2D_REFRESH: {
                Log.d("S2DM", "message: " + msg);
                //sync driver ban data
                BanHelper.syncDriverBanData(mProxy, preferencies, mModel, new OnDriverBanDataListener() {
                    @Override
                    public void onNoNewBan() {
                        if (mModel.getDriverBean() != null && DriverDataHelper.getDriverBan() != null) {
                            if (mManualOrderProcess.isStarted()) {
                                mManualOrderProcess.stop();
                            }
                            if (mFutureOrdersProcess.isStarted()) {
                                mFutureOrdersProcess.stop();
                            }
                        }
                        //force notify, because significant data changed on driver bean
                        mCommands.forceNotify();
                    }
                    @Override
                    public void onChanged() {
                    }
                });
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onDisconnect() {
    }

    @Override
    public void onLineRecieved(String line) {
        // Every received line goes through Message.parseMessage, and dispatch ignores a null
        // result.
        dispatch(Message.parseMessage(line));
    }

    @Override
    public void onNetworkError() {
        // Notifies first, then clears the connected flag and tells both order processes that the
        // link dropped.
        mCommands.forceNotify();

        SysEnvData.getInstance().setIsS2dmConnected(false);

        //force refresh new and stop it
        mManualOrderProcess.s2dmDisconnected();
        //force refresh future and stop it
        mFutureOrdersProcess.s2dmDisconnected();
    }

    @Override
    public void onLoginError() {
        mCommands.forceNotify();
    }

    @Override
    public void onLoginOK() {
        mCommands.forceNotify();

        //call server data
        System.out.println("syncApplicationState onLoginOK");
        // Requests a full sync with the server between the two notifies; the second notify runs
        // after syncWithServer returns.
        AsyncWithServer.syncWithServer(true);
        //need restore status of driver on dash board
        mCommands.forceNotify();
        //force validate market and stop polling process
        mManualOrderProcess.s2dmConnected();
        //force validate future orders and stop polling process
        mFutureOrdersProcess.s2dmConnected();
    }

    @Override
    public void onConnect() {
        // Marks the link connected before starting the driver service.
        SysEnvData.getInstance().setIsS2dmConnected(true);
        TaxiDriverService.start();

    }

    //--------------------------------------------------------------------------------------------------------------------------------
    //UX - downloading order from message
    //--------------------------------------------------------------------------------------------------------------------------------

    private UUID newOrderDownloadTrackingID = null;
    /**
     * Start time of the current order download, used with the order's acceptance timeout to work
     * out how much accept time is left.
     */
    private long newOrderDownloadStartTime = 0;

    /**
     * Tries the order embedded in the message first; only when that yields null does it fall back
     * to downloading through the proxy.
     */
    private void onIncomingOrder(String message) {
        DriverOrderBean order = getOrderFromMessage(message);
        if (order != null) {
            mCommands.order_new(order);
        } else {
            //old download logic
            newOrderDownloadTrackingID = UUID.randomUUID();
            newOrderDownloadStartTime = System.currentTimeMillis();
            DownloadNewIncommingOrderTask task = new DownloadNewIncommingOrderTask(mProxy, new ITaskOnComplete<DriverOrderBean>() {
                @Override
                public void onError(Throwable t, UUID trackingId) {
                    GuiceIngector.getLogger().logOrderActions("download order error");
                    if(newOrderDownloadTrackingID != null && newOrderDownloadTrackingID.equals(trackingId)) {
                        newOrderDownloadTrackingID = null;
                    }
                }
                @Override
                public void onComplete(DriverOrderBean o, UUID trackingId) {
                    if(o != null) {
                        if (newOrderDownloadTrackingID != null && newOrderDownloadTrackingID.equals(trackingId)) {
                            // Remaining accept time: for a start at T, an acceptanceTimeout of 15
                            // and completion at T+3000, this is T+15000-(T+3000) = 12000 ms and
                            // the order is delivered; completion at T+16000 gives -1000 and the
                            // order is dropped.
                            long danger_leaveMS = (newOrderDownloadStartTime + o.getAcceptanceTimeout().intValue() * 1000) - System.currentTimeMillis();
                            GuiceIngector.getLogger().logOrderActions(LogHelpers.getNewOrderDownloadOKMsg(mModel, o, danger_leaveMS));
                            if (o != null) {
                                //danger zone - пытаемся нивелировать влияние задержки
                                if (danger_leaveMS > 0) {
                                    // Clearing the id before delivery stops a second callback with
                                    // the same id from delivering the order again.
                                    newOrderDownloadTrackingID = null;
                                    mCommands.order_new(o);
                                }
                            }
                        }
                    } else {
                        GuiceIngector.getLogger().logOrderActions("downloaded order is null");
                    }
                }
            }, newOrderDownloadTrackingID);
            task.execute();
        }
    }

    private void proccessNewOrder(DriverOrderBean order) {
        if(order != null) {
            String state = mModel.getCurrentState();
            if ("ORD_PAYMENT_WAITING".equals(state) ||
                    "ORD_EL_PAYMENT_CONFIRM_WAITING".equals(state) ||
                    "STATE_PAYMENT_RECEIPT".equals(state)) {
                try {
                    mModel.getDriverBean().getDriverAppSettings().getNewOrderPreccessInReceiptState();
                } catch (NullPointerException npe) {  }
            }
        }
    }

    /**
     * Expects "body,crc": the CRC32 of the Base64 body text must equal crc as written by
     * Long.toHexString, lowercase with no leading zeros, for example 0x0abc becomes "abc". Fields
     * past the second are ignored. Null, blank, malformed, bad-CRC or undecodable data all return
     * null, which sends the caller to the download path.
     */
    private DriverOrderBean getOrderFromMessage(String data) {
        if(data == null || "".equals(data.trim()))
            return null;
        try {
            String []parts = data.split(",");
            if(parts!=null&&parts.length>=2) {
                String body = parts[0];
                String crc32 = parts[1];
                String computedCRC32 = getCrc32Code(body);
                if(computedCRC32.equals(crc32)) {
                    byte []decoded_gzip_data = Base64.decode(body, Base64.DEFAULT);
                    String json = gzipDecompress(decoded_gzip_data);
                    Log.d("UX0", json);
                    // If decompression returned null, Gson returns null here, and order.toString()
                    // then throws inside the try, so the method returns null.
                    DriverOrderBean order = new Gson().fromJson(json, DriverOrderBean.class);
                    Log.d("UX0", order.toString());
                    return order;
                } else {
                    Log.d("UX0", "Bad CRC");
                }
            }
        }
        catch (Exception e){
        }
        return null;
    }

    /**
     * Reads the gzip stream in 8 KB chunks until read returns zero or less, then decodes the bytes
     * as UTF-8; an IOException makes it return null, and the stream is closed in every case.
     */
    public static String gzipDecompress(byte[] compressed) {
        String outStr = null;
        GZIPInputStream gis = null;
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(compressed);
            gis = new GZIPInputStream(bis);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while((len = gis.read(buffer)) > 0) {
                baos.write(buffer, 0, len);
            }
            outStr = new String(baos.toByteArray(),"UTF-8");
            return outStr;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (gis != null) {
                try {
                    gis.close();
                } catch (IOException e) {
                }
            }
        }
        return outStr;
    }

    /**
     * CRC32 over the UTF-8 bytes, rendered as unpadded lowercase hex; on failure it returns an
     * empty string, which is then compared with the received checksum.
     */
    private static String getCrc32Code(String text) {
        try {
            CRC32 crc = new CRC32();
            crc.update(text.getBytes("UTF-8"));
            return Long.toHexString( crc.getValue() );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //--------------------------------------------------------------------------------------------------------------------------------

    private boolean isInOrderState() {
        // A null current state counts as not being in an order.
        String state = mModel.getCurrentState();
        if(state != null) {
            return mOrderState.contains(state);
        } else {
            return false;
        }
    }

    private boolean isAllowedServerTimeout() {
        // A null current state never allows a server timeout.
        String state = mModel.getCurrentState();
        if(state != null) {
            return mOrderServerTimeOut.contains(state);
        } else {
            return false;
        }
    }

    /**
     * Monitor listener, set from outside.
     */
    private S2DMListener monitor = null;

    public void setMonitorListener(S2DMListener listener) {
        monitor = listener;
    }

}

/*
 * Drives the map screen a driver sees while waiting for the client at the pickup point. It shows
 * the map with markers and routes, the start address, the distance to the start, the order note, a
 * waiting timer and a reject button. The reject button either pings the client or reports a
 * no-show, depending on the state. onViewInflated wires the views, sets the map decoration and the
 * message-button pulse animation, then calls fillOrderData, centres on the start point, registers
 * with the ticker, and runs onTick and refresh once. After that, refresh and onTick re-read
 * DriverModel. The fields distance, lastArrivalRouteStatus, lastOrderRouteStatus and lastState
 * record what is already shown, so routes are drawn once and the button icon changes only when the
 * state changes.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_wait_client;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.inject.Inject;
import com.soltadex.core.lib.android_impl.OmgApplication;
import com.soltadex.core.lib.api.ILocator;
import com.soltadex.core.lib.api.ticker.ITicker;
import com.soltadex.core.lib.api.ticker.TickListener;
import com.soltadex.core.lib.api_impl.geo.Route;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.soltadex.core.lib.api_impl.timers.TimerDefinition;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.map.BaseVoiceOrderMapFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;
import com.garnovan.taxi.android.driver.lib.android_impl.messaging.manager.MessagesManager;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.OrderNoClientTask;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.OrderPingClientTask;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.OrderStartTripTask;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.map.expansion.DriverMapExpansion;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverAppServerSettings;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment is its own click listener for every button and its own ticker listener, so onClick
 * dispatches on view id and onTick runs on each ticker tick.
 */
public class WaitClientMapFragment extends BaseVoiceOrderMapFragment implements View.OnClickListener, TickListener {

    /**
     * Owns the map view. onViewInflated places it into mapHolder, and the fragment's onPause,
     * onResume and onDestroy forward to it.
     */
    @Inject
    private DriverMapExpansion mapImpl;
    
    @Inject
    private DriverModel mModel = null;

    @Inject
    protected ILocator mLocator = null;

    @Inject
    private MessagesManager mMessageManager = null;

    @Inject
    protected ITicker mTicker = null;

    @Inject
    protected DriverStatesCommands mCommands = null;

    private FrameLayout mapHolder;

    /**
     * Together with animator, pulses the messages button background between two colours; both are
     * configured once in onViewInflated.
     */
    private ArgbEvaluator evaluator = new ArgbEvaluator();
    
    private ValueAnimator animator = new ValueAnimator();
    
    private ImageButton btnMessages = null;
    
    private ImageButton imgBtnActionNav = null;
    private ImageButton imgBtnActionCenterTaxi = null;
    private ImageButton imgBtnActionCenterRoute = null;

    private ImageButton imgBtnActionCenterEndPoint = null;
    private ImageButton imgBtnActionCenterStartPoint = null;
    private ImageButton imgBtnActionCenterArriveRoute = null;

    private Button      btnOnStartOrder = null;
    private ImageButton btnRejectOrder = null;

    private TextView txtDistanceToStart = null;
    private TextView txtStartAddress = null;
    
    private TextView txtTimer = null;
    private TextView txtOrderMessage;
    
    /**
     * Arrival route length in meters. It is cached once it is known, and from then on refresh only
     * updates the start address instead of rerunning fillOrderData, unless the order route is
     * still awaited.
     */
    private Integer distance = null;

    /**
     * Becomes true once an arrival route exists and has been drawn, so fillOrderData never draws
     * it a second time.
     */
    private boolean lastArrivalRouteStatus = false;

    /**
     * Becomes true once the order route has been drawn, or when the order has no end point. While
     * it is false and end-point data is shown, refresh keeps calling fillOrderData.
     */
    private boolean lastOrderRouteStatus = false;
    
    
    private TextView newOrderCorporateClient = null;
    private TextView newOrderPremium         = null;

    /**
     * The model state last applied to the reject button. refresh compares against it so the icon
     * and enabled flag are reset only on a state change.
     */
    private String lastState = "";


    public WaitClientMapFragment(){
        super();
        // Selects the layout resource for this screen through the inherited mLayoutID field.
        mLayoutID = R.layout.ux1_map_order_wait_client;

    }

    @Override
    protected void onViewInflated(){
        view.findViewById(R.id.btnBack).setOnClickListener(this);
        btnRejectOrder = (ImageButton)view.findViewById(R.id.btnRejectOrder);
        
        btnRejectOrder.setOnClickListener(this);
        
        btnOnStartOrder = (Button)view.findViewById(R.id.btnOnStartOrder);
        btnOnStartOrder.setOnClickListener(this);
        
        btnMessages = (ImageButton) view.findViewById(R.id.btnMessages);
        setVoiceButton(btnMessages);
        
        btnMessages.setOnClickListener(this);
        
        txtOrderMessage = (TextView) view.findViewById(R.id.messageTextView);
        
        imgBtnActionNav = (ImageButton) view.findViewById(R.id.imgBtnActionNav);
        imgBtnActionCenterTaxi = (ImageButton) view.findViewById(R.id.imgBtnActionCenterTaxi);
        imgBtnActionCenterRoute  = (ImageButton) view.findViewById(R.id.imgBtnActionCenterRoute );
        imgBtnActionCenterEndPoint    = (ImageButton) view.findViewById(R.id.imgBtnActionCenterEndPoint   );
        imgBtnActionCenterStartPoint  = (ImageButton) view.findViewById(R.id.imgBtnActionCenterStartPoint );
        imgBtnActionCenterArriveRoute = (ImageButton) view.findViewById(R.id.imgBtnActionCenterArriveRoute);
        imgBtnActionNav.setOnClickListener(this);
        imgBtnActionCenterTaxi.setOnClickListener(this);
        imgBtnActionCenterRoute .setOnClickListener(this);
        imgBtnActionCenterEndPoint.setOnClickListener(this);
        imgBtnActionCenterStartPoint.setOnClickListener(this);
        imgBtnActionCenterArriveRoute.setOnClickListener(this);

        mapHolder = (FrameLayout)view.findViewById(R.id.mapHolder);
        
        txtDistanceToStart = (TextView)view.findViewById(R.id.txtDistanceToStart);
        txtStartAddress =(TextView)view.findViewById(R.id.txtStartAddress);
        
        txtTimer = (TextView)view.findViewById(R.id.txtTimer);
        // The map is attached to its holder before it is resumed, and its polygon data is hidden
        // before decoration is set.
        mapImpl.placeInHolder(mapHolder);

        mapImpl.onResume();

        mapImpl.hidePolygonsData();

        // When end-point data is hidden, the end marker and the order route are left out of the
        // decoration, leaving only the start marker, driver marker and arrival route.
        if(isEndPointDataHiden()){
            mapImpl.updateMapDecoration(this.mModel.getOrderBean(), "MARKER_DRIVER_POSITION",
                                        new String[]{
                                                "MARKER_ORDER_START",
                                                "MARKER_DRIVER_POSITION",
                                                "ROUTE_ORDER_ARRIVAL"
                                        });
        }else{
            mapImpl.updateMapDecoration(this.mModel.getOrderBean(), "MARKER_DRIVER_POSITION", 
                                    new String[]{
                                                "MARKER_ORDER_START", 
                                                "MARKER_ORDER_END",
                                                "MARKER_DRIVER_POSITION",
                                                "ROUTE_ORDER_ARRIVAL",
                                                "ROUTE_ORDER"});
        }

        updateBearing();
        
        CurrentOrder order = mModel.getOrderBean();

        SimpleLocation orderEnd = null;
        
        if(order != null){
            orderEnd = order.getOrderEnd();
        }

        // Both end-related buttons are hidden when the order has no end point or end data is
        // hidden, since there would be nothing to centre on.
        imgBtnActionCenterEndPoint.setVisibility((orderEnd==null||isEndPointDataHiden()?View.GONE:View.VISIBLE));
        imgBtnActionCenterRoute .setVisibility((orderEnd==null||isEndPointDataHiden()?View.GONE:View.VISIBLE));

        Resources resources = OmgApplication.getInstance().getResources();
        
        // Animates from the normal to the dark button colour over 1000 ms. It reverses and repeats
        // forever, so one full pulse takes two seconds.
        animator.setIntValues(resources.getColor(R.color.ux1_voice_button_background),
                resources.getColor(R.color.ux1_voice_button_background_dark));
        
        
        animator.setEvaluator(evaluator);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(1000);
        
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is an Integer because the animator was given int colour
                // values and an ArgbEvaluator.
                Integer value = (Integer) animation.getAnimatedValue();
                btnMessages.setBackgroundColor(value);
            }
        });
        
        animator.addListener(new Animator.AnimatorListener() {
            
            @Override
            public void onAnimationStart(Animator animation) {
            }
            
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
            
            // Cancelling the animator also ends it. Re-running initVoiceButton then restarts the
            // pulse if messages are still unlistened, or restores the plain background otherwise.
            @Override
            public void onAnimationEnd(Animator animation) {
                initVoiceButton();
            }
            
            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });

        
        // Seeded here so that the first refresh does not treat the current state as a change.
        lastState = mModel.getCurrentState();

        if("STATE_VISUAL_WAIT_CLIENT_PING".equals(this.lastState)){
            btnRejectOrder.setImageResource(R.drawable.ux1_order_ping_client_on_map_selector);
        }else
        if("ORD_ON_START".equals(this.lastState)){
            btnRejectOrder.setImageResource(R.drawable.ux1_order_no_client_on_map_selector);
        }

        // Stays disabled until onTick sees the waiting timer at zero or below.
        btnRejectOrder.setEnabled(false);

        this.newOrderCorporateClient = (TextView) view.findViewById(R.id.newOrderCorporateClient);

        this.newOrderPremium = (TextView) view.findViewById(R.id.newOrderPremium);

        if(OrderHelper.isCorporateClien(order)){
            newOrderCorporateClient.setVisibility(View.VISIBLE);
        }else{
            newOrderCorporateClient.setVisibility(View.GONE);
        }

        // When an order is both premium and discount, the discount background is used but the
        // premium text is shown.
        if(OrderHelper.isPremiumOrder(order) || OrderHelper.isDiscountOrder(order)){

            newOrderPremium.setVisibility(View.VISIBLE);
            newOrderPremium.setBackgroundResource(OrderHelper.isDiscountOrder(order)?R.color.order_discount_background_ux1:R.color.order_premium_background_ux1);


            // Builds the label as the premium or discount text, a space, then the tariff text. For
            // a premium order this is the premium string, a space, and whatever
            // getOrderPercentAndExtraFee returns.
            String premText = ((OrderHelper.isPremiumOrder(order)?getString(R.string.orderPremiumText):(OrderHelper.isDiscountOrder(order)?getString(R.string.orderDiscountText):""))+" "+getTariffPresentation());

            if(premText == null || "".equals(premText.trim())){
                newOrderPremium.setVisibility(View.GONE);
            }else{
                newOrderPremium.setText(premText);
            }

        }else{
            newOrderPremium.setVisibility(View.GONE);
        }




        // Order matters here: the order data is filled first, then the map is centred on the start
        // point by reusing the click handler. The ticker is registered only if not already
        // ticking, onTick shows the timer at once, and refresh sets the distance text.
        fillOrderData();

        onClick(imgBtnActionCenterStartPoint);

        if(!mTicker.isTicking(this)) mTicker.startTicking(this);

        onTick();

        refresh();
    }

    /**
     * Returns null when there is no current order.
     */
    private String getTariffPresentation(){

        CurrentOrder current = mModel.getOrderBean();

        if(current != null){

            return OrderHelper.getOrderPercentAndExtraFee(OrderHelper.getOrderTariff(current));

        }

        return null;
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Unregisters from the ticker so onTick no longer updates the destroyed views.
        if(mTicker.isTicking(this)) mTicker.stopTicking(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mapImpl.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapImpl.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapImpl.onDestroy();
    }

    /**
     * Moves the taxi marker and bearing first. It re-runs the full fillOrderData while the arrival
     * distance is unknown, or while the order route is still awaited and end data is shown.
     * Otherwise it only updates the start address.
     */
    @Override
    public void refresh(){
        mapImpl.updateTaxiPosition();
        
        updateBearing();

        CurrentOrder order = mModel.getOrderBean();
        
        if(distance == null || (!lastOrderRouteStatus && !isEndPointDataHiden())){
            fillOrderData();
        }else{
            fillStartAddress(order);
        }
        
        // On a state change, the reject icon follows the new state and the button is disabled. The
        // immediate onTick then re-enables it if the timer has already run out.
        if(!mModel.getCurrentState().equals(lastState)){

            lastState = mModel.getCurrentState();

            if("STATE_VISUAL_WAIT_CLIENT_PING".equals(mModel.getCurrentState())){
                btnRejectOrder.setImageResource(R.drawable.ux1_order_ping_client_on_map_selector);
            }else
            if("ORD_ON_START".equals(mModel.getCurrentState())){
                btnRejectOrder.setImageResource(R.drawable.ux1_order_no_client_on_map_selector);
            }

            btnRejectOrder.setEnabled(false);

            onTick();
        }

        if(order != null){
            // This local shadows the distance field and overwrites the distance text set by
            // fillOrderData. -1 shows "N/A". For example, 2500 divides to 2 and shows "~2 KM",
            // while 999 shows "~999 M".
            int distance = OrderHelper.getDistanceToStartAddress(order);

            if(distance==-1){
                txtDistanceToStart.setText("N/A");
            }else{
                if(distance>999){
                    distance = distance/1000;
                    txtDistanceToStart.setText("~"+String.valueOf(distance)+" KM");
                }else{
                    txtDistanceToStart.setText("~"+String.valueOf(distance)+" M");
                }
            }
        }
    }

    /**
     * Also called directly from onViewInflated with the start-point button, to centre the map
     * initially.
     */
    @Override
    public void onClick(View v) {
        CurrentOrder order = mModel.getOrderBean();
        if (v.getId() == R.id.btnBack) {
            sendEventToParent("EVENT_MAP_HIDE");
        }else{
            if(v.getId()==R.id.btnRejectOrder){
                // The same button runs the ping task in the ping state and the no-client task in
                // ORD_ON_START; in any other state the click does nothing.
                if("STATE_VISUAL_WAIT_CLIENT_PING".equals(mModel.getCurrentState())){

                    GuiceIngector.getInstance(OrderPingClientTask.class).execute();
                }else
                    if("ORD_ON_START".equals(mModel.getCurrentState())){
                    GuiceIngector.getInstance(OrderNoClientTask.class).execute();
                }
            }else{
                if(v.getId()==R.id.btnOnStartOrder){
                    GuiceIngector.getInstance(OrderStartTripTask.class).execute();
                }
                else if(v.getId()==R.id.btnMessages){
                    Map<String,Object> message = new HashMap<String, Object>();
                    // Tells the parent which screen requested the voice messages, using this
                    // class's name.
                    message.put("MESSAGES_OPEN_REQUESTOR",getClass().getName());
                    sendEventToParent("EVENT_VOICE_SHOW",message);
                }else
                if(v.getId()==R.id.imgBtnActionNav){

                    SimpleLocation src = null;
                    SimpleLocation dst = null;

                    if(order!=null){
                        src = order.getOrderStart();
                    }

                    if(order!=null){
                        dst = order.getOrderEnd();
                    }

                    // If either the start or the end is missing, navigation is started with two
                    // nulls. Otherwise fresh locations are built from the coordinates.
                    if(src == null || dst == null){
                        TaxiDriverApplication.startNavigation(null, null);
                    }else{

                        TaxiDriverApplication.startNavigation(new SimpleLocation(src.getLatitude(),src.getLongitude()),
                                                              new SimpleLocation(dst.getLatitude(),dst.getLongitude()));

                    }

                }
                else if(v.getId() == R.id.imgBtnActionCenterTaxi){
                    // Centring on the taxi turns position following on; every other centring
                    // action turns it off so the chosen view stays put.
                    mapImpl.centerOnTaxi();
                    mapImpl.setFollowDriverPosition(true);
                }else
                if(v.getId() == R.id.imgBtnActionCenterRoute){
                    mapImpl.centerOrderRoute(order);
                    mapImpl.setFollowDriverPosition(false);
                }else
                if(v.getId() == R.id.imgBtnActionCenterArriveRoute){
                    mapImpl.centerArrivalOrderRoute(order);
                    mapImpl.setFollowDriverPosition(false);
                }else
                if(v.getId() == R.id.imgBtnActionCenterStartPoint){
                    mapImpl.centerStartOrder(order);
                    mapImpl.setFollowDriverPosition(false);
                }else
                if(v.getId() == R.id.imgBtnActionCenterEndPoint){
                    mapImpl.centerEndOrder(order);
                    mapImpl.setFollowDriverPosition(false);
                }
            }
        }
    }

    private void updateBearing(){
        mapImpl.onBearing(mModel.getBearing());
    }

    /**
     * Runs on the UI thread. It starts the pulse when at least one unlistened message exists;
     * otherwise it cancels any running pulse and resets the background colour.
     */
    private void initVoiceButton(){
        
        OmgApplication.getInstance().executeOnUIThread(new Runnable() {
            
            @Override
            public void run() {
                List unlistenedMessages  =  mMessageManager.getAllUnlistenedMessages();
                if (unlistenedMessages != null && unlistenedMessages.size() > 0 ) {
                    if(!animator.isStarted()){
                        animator.start();
                    }
                } else {
                    if(animator.isStarted()){
                        animator.cancel();
                    }
                    btnMessages.setBackgroundResource(R.color.ux1_voice_button_background);
                }
            }
        });
    }
    
    /**
     * Formats the waiting timer as mm:ss. For example, 125 seconds gives "02:05", and a null timer
     * counts as 0, giving "00:00" and enabling the reject button. The text update is posted to the
     * view's queue.
     */
    @Override
    public void onTick() {

        TimerDefinition time = mModel.getWaitingClientTimer();

        long seconds = (time==null?0:time.getTimerLong());
        String minutes = String.format("%02d",seconds/60);
        String secondsPart = String.format("%02d",seconds%60);
        final String formatedTimer = minutes+":"+secondsPart;
        
        initNegativeButtonByState(seconds);
        
        txtTimer.post(new Runnable() {

            public void run() {
                txtTimer.setText(formatedTimer);
            }

        });
    }
    
    /**
     * The enable decision is posted to the button's queue, so it is applied on the UI thread after
     * earlier posted updates.
     */
    private void initNegativeButtonByState(final long value){
        btnRejectOrder.post(new Runnable() {
        
            public void run() {
                // the button is enabled only once the waiting timer has run out
                if(value<1){
                    btnRejectOrder.setEnabled(true);
                }else{
                    btnRejectOrder.setEnabled(false);                    
                }
            }
        });
        
    }
    
    /**
     * Fills the note, the start address and the arrival distance, and draws each route the first
     * time it becomes available. refresh calls it repeatedly until those flags and the cached
     * distance settle.
     */
    private void fillOrderData(){
        
        final CurrentOrder order = mModel.getOrderBean();
        String message = OrderHelper.getOrderNote(order);
        
        if(message != null && message.length() > 0){
            txtOrderMessage.setText(message);
        }else{
            // An empty or missing note shows the placeholder string instead.
            txtOrderMessage.setText(R.string.noTextNote);
        }

        fillStartAddress(order);

        Route routeOnArrive = null;
        Route orderRoute = null;
        if(order!=null){
            routeOnArrive = order.getArrivalRoute().get();
        }
        if(order!=null){
            orderRoute    = order.getOrderRoute().get();
        }

        // The distance is taken only the first time an arrival route exists. Later calls clear
        // this text, and refresh then rewrites it from getDistanceToStartAddress.
        if(routeOnArrive != null && distance == null){

            distance = routeOnArrive.getDistanceInMeters();

            txtDistanceToStart.setText("~"+distance+"m");

        }else{
            txtDistanceToStart.setText("");
        }

        if(order != null){

            // Once set to true, this branch is skipped, so the arrival route is added to the map
            // at most once.
            if(!lastArrivalRouteStatus ){

                lastArrivalRouteStatus = (routeOnArrive != null);

                if(lastArrivalRouteStatus){
                    mapImpl.showArrivalOrderRoute(order, false);
                }
            }

            // Skipped while end-point data is hidden, so the order route is not drawn in that
            // case.
            if(!lastOrderRouteStatus && !isEndPointDataHiden()){

                lastOrderRouteStatus = (orderRoute != null);

                if(order.getOrderEnd() != null){

                    if(lastOrderRouteStatus){
                        mapImpl.showOrderRoute(order, false);
                    }

                }else{

                    // With no end point there is no order route to wait for. Marking it done stops
                    // refresh from re-running fillOrderData for it.
                    lastOrderRouteStatus = true;

                }
            }
        }

    }

    /**
     * Hides end-point data only in ORD_ON_START, when the server setting asks for it, and when the
     * distance rule allows it. Any exception, such as a missing driver bean, yields false, so the
     * data stays visible.
     */
    private boolean isEndPointDataHiden(){
        try
        {
        DriverAppServerSettings driverAppSettings = mModel.getDriverBean().getDriverAppSettings();
        return ("ORD_ON_START".equals(mModel.getCurrentState()) && driverAppSettings.hideEndAddressWaitClient() && isDistanceToStartAllowHideAddress());
        }catch (Exception ex) {
            return false;
        }
    }

    /**
     * True only when the driver's distance at order receipt is positive and below the hide
     * threshold. For example, a threshold of 3000 and a distance of 1200 gives true, while a
     * distance of 0 or 3000 gives false.
     */
    public boolean isDistanceToStartAllowHideAddress()
    {
        DriverAppServerSettings driverAppSettings = mModel.getDriverBean() == null ? null : mModel.getDriverBean().getDriverAppSettings();
        CurrentOrder order = mModel.getOrderBean();
        return driverAppSettings != null && order != null && (order.getDistatnceToDriverOnOrderReceive() > 0)
                && (driverAppSettings.getHideAddressDistance() > order.getDistatnceToDriverOnOrderReceive());
    }

    /**
     * Skips setText when the shown text already equals the address. A missing order or an empty
     * address shows "N/A".
     */
    private void fillStartAddress(BaseOrder order){
        final String address = order != null ? order.getStartAddress().get() : null;

        if(address != null && address.length() > 0){
            if(!address.equals(txtStartAddress.getText()))
                txtStartAddress.setText(address);
        }else{
            txtStartAddress.setText("N/A");
        }


    }
}

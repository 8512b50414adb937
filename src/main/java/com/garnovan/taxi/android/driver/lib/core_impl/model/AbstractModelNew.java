/*
 * Typed getters and setters for driver and order data, each reading or writing one value in the
 * model's key-value store under a key from DriverModelConstants. Getters pass the expected class
 * to getValue, and most also pass a default: null, MapCenter.DRIVER for the map center, or an
 * empty string for the car address. Setters return the model as IDriverCommonModel so calls can be
 * chained, but without a cast a chain only reaches the interface methods. Timer handling is
 * inherited from AbstractModelTimersNew.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.model;

import com.soltadex.core.lib.api.sm.IBaseStateMachineController;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverPaymentStatus;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;

import org.apache.mina.statemachine.context.StateContext;

/*
 *  1. WORKS OUT OF THE BOX WITH ALL DATA STORED IN CONTEXT; 
 *  2. ALLOWS TO HAVE NAME-DEFINED DATA VERSION OFF THE BOX.
 */
abstract class AbstractModelNew extends AbstractModelTimersNew {

    public AbstractModelNew(StateContext context, IBaseStateMachineController commands) {
        super(context, commands);
    }

    // KEEP YOUR DATA ONLY FROM HERE!
    
    /*********************************************************************************
     * Driver bean;
     *********************************************************************************/
    public DriverBeanWraper getDriverBean() {
        // Null is passed as the default, so callers should expect null until a driver bean has
        // been set.
        return this.getValue(DriverModelConstants.DRIVER_BEAN, DriverBeanWraper.class, null);
    }
    
    public IDriverCommonModel setDriverBean(DriverBeanWraper arg) {
        this.setValue(DriverModelConstants.DRIVER_BEAN, arg);
        return this;
    }

    /*********************************************************************************
     * CENTER MAP STATE;
     *********************************************************************************/
    public MapCenter getMapCenter() {
        // The default is DRIVER, so a new context centers the map on the driver until another
        // MapCenter is stored.
        return this.getValue(DriverModelConstants.MAP_CENTER, MapCenter.class, MapCenter.DRIVER);
    }
    public IDriverCommonModel setMapCenter(MapCenter arg) {
        this.setValue(DriverModelConstants.MAP_CENTER, arg);
        return this;
    }
    
    /*********************************************************************************
     * CURRENT ORDER;
     *********************************************************************************/
    public CurrentOrder getOrderBean() {
        return this.getValue(DriverModelConstants.ORDER_BEAN, CurrentOrder.class, null);
    }
    public IDriverCommonModel setOrderBean(CurrentOrder arg) {
        // Each call logs the new bean and the calling stack trace to standard error. The
        // NullPointerException is only created and printed, never thrown, so the value is still
        // stored.
        System.err.println("order bean: "+arg);
        new NullPointerException("set order bean").printStackTrace(System.err);
        this.setValue(DriverModelConstants.ORDER_BEAN, arg);
        return this;
    }
    
    
    /*********************************************************************************
     * PAYMENT;
     *********************************************************************************/
    public Long getPaymentSum() {
        // Unlike most getters here, the three payment getters use the two-argument getValue, which
        // takes no explicit default.
        return this.getValue(DriverModelConstants.PAYMENT_SUM, Long.class);
    }
    public IDriverCommonModel setPaymentSum(Long arg) {
        this.setValue(DriverModelConstants.PAYMENT_SUM, arg);
        return this;
    }

    public String getPaymentElectronicAuthCode() {
        return this.getValue(DriverModelConstants.PAYMENT_ELECTRONIC_AUTH_CODE, String.class);
    }
    public IDriverCommonModel setPaymentElectronicAuthCode(String arg) {
        this.setValue(DriverModelConstants.PAYMENT_ELECTRONIC_AUTH_CODE, arg);
        return this;
    }
    
    public DriverPaymentStatus getPaymentStatusCode() {
        return this.getValue(DriverModelConstants.PAYMENT_STATUS_CODE, DriverPaymentStatus.class);
    }
    public IDriverCommonModel setPaymentStatusCode(DriverPaymentStatus arg) {
        this.setValue(DriverModelConstants.PAYMENT_STATUS_CODE, arg);
        return this;
    }
    

    /*********************************************************************************
     * WHERE TO GO AFTER MENU REFRESH (FREE STATE OR ORDER STATE);
     *********************************************************************************/
    public IDriverCommonModel setMenuIncomingState(String menuIncomingState) {
        // The state name is kept as a plain string, and the getter passes null as the default, so
        // null means no return state was recorded.
        this.setValue(DriverModelConstants.MENU_INCOMING_STATE, menuIncomingState);
        return this;
    }
    public String getMenuIncomingState() {
        return this.getValue(DriverModelConstants.MENU_INCOMING_STATE, String.class, null);
    }
    
    /**
     * This is the same pattern for the state to return to after a POS payment; it has its own key
     * so it never overwrites the menu value.
     */
    public IDriverCommonModel setPosPaymentIncomingState(String posPaymentIncomingState) {
        this.setValue(DriverModelConstants.POS_PAYMENT_INCOMING_STATE, posPaymentIncomingState);
        return this;
    }
    public String getPosPaymentIncomingState() {
        return this.getValue(DriverModelConstants.POS_PAYMENT_INCOMING_STATE, String.class, null);
    }

    public IDriverCommonModel setInBreakIncomingState(String value){
        // The break return state uses a third, separate key.
        this.setValue(DriverModelConstants.STATE_IN_BREAK_INCOMING_STATE, value);
        return this;
    }
    public String getInBreakIncomingState(){
        return this.getValue(DriverModelConstants.STATE_IN_BREAK_INCOMING_STATE, String.class, null);
    }
    
    /*********************************************************************************
     * CAR ADDRESS;
     *********************************************************************************/
    public IDriverCommonModel setCarAddress(String value){
        this.setValue(DriverModelConstants.CAR_ADDRESS, value);
        return this;
    }
    public String getCarAddress(){
        // The empty-string default means an unset address reads as an empty string, not null.
        return this.getValue(DriverModelConstants.CAR_ADDRESS, String.class, "");
    }
    
    
    /*********************************************************************************
     * ORDER ETA;
     *********************************************************************************/
    public IDriverCommonModel setOrderEta(Integer value){
        // The ETA is a boxed Integer and null is the default, so callers that unbox it must check
        // for null first.
        this.setValue(DriverModelConstants.ORDER_ETA, value);
        return this;
    }
    public Integer getOrderEta(){
        return this.getValue(DriverModelConstants.ORDER_ETA, Integer.class, null);
    }
    
    /*********************************************************************************
     * ORDER REJECT REASON;
     *********************************************************************************/
    public IDriverCommonModel setOrderRejectReason(Integer value){
        // The reason code is stored as given, with no range check, and null is the default.
        this.setValue(DriverModelConstants.ORDER_REJECT_REASON, value);
        return this;
    }
    public Integer getOrderRejectReason(){
        return this.getValue(DriverModelConstants.ORDER_REJECT_REASON, Integer.class, null);
    }
    
    /*********************************************************************************
     * ORDER CASH PAYMEN;
     *********************************************************************************/
    public IDriverCommonModel setCashPayment(Boolean value){
        this.setValue(DriverModelConstants.ORDER_CASH_PAYMENT, value);
        return this;
    }
    public Boolean isCashPayment(){
        // This returns a Boolean with a null default, not a boolean, so using it directly in a
        // condition throws NullPointerException when no value was set.
        return this.getValue(DriverModelConstants.ORDER_CASH_PAYMENT, Boolean.class, null);
    }
    
}

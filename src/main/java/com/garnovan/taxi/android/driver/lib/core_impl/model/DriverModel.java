/*
 * Concrete driver model that adds menu, report, zone-load, payment-detail and service-config data
 * to the inherited driver and timer accessors. Data lives in three places. Most beans go through
 * the inherited key-value store under the private keys below. The payment detail bean is read and
 * written directly as a context attribute. The requested menu state, bearing, services config,
 * push message and web-dialog flag are plain fields of this object. Array-backed getters return
 * fixed-size lists, which are empty when nothing is stored. The service name and icon lookups need
 * setServicesConfig to have been called first.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.model;

import com.soltadex.core.lib.api.sm.IBaseStateMachineController;
import com.garnovan.easytaxi.services.mappmodel.driver.BalanceBean;
import com.garnovan.easytaxi.services.mappmodel.driver.OrderHistoryReportBean;
import com.garnovan.easytaxi.services.mappmodel.driver.PaymentDetailBean;
import com.garnovan.easytaxi.services.mappmodel.driver.PaymentTransactionBean;
import com.garnovan.easytaxi.services.mappmodel.driver.TripStatisticsReportBean;
import com.garnovan.easytaxi.services.mappmodel.driver.ZoneLoadBean;
import com.garnovan.easytaxi.services.mappmodel.driver.ZoneLoadDriversBean;
import com.garnovan.taxi.android.driver.lib.core_impl.model.srv_cfg.Services_config_ux4_v3;
import com.garnovan.taxi.android.driver.lib.core_impl.push_messages.PushMessageBean;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.mina.statemachine.context.StateContext;

public class DriverModel extends AbstractModelNew {

    /**
     * These private keys share one store with DriverModelConstants, so their strings must not
     * repeat any of those or TIMER_LABEL; a repeat would let one value overwrite another.
     */
    private static final String BALANCE = "BALANCE";
    private static final String PAYMENT_TRANSACTION = "PAYMENT_TRANSACTION";
    private static final String ZONE_LOAD = "ZONE_LOAD";
    private static final String ZONE_LOAD_DETAILS = "ZONE_LOAD_DETAILS";
    private static final String ZONE_LOAD_DETAILS_SINGLE = "ZONE_LOAD_DETAILS_SINGLE";
    private static final String ORDER_HISTORY_REPORT = "ORDER_HISTORY_REPORT";
    private static final String TRIP_STATISTICS_REPORT = "TRIP_STATISTICS_REPORT";
    private static final String PAYMENT_DETAIL_BEAN = "PAYMENT_DETAIL_BEAN";
    private static final String PUSH_MESSAGE_BEAN_TO_SHOW = "PUSH_MESSAGE_BEAN_TO_SHOW";
    
    // Service Config Cache;
    private Map<String, Map<String, Services_config_ux4_v3>> servicesConfig = null;
    /**
     * These are distinct powers of two, so the codes can be combined into one int as bit flags.
     */
    private static final int DISABLE_PROCESS_ERROR_NETWORK = 1;
    private static final int DISABLE_PROCESS_ERROR_WEB_SERVICE_FAIL = 2;
    private static final int DISABLE_PROCESS_ERROR_NO_ACTIVE_NETWORK = 4;
    
    private PushMessageBean pushMessage;
    /**
     * The flag starts true, so the system settings web dialog is shown until
     * dontShowSystemWebDialog is called.
     */
    private boolean showSystemSettingWebDialog = true;
    
    /**
     * This is held in a field, not in the context store like the incoming-state values, so it
     * belongs only to this model instance.
     */
    private String requestedMenuState;
    
    private float bearing = 0;
    
    public DriverModel(StateContext context, IBaseStateMachineController commands) {
        super(context, commands);
    }

    /*********************************************************************************
     * Requested menu state;
     *********************************************************************************/
    public String getRequestedMenuState() {
        return requestedMenuState;
    }

    public void setRequestedMenuState(String requestedMenuState) {
        this.requestedMenuState = requestedMenuState;
    }

    /*********************************************************************************
     * MENU: ACCOUNT BALANCE;
     *********************************************************************************/
    // Menu - Account Balance
    public IDriverCommonModel setAccountBalance(BalanceBean arg) {
        this.setValue(BALANCE, arg);
        return this;
    }

    public BalanceBean getAccountBalance() {
        return this.getValue(BALANCE, BalanceBean.class, null);
    }
   // END OF: MENU - Account Balance


    /*
     * Menu -> Account Transactions;
     */
    public List<PaymentTransactionBean> getAccountTransactions() {
        // An empty array is the default, so the method returns an empty list rather than null when
        // nothing is stored. Arrays.asList gives a fixed-size list, so calling add or remove on it
        // throws UnsupportedOperationException.
        PaymentTransactionBean[] value = this.getValue(PAYMENT_TRANSACTION, PaymentTransactionBean[].class, new PaymentTransactionBean[0]);
        Arrays.asList(value);
        return Arrays.asList(value);
    }
    public IDriverCommonModel setAccountTransactions(PaymentTransactionBean[] arg) {
        this.setValue(PAYMENT_TRANSACTION, arg);
        return this;
    }
    // END OF: Menu -> Account Transactions;
    
    
    /*********************************************************************************
     * Menu -> Zone Load;
     *********************************************************************************/
    public IDriverCommonModel setMenuZoneData(ZoneLoadBean[] args){
        this.setValue(ZONE_LOAD, args);
        return this;
    }
    public List<ZoneLoadBean> getMenuZoneData(){
        // This follows the same pattern as the transactions: an empty list when unset, and the
        // list is fixed-size.
        ZoneLoadBean[] value = this.getValue(ZONE_LOAD, ZoneLoadBean[].class, new ZoneLoadBean[0]);
        Arrays.asList(value);
        return Arrays.asList(value);
    }
    
    public IDriverCommonModel setRequestedZoneName(String arg){
        return this;
    }
    
    public String getRequestedZoneName(){
        return "";
    }
    // END OF: Menu -> Zone Load;
    
    
    /*********************************************************************************
     * Menu -> Zone Load Details
     *********************************************************************************/
    public IDriverCommonModel setZoneLoadDetails(ZoneLoadDriversBean[] zoneLoadDriversBean) {
        this.setValue(ZONE_LOAD_DETAILS, zoneLoadDriversBean);
        return this;
    }
    
    public ZoneLoadDriversBean[] getMenuZoneDetails(){
        // Unlike the list getters, this returns the raw array, with null as the default.
        return this.getValue(ZONE_LOAD_DETAILS, ZoneLoadDriversBean[].class, null);
    }
    // END OF: Menu -> Zone Load Details
    
    
    /* 
     * Menu - Trips -> order history.
     */
    public List<OrderHistoryReportBean> getTripsOrderHistory() {
        OrderHistoryReportBean[] value = this.getValue(ORDER_HISTORY_REPORT, OrderHistoryReportBean[].class, new OrderHistoryReportBean[0]);
        Arrays.asList(value);
        return Arrays.asList(value);
    }
    public IDriverCommonModel setTripsOrderHistory(OrderHistoryReportBean[] arg) {
        this.setValue(ORDER_HISTORY_REPORT, arg);
        return this;
    }
    // END OF: Menu - Trips -> order history.

    public TripStatisticsReportBean getTripsStatisticsToday() {
        return this.getValue(TRIP_STATISTICS_REPORT, TripStatisticsReportBean.class);
    }
    public IDriverCommonModel setTripsStatisticsToday(TripStatisticsReportBean arg) {
        this.setValue(TRIP_STATISTICS_REPORT, arg);
        return this;
    }

    public TripStatisticsReportBean getTripsStatisticsLast7() {
        // The key is a literal that matches no constant, so the getter and setter must keep the
        // same string or the written value is never read back.
        return this.getValue("TRIP_STATISTICS_REPORT_LAST_7", TripStatisticsReportBean.class);
    }
    public IDriverCommonModel setTripsStatisticsLast7(TripStatisticsReportBean arg) {
        this.setValue("TRIP_STATISTICS_REPORT_LAST_7", arg);
        return this;
    }

    
    /*********************************************************************************
     * Menu - Trips order history details;
     *********************************************************************************/
    
    public OrderHistoryReportBean getTripsOrderHistoryDetails() {
        return new OrderHistoryReportBean();
    }
    public void setTripsOrderHistoryDetails(OrderHistoryReportBean arg){
        
    }
    // END OF: Menu - Trips order history details;
    
    
    /*********************************************************************************
     * Zone Load Details;
     *********************************************************************************/

    public IDriverCommonModel setZoneLoadDetails(ZoneLoadBean arg){
        this.setValue(ZONE_LOAD_DETAILS_SINGLE, arg);
        return this;
    }
    public ZoneLoadBean getZoneLoadDetails(){
        return this.getValue(ZONE_LOAD_DETAILS_SINGLE, ZoneLoadBean.class, null);
    }
    // END OF: Zone Load Details;
    
    /*********************************************************************************
     * PAYMENT DETAIL BEAN;
     *********************************************************************************/
    public PaymentDetailBean getPaymentDetailBean(){
        // This bypasses the typed store and reads the raw context attribute with a cast, so
        // anything other than a PaymentDetailBean under this key throws ClassCastException.
        PaymentDetailBean paymentDetailBean = (PaymentDetailBean) context.getAttribute(PAYMENT_DETAIL_BEAN);
        if(paymentDetailBean == null){
            return null;
        }
        return paymentDetailBean;
    }
    
    public void setPaymentDetailBean(PaymentDetailBean bean){
        context.setAttribute(PAYMENT_DETAIL_BEAN, bean);
    }
    // END OF: PAYMENT DETAIL BEAN;
    
    
    public void setBearing(float bearing) {
        // The bearing is a plain float field that starts at 0.
        this.bearing = bearing;
    }
    public float getBearing() {
        return bearing;
    }

       
    
    public Integer getChangePasswordResponse(){
        return null;
    }
    
    public IDriverCommonModel setChangePasswordResponse(Integer arg){
        return this;
    }
    
    
    public Map<String, Map<String, Services_config_ux4_v3>> getServicesConfig() {
        return servicesConfig;
    }

    /**
     * The map is kept by reference, so later changes to the passed map are seen by the lookups
     * below.
     */
    public void setServicesConfig(Map<String, Map<String, Services_config_ux4_v3>> servicesConfig) {
        this.servicesConfig = servicesConfig;
    }
    
    /**
     * Throws NullPointerException if setServicesConfig was never called, since servicesConfig
     * starts null. The outer map is keyed by the service ID as a string and the inner map by tag.
     * A blank or null name gives null; otherwise the trimmed name is returned. For example, with
     * "12" mapped to an any entry named " Standard ", a call with 12 and tag x finds no x entry,
     * takes any, and returns "Standard".
     */
    public String getServiceNameByID(int serviceID, String tag){
        Map<String, Services_config_ux4_v3> servicesMap = this.servicesConfig.get(serviceID+"");
        if(servicesMap == null || servicesMap.isEmpty()){
            return null;
        }
        
        Services_config_ux4_v3 service = servicesMap.get(tag);
        // The any entry is used only when the tag key is missing. A tag entry with a blank name
        // returns null without trying any.
        if(service == null){
            service = servicesMap.get("any");
        }
        
        if(service == null || service.getService_name() == null || "".equals(service.getService_name().trim())){
            return null;
        }
        
        return service.getService_name().trim();
    }
    
    /**
     * The lookup is the same as in getServiceNameByID but reads the icon field, and it has the
     * same precondition that servicesConfig is set.
     */
    public String getServiceIconByID(int serviceID, String tag){
        Map<String, Services_config_ux4_v3> servicesMap = this.servicesConfig.get(serviceID+"");
        if(servicesMap == null || servicesMap.isEmpty()){
            return null;
        }
        
        Services_config_ux4_v3 service = servicesMap.get(tag);
        if(service == null){
            service = servicesMap.get("any");
        }
        
        if(service == null || service.getService_icon() == null || "".equals(service.getService_icon().trim())){
            return null;
        }
        
        return service.getService_icon().trim();
    }

    
    /**
     * The message is kept in a single field, so each call replaces the previous one rather than
     * queuing it.
     */
    public void setPushMessage(PushMessageBean pushMessage) {
        this.pushMessage = pushMessage;
    }

    
    public PushMessageBean getPushMessage() {
        return pushMessage;
    }

    
    /**
     * This and showSystemWebDialog overwrite the same flag, so the last call wins.
     */
    public void dontShowSystemWebDialog() {
        showSystemSettingWebDialog = false;
    }
    
    public void showSystemWebDialog() {
        showSystemSettingWebDialog = true;
    }

    public boolean isShowSystemSettingWebDialog() {
        return showSystemSettingWebDialog;
    }    
}

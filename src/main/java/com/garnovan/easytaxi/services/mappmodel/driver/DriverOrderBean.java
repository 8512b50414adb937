package com.garnovan.easytaxi.services.mappmodel.driver;

import com.garnovan.easytaxi.services.mappmodel.ServiceTariffParametersBean;
import com.garnovan.easytaxi.services.mappmodel.TariffOrderBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Mutable view of one order as seen by a driver. Reference fields, including the Date values and
 * the callback list, are stored and returned as given, not copied.
 */
public class DriverOrderBean {
	
	private Integer orderID;
	private CustomerBean customer;
	private String orderState;
	private CustomerRequestBean request;
	private ServiceTariffParametersBean serviceTarifParameters;
	private String serviceParameters;
	private Date serviceRequestedTime;
	private Date serviceDispatchedTime;
	private Date serviceEndedTime;
	private Integer eta;
	private String delayReason;
	private Integer delayMinutes;
	private String note;
	private OrderChannel channel;
	private String startArea;
	private String startAreaLName;
	private String startAreaTName;
	private String reqEndArea;
	private String reqEndAreaLName;
	private String reqEndAreaTName;
	private String clientCapabilities;
	private Integer acceptanceTimeout;
	/**
	 * Defaults to 0, but as an Integer it can be set to null, so callers that unbox it should
	 * check first.
	 */
	private Integer dispatchCounter = 0;
	/**
	 * Defaults to NORMAL. setCustomerType(null) is accepted, so a null check is still needed
	 * before switching on it.
	 */
	private CustomerType customerType = CustomerType.NORMAL;
	private String distributorName;
	/**
	 * These Boolean flags start as false, not null. Their setters accept null, so unboxing them in
	 * a condition can throw.
	 */
	private Boolean isRoaming = false;
	private Boolean isElPaymentAvailable = false;
	private String areaServiceName;
	private Long price;
	private Long estBillingTax;
	private Long estTripPrice;
	private Long estRouteLength;
	/**
	 * Kept apart from serviceRequestedTime, which is a Date. Nothing here derives one from the
	 * other or keeps the two in step.
	 */
	private Long requstedStartTime;
	/**
	 * A single entry here, whereas DriverBean holds a list of CCInfoBean.
	 */
	private CCInfoBean ccInfo;
	private List<DriverOrderStateURLCallbackBean> orderStateURLCallback;
	private ASMetaInfoMBean asMetaInfo;
	private Boolean isFavoriteDriver = false;
	private TariffOrderBean tariff;
	private Integer areaServiceID;
	
	public DriverOrderBean() {
		// default
	}
	
	/**
	 * Creates the list on first use and keeps insertion order. Adding the same callback twice
	 * stores it twice.
	 */
	public void addOrderStateUrlCallback(DriverOrderStateURLCallbackBean orderStateURLCallback) {
		// The list stays null until the first add or set, so getOrderStateURLCallback may return
		// null.
		if (this.orderStateURLCallback == null) {
			this.orderStateURLCallback = new ArrayList<DriverOrderStateURLCallbackBean>();
		}
		
		this.orderStateURLCallback.add(orderStateURLCallback);
	}

	/**
	 * @return the acceptanceTimeout
	 */
	public Integer getAcceptanceTimeout() {
		return acceptanceTimeout;
	}

	/**
	 * @return the areaServiceID
	 */
	public Integer getAreaServiceID() {
		return areaServiceID;
	}
	
	/**
	 * @return the areaServiceName
	 */
	public String getAreaServiceName() {
		return areaServiceName;
	}

	public ASMetaInfoMBean getAsMetaInfo() {
		return asMetaInfo;
	}

	/**
	 * @return the ccInfo
	 */
	public CCInfoBean getCcInfo() {
		return ccInfo;
	}
	
	public OrderChannel getChannel() {
		return channel;
	}
	
	/**
	 * @return the clientCapabilities
	 */
	public String getClientCapabilities() {
		return clientCapabilities;
	}

	/**
	 * @return the customer
	 */
	public CustomerBean getCustomer() {
		return customer;
	}

	public CustomerType getCustomerType() {
		return customerType;
	}	
	
	/**
	 * @return the delayMinutes
	 */
	public Integer getDelayMinutes() {
		return delayMinutes;
	}

	/**
	 * @return the delayReason
	 */
	public String getDelayReason() {
		return delayReason;
	}
	
	/**
	 * @return the dispatchCounter
	 */
	public Integer getDispatchCounter() {
		return dispatchCounter;
	}
	
	/**
	 * @return the distributorName
	 */
	public String getDistributorName() {
		return distributorName;
	}
    
	/**
	 * @return the estBillingTax
	 */
	public Long getEstBillingTax() {
		return estBillingTax;
	}
	
    public Long getEstRouteLength() {
		return estRouteLength;
	}
    
	public Long getEstTripPrice() {
		return estTripPrice;
	}

	public Integer getEta() {
		return eta;
	}
	
	/**
	 * @return the isElPaymentAvailable
	 */
	public Boolean getIsElPaymentAvailable() {
		return isElPaymentAvailable;
	}

	public Boolean getIsFavoriteDriver() {
		return isFavoriteDriver;
	}

	/**
	 * @return the isRoaming
	 */
	public Boolean getIsRoaming() {
		return isRoaming;
	}

	/**
	 * @return the note
	 */
	public String getNote() {
		return note;
	}

	/**
	 * @return the orderID
	 */
	public Integer getOrderID() {
		return orderID;
	}

	/**
	 * @return the orderState
	 */
	public String getOrderState() {
		return orderState;
	}

	/**
	 * @return the orderStateURLCallback
	 */
	public List<DriverOrderStateURLCallbackBean> getOrderStateURLCallback() {
		// May be null. Returns the live list, so caller edits change this order.
		return orderStateURLCallback;
	}
	
	public Long getPrice() {
		return price;
	}
	
	/**
	 * @return the reqEndArea
	 */
	public String getReqEndArea() {
		return reqEndArea;
	}

	/**
	 * @return the reqEndAreaLName
	 */
	public String getReqEndAreaLName() {
		return reqEndAreaLName;
	}

	/**
	 * @return the reqEndAreaTName
	 */
	public String getReqEndAreaTName() {
		return reqEndAreaTName;
	}

	/**
	 * @return the request
	 */
	public CustomerRequestBean getRequest() {
		return request;
	}

    public Long getRequstedStartTime() {
		return requstedStartTime;
	}

	public Date getServiceDispatchedTime() {
		return serviceDispatchedTime;
	}

	/**
	 * @return the serviceEndedTime
	 */
	public Date getServiceEndedTime() {
		return serviceEndedTime;
	}

	/**
	 * @return the serviceParameters
	 */
	public String getServiceParameters() {
		return serviceParameters;
	}

	public Date getServiceRequestedTime() {
		return serviceRequestedTime;
	}

	/**
	 * @return the serviceTarifParameters
	 */
	public ServiceTariffParametersBean getServiceTarifParameters() {
		return serviceTarifParameters;
	}

	/**
	 * @return the startArea
	 */
	public String getStartArea() {
		return startArea;
	}

	/**
	 * @return the startAreaLName
	 */
	public String getStartAreaLName() {
		return startAreaLName;
	}

	/**
	 * @return the startAreaTName
	 */
	public String getStartAreaTName() {
		return startAreaTName;
	}

	/**
	 * @return the tariff
	 */
	public TariffOrderBean getTariff() {
		return tariff;
	}
	
	/**
	 * @param acceptanceTimeout the acceptanceTimeout to set
	 */
	public void setAcceptanceTimeout(Integer acceptanceTimeout) {
		this.acceptanceTimeout = acceptanceTimeout;
	}

	/**
	 * @param areaServiceID the areaServiceID to set
	 */
	public void setAreaServiceID(Integer areaServiceID) {
		this.areaServiceID = areaServiceID;
	}
	
	/**
	 * @param areaServiceName the areaServiceName to set
	 */
	public void setAreaServiceName(String areaServiceName) {
		this.areaServiceName = areaServiceName;
	}

	/**
	 * @param asMetaInfo the asMetaInfo to set
	 */
	public void setAsMetaInfo(ASMetaInfoMBean asMetaInfo) {
		this.asMetaInfo = asMetaInfo;
	}

	/**
	 * @param ccInfo the ccInfo to set
	 */
	public void setCcInfo(CCInfoBean ccInfo) {
		this.ccInfo = ccInfo;
	}

	/**
	 * @param channel the channel to set
	 */
	public void setChannel(OrderChannel channel) {
		this.channel = channel;
	}

	/**
	 * @param clientCapabilities the clientCapabilities to set
	 */
	public void setClientCapabilities(String clientCapabilities) {
		this.clientCapabilities = clientCapabilities;
	}
    
	/**
	 * @param customer the customer to set
	 */
	public void setCustomer(CustomerBean customer) {
		this.customer = customer;
	}

	/**
	 * @param customerType the customerType to set
	 */
	public void setCustomerType(CustomerType customerType) {
		this.customerType = customerType;
	}
	
	/**
	 * @param delayMinutes the delayMinutes to set
	 */
	public void setDelayMinutes(Integer delayMinutes) {
		this.delayMinutes = delayMinutes;
	}

	/**
	 * @param delayReason the delayReason to set
	 */
	public void setDelayReason(String delayReason) {
		this.delayReason = delayReason;
	}

	/**
	 * @param dispatchCounter the dispatchCounter to set
	 */
	public void setDispatchCounter(Integer dispatchCounter) {
		this.dispatchCounter = dispatchCounter;
	}

	/**
	 * @param distributorName the distributorName to set
	 */
	public void setDistributorName(String distributorName) {
		this.distributorName = distributorName;
	}

	/**
	 * @param estBillingTax the estBillingTax to set
	 */
	public void setEstBillingTax(Long estBillingTax) {
		this.estBillingTax = estBillingTax;
	}
    
	public void setEstRouteLength(Long estRouteLength) {
		this.estRouteLength = estRouteLength;
	}

	public void setEstTripPrice(Long estTripPrice) {
		this.estTripPrice = estTripPrice;
	}
	
	public void setEta(Integer eta) {
		this.eta = eta;
	}
	
	/**
	 * @param isElPaymentAvailable the isElPaymentAvailable to set
	 */
	public void setIsElPaymentAvailable(Boolean isElPaymentAvailable) {
		this.isElPaymentAvailable = isElPaymentAvailable;
	}

	public void setIsFavoriteDriver(Boolean isFavoriteDriver) {
		this.isFavoriteDriver = isFavoriteDriver;
	}

	/**
	 * @param isRoaming the isRoaming to set
	 */
	public void setIsRoaming(Boolean isRoaming) {
		this.isRoaming = isRoaming;
	}

	/**
	 * @param note the note to set
	 */
	public void setNote(String note) {
		this.note = note;
	}

	/**
	 * @param orderID the orderID to set
	 */
	public void setOrderID(Integer orderID) {
		this.orderID = orderID;
	}

	/**
	 * @param orderState the orderState to set
	 */
	public void setOrderState(String orderState) {
		this.orderState = orderState;
	}

	/**
	 * @param orderStateURLCallback the orderStateURLCallback to set
	 */
	public void setOrderStateURLCallback(List<DriverOrderStateURLCallbackBean> orderStateURLCallback) {
		// Stores the caller's list as is. A later addOrderStateUrlCallback appends to that same
		// list.
		this.orderStateURLCallback = orderStateURLCallback;
	}
    
	/**
	 * @param price the price to set
	 */
	public void setPrice(Long price) {
		this.price = price;
	}
    
	/**
	 * @param reqEndArea the reqEndArea to set
	 */
	public void setReqEndArea(String reqEndArea) {
		this.reqEndArea = reqEndArea;
	}
	
	/**
	 * @param reqEndAreaLName the reqEndAreaLName to set
	 */
	public void setReqEndAreaLName(String reqEndAreaLName) {
		this.reqEndAreaLName = reqEndAreaLName;
	}

	/**
	 * @param reqEndAreaTName the reqEndAreaTName to set
	 */
	public void setReqEndAreaTName(String reqEndAreaTName) {
		this.reqEndAreaTName = reqEndAreaTName;
	}

	/**
	 * @param request the request to set
	 */
	public void setRequest(CustomerRequestBean request) {
		this.request = request;
	}

	/**
	 * @param requstedStartTime the requstedStartTime to set
	 */
	public void setRequstedStartTime(Long requstedStartTime) {
		this.requstedStartTime = requstedStartTime;
	}

	/**
	 * @param serviceDispatchedTime the serviceDispatchedTime to set
	 */
	public void setServiceDispatchedTime(Date serviceDispatchedTime) {
		// Keeps the caller's Date instance, so changing that Date later also changes this order.
		this.serviceDispatchedTime = serviceDispatchedTime;
	}

	/**
	 * @param serviceEndedTime the serviceEndedTime to set
	 */
	public void setServiceEndedTime(Date serviceEndedTime) {
		this.serviceEndedTime = serviceEndedTime;
	}

	/**
	 * @param serviceParameters the serviceParameters to set
	 */
	public void setServiceParameters(String serviceParameters) {
		this.serviceParameters = serviceParameters;
	}

	/**
	 * @param revisedTime the serviceRequestedTime to set
	 */
	public void setServiceRequestedTime(Date revisedTime) {
		// Sets serviceRequestedTime. The caller's Date is stored without a copy.
		this.serviceRequestedTime = revisedTime;
	}
	
	/**
	 * @param serviceTarifParameters the serviceTarifParameters to set
	 */
	public void setServiceTarifParameters(ServiceTariffParametersBean serviceTarifParameters) {
		this.serviceTarifParameters = serviceTarifParameters;
	}

	/**
	 * @param startArea the startArea to set
	 */
	public void setStartArea(String startArea) {
		this.startArea = startArea;
	}
	
	/**
	 * @param startAreaLName the startAreaLName to set
	 */
	public void setStartAreaLName(String startAreaLName) {
		this.startAreaLName = startAreaLName;
	}
	
	/**
	 * @param startAreaTName the startAreaTName to set
	 */
	public void setStartAreaTName(String startAreaTName) {
		this.startAreaTName = startAreaTName;
	}
	
	/**
	 * @param tariff the tariff to set
	 */
	public void setTariff(TariffOrderBean tariff) {
		this.tariff = tariff;
	}
	
	@Override
	public String toString() {
		// The order-state callback list is not printed here, so it will not show up in logs that
		// use this method.
		return "DriverOrderBean [orderID=" + orderID + ", customer="
				+ customer + ", orderState=" + orderState + ", request="
				+ request + ", serviceTarifParameters="
				+ serviceTarifParameters + ", serviceParameters="
				+ serviceParameters + ", serviceRequestedTime="
				+ serviceRequestedTime + ", serviceDispatchedTime="
				+ serviceDispatchedTime + ", serviceEndedTime="
				+ serviceEndedTime + ", eta=" + eta + ", delayReason="
				+ delayReason + ", delayMinutes=" + delayMinutes + ", note="
				+ note + ", channel=" + channel + ", startArea=" + startArea
				+ ", startAreaLName=" + startAreaLName + ", startAreaTName="
				+ startAreaTName + ", reqEndArea=" + reqEndArea + ", reqEndAreaLName="
				+ reqEndAreaLName + ", reqEndAreaTName=" + reqEndAreaTName + ", clientCapabilities="
				+ clientCapabilities + ", acceptanceTimeout="
				+ acceptanceTimeout + ", dispatchCounter=" + dispatchCounter
				+ ", customerType=" + customerType + ", distributorName="
				+ distributorName + ", isRoaming=" + isRoaming
				+ ", isElPaymentAvailable=" + isElPaymentAvailable
				+ ", areaServiceName=" + areaServiceName
				+ ", estBillingTax=" + estBillingTax + ", estTripPrice="
				+ estTripPrice + ", estRouteLength=" + estRouteLength
				+ ", requstedStartTime=" + requstedStartTime + ", ccInfo="
				+ ccInfo + ", price=" + price
				+ ", asMetaInfo=" + asMetaInfo + ", isFavoriteDriver="
				+ isFavoriteDriver + ", tariff=" + tariff + ", areaServiceID="
				+ areaServiceID + "]";
	}
	
	/**
	 * Ordinals follow declaration order. Inserting or reordering constants changes ordinal() and
	 * compareTo results.
	 */
	public static enum CustomerType {
		NORMAL,
		CORPORATE
	};
	
	/**
	 * Ordinals follow declaration order. Add new channels at the end to keep the existing ordinal
	 * values.
	 */
	public static enum OrderChannel {
		CALL_CENTER,
		WEB,
		TAXISTARS_MAPP,
		AFFILIATE,
		ASSISTED_WEB,
		DRIVER_INITIATED
	}
}

/*
 * Holds one set of server capability settings as nullable wrapper fields read and written through
 * bean accessors, covering which order shapes and timings are supported, how fares are estimated
 * or calculated, which payment methods are allowed and a group of numeric FAC values. Nothing is
 * validated and there are no defaults, so every field stays null until its setter is called. A
 * null flag therefore means "not reported", which differs from false, and callers must check for
 * null before unboxing.
 */
package com.garnovan.easytaxi.services.mappmodel.driver;

/**
 * POJO class of Application Server meta info
 *
 */
public class ASMetaInfoMBean {

	/**
	 * Boolean wrappers rather than primitives let each flag hold true, false or null, and with no
	 * constructor or initializer every flag starts as null.
	 */
	private Boolean onePointOrderAllowed;
	private Boolean twoPointOrderAllowed;
	private Boolean finishAtPointOne;
	/**
	 * Fare flags are independent fields; nothing here stops, for example,
	 * fareCalculationBeforeTrip being true while fareCalculationAvailable is false or null.
	 */
	private Boolean fareEstimationAvailable;
	private Boolean fareCalculationAvailable;
	private Boolean fareRuntimeProgressAvailable;
	private Boolean fareCalculationBeforeTrip;
	/**
	 * Payment flags are independent of one another, so any combination, including all false or all
	 * null, can be stored.
	 */
	private Boolean elPaymentAllowed;
	private Boolean cashPaymentAllowed;
	private Boolean terminalPaymentAllowed;
	private Boolean paymentBeforeTrip;
	private Boolean elPaymentTokenMandatory;
	private Boolean elPaymentTokenDeliveryBeforePriceCalculation;
	/**
	 * Order timing flags are set separately, and the class does not require at least one of them
	 * to be true.
	 */
	private Boolean supportInstantOrder;
	private Boolean supportFutureOrder;
	private Boolean supportCalendarOrder;
	/**
	 * The FAC values are plain Doubles with no range check, so nothing enforces customerFACMin <=
	 * customerFACDefult <= customerFACMax, and any of them may be null.
	 */
	private Double systemFAC;
	private Double customerFACMin;
	private Double customerFACMax;
	private Double customerFACDefult;
	private Boolean streetOrderAllowed;
	private Boolean isInterCity;
	private Boolean cardAllowancePaymentAllowed;


	/**
	 * Getters return the stored wrapper as is; writing if (bean.getCashPaymentAllowed()) unboxes
	 * it and throws NullPointerException when the field was never set.
	 */
	public Boolean getCardAllowancePaymentAllowed() {
		return cardAllowancePaymentAllowed;
	}
	public Boolean getCashPaymentAllowed() {
		return cashPaymentAllowed;
	}
	public Double getCustomerFACDefult() {
		return customerFACDefult;
	}
	public Double getCustomerFACMax() {
		return customerFACMax;
	}
	public Double getCustomerFACMin() {
		return customerFACMin;
	}
	public Boolean getElPaymentAllowed() {
		return elPaymentAllowed;
	}
	public Boolean getElPaymentTokenDeliveryBeforePriceCalculation() {
		return elPaymentTokenDeliveryBeforePriceCalculation;
	}
	public Boolean getElPaymentTokenMandatory() {
		return elPaymentTokenMandatory;
	}
	public Boolean getFareCalculationAvailable() {
		return fareCalculationAvailable;
	}
	public Boolean getFareCalculationBeforeTrip() {
		return fareCalculationBeforeTrip;
	}
	public Boolean getFareEstimationAvailable() {
		return fareEstimationAvailable;
	}
	public Boolean getFareRuntimeProgressAvailable() {
		return fareRuntimeProgressAvailable;
	}
	public Boolean getFinishAtPointOne() {
		return finishAtPointOne;
	}
	/**
	 * Because the field is a Boolean wrapper, bean introspection only sees the getX form, so this
	 * accessor exposes a property named isInterCity rather than interCity.
	 */
	public Boolean getIsInterCity() {
		return isInterCity;
	}
	public Boolean getOnePointOrderAllowed() {
		return onePointOrderAllowed;
	}
	public Boolean getPaymentBeforeTrip() {
		return paymentBeforeTrip;
	}
	public Boolean getStreetOrderAllowed() {
		return streetOrderAllowed;
	}
	public Boolean getSupportCalendarOrder() {
		return supportCalendarOrder;
	}
	public Boolean getSupportFutureOrder() {
		return supportFutureOrder;
	}
	public Boolean getSupportInstantOrder() {
		return supportInstantOrder;
	}
	public Double getSystemFAC() {
		return systemFAC;
	}
	public Boolean getTerminalPaymentAllowed() {
		return terminalPaymentAllowed;
	}
	public Boolean getTwoPointOrderAllowed() {
		return twoPointOrderAllowed;
	}
	/**
	 * Setters accept null and store it as is, which resets a flag to the unreported state.
	 */
	public void setCardAllowancePaymentAllowed(Boolean cardAllowancePaymentAllowed) {
		this.cardAllowancePaymentAllowed = cardAllowancePaymentAllowed;
	}
	public void setCashPaymentAllowed(Boolean cashPaymentAllowed) {
		this.cashPaymentAllowed = cashPaymentAllowed;
	}
	public void setCustomerFACDefult(Double customerFACDefult) {
		this.customerFACDefult = customerFACDefult;
	}
	public void setCustomerFACMax(Double customerFACMax) {
		this.customerFACMax = customerFACMax;
	}
	public void setCustomerFACMin(Double customerFACMin) {
		this.customerFACMin = customerFACMin;
	}
	public void setElPaymentAllowed(Boolean elPaymentAllowed) {
		this.elPaymentAllowed = elPaymentAllowed;
	}
	public void setElPaymentTokenDeliveryBeforePriceCalculation(Boolean elPaymentTokenDeliveryBeforePriceCalculation) {
		this.elPaymentTokenDeliveryBeforePriceCalculation = elPaymentTokenDeliveryBeforePriceCalculation;
	}
	public void setElPaymentTokenMandatory(Boolean elPaymentTokenMandatory) {
		this.elPaymentTokenMandatory = elPaymentTokenMandatory;
	}
	public void setFareCalculationAvailable(Boolean fareCalculationAvailable) {
		this.fareCalculationAvailable = fareCalculationAvailable;
	}
	public void setFareCalculationBeforeTrip(Boolean fareCalculationBeforeTrip) {
		this.fareCalculationBeforeTrip = fareCalculationBeforeTrip;
	}
	public void setFareEstimationAvailable(Boolean fareEstimationAvailable) {
		this.fareEstimationAvailable = fareEstimationAvailable;
	}
	public void setFareRuntimeProgressAvailable(Boolean fareRuntimeProgressAvailable) {
		this.fareRuntimeProgressAvailable = fareRuntimeProgressAvailable;
	}
	public void setFinishAtPointOne(Boolean finishAtPointOne) {
		this.finishAtPointOne = finishAtPointOne;
	}
	public void setIsInterCity(Boolean isInterCity) {
		this.isInterCity = isInterCity;
	}
	public void setOnePointOrderAllowed(Boolean onePointOrderAllowed) {
		this.onePointOrderAllowed = onePointOrderAllowed;
	}
	public void setPaymentBeforeTrip(Boolean paymentBeforeTrip) {
		this.paymentBeforeTrip = paymentBeforeTrip;
	}
	public void setStreetOrderAllowed(Boolean streetOrderAllowed) {
		this.streetOrderAllowed = streetOrderAllowed;
	}
	public void setSupportCalendarOrder(Boolean supportCalendarOrder) {
		this.supportCalendarOrder = supportCalendarOrder;
	}
	public void setSupportFutureOrder(Boolean supportFutureOrder) {
		this.supportFutureOrder = supportFutureOrder;
	}
	public void setSupportInstantOrder(Boolean supportInstantOrder) {
		this.supportInstantOrder = supportInstantOrder;
	}
	public void setSystemFAC(Double systemFAC) {
		this.systemFAC = systemFAC;
	}
	public void setTerminalPaymentAllowed(Boolean terminalPaymentAllowed) {
		this.terminalPaymentAllowed = terminalPaymentAllowed;
	}
	public void setTwoPointOrderAllowed(Boolean twoPointOrderAllowed) {
		this.twoPointOrderAllowed = twoPointOrderAllowed;
	}
	/**
	 * The text follows declaration order except that terminalPaymentAllowed comes last, and it
	 * includes neither isInterCity nor cardAllowancePaymentAllowed, so logged output shows nothing
	 * for those two fields.
	 */
	@Override
	public String toString() {
		return "ASMetaInfoMBean [onePointOrderAllowed=" + onePointOrderAllowed + ", twoPointOrderAllowed="
				+ twoPointOrderAllowed + ", finishAtPointOne=" + finishAtPointOne + ", fareEstimationAvailable="
				+ fareEstimationAvailable + ", fareCalculationAvailable=" + fareCalculationAvailable
				+ ", fareRuntimeProgressAvailable=" + fareRuntimeProgressAvailable + ", fareCalculationBeforeTrip="
				+ fareCalculationBeforeTrip + ", elPaymentAllowed=" + elPaymentAllowed + ", cashPaymentAllowed="
				+ cashPaymentAllowed + ", paymentBeforeTrip=" + paymentBeforeTrip + ", elPaymentTokenMandatory="
				+ elPaymentTokenMandatory + ", elPaymentTokenDeliveryBeforePriceCalculation="
				+ elPaymentTokenDeliveryBeforePriceCalculation + ", supportInstantOrder=" + supportInstantOrder
				+ ", supportFutureOrder=" + supportFutureOrder + ", supportCalendarOrder=" + supportCalendarOrder
				+ ", systemFAC=" + systemFAC + ", customerFACMin=" + customerFACMin + ", customerFACMax="
				+ customerFACMax + ", customerFACDefult=" + customerFACDefult + ", streetOrderAllowed="
				+ streetOrderAllowed + ", terminalPaymentAllowed=" + terminalPaymentAllowed + "]";
	}

}

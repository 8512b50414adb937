/*
 * Describes one priced measurable of a tariff: a name, a Unit, the AmountProviderSrc its amount
 * comes from, an integer price per unit, and a minimum and maximum amount. It is serializable, and
 * TariffOrderBean keeps a list of these.
 */
package com.garnovan.easytaxi.services.mappmodel;

import java.io.Serializable;

public final class TariffMeasurableBean implements Serializable{
    /**
     * Keeps the serialized form's version fixed at 1, so Java serialization checks compatibility
     * against this value rather than a computed one.
     */
    private static final long serialVersionUID = 1L;
    private String name;
    private TariffMeasurableRequisites.Unit unit;
    private TariffMeasurableRequisites.AmountProviderSrc amountProvider;
    private long pricePerUnit;
    private double minAmount;
    
   
    private double maxAmount;
    /**
     * Leaves minAmount and maxAmount at 0, unlike the other constructors, which default them to 0
     * and Double.MAX_VALUE.
     */
    public TariffMeasurableBean(){

    }
    public TariffMeasurableBean(String name, TariffMeasurableRequisites.Unit unit, TariffMeasurableRequisites.AmountProviderSrc amountProvider, long pricePerUnit) {
		// Delegates with minimum 0 and maximum Double.MAX_VALUE, which leaves the upper bound
		// effectively open.
		this(name, unit, amountProvider, pricePerUnit, 0d, Double.MAX_VALUE);
	}
    public TariffMeasurableBean(String name, TariffMeasurableRequisites.Unit unit, TariffMeasurableRequisites.AmountProviderSrc amountProvider, long pricePerUnit, Double min, Double max) {
	this.name = name;
	this.unit = unit;
	this.amountProvider = amountProvider;
	this.pricePerUnit = pricePerUnit;
	// Null bounds fall back to the same defaults as the four-argument constructor; unboxing them
	// directly would throw NullPointerException.
	this.minAmount = min==null?0d:min;
	this.maxAmount = max==null?Double.MAX_VALUE:max;
    }
    public TariffMeasurableRequisites.AmountProviderSrc getAmountProvider() {
	return amountProvider;
    }
    public double getMaxAmount() {
	return maxAmount;
    }
    public double getMinAmount() {
	return minAmount;
    }
    public String getName() {
	return name;
    }
    public long getPricePerUnit() {
	return pricePerUnit;
    }
    public TariffMeasurableRequisites.Unit getUnit() {
	return unit;
    }
    public void setAmountProvider(TariffMeasurableRequisites.AmountProviderSrc amountProvider) {
	this.amountProvider = amountProvider;
    }
    public void setMaxAmount(double maxAmount) {
	this.maxAmount = maxAmount;
    }
    public void setMinAmount(double minAmount) {
	this.minAmount = minAmount;
    }
    public void setName(String name) {
	this.name = name;
    }
    public void setPricePerUnit(long pricePerUnit) {
	this.pricePerUnit = pricePerUnit;
    }
    public void setUnit(TariffMeasurableRequisites.Unit unit) {
	this.unit = unit;
    }
    @Override
	public String toString() {
	return "TariffMeasurableBean [name=" + name + ", unit=" + unit
		+ ", amountProvider=" + amountProvider + ", pricePerUnit="
		+ pricePerUnit + ", minAmount=" + minAmount + ", maxAmount="
		+ maxAmount + "]";
    }
}

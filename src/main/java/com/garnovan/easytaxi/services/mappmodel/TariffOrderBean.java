/*
 * Holds order-level tariff settings (a minimum price, a discount table, a total coefficient, an
 * additional amount and a list of measurables) and is serializable.
 */
package com.garnovan.easytaxi.services.mappmodel;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class TariffOrderBean implements Serializable{
    private static final long serialVersionUID = 1L;
    private long minPrice = 0;
    private String priceDiscounts = ""; // priceLimit1,discount1|priceLimit2,discount2|priceLimit3,discount3 etc
    private double totalFAC = 1;
    private long additionalAmount = 0;
    /**
     * Starts as an empty LinkedList; getMeasurables returns this live list, so callers can add to
     * it directly.
     */
    private List<TariffMeasurableBean> measurables = new LinkedList<TariffMeasurableBean>();
    
    
    
    
    public long getAdditionalAmount() {
	return additionalAmount;
    }
    public List<TariffMeasurableBean> getMeasurables() {
	return measurables;
    }
    public long getMinPrice() {
	return minPrice;
    }
    /**
     * Scans the pairs in string order and returns the discount of the first pair whose limit is at
     * least price: with "1000,0.9|5000,0.8", 3000 gives 0.8 and 6000 gives 1.0. An unparsable
     * limit matches every price up to Integer.MAX_VALUE. A missing or unparsable discount, or a
     * null table, ends in the catch and returns 1.
     */
    public double getPriceDiscount(long price){
	try {
	    String[]ps = priceDiscounts.split("\\|");
	    for (String str : ps) {
		String[]discPair = str.split(",");
		int pl = Integer.MAX_VALUE;
		try{
		    pl = Integer.parseInt(discPair[0]);
		}catch(Throwable agnored){
		    
		}
		if(price<= pl){
		    return Double.parseDouble(discPair[1]);
		}
	    }
	} catch(Exception e){}	
	return 1d;
	
    }
    public String getPriceDiscounts() {
	return priceDiscounts;
    }
    public double getTotalFAC() {
	return totalFAC;
    }
    public void setAdditionalAmount(long additionalAmount) {
	this.additionalAmount = additionalAmount;
    }
    public void setMeasurables(List<TariffMeasurableBean> measurables) {
	this.measurables = measurables;
    }
    public void setMinPrice(long minPrice) {
	this.minPrice = minPrice;
    }
    public void setPriceDiscounts(String priceDiscounts) {
	this.priceDiscounts = priceDiscounts;
    }
    public void setTotalFAC(double totalFAC) {
	this.totalFAC = totalFAC;
    }
    @Override
    public String toString() {
	return "OrderTariffBean [minPrice=" + minPrice + ", priceDiscounts="
		+ priceDiscounts + ", totalFAC=" + totalFAC
		+ ", additionalAmount=" + additionalAmount + ", measurables="
		+ measurables + "]";
    }

}

package com.garnovan.easytaxi.datamodel;

import com.garnovan.easytaxi.services.mappmodel.TariffMeasurableBean;

import java.util.LinkedList;
import java.util.List;

/**
 * A tariff as the dispatch side keeps it: the prices of its measurables and the classes that
 * measure them (a BaseAmountProvider) and price them (an IPriceFormula). An order gets a
 * TariffOrderBean taken from it by TariffHelper.
 */
public class Tariff {
	private long additionalAmount = 0;
	private List<TariffMeasurableBean> measurables = new LinkedList<TariffMeasurableBean>();
	private String mesuarubleCalculatorClassName;
	private long minPrice = 0;
	private String priceDiscounts = "";
	private String tariffFormulaClassName;
	private double totalFAC = 1;

	public long getAdditionalAmount() {
		return additionalAmount;
	}

	public List<TariffMeasurableBean> getMeasurables() {
		return measurables;
	}

	public String getMesuarubleCalculatorClassName() {
		return mesuarubleCalculatorClassName;
	}

	public long getMinPrice() {
		return minPrice;
	}

	public String getPriceDiscounts() {
		return priceDiscounts;
	}

	public String getTariffFormulaClassName() {
		return tariffFormulaClassName;
	}

	public double getTotalFAC() {
		return totalFAC;
	}

	public void setAdditionalAmount(long additionalAmount) {
		this.additionalAmount = additionalAmount;
	}

	public void setMesuarubleCalculatorClassName(String mesuarubleCalculatorClassName) {
		this.mesuarubleCalculatorClassName = mesuarubleCalculatorClassName;
	}

	public void setMinPrice(long minPrice) {
		this.minPrice = minPrice;
	}

	public void setPriceDiscounts(String priceDiscounts) {
		this.priceDiscounts = priceDiscounts;
	}

	public void setTariffFormulaClassName(String tariffFormulaClassName) {
		this.tariffFormulaClassName = tariffFormulaClassName;
	}

	public void setTotalFAC(double totalFAC) {
		this.totalFAC = totalFAC;
	}
}

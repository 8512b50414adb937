/*
 * Holds profit figures (cash payments, electronic payments, taxes and bonuses) with a currency and
 * trip statistics. Its convert helpers turn amounts into two-decimal text followed by a currency
 * suffix, and they read no fields.
 */
package com.garnovan.easytaxi.services.mappmodel.driver.v2;

public class ProfitBean {
	public ProfitBean() {
	}

	/**
	 * The tax argument fills the taxes field.
	 */
	public ProfitBean(Long cashedPayments, Long electronicPayments, Long tax, Long bonuses, String currency,
			TripStatisticsReportBean tripStatistics) {
		super();
		this.cashedPayments = cashedPayments;
		this.electronicPayments = electronicPayments;
		this.taxes = tax;
		this.bonuses = bonuses;
		this.currency = currency;
		this.tripStatistics = tripStatistics;
	}

	private Long cashedPayments;
	private Long electronicPayments;
	private Long taxes;
	private Long bonuses;
	private String currency;
	private TripStatisticsReportBean tripStatistics;

	/**
	 * Formats with two decimals in the default locale, so the separator may be a comma, and
	 * appends currency directly with no space. For example, 7.5 with "EUR" gives "7.50EUR", and a
	 * null price gives "0.00EUR".
	 */
	public String convert(Double price, String currency) {
		return ((price != null) ? String.format("%1$.2f", price) : "0.00") + currency;
	}

	// price is in hundredths of the currency unit
	public String convert(Long price, String currency) {
		// Divides by 100.0 to get a Double and hands it to the other overload, so 1234 with "EUR"
		// becomes 12.34 and then "12.34EUR". A null price returns "0.00EUR" without calling the
		// Double overload.
		return ((price != null) ? convert(price / 100.0, currency) : "0.00" + currency);
	}

	public Long getBonuses() {
		return bonuses;
	}

	public Long getCashedPayments() {
		return cashedPayments;
	}

	public String getCurrency() {
		return currency;
	}

	public Long getElectronicPayments() {
		return electronicPayments;
	}

	public Long getTaxes() {
		return taxes;
	}

	public TripStatisticsReportBean getTripStatistics() {
		return tripStatistics;
	}

	public void setBonuses(Long bonuses) {
		this.bonuses = bonuses;
	}

	public void setCashedPayments(Long cashedPayments) {
		this.cashedPayments = cashedPayments;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setElectronicPayments(Long electronicPayments) {
		this.electronicPayments = electronicPayments;
	}

	public void setTaxes(Long tax) {
		this.taxes = tax;
	}

	public void setTripStatistics(TripStatisticsReportBean tripStatistics) {
		this.tripStatistics = tripStatistics;
	}

}

/*
 * Carries payment totals as nullable Long counts together with a currency string, and provides two
 * convert overloads that turn a value into text with two decimals followed by a suffix. The Long
 * overload treats its input as hundredths, dividing by 100.0 and passing the result to the Double
 * overload.
 */
package com.garnovan.easytaxi.services.mappmodel.driver;

public class AggregatePaymentsBean {

	private Long cashedPayments;
	private Long electronicPayments;
	private Long topups;
	private Long cashouts;
	private Long expenses;
	private String currency;

	public AggregatePaymentsBean() {
	}

	public AggregatePaymentsBean(Long cashedPayments, Long electronicPayments, Long topups, Long cashouts, Long expenses, String currency) {
		this.cashedPayments = cashedPayments;
		this.electronicPayments = electronicPayments;
		this.topups = topups;
		this.cashouts = cashouts;
		this.expenses = expenses;
		this.currency = currency;
	}

	/**
	 * Non-null values go through String.format, which uses the default locale, so the decimal
	 * separator can be a comma; a null value gives the literal "0.00" plus the suffix.
	 */
	public String convert(Double value, String suffix) {
		return  (value != null ? String.format("%1$.2f", value) : "0.00") + suffix;
	}

	/**
	 * Worked example: 12345L with suffix " X" becomes 123.45 and then "123.45 X"; null skips the
	 * division and returns "0.00 X" directly.
	 */
	public String convert(Long value, String suffix) {
		return  (value != null ? convert(value / 100.0, suffix) : "0.00" + suffix);
	}

	public Long getCashedPayments() {
		return cashedPayments;
	}

	public Long getCashouts() {
		return cashouts;
	}

	public String getCurrency() {
		return currency;
	}

	public Long getElectronicPayments() {
		return electronicPayments;
	}

	public Long getExpenses() {
		return expenses;
	}

	public Long getTopups() {
		return topups;
	}

	public void setCashedPayments(Long cashedPayments) {
		this.cashedPayments = cashedPayments;
	}

	public void setCashouts(Long cashouts) {
		this.cashouts = cashouts;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setElectronicPayments(Long electronicPayments) {
		this.electronicPayments = electronicPayments;
	}

	public void setExpenses(Long expenses) {
		this.expenses = expenses;
	}

	public void setTopups(Long topups) {
		this.topups = topups;
	}

	@Override
	public String toString() {
		return "AggregatePaymentsBean [cashedPayments=" + cashedPayments + ", electronicPayments=" + electronicPayments + ", topups=" + topups + ", cashouts=" + cashouts
				+ ", expenses=" + expenses + ", currency=" + currency + "]";
	}

}

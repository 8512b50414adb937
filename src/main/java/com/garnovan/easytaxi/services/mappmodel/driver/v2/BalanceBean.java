/*
 * Collects one balance snapshot: current and previous balances, top-up, cash-out, credit, debit
 * and total consumption, today's turnover, limits, a currency string, lastTransaction and
 * lastElPayment. Values arrive through the twelve-argument constructor or one by one through
 * setters. The class does no arithmetic, so nothing here ties consumption to credit and debit
 * consumption, or the current balance to the previous one plus top-ups.
 */
package com.garnovan.easytaxi.services.mappmodel.driver.v2;

import com.garnovan.easytaxi.services.mappmodel.SingleValueBean;

public class BalanceBean {
	public BalanceBean() {
	}

	/**
	 * Arguments follow the field declaration order and are stored without checks, so any of them,
	 * including curency and the two transaction beans, may be null.
	 */
	public BalanceBean(Long currentBalance, Long previousBalance, Long topup, Long cashout, Long creditConsumption,
			Long debitConsumption, Long consumption, Long todayTurnover, SingleValueBean limits, String curency,
			TransactionReportBean lastTransaction, TransactionReportBean lastElPayment) {
		super();
		this.currentBalance = currentBalance;
		this.previousBalance = previousBalance;
		this.topup = topup;
		this.cashout = cashout;
		this.creditConsumption = creditConsumption;
		this.debitConsumption = debitConsumption;
		this.consumption = consumption;
		this.todayTurnover = todayTurnover;
		this.limits = limits;
		this.curency = curency;
		this.lastTransaction = lastTransaction;
		this.lastElPayment = lastElPayment;
	}

	/**
	 * Amounts are boxed Longs and stay null when not supplied, so any code that unboxes them needs
	 * a null check first.
	 */
	private Long currentBalance;

	private Long previousBalance;

	private Long topup;

	private Long cashout;

	private Long creditConsumption;

	private Long debitConsumption;

	private Long consumption;

	private Long todayTurnover;
	private SingleValueBean limits;
	/**
	 * The field, getter and setter all use the spelling curency, so the bean property derived from
	 * getCurency and setCurency is named curency.
	 */
	private String curency;

	private TransactionReportBean lastTransaction;

	private TransactionReportBean lastElPayment;

	public Long getCashout() {
		return cashout;
	}

	public Long getConsumption() {
		return consumption;
	}

	public Long getCreditConsumption() {
		return creditConsumption;
	}

	public String getCurency() {
		return curency;
	}

	public Long getCurrentBalance() {
		return currentBalance;
	}

	public Long getDebitConsumption() {
		return debitConsumption;
	}

	public TransactionReportBean getLastElPayment() {
		return lastElPayment;
	}

	public TransactionReportBean getLastTransaction() {
		return lastTransaction;
	}

	public SingleValueBean getLimits() {
		return limits;
	}

	public Long getPreviousBalance() {
		return previousBalance;
	}

	public Long getTodayTurnover() {
		return todayTurnover;
	}

	public Long getTopup() {
		return topup;
	}

	public void setCashout(Long cashout) {
		this.cashout = cashout;
	}

	public void setConsumption(Long consumption) {
		this.consumption = consumption;
	}

	public void setCreditConsumption(Long creditConsumption) {
		this.creditConsumption = creditConsumption;
	}

	public void setCurency(String curency) {
		this.curency = curency;
	}

	public void setCurrentBalance(Long currentBalance) {
		this.currentBalance = currentBalance;
	}

	public void setDebitConsumption(Long debitConsumption) {
		this.debitConsumption = debitConsumption;
	}

	public void setLastElPayment(TransactionReportBean lastElPayment) {
		this.lastElPayment = lastElPayment;
	}

	public void setLastTransaction(TransactionReportBean lastTransaction) {
		this.lastTransaction = lastTransaction;
	}

	public void setLimits(SingleValueBean limits) {
		this.limits = limits;
	}

	public void setPreviousBalance(Long previousBalance) {
		this.previousBalance = previousBalance;
	}

	public void setTodayTurnover(Long todayTurnover) {
		this.todayTurnover = todayTurnover;
	}

	public void setTopup(Long topup) {
		this.topup = topup;
	}

	@Override
	public String toString() {
		// limits is printed through its own toString, while lastTransaction and lastElPayment are
		// left out of the printed form.
		return "BalanceBean [currentBalance=" + currentBalance + ", previousBalance=" + previousBalance + ", topup="
				+ topup + ", cashout=" + cashout + ", creditConsumption=" + creditConsumption + ", debitConsumption="
				+ debitConsumption + ", consumption=" + consumption + ", todayTurnover=" + todayTurnover + ", limits="
				+ limits + ", curency=" + curency + "]";
	}

}

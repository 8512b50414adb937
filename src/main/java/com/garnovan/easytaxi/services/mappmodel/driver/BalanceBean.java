/*
 * Stores a balance with its debit and credit totals as ready-made strings, so no arithmetic or
 * formatting happens here and whoever fills the bean decides how they look.
 */
package com.garnovan.easytaxi.services.mappmodel.driver;

/**
 * POJO class for balance info
 * 
 *
 */
public class BalanceBean {

	private String balance;
	private String debitTotal;
	private String creditTotal;

	public String getBalance() {
		return balance;
	}

	public String getCreditTotal() {
		return creditTotal;
	}

	public String getDebitTotal() {
		return debitTotal;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public void setCreditTotal(String creditTotal) {
		this.creditTotal = creditTotal;
	}

	public void setDebitTotal(String debitTotal) {
		this.debitTotal = debitTotal;
	}

	@Override
	public String toString() {
		return "BalanceBean [balance=" + balance + ", debitTotal=" + debitTotal + ", creditTotal=" + creditTotal + "]";
	}

}

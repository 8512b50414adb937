/*
 * Holds an account balance and a credit limit, both as Strings, with a toString that prints the
 * two.
 */
package com.garnovan.easytaxi.services.mappmodel.driver;

public class PaymentAccountBean {
	
	/**
	 * Kept as text. This class does no parsing or arithmetic, so any format the caller sets is
	 * passed through.
	 */
	private String balance;
	private String creditLimit;
	
	public PaymentAccountBean(){
		super();
	}
	
	public PaymentAccountBean(String balance, String creditLimit) {
		super();
		this.balance = balance;
		this.creditLimit = creditLimit;
	}

	public String getBalance() {
		return balance;
	}

	public String getCreditLimit() {
		return creditLimit;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public void setCreditLimit(String creditLimit) {
		this.creditLimit = creditLimit;
	}
	
	@Override
	public String toString() {
		return "PaymentAccountBean [balance=" + balance + ", creditLimit="
				+ creditLimit + "]";
	}

}

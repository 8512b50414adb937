/*
 * Holds an order count and an ID hash as two comma values. The no-arg constructor keeps the
 * defaults 0 and -1, which encode as "0,-1".
 */
package com.garnovan.easytaxi.s2dm.model;

@S2DMCommaSupport
public class MarketOrder {

	@S2DMCommaPos(0)
	public Integer ordersCount = 0;

	@S2DMCommaPos(1)
	public Integer ordersIDHash = -1;

	public MarketOrder() {
	}

	public MarketOrder(Integer ordersCount, Integer ordersIDHash) {
		super();
		this.ordersCount = ordersCount;
		this.ordersIDHash = ordersIDHash;
	}

}

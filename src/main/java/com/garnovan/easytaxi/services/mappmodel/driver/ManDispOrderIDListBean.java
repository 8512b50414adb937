/*
 * Carries a set of integer order IDs as a bean.
 */
package com.garnovan.easytaxi.services.mappmodel.driver;

import java.util.HashSet;
import java.util.Set;

public class ManDispOrderIDListBean {
	
	/**
	 * A HashSet, so adding an ID twice keeps one copy and iteration order is not fixed.
	 */
	private Set<Integer> orderIDSet = new HashSet<Integer>();
	
	public ManDispOrderIDListBean() {
		super();
		
	}
	
	public ManDispOrderIDListBean(Set<Integer> orderIDSet) {
		super();
		this.orderIDSet = orderIDSet;
	}

	public Set<Integer> getOrderIDSet() {
		return orderIDSet;
	}

	public void setOrderIDSet(Set<Integer> orderIDSet) {
		this.orderIDSet = orderIDSet;
	}
	

}

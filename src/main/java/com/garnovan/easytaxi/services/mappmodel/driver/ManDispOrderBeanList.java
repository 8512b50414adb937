/*
 * Wraps a list of ManDispOrderBean entries in a bean.
 */
package com.garnovan.easytaxi.services.mappmodel.driver;

import java.util.ArrayList;
import java.util.List;

public class ManDispOrderBeanList {
	
	/**
	 * Starts as an empty ArrayList. The getter returns this same list, so changes made by callers
	 * show up here.
	 */
	private List<ManDispOrderBean> list = new ArrayList<ManDispOrderBean>();
	
	public ManDispOrderBeanList() {
		super();
	}

	public ManDispOrderBeanList(List<ManDispOrderBean> list) {
		super();
		this.list = list;
	}

	public List<ManDispOrderBean> getList() {
		return list;
	}

	public void setList(List<ManDispOrderBean> list) {
		this.list = list;
	}
	

}

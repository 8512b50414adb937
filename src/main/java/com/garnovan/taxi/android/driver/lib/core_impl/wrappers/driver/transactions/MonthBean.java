package com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.transactions;

import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.MonthYearBean;

/**
 * One month of the top-up and withdrawal lists.
 */
public class MonthBean extends MonthYearBean {

	public MonthBean(int month, int year) {
		super(month, year);
	}
}

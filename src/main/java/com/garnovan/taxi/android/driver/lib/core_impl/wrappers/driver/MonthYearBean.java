package com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver;

import java.util.Calendar;
import java.util.Date;

/**
 * One calendar month of one year. The month is zero-based, as Calendar.MONTH gives it.
 */
public class MonthYearBean {

	private int month;

	private int year;

	public MonthYearBean(int month, int year) {
		this.month = month;
		this.year = year;
	}

	public int getMonth() {
		return month;
	}

	public int getYear() {
		return year;
	}

	/**
	 * Key of the month in the transaction caches, e.g. "2024-0" for January 2024.
	 */
	public String getKey() {
		return year + "-" + month;
	}

	public boolean isSame(MonthYearBean other) {
		return other != null && other.month == month && other.year == year;
	}

	public boolean isCurrentMonth() {
		final Calendar now = Calendar.getInstance();
		return now.get(Calendar.MONTH) == month && now.get(Calendar.YEAR) == year;
	}

	/**
	 * First millisecond of the month, local time.
	 */
	public Date getStart() {
		final Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year, month, 1);
		return c.getTime();
	}

	/**
	 * Last millisecond of the month, local time.
	 */
	public Date getEnd() {
		final Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year, month, 1);
		c.add(Calendar.MONTH, 1);
		c.add(Calendar.MILLISECOND, -1);
		return c.getTime();
	}
}

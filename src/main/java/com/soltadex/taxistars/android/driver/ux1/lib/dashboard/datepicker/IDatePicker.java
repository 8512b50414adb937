/*
 * Receives a chosen range from DateFragment as start and end epoch milliseconds.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.dashboard.datepicker;

public interface IDatePicker {
    void onDateSet(long startDate, long endDate);
}

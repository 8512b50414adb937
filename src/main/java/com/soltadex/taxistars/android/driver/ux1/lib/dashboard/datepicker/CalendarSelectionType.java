/*
 * Granularities a calendar selection can cover; DateFragment sets MONTH on its MonthView in month
 * state.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.dashboard.datepicker;

public enum CalendarSelectionType {
    DAY,
    WEEK,
    MONTH
}

package com.soltadex.taxistars.android.driver.ux1.lib.dashboard.datepicker;

import java.util.Calendar;

/**
 * Told by MonthView of the day the user tapped.
 */
public interface OnDateSelectedListener {
    void onDateSelected(Calendar date);
}

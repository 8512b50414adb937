/*
 * The two range modes DateFragment switches on: one week or one calendar month.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.dashboard.datepicker;

public enum EnumDateFragmentStates {
    WEEK_STATE,
    MONTH_STATE
}

package com.soltadex.taxistars.android.driver.ux1.lib.dashboard.datepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The month picker of the balance screens reports the month and year the driver taps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MonthViewTest {
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void reportsTheChosenMonthAndYearWithinTheRange() {
        Calendar min = Calendar.getInstance();
        min.set(2023, Calendar.DECEMBER, 20);
        Calendar max = Calendar.getInstance();
        max.set(2024, Calendar.FEBRUARY, 10);
        MonthView monthView = new MonthView(RuntimeEnvironment.getApplication());
        monthView.setSettings(Locale.US, min, max, Calendar.MONDAY);
        monthView.setSelectionType(CalendarSelectionType.MONTH);
        // 7 columns of 100 px; a header, the weekday names and six weeks in rows of 100 px.
        monthView.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        monthView.layout(0, 0, 700, 800);
        assertNull(monthView.getMonth());

        // February 2024 is shown; two taps on "previous" reach December 2023, a third stays there.
        tap(monthView, 50, 50);
        tap(monthView, 50, 50);
        tap(monthView, 50, 50);
        // December 2023 starts on a Friday, column 4 of a Monday week; day 1 can't be picked.
        tap(monthView, 450, 250);
        assertNull(monthView.getMonth());
        // The last row's Saturday (column 5) is the 30th.
        tap(monthView, 550, 650);
        Calendar month = monthView.getMonth();
        assertEquals(Calendar.DECEMBER, month.get(Calendar.MONTH));
        assertEquals(2023, month.get(Calendar.YEAR));
        assertEquals(30, month.get(Calendar.DAY_OF_MONTH));
    }
}

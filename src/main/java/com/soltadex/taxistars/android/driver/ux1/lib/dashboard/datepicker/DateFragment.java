/*
 * Shows a date button on the dashboard that opens a popup MonthView for picking a reporting range,
 * either a week or a whole month depending on the state given to setDateFragmentState. In week
 * state the view reports a tapped day to onDateSelected, which widens it to the surrounding week
 * in firstDayOfWeek and lastDayOfWeek. In month state setDate reads the month from the view and
 * fills the same two fields with its first and last day. Closing the popup, by a second click or a
 * touch on the button, runs setDate, which hands start and end epoch milliseconds to the
 * IDatePicker listener and then lets formatDate relabel the button. The state must be set before
 * the popup or formatDate are used, because those paths dereference it without a check.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.dashboard.datepicker;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.google.inject.Inject;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFragment extends BaseTSWithINternalStatesFragment implements OnDateSelectedListener, View.OnClickListener {

    /**
     * Created by initPopup and null until the first click, which onClick uses to build it on
     * demand.
     */
    private PopupWindow datePickerPopup = null;
    private MonthView monthView = null;
    private Calendar cal;
    private Button dateView;
    /**
     * Popup height in pixels (380dp converted with the screen density), which showToUp subtracts
     * to place the popup above its anchor.
     */
    private int popupHeight;
    private int requestedWidth = 0;
    private IDatePicker datePickerListener;
    /**
     * Start and end of the chosen range in both states; both begin as the current moment, and
     * setDate replaces them with new objects in month state.
     */
    private Calendar firstDayOfWeek = Calendar.getInstance();
    private Calendar lastDayOfWeek = Calendar.getInstance();
    /**
     * Month last committed in month state; once set, formatDate labels the button with it.
     */
    private Calendar monthSelected;
    /**
     * Set in onViewInflated and compared only by isValidDateForward and isValidDateBackward.
     */
    private Date currentDate;
    private Date endDate;
    private Date startDate;
    /**
     * onViewInflated treats null like week state (a seven-day window), while onResume shows the
     * month label for it.
     */
    private EnumDateFragmentStates state;
    /**
     * Built from the app-language preference and used for every date pattern here, so month names
     * follow that setting.
     */
    private Locale mLocale;

    public DateFragment() {
        super(null);
        // Both constructors end in init, so the layout id and visible state are the same however
        // the fragment is created.
        init();

    }

    @Inject
    public DateFragment(IDriverPreferencies preferencies, DriverModel model, DriverStatesCommands driverStatesCommands) {
        super(preferencies, model, driverStatesCommands, null);
        init();
    }

    private void init() {
        // Adds the menu driver state to the inherited visableStates collection.
        visableStates.add("DRV_STATE_MENU");
        mLayoutID = R.layout.ux1_date_fragment;
    }

    @Override
    protected void onViewInflated() {
        // formatDate and the popup both format with this locale, so it has to exist before either
        // runs.
        mLocale = new Locale(mPreferencies.getAppLanguage());
        dateView = (Button) view.findViewById(R.id.dateView);
        dateView.setOnClickListener(this);

        // Month state looks back one calendar month and any other state seven days; endDate and
        // currentDate are both now, so isValidDateForward is true right after inflation.
        if (state == EnumDateFragmentStates.MONTH_STATE) {
            currentDate = Calendar.getInstance().getTime();
            endDate = Calendar.getInstance().getTime();
            cal = Calendar.getInstance();
            cal.add(Calendar.MONTH, -1);
            startDate = cal.getTime();
        } else {
            currentDate = Calendar.getInstance().getTime();
            endDate = Calendar.getInstance().getTime();
            cal = Calendar.getInstance();
            cal.add(Calendar.DATE, -7);
            startDate = cal.getTime();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the button to its prompt text on every resume, dropping any range label that
        // formatDate wrote.
        if (state != null && state.equals(EnumDateFragmentStates.WEEK_STATE)) {
            dateView.setText(mPreferencies.getString(R.string.dateFragmentWeekView));
        } else {
            dateView.setText(mPreferencies.getString(R.string.dateFragmentMonthView));
        }
    }

    @Override
    protected void onStateChanged(String state) {
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    /**
     * Compares year, month and day of month through the Date getters, so time of day is ignored;
     * returns false only when endDate falls on a later day than currentDate.
     */
    public boolean isValidDateForward() {
        if (endDate.getYear() > currentDate.getYear()) {
            return false;
        } else if (endDate.getYear() == currentDate.getYear()) {
            if (endDate.getMonth() > currentDate.getMonth()) {
                return false;
            } else if (endDate.getMonth() == currentDate.getMonth()) {
                if (endDate.getDate() > currentDate.getDate()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Compares calendar fields only; returns false whenever startDate falls on an earlier day than
     * currentDate.
     */
    public boolean isValidDateBackward() {
        // In week state startDate is seven days before currentDate after inflation, so this
        // returns false then; it is true only when startDate is on the same day or later.
        if (startDate.getYear() < currentDate.getYear()) {
            return false;
        } else if (startDate.getYear() == currentDate.getYear()) {
            if (startDate.getMonth() < currentDate.getMonth()) {
                return false;
            } else if (startDate.getMonth() == currentDate.getMonth()) {
                if (startDate.getDate() < currentDate.getDate()) {
                    return false;
                }
            }
        }
        return true;
    }

    public void setDatePickerListener(IDatePicker listener) {
        // A null listener is ignored, so a listener that was set cannot be cleared through here.
        if (listener != null) {
            this.datePickerListener = listener;
        }
    }

    public void setDateFragmentState(EnumDateFragmentStates state) {
        // Null is ignored and the previous state is kept.
        if (state != null) {
            this.state = state;
        }
    }

    /**
     * Returns the range as two dd.MM.yyyy strings, start then end, and in every branch but the
     * week fallback also rewrites the button label.
     */
    public String[] formatDate() {
        SimpleDateFormat dateStringPattern = new SimpleDateFormat("dd.MM.yyyy", mLocale);
        SimpleDateFormat dateStringPatternMonth = new SimpleDateFormat("MMMMM yyyy", mLocale);

        if (state.equals(EnumDateFragmentStates.WEEK_STATE) && firstDayOfWeek != null && lastDayOfWeek != null) {
            String pattern1 = "";
            String pattern2 = "";

            // The start date is shortened when it shares parts with the end: in the same month,
            // days 3 and 9 give 03-09 followed by the full month and year; different months in one
            // year repeat the short month on both sides; different years show the year on both.
            if (firstDayOfWeek.get(Calendar.MONTH) == lastDayOfWeek.get(Calendar.MONTH)) {
                pattern1 += "dd";
                pattern2 += "dd MMMMM yyyy";
            } else if (firstDayOfWeek.get(Calendar.MONTH) != lastDayOfWeek.get(Calendar.MONTH) && firstDayOfWeek.get(Calendar.YEAR) == lastDayOfWeek.get(Calendar.YEAR)) {
                pattern1 += "dd MMM";
                pattern2 += "dd MMM yyyy";
            } else if (firstDayOfWeek.get(Calendar.MONTH) != lastDayOfWeek.get(Calendar.MONTH) && firstDayOfWeek.get(Calendar.YEAR) != lastDayOfWeek.get(Calendar.YEAR)) {
                pattern1 += "dd MMM yyyy";
                pattern2 += "dd MMM yyyy";
            }
            SimpleDateFormat f1 = new SimpleDateFormat(pattern1, mLocale);
            SimpleDateFormat f2 = new SimpleDateFormat(pattern2, mLocale);

            dateView.setText(f1.format(firstDayOfWeek.getTime()) + "-" + f2.format(lastDayOfWeek.getTime()));
            return new String[]{dateStringPattern.format(firstDayOfWeek.getTime()), dateStringPattern.format(lastDayOfWeek.getTime())};
        } else {
            // Week state with a missing bound falls back to today for both ends and leaves the
            // label unchanged.
            if (state.equals(EnumDateFragmentStates.WEEK_STATE)) {
                return new String[]{dateStringPattern.format(Calendar.getInstance().getTime()), dateStringPattern.format(Calendar.getInstance().getTime())};
            } else if (monthSelected != null) {
                dateView.setText(dateStringPatternMonth.format(monthSelected.getTime()));
                return new String[]{dateStringPattern.format(firstDayOfWeek.getTime()), dateStringPattern.format(lastDayOfWeek.getTime())};
            } else {
                // No month chosen yet: the label shows the current month and the range runs from
                // its first day through today.
                Calendar c = Calendar.getInstance();
                c.set(Calendar.DAY_OF_MONTH, 1);
                dateView.setText(dateStringPatternMonth.format(c.getTime()));

                return new String[]{dateStringPattern.format(c.getTime()), dateStringPattern.format(Calendar.getInstance().getTime())};
            }
        }
    }

    public void initPopup(int width) {

        // The selectable range runs from 12 months ago to now, with Monday as the first day of the
        // week, which onDateSelected reads back through getmFirstDayOfWeek.
        Calendar minDate = Calendar.getInstance();
        Calendar maxDate = Calendar.getInstance();
        minDate.add(Calendar.MONTH, -12);

        monthView = new MonthView(mContext);

        monthView.setSettings(mLocale,
                minDate, maxDate, Calendar.MONDAY);
        // Only week state listens for single-day taps; month state switches the view to MONTH
        // selection, and setDate later reads that month through getMonth.
        if (state.equals(EnumDateFragmentStates.WEEK_STATE)) {
            monthView.setDateSelectedListener(this);
        } else {
            monthView.setDaySelectedListener(null);
            monthView.setSelectionType(CalendarSelectionType.MONTH);
        }

        // 380dp in pixels; at density 2.0 this is 760.
        popupHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 380, mContext.getResources().getDisplayMetrics());
        datePickerPopup = new PopupWindow(monthView, width, popupHeight, true);

        datePickerPopup.setBackgroundDrawable(new BitmapDrawable());
        datePickerPopup.setOutsideTouchable(true);
        datePickerPopup.setFocusable(true);

        datePickerPopup.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the date button while the popup is open commits the current
                // selection; returning false leaves the event to the popup's normal handling.
                if (viewHitTest(dateView, event)) {
                    setDate();
                }

                return false;
            }
        });
    }

    public boolean showToUp(View anchor) {
        if (anchor == null) {
            return false;
        }
        // getPopUp builds a fresh popup each time, so each opening starts with a new MonthView
        // sized to the anchor's width.
        PopupWindow popup = getPopUp(anchor.getWidth());
        if (popup == null) {
            return false;
        }

        // anchor view
        int achorVposition[] = new int[2];
        anchor.getLocationOnScreen(achorVposition);
        // windows manager
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        // screen height
        int screenHeight = displayMetrics.heightPixels;

        // free space
        int freeSpace = screenHeight - (screenHeight - achorVposition[1]);
        // popup
        int totalPopupHeight = freeSpace - popupHeight;

        // freeSpace reduces to the anchor's top y, so the popup's top is placed popupHeight above
        // it and its bottom meets the anchor; an anchor top of 1500px and a height of 760px give y
        // 740, and an anchor closer to the top than popupHeight gives a negative y.
        popup.showAtLocation(anchor, Gravity.TOP | Gravity.LEFT, //Always top left corner
                achorVposition[0],
                totalPopupHeight);

        return true;
    }

    public PopupWindow getPopUp(int width) {
        // Records the width and rebuilds the popup, replacing any earlier one.
        requestedWidth = width;
        initPopup(width);
        return datePickerPopup;
    }

    @Override
    public void onDateSelected(Calendar date) {
        if (state.equals(EnumDateFragmentStates.WEEK_STATE)) {
            // Extend the selected day to the whole week around it
            int dayOfYear = date.get(Calendar.DAY_OF_YEAR);
            int dayOfWeek = date.get(Calendar.DAY_OF_WEEK);
            int weekStartDay = monthView.getmFirstDayOfWeek();
            // The modulo counts days back to the week start: a Thursday (5) with a Monday start
            // (2) gives (5-2+7)%7 = 3, and a Sunday (1) gives 6.
            DateFragment.this.firstDayOfWeek.set(Calendar.DAY_OF_YEAR, dayOfYear - (dayOfWeek - weekStartDay + 7) % 7);
            // YEAR is taken from the tapped date so the bound carries that year, not the one it
            // held before.
            DateFragment.this.firstDayOfWeek.set(Calendar.YEAR, date.get(Calendar.YEAR));
            // 7 - weekStartDay + 1 is 6 for the Monday start, so the end is six days after the
            // start, the Sunday; time of day stays as it was until setDate.
            DateFragment.this.lastDayOfWeek.set(Calendar.DAY_OF_YEAR, DateFragment.this.firstDayOfWeek.get(Calendar.DAY_OF_YEAR) + 7 - weekStartDay + 1);
            DateFragment.this.lastDayOfWeek.set(Calendar.YEAR, date.get(Calendar.YEAR));
        }
    }

    public void setDate() {
        if (state.equals(EnumDateFragmentStates.WEEK_STATE)) {
            if (datePickerListener != null && firstDayOfWeek != null && lastDayOfWeek != null) {
                // The start is set to 00:01 and the end to 00:00 of their days; seconds and
                // milliseconds keep whatever they held.
                firstDayOfWeek.set(Calendar.HOUR_OF_DAY, 0);
                firstDayOfWeek.set(Calendar.MINUTE, 1);
                lastDayOfWeek.set(Calendar.HOUR_OF_DAY, 0);
                lastDayOfWeek.set(Calendar.MINUTE, 0);
                datePickerListener.onDateSet(firstDayOfWeek.getTime().getTime(), lastDayOfWeek.getTime().getTime());
            }

        } else {
            // The null check on getMonth keeps month state from committing before the view holds a
            // month.
            if (datePickerListener != null && monthView.getMonth() != null) {
                monthSelected = monthView.getMonth();
                // The start is a copy of the chosen month moved to day 1.
                firstDayOfWeek = (Calendar) monthSelected.clone();
                firstDayOfWeek.set(Calendar.DAY_OF_MONTH, 1);
                firstDayOfWeek.set(Calendar.HOUR_OF_DAY, 0);
                firstDayOfWeek.set(Calendar.MINUTE, 1);

                // The end steps to the first of the next month and then back one day, giving the
                // last day; for a 28-day February that is day 28.
                lastDayOfWeek = monthView.getMonth();
                lastDayOfWeek.add(Calendar.MONTH, 1);
                lastDayOfWeek.set(Calendar.DAY_OF_MONTH, 1);
                lastDayOfWeek.add(Calendar.DAY_OF_YEAR, -1);
                lastDayOfWeek.set(Calendar.HOUR_OF_DAY, 0);
                lastDayOfWeek.set(Calendar.MINUTE, 0);
                datePickerListener.onDateSet(firstDayOfWeek.getTime().getTime(), lastDayOfWeek.getTime().getTime());
            }
        }
        // Runs whether or not the listener was called, refreshing the label from the current
        // bounds.
        formatDate();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == dateView.getId()) {
            // While a week is being picked, the button shows a from-to prompt until setDate
            // relabels it.
            if (state.equals(EnumDateFragmentStates.WEEK_STATE)) {
                dateView.setText(mPreferencies.getString(R.string.dateFragmentFromTo));
            }
            // The first click builds the popup here; showToUp then rebuilds it through getPopUp.
            if (datePickerPopup == null) {
                initPopup(dateView.getWidth());
            }
            // A click while the popup is open closes it and commits, so the same button both opens
            // and confirms.
            if (!datePickerPopup.isShowing()) {
                showToUp(v);
            } else if (datePickerPopup.isShowing()) {
                datePickerPopup.dismiss();
                setDate();
            }
        }
    }

    private boolean viewHitTest(View view, MotionEvent event) {
        if (view == null || event == null) {
            return false;
        }
        int achorVposition[] = new int[2];
        view.getLocationOnScreen(achorVposition);
        // getLocationOnScreen and getRawX/getRawY both use screen coordinates, so the rectangle
        // and the touch point can be compared.
        Rect dialogElementRect = new Rect(achorVposition[0], achorVposition[1], achorVposition[0] + view.getWidth(), achorVposition[1] + view.getHeight());
        return dialogElementRect.contains((int) event.getRawX(), (int) event.getRawY());
    }
}

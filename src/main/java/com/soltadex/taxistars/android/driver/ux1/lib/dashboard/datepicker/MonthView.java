package com.soltadex.taxistars.android.driver.ux1.lib.dashboard.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A month calendar between a first and a last date: a header with the month, year and arrows to
 * the previous and next month, the weekday names, and the days in six week rows. A tap on a day
 * selects it, its week in WEEK selection or its whole month in MONTH selection, and tells the
 * OnDateSelectedListener.
 */
public class MonthView extends View {
    /** Header, weekday names and six weeks, each an equal share of the height. */
    private static final int ROWS = 8;
    private static final int COLUMNS = 7;

    private Locale mLocale = Locale.getDefault();
    private Calendar mMinDate = null;
    private Calendar mMaxDate = null;
    private int mFirstDayOfWeek = Calendar.MONDAY;
    private CalendarSelectionType mSelectionType = CalendarSelectionType.DAY;
    private OnDateSelectedListener mDateSelectedListener = null;
    /** The first day of the month shown. */
    private final Calendar mShownMonth = Calendar.getInstance();
    /** The day tapped last, or null. */
    private Calendar mSelected = null;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MonthView(Context context) {
        this(context, null);
    }

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mSelectionPaint.setColor(0xFFFFC107);
        mShownMonth.set(Calendar.DAY_OF_MONTH, 1);
    }

    /**
     * Shows the month of maxDate; days before minDate or after maxDate can't be picked, and the
     * weeks start on firstDayOfWeek (a Calendar day constant).
     */
    public void setSettings(Locale locale, Calendar minDate, Calendar maxDate, int firstDayOfWeek) {
        mLocale = locale;
        mMinDate = minDate;
        mMaxDate = maxDate;
        mFirstDayOfWeek = firstDayOfWeek;
        mShownMonth.setTimeInMillis(maxDate.getTimeInMillis());
        mShownMonth.set(Calendar.DAY_OF_MONTH, 1);
        invalidate();
    }

    public void setDateSelectedListener(OnDateSelectedListener listener) {
        mDateSelectedListener = listener;
    }

    public void setDaySelectedListener(OnDateSelectedListener listener) {
        mDateSelectedListener = listener;
    }

    public void setSelectionType(CalendarSelectionType selectionType) {
        mSelectionType = selectionType;
        invalidate();
    }

    public int getmFirstDayOfWeek() {
        return mFirstDayOfWeek;
    }

    /** A copy of the picked day (any day of the picked month), or null before a pick. */
    public Calendar getMonth() {
        return mSelected == null ? null : (Calendar) mSelected.clone();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            onTap(event.getX(), event.getY());
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void onTap(float x, float y) {
        int column = Math.min(COLUMNS - 1, (int) (x * COLUMNS / getWidth()));
        int row = (int) (y * ROWS / getHeight());
        if (row == 0) {
            if (column == 0) {
                showMonth(-1);
            } else if (column == COLUMNS - 1) {
                showMonth(1);
            }
            return;
        }
        int index = (row - 2) * COLUMNS + column - firstColumn();
        if (row < 2 || index < 0 || index >= mShownMonth.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return;
        }
        Calendar day = (Calendar) mShownMonth.clone();
        day.set(Calendar.DAY_OF_MONTH, index + 1);
        if (!isInRange(day)) {
            return;
        }
        mSelected = day;
        invalidate();
        if (mDateSelectedListener != null) {
            mDateSelectedListener.onDateSelected((Calendar) day.clone());
        }
    }

    /** Moves by delta months, as long as the new month has a day in range. */
    private void showMonth(int delta) {
        Calendar first = (Calendar) mShownMonth.clone();
        first.add(Calendar.MONTH, delta);
        Calendar last = (Calendar) first.clone();
        last.set(Calendar.DAY_OF_MONTH, last.getActualMaximum(Calendar.DAY_OF_MONTH));
        if ((mMinDate != null && dayKey(last) < dayKey(mMinDate)) || (mMaxDate != null && dayKey(first) > dayKey(mMaxDate))) {
            return;
        }
        mShownMonth.setTimeInMillis(first.getTimeInMillis());
        invalidate();
    }

    private boolean isInRange(Calendar day) {
        return (mMinDate == null || dayKey(day) >= dayKey(mMinDate)) && (mMaxDate == null || dayKey(day) <= dayKey(mMaxDate));
    }

    private int firstColumn() {
        return (mShownMonth.get(Calendar.DAY_OF_WEEK) - mFirstDayOfWeek + COLUMNS) % COLUMNS;
    }

    private boolean isSelected(Calendar day) {
        if (mSelected == null) {
            return false;
        }
        switch (mSelectionType) {
            case MONTH:
                return day.get(Calendar.YEAR) == mSelected.get(Calendar.YEAR) && day.get(Calendar.MONTH) == mSelected.get(Calendar.MONTH);
            case WEEK:
                return dayKey(weekStart(day)) == dayKey(weekStart(mSelected));
            default:
                return dayKey(day) == dayKey(mSelected);
        }
    }

    private Calendar weekStart(Calendar day) {
        Calendar start = (Calendar) day.clone();
        start.add(Calendar.DAY_OF_MONTH, -((day.get(Calendar.DAY_OF_WEEK) - mFirstDayOfWeek + COLUMNS) % COLUMNS));
        return start;
    }

    /** The day alone, without the time, as a comparable number. */
    private static int dayKey(Calendar day) {
        return day.get(Calendar.YEAR) * 10000 + day.get(Calendar.MONTH) * 100 + day.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / (float) COLUMNS;
        float rowHeight = getHeight() / (float) ROWS;
        mTextPaint.setTextSize(rowHeight * 0.4f);
        mTextPaint.setColor(0xFF212121);
        float baseline = rowHeight * 0.65f;

        canvas.drawText("<", cellWidth / 2, baseline, mTextPaint);
        canvas.drawText(">", getWidth() - cellWidth / 2, baseline, mTextPaint);
        canvas.drawText(new SimpleDateFormat("LLLL yyyy", mLocale).format(mShownMonth.getTime()), getWidth() / 2f, baseline, mTextPaint);

        String[] weekdays = new DateFormatSymbols(mLocale).getShortWeekdays();
        for (int i = 0; i < COLUMNS; i++) {
            int dayOfWeek = (mFirstDayOfWeek - 1 + i) % COLUMNS + 1;
            canvas.drawText(weekdays[dayOfWeek], cellWidth * (i + 0.5f), rowHeight + baseline, mTextPaint);
        }

        Calendar day = (Calendar) mShownMonth.clone();
        int days = mShownMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            day.set(Calendar.DAY_OF_MONTH, d);
            int index = firstColumn() + d - 1;
            float left = cellWidth * (index % COLUMNS);
            float top = rowHeight * (2 + index / COLUMNS);
            if (isSelected(day)) {
                canvas.drawRect(left, top, left + cellWidth, top + rowHeight, mSelectionPaint);
            }
            mTextPaint.setColor(isInRange(day) ? 0xFF212121 : 0xFFBDBDBD);
            canvas.drawText(String.valueOf(d), left + cellWidth / 2, top + baseline, mTextPaint);
        }
    }
}

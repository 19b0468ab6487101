// Stand-in for CalendarView (haibin): the platform month calendar limited to a range, reporting the picked day.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CalendarView extends FrameLayout {
    private final android.widget.CalendarView calendar;
    private OnCalendarSelectListener listener;
    private long minDate = Long.MIN_VALUE;
    private long maxDate = Long.MAX_VALUE;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The platform calendar widget stands in for the library's own drawn month views, so
        // layout attributes reach only the FrameLayout and the library's month and week styling
        // has no effect.
        calendar = new android.widget.CalendarView(context);
        addView(calendar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Platform months count from 0, hence the +1.
        calendar.setOnDateChangeListener((view, year, month, day) -> select(new Calendar(year, month + 1, day), true));
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    /** Months count from 1. */
    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        minDate = new Calendar(minYear, minYearMonth, minYearDay).getTimeInMillis();
        maxDate = new Calendar(maxYear, maxYearMonth, maxYearDay).getTimeInMillis();
        calendar.setMinDate(minDate);
        calendar.setMaxDate(maxDate);
    }

    /** Shows and selects the day (month from 1), as a selection that is not a click. */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar target = new Calendar(year, month, day);
        if (target.getTimeInMillis() >= minDate && target.getTimeInMillis() <= maxDate) {
            calendar.setDate(target.getTimeInMillis(), false, true);
        }
        select(target, false);
    }

    private void select(Calendar day, boolean isClick) {
        if (listener == null) {
            return;
        }
        if (day.getTimeInMillis() < minDate || day.getTimeInMillis() > maxDate) {
            listener.onCalendarOutOfRange(day);
        } else {
            listener.onCalendarSelect(day, isClick);
        }
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}

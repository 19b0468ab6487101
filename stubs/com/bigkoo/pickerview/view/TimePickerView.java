// Stand-in for Android-PickerView's TimePickerView: wheels for the shown date fields, kept inside the allowed range.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private final Calendar current = Calendar.getInstance();
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        if (options.startDate != null) {
            start.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null) {
            end.setTimeInMillis(options.endDate.getTimeInMillis());
        }
        if (options.date != null) {
            current.setTimeInMillis(options.date.getTimeInMillis());
        }
        for (int i = 0; i < FIELDS.length; i++) {
            if (i < options.type.length && options.type[i]) {
                final int index = i;
                pickers[i] = addWheel(options.labels[i]);
                pickers[i].setOnValueChangedListener((picker, oldVal, newVal) -> onWheel(index, newVal));
            }
        }
        refresh();
    }

    private void onWheel(int index, int value) {
        int day = current.get(Calendar.DAY_OF_MONTH);
        if (index < 2) {
            current.set(Calendar.DAY_OF_MONTH, 1);
        }
        current.set(FIELDS[index], index == 1 ? value - 1 : value);
        if (index < 2) {
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        refresh();
        if (mPickerOptions.timeSelectChangeListener != null) {
            mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(current.getTime());
        }
    }

    /** Clamps the date into the range and sets each wheel's bounds and value from it. */
    private void refresh() {
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
        for (int i = 0; i < FIELDS.length; i++) {
            int min = current.getActualMinimum(FIELDS[i]);
            int max = current.getActualMaximum(FIELDS[i]);
            if (sameAbove(start, i)) {
                min = start.get(FIELDS[i]);
            }
            if (sameAbove(end, i)) {
                max = end.get(FIELDS[i]);
            }
            NumberPicker picker = pickers[i];
            if (picker != null) {
                int shift = i == 1 ? 1 : 0;
                picker.setMinValue(min + shift);
                picker.setMaxValue(max + shift);
                picker.setValue(current.get(FIELDS[i]) + shift);
            }
        }
    }

    /** Whether the current date agrees with the bound in every field above the given one. */
    private boolean sameAbove(Calendar bound, int index) {
        for (int i = 0; i < index; i++) {
            if (current.get(FIELDS[i]) != bound.get(FIELDS[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            // The Date keeps current's milliseconds in this stub, while Android-PickerView parses
            // the wheels' formatted text back into a Date, so its milliseconds are zero.
            mPickerOptions.timeSelectListener.onTimeSelect(current.getTime(), clickView);
        }
    }
}

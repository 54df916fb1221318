// Stand-in for SunDatePicker (com.alirezaafkar.sundatepicker), which the registry refuses: a
// dialog fragment with year, month and day wheels in the Persian calendar (converted with
// com.sollevan.ok.utility.PersianCalendar), opening on the given day, kept between the minimum
// and maximum years and, unless future days are allowed, not after today.
package com.alirezaafkar.sundatepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.alirezaafkar.sundatepicker.interfaces.DateSetListener;
import com.sollevan.ok.utility.PersianCalendar;

import java.util.Calendar;

public class DatePicker extends DialogFragment {

    private int id;
    private boolean future = true;
    private int minYear;
    private int maxYear;
    private boolean showYearFirst;
    private Calendar date;
    private DateSetListener listener;
    private final PersianCalendar shown = new PersianCalendar();
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;

    public static class Builder {

        private final DatePicker picker = new DatePicker();

        public Builder() {
            int thisYear = new PersianCalendar().getPersianYear();
            picker.minYear = thisYear - 100;
            picker.maxYear = thisYear + 100;
        }

        public Builder id(int id) {
            picker.id = id;
            return this;
        }

        public Builder future(boolean future) {
            picker.future = future;
            return this;
        }

        public Builder minYear(int minYear) {
            picker.minYear = minYear;
            return this;
        }

        public Builder maxYear(int maxYear) {
            picker.maxYear = maxYear;
            return this;
        }

        public Builder showYearFirst(boolean showYearFirst) {
            picker.showYearFirst = showYearFirst;
            return this;
        }

        /**
         * The argument is ignored here; SunDatePicker uses it to close its year list once a year
         * is picked.
         */
        public Builder closeYearAutomatically(boolean closeYearAutomatically) {
            return this;
        }

        public Builder date(Calendar date) {
            picker.date = date;
            return this;
        }

        public DatePicker build(DateSetListener listener) {
            picker.listener = listener;
            return picker;
        }
    }

    private static int daysInMonth(int year, int month) {
        if (month < 6) {
            return 31;
        }
        if (month < 11) {
            return 30;
        }
        PersianCalendar calendar = new PersianCalendar();
        calendar.setPersianDate(year, 0, 1);
        return calendar.isPersianLeapYear() ? 30 : 29;
    }

    private void showDay(int year, int month, int day) {
        int lastYear = maxYear;
        PersianCalendar today = new PersianCalendar();
        if (!future) {
            lastYear = Math.min(lastYear, today.getPersianYear());
        }
        year = Math.max(minYear, Math.min(lastYear, year));
        day = Math.min(day, daysInMonth(year, month));
        shown.setPersianDate(year, month, day);
        if (!future && shown.after(today)) {
            shown.setTimeInMillis(today.getTimeInMillis());
        }
        yearPicker.setMaxValue(lastYear);
        yearPicker.setValue(shown.getPersianYear());
        monthPicker.setValue(shown.getPersianMonth());
        dayPicker.setMaxValue(daysInMonth(shown.getPersianYear(), shown.getPersianMonth()));
        dayPicker.setValue(shown.getPersianDay());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout wheels = new LinearLayout(requireContext());
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        yearPicker = new NumberPicker(requireContext());
        yearPicker.setMinValue(minYear);
        yearPicker.setMaxValue(maxYear);
        monthPicker = new NumberPicker(requireContext());
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        monthPicker.setDisplayedValues(PersianCalendar.PERSIAN_MONTH_NAMES);
        dayPicker = new NumberPicker(requireContext());
        dayPicker.setMinValue(1);
        dayPicker.setMaxValue(31);
        if (showYearFirst) {
            wheels.addView(yearPicker);
            wheels.addView(monthPicker);
            wheels.addView(dayPicker);
        } else {
            wheels.addView(dayPicker);
            wheels.addView(monthPicker);
            wheels.addView(yearPicker);
        }
        yearPicker.setOnValueChangedListener((p, oldValue, newValue) ->
                showDay(newValue, shown.getPersianMonth(), shown.getPersianDay()));
        monthPicker.setOnValueChangedListener((p, oldValue, newValue) ->
                showDay(shown.getPersianYear(), newValue, shown.getPersianDay()));
        dayPicker.setOnValueChangedListener((p, oldValue, newValue) ->
                showDay(shown.getPersianYear(), shown.getPersianMonth(), newValue));
        PersianCalendar start = new PersianCalendar(date == null ? System.currentTimeMillis() : date.getTimeInMillis());
        showDay(start.getPersianYear(), start.getPersianMonth(), start.getPersianDay());

        return new AlertDialog.Builder(requireContext())
                .setView(wheels)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(shown.getTimeInMillis());
                        listener.onDateSet(id, calendar, shown.getPersianDay(), shown.getPersianMonth() + 1, shown.getPersianYear());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}

// Stand-in for the Persian material date time picker (com.golrangsystem.persianmaterialdatetimepicker),
// which the registry refuses: a dialog fragment with year, month and day wheels in the Persian
// calendar (months 0-based, as com.sollevan.ok.utility.PersianCalendar has them), kept within the
// year range and the minimum day; it tells its listeners the chosen day, each change of the shown
// day, and, when asked for, hands the shown day to a calendar-change listener.
package com.golrangsystem.persianmaterialdatetimepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.sollevan.ok.utility.PersianCalendar;

public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    public interface OnCalendarChangeListener {
        void onCalendarChange(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    public interface OnDateChangedListener {
        void onDateChanged();
    }

    /** A day of the Persian calendar; the month is 0-based. */
    public static final class CalendarDay {
        private final int year;
        private final int month;
        private final int day;

        CalendarDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public int getDay() {
            return day;
        }
    }

    private OnDateSetListener callback;
    private OnCalendarChangeListener calendarChangeListener;
    private OnDateChangedListener dateChangedListener;
    private DialogInterface.OnDismissListener dismissListener;
    private boolean showChangeButton;
    private int year;
    private int month;
    private int day;
    private int minYear = 1350;
    private int maxYear = 1450;
    private PersianCalendar minDate;
    private PersianCalendar[] highlightedDays;
    private String titleText;
    private Integer titleTextColor;
    private Integer changeToMiladiTextColor;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;

    public void initialize(OnDateSetListener callback, int year, int monthOfYear, int dayOfMonth) {
        initialize(callback, year, monthOfYear, dayOfMonth, false, null);
    }

    public void initialize(OnDateSetListener callback, int year, int monthOfYear, int dayOfMonth,
                           boolean showChangeButton, OnCalendarChangeListener calendarChangeListener) {
        this.callback = callback;
        this.year = year;
        this.month = monthOfYear;
        this.day = dayOfMonth;
        this.showChangeButton = showChangeButton;
        this.calendarChangeListener = calendarChangeListener;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setTitleTextColor(int color) {
        this.titleTextColor = color;
    }

    public void setChangeToMiladiTextColor(int color) {
        this.changeToMiladiTextColor = color;
    }

    public void setYearRange(int startYear, int endYear) {
        this.minYear = startYear;
        this.maxYear = endYear;
    }

    public void setMinDate(PersianCalendar minDate) {
        this.minDate = minDate;
    }

    /**
     * Only stored: the wheels never mark these days, whereas the library's day grid highlights
     * them.
     */
    public void setHighlightedDays(PersianCalendar[] highlightedDays) {
        this.highlightedDays = highlightedDays;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Keeps a single listener and replaces any earlier one, whereas the library keeps a set of
     * listeners and calls each of them.
     */
    public void registerOnDateChangedListener(OnDateChangedListener listener) {
        this.dateChangedListener = listener;
    }

    public CalendarDay getSelectedDay() {
        return new CalendarDay(year, month, day);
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

    private boolean beforeMinDate(int y, int m, int d) {
        if (minDate == null) {
            return false;
        }
        int minY = minDate.getPersianYear();
        int minM = minDate.getPersianMonth();
        int minD = minDate.getPersianDay();
        return y < minY || (y == minY && (m < minM || (m == minM && d < minD)));
    }

    private void showDay(int y, int m, int d) {
        if (beforeMinDate(y, m, d)) {
            y = minDate.getPersianYear();
            m = minDate.getPersianMonth();
            d = minDate.getPersianDay();
        }
        year = Math.max(minYear, Math.min(maxYear, y));
        month = m;
        day = Math.min(d, daysInMonth(year, month));
        yearPicker.setValue(year);
        monthPicker.setValue(month);
        dayPicker.setMaxValue(daysInMonth(year, month));
        dayPicker.setValue(day);
        if (dateChangedListener != null) {
            dateChangedListener.onDateChanged();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Three NumberPicker wheels stand in for the library's month grid and scrolling year list.
        LinearLayout wheels = new LinearLayout(getActivity());
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        yearPicker = new NumberPicker(getActivity());
        yearPicker.setMinValue(minDate == null ? minYear : Math.max(minYear, minDate.getPersianYear()));
        yearPicker.setMaxValue(maxYear);
        monthPicker = new NumberPicker(getActivity());
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        monthPicker.setDisplayedValues(PersianCalendar.PERSIAN_MONTH_NAMES);
        dayPicker = new NumberPicker(getActivity());
        dayPicker.setMinValue(1);
        dayPicker.setMaxValue(31);
        wheels.addView(dayPicker);
        wheels.addView(monthPicker);
        wheels.addView(yearPicker);
        yearPicker.setOnValueChangedListener((picker, oldValue, newValue) -> showDay(newValue, month, day));
        monthPicker.setOnValueChangedListener((picker, oldValue, newValue) -> showDay(year, newValue, day));
        dayPicker.setOnValueChangedListener((picker, oldValue, newValue) -> showDay(year, month, newValue));
        showDay(year, month, day);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setView(wheels)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (callback != null) {
                        callback.onDateSet(this, year, month, day);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        if (titleText != null) {
            TextView title = new TextView(getActivity());
            title.setText(titleText);
            title.setGravity(Gravity.CENTER);
            int padding = (int) (16 * getResources().getDisplayMetrics().density);
            title.setPadding(padding, padding, padding, padding);
            if (titleTextColor != null) {
                title.setTextColor(titleTextColor);
            }
            builder.setCustomTitle(title);
        }
        if (showChangeButton && calendarChangeListener != null) {
            builder.setNeutralButton("میلادی", (dialog, which) -> calendarChangeListener.onCalendarChange(this, year, month, day));
        }
        AlertDialog dialog = builder.create();
        if (changeToMiladiTextColor != null) {
            dialog.setOnShowListener(shown -> {
                if (dialog.getButton(Dialog.BUTTON_NEUTRAL) != null) {
                    dialog.getButton(Dialog.BUTTON_NEUTRAL).setTextColor(changeToMiladiTextColor);
                }
            });
        }
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}

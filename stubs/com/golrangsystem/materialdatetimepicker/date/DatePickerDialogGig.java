// Stand-in for the material date time picker's Gregorian dialog
// (com.golrangsystem.materialdatetimepicker.date), which the registry refuses: the platform date
// picker in a dialog fragment, opening on the given day, with an optional minimum day, and, when
// asked for, a button that hands the shown day to a calendar-change listener.
package com.golrangsystem.materialdatetimepicker.date;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class DatePickerDialogGig extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSetGig(DatePickerDialogGig view, int year, int monthOfYear, int dayOfMonth);
    }

    public interface OnCalendarChangeListener {
        void onCalendarChange(DatePickerDialogGig view, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener callback;
    private OnCalendarChangeListener calendarChangeListener;
    private boolean showChangeButton;
    private int year;
    private int monthOfYear;
    private int dayOfMonth;
    private Calendar minDate;
    private String title;

    public void initialize(OnDateSetListener callback, int year, int monthOfYear, int dayOfMonth) {
        initialize(callback, year, monthOfYear, dayOfMonth, false, null);
    }

    public void initialize(OnDateSetListener callback, int year, int monthOfYear, int dayOfMonth,
                           boolean showChangeButton, OnCalendarChangeListener calendarChangeListener) {
        this.callback = callback;
        this.year = year;
        this.monthOfYear = monthOfYear;
        this.dayOfMonth = dayOfMonth;
        this.showChangeButton = showChangeButton;
        this.calendarChangeListener = calendarChangeListener;
    }

    public void setMinDate(Calendar minDate) {
        this.minDate = minDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(requireContext(),
                (picker, y, m, d) -> {
                    if (callback != null) {
                        callback.onDateSetGig(this, y, m, d);
                    }
                }, year, monthOfYear, dayOfMonth);
        if (minDate != null) {
            dialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        }
        if (title != null) {
            dialog.setTitle(title);
        }
        if (showChangeButton && calendarChangeListener != null) {
            dialog.setButton(Dialog.BUTTON_NEUTRAL, "شمسی", (d, which) -> calendarChangeListener.onCalendarChange(this,
                    dialog.getDatePicker().getYear(), dialog.getDatePicker().getMonth(), dialog.getDatePicker().getDayOfMonth()));
        }
        return dialog;
    }
}

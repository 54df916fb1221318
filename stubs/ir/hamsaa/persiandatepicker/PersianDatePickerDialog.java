// Stand-in for Persian Date Picker Dialog (ir.hamsaa.persiandatepicker), which the registry
// refuses: an alert dialog with year, month and day wheels in the Persian calendar
// (com.sollevan.ok.utility.PersianCalendar), opening on the initial day, with an optional
// "today" button.
package ir.hamsaa.persiandatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.sollevan.ok.utility.PersianCalendar;

public class PersianDatePickerDialog {

    private final Context context;
    private boolean todayButtonVisible;
    private PersianCalendar initDate;
    private Listener listener;

    public PersianDatePickerDialog(Context context) {
        this.context = context;
    }

    public PersianDatePickerDialog setTodayButtonVisible(boolean todayButtonVisible) {
        this.todayButtonVisible = todayButtonVisible;
        return this;
    }

    /**
     * forceMode is ignored here, unlike the library, which keeps it.
     */
    public PersianDatePickerDialog setInitDate(PersianCalendar initDate, boolean forceMode) {
        this.initDate = initDate;
        return this;
    }

    public PersianDatePickerDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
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

    public void show() {
        PersianCalendar start = initDate == null ? new PersianCalendar() : initDate;
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        NumberPicker yearPicker = new NumberPicker(context);
        yearPicker.setMinValue(start.getPersianYear() - 100);
        yearPicker.setMaxValue(start.getPersianYear() + 100);
        yearPicker.setValue(start.getPersianYear());
        NumberPicker monthPicker = new NumberPicker(context);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        monthPicker.setDisplayedValues(PersianCalendar.PERSIAN_MONTH_NAMES);
        monthPicker.setValue(start.getPersianMonth());
        NumberPicker dayPicker = new NumberPicker(context);
        dayPicker.setMinValue(1);
        dayPicker.setMaxValue(daysInMonth(start.getPersianYear(), start.getPersianMonth()));
        dayPicker.setValue(start.getPersianDay());
        NumberPicker.OnValueChangeListener monthLength = (picker, oldValue, newValue) ->
                dayPicker.setMaxValue(daysInMonth(yearPicker.getValue(), monthPicker.getValue()));
        yearPicker.setOnValueChangedListener(monthLength);
        monthPicker.setOnValueChangedListener(monthLength);
        wheels.addView(dayPicker);
        wheels.addView(monthPicker);
        wheels.addView(yearPicker);

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(wheels)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) {
                        PersianCalendar chosen = new PersianCalendar();
                        chosen.setPersianDate(yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
                        listener.onDateSelected(chosen);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(dialog -> {
                    if (listener != null) {
                        listener.onDismissed();
                    }
                });
        if (todayButtonVisible) {
            builder.setNeutralButton("امروز", null);
        }
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(shown -> {
            if (todayButtonVisible) {
                // "Today" moves the wheels to today and keeps the dialog open.
                dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(v -> {
                    PersianCalendar today = new PersianCalendar();
                    yearPicker.setValue(today.getPersianYear());
                    monthPicker.setValue(today.getPersianMonth());
                    dayPicker.setMaxValue(daysInMonth(today.getPersianYear(), today.getPersianMonth()));
                    dayPicker.setValue(today.getPersianDay());
                });
            }
        });
        dialog.show();
    }
}

// Stand-in for Persian Date Picker Dialog (ir.hamsaa.persiandatepicker), which the registry
// refuses: told the chosen day, or that the dialog closed.
package ir.hamsaa.persiandatepicker;

import com.sollevan.ok.utility.PersianCalendar;

public interface Listener {

    /**
     * Takes the app's PersianCalendar, not the library's own util PersianCalendar.
     */
    void onDateSelected(PersianCalendar persianCalendar);

    void onDismissed();
}

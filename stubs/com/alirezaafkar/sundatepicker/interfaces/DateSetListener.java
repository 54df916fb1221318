// Stand-in for SunDatePicker (com.alirezaafkar.sundatepicker), which the registry refuses: told
// the picker's id, the chosen day as a calendar, and its Persian day, month (1 to 12) and year.
package com.alirezaafkar.sundatepicker.interfaces;

import java.util.Calendar;

public interface DateSetListener {
    void onDateSet(int id, Calendar calendar, int day, int month, int year);
}

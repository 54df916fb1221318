/*
 * Checks PersianCalendar's conversion of a Jalali date to a GregorianCalendar, its yyyy/mm/dd
 * short text, and its leap-year rule, including a day added across the year's end.
 */
package com.sollevan.ok.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

/** The Jalali calendar the date screens, filters and reports show. */
public class PersianCalendarTest {

    @Test
    public void nowruzFallsOnTheRightGregorianDay() {
        PersianCalendar calendar = new PersianCalendar();
        // Months are passed from 0, so 0 is the first month and shows as 01 in the short date.
        calendar.setPersianDate(1403, 0, 1);
        GregorianCalendar gregorian = calendar.toGregorian();
        assertEquals(2024, gregorian.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, gregorian.get(Calendar.MONTH));
        assertEquals(20, gregorian.get(Calendar.DAY_OF_MONTH));
        assertEquals("1403/01/01", calendar.getPersianShortDate());
    }

    @Test
    public void leapYearHasAThirtiethOfEsfand() {
        PersianCalendar calendar = new PersianCalendar();
        // Month index 11 is the twelfth month, and day 30 of it exists only in a leap year. Adding
        // one day rolls to the first day of the next year, which is not a leap year.
        calendar.setPersianDate(1403, 11, 30);
        assertTrue(calendar.isPersianLeapYear());
        assertEquals("1403/12/30", calendar.getPersianShortDate());
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals("1404/01/01", calendar.getPersianShortDate());
        assertFalse(calendar.isPersianLeapYear());
    }
}

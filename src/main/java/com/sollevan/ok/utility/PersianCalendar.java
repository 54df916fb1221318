/*
 * Extends GregorianCalendar, so the instance keeps ordinary Gregorian fields and every Persian
 * value is computed on demand. Reads go Gregorian date, then Julian day number (gregorianToJdn),
 * then Persian date (jdnToPersian); setters go the other way through persianToJdn and
 * jdnToGregorian before calling set. jalCal supplies, for a Persian year, its leap position and
 * the March day it starts on, and both directions depend on it. The delimiter is the only extra
 * state and only shapes the short date text.
 */
package com.sollevan.ok.utility;

import java.util.GregorianCalendar;

/**
 * A GregorianCalendar that also reads and sets its day in the Persian (Jalali) calendar.
 * Persian months are 0-based here, as Calendar.MONTH is: 0 is Farvardin, 11 is Esfand.
 * Conversion follows the Jalali leap rule with its break years (valid for years -61 to 3177).
 */
public class PersianCalendar extends GregorianCalendar {

    public static final String[] PERSIAN_MONTH_NAMES = {"فروردین", "اردیبهشت", "خرداد", "تیر",
            "مرداد", "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    // indexed by Calendar.DAY_OF_WEEK - 1, Sunday first
    private static final String[] PERSIAN_WEEKDAY_NAMES = {"یکشنبه", "دوشنبه", "سه شنبه",
            "چهارشنبه", "پنجشنبه", "جمعه", "شنبه"};

    private static final int[] BREAKS = {-61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210,
            1635, 2060, 2097, 2192, 2262, 2324, 2394, 2456, 3178};

    /**
     * Used by getPersianShortDate and so by toString and getPersianShortDateTime;
     * getPersianLongDate never uses it.
     */
    private String delimiter = "/";

    public PersianCalendar() {
        super();
    }

    public PersianCalendar(long millis) {
        super();
        // Replaces the current moment set by super(); the zone stays the device default.
        setTimeInMillis(millis);
    }

    public int getPersianYear() {
        return toPersian()[0];
    }

    /**
     * 0-based, like Calendar.MONTH.
     */
    public int getPersianMonth() {
        // toPersian gives months 1 to 12; subtracting 1 makes Farvardin 0, so the result indexes
        // PERSIAN_MONTH_NAMES directly.
        return toPersian()[1] - 1;
    }

    public int getPersianDay() {
        return toPersian()[2];
    }

    public String getPersianMonthName() {
        return PERSIAN_MONTH_NAMES[getPersianMonth()];
    }

    public String getPersianWeekDayName() {
        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so subtracting 1 gives 0 to 6 for the
        // array.
        return PERSIAN_WEEKDAY_NAMES[get(DAY_OF_WEEK) - 1];
    }

    /**
     * Moves this calendar to the given Persian day; the time of day is kept.
     * The month is 0-based.
     */
    public void setPersianDate(int persianYear, int persianMonth, int persianDay) {
        // The month goes back to 1-based for persianToJdn, and the Gregorian month comes back
        // 1-based, so it is lowered again for Calendar.set; set(y, m, d) leaves hour, minute and
        // second as they were.
        int[] g = jdnToGregorian(persianToJdn(persianYear, persianMonth + 1, persianDay));
        set(g[0], g[1] - 1, g[2]);
    }

    /**
     * Moves to the given day of the current Persian month.
     */
    public void setDay(int persianDay) {
        // persianToJdn adds the day linearly, so day 32 of month 0 lands on day 1 of month 1.
        setPersianDate(getPersianYear(), getPersianMonth(), persianDay);
    }

    /**
     * A plain Gregorian calendar at the same moment.
     */
    public GregorianCalendar toGregorian() {
        // Same zone and instant; the copy is independent, so changing it leaves this calendar
        // alone.
        GregorianCalendar calendar = new GregorianCalendar(getTimeZone());
        calendar.setTimeInMillis(getTimeInMillis());
        return calendar;
    }

    public boolean isPersianLeapYear() {
        // jalCal's first value counts years since the last leap year, so 0 means this Persian year
        // is itself leap.
        return jalCal(getPersianYear())[0] == 0;
    }

    /**
     * For example 1402/01/05.
     */
    public String getPersianShortDate() {
        int[] p = toPersian();
        return p[0] + delimiter + twoDigits(p[1]) + delimiter + twoDigits(p[2]);
    }

    /**
     * For example 1402/01/05 14:30.
     */
    public String getPersianShortDateTime() {
        // HOUR_OF_DAY is the 24-hour field, so 2:30 PM gives 14:30.
        return getPersianShortDate() + " " + twoDigits(get(HOUR_OF_DAY)) + ":" + twoDigits(get(MINUTE));
    }

    /**
     * Week day, day, month name and year, for example "یکشنبه  5  فروردین  1402".
     */
    public String getPersianLongDate() {
        int[] p = toPersian();
        // p[1] is 1-based here, hence the -1 for the name table.
        return getPersianWeekDayName() + "  " + p[2] + "  " + PERSIAN_MONTH_NAMES[p[1] - 1] + "  " + p[0];
    }

    public String getDelimiter() {
        return delimiter;
    }

    public void setDelimiter(String delimiter) {
        this.delimiter = delimiter;
    }

    @Override
    public String toString() {
        return getPersianShortDate();
    }

    private int[] toPersian() {
        // Calendar.MONTH is 0-based while the converters take 1 to 12.
        return gregorianToPersian(get(YEAR), get(MONTH) + 1, get(DAY_OF_MONTH));
    }

    private static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * Persian year, month (1 to 12) and day of a Gregorian date whose month is 1 to 12.
     */
    public static int[] gregorianToPersian(int year, int month, int day) {
        return jdnToPersian(gregorianToJdn(year, month, day));
    }

    /**
     * Gregorian year, month (1 to 12) and day of a Persian date whose month is 1 to 12.
     */
    public static int[] persianToGregorian(int year, int month, int day) {
        return jdnToGregorian(persianToJdn(year, month, day));
    }

    /**
     * Returns {years since the last leap year (0 when jy is leap), Gregorian year of Farvardin 1,
     * the March day of Farvardin 1}.
     */
    private static int[] jalCal(int jy) {
        // Persian year jy starts in March of Gregorian year jy + 621, e.g. 1402 starts in 2023.
        int gy = jy + 621;
        int leapJ = -14;
        int jp = BREAKS[0];
        int jump = 0;
        // Walks BREAKS to the last break year not after jy, adding the leap days of each whole
        // span passed: 8 per 33 years plus one per 4 leftover years. jump ends as the length of
        // the span that holds jy.
        for (int i = 1; i < BREAKS.length; i++) {
            int jm = BREAKS[i];
            jump = jm - jp;
            if (jy < jm) {
                break;
            }
            leapJ += jump / 33 * 8 + (jump % 33) / 4;
            jp = jm;
        }
        // n is jy's offset inside its span; its leap days are added with the +3 rounding, and a
        // span of 33k + 4 years gets one more in its last four years.
        int n = jy - jp;
        leapJ += n / 33 * 8 + (n % 33 + 3) / 4;
        if (jump % 33 == 4 && jump - n == 4) {
            leapJ++;
        }
        // leapG counts Gregorian leap days up to gy, so march, the March day of Farvardin 1, moves
        // with the difference between the two counts.
        int leapG = gy / 4 - (gy / 100 + 1) * 3 / 4 - 150;
        int march = 20 + leapJ - leapG;
        // When fewer than 6 years of the span remain, n is re-based against the span's end before
        // the leap test.
        if (jump - n < 6) {
            n = n - jump + (jump + 4) / 33 * 33;
        }
        // leap is the year's place in its four-year step, 0 for a leap year; Java's % keeps the
        // sign, so the -1 that appears when n + 1 is a multiple of 33 is mapped to 4.
        int leap = ((n + 1) % 33 - 1) % 4;
        if (leap == -1) {
            leap = 4;
        }
        return new int[]{leap, gy, march};
    }

    private static int persianToJdn(int jy, int jm, int jd) {
        int[] r = jalCal(jy);
        // Days after Farvardin 1: the first six months have 31 days and the rest 30, so for jm of
        // 7 or more the term jm / 7 * (jm - 7) takes off one day per month past the sixth. For
        // example Mehr 1 (jm 7) is 6 * 31 = 186 days in, and Esfand 1 (jm 12) is 11 * 31 - 5 =
        // 336.
        return gregorianToJdn(r[1], 3, r[2]) + (jm - 1) * 31 - jm / 7 * (jm - 7) + jd - 1;
    }

    private static int[] jdnToPersian(int jdn) {
        // The Persian year is gy - 621 when the day falls on or after that year's Farvardin 1,
        // otherwise the year before.
        int gy = jdnToGregorian(jdn)[0];
        int jy = gy - 621;
        int[] r = jalCal(jy);
        int k = jdn - gregorianToJdn(gy, 3, r[2]);
        if (k >= 0) {
            // k from 0 to 185 falls in the 31-day months: k = 40 gives month 1 + 40 / 31 = 2 and
            // day 40 % 31 + 1 = 10.
            if (k <= 185) {
                return new int[]{jy, 1 + k / 31, k % 31 + 1};
            }
            k -= 186;
        } else {
            // Before Farvardin 1 the day belongs to the previous year, counted from its Mehr 1: k
            // = -1 becomes 178, month 12 and day 29. r[0] == 1 means that previous year was leap,
            // so its Esfand has 30 days and the count moves one further, giving day 30.
            jy--;
            k += 179;
            if (r[0] == 1) {
                k++;
            }
        }
        // Past day 185, or for a day of the previous year, months are 30 days long from Mehr (7)
        // on.
        return new int[]{jy, 7 + k / 30, k % 30 + 1};
    }

    /**
     * Gives a day number that grows by one per day, so differences between dates are plain
     * subtraction; jdnToGregorian is its inverse.
     */
    private static int gregorianToJdn(int gy, int gm, int gd) {
        int d = (gy + (gm - 8) / 6 + 100100) * 1461 / 4 + (153 * ((gm + 9) % 12) + 2) / 5 + gd - 34840408;
        return d - (gy + 100100 + (gm - 8) / 6) / 100 * 3 / 4 + 752;
    }

    /**
     * Inverse of gregorianToJdn: returns year, 1-based month and day.
     */
    private static int[] jdnToGregorian(int jdn) {
        int j = 4 * jdn + 139361631;
        j = j + (4 * jdn + 183187720) / 146097 * 3 / 4 * 4 - 3908;
        int i = (j % 1461) / 4 * 5 + 308;
        int gd = (i % 153) / 5 + 1;
        int gm = (i / 153) % 12 + 1;
        int gy = j / 1461 - 100100 + (8 - gm) / 6;
        return new int[]{gy, gm, gd};
    }
}

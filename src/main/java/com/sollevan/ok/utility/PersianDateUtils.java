/*
 * Reads server date texts into Date through parseServerDate, then renders them as Persian dates
 * via PersianCalendar or as times via SimpleDateFormat, and writes Calendars back in the server's
 * text pattern. The readers return null, "" or 0 for a null or unmatched text instead of throwing,
 * so optional fields can be passed straight in. SimpleDateFormat is built with Locale.ENGLISH, so
 * digits and AM/PM markers come out in ASCII whatever the device language.
 */
package com.sollevan.ok.utility;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Converts the server's date texts ("yyyy-MM-dd'T'HH:mm:ss", optionally with fraction and zone)
 * to Persian dates for display and calendars back to the server's text.
 */
public final class PersianDateUtils {

    /**
     * Written in the device's time zone, with no zone marker and no fraction.
     */
    private static final String SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * Groups: 1 year, 2 month, 3 day, then optional 4 hour, 5 minute and 6 second; the trailing .*
     * accepts and ignores fractions and zone suffixes. matches() is used, so the date must start
     * the text.
     */
    private static final Pattern SERVER_DATE =
            Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})(?:[T ](\\d{1,2}):(\\d{1,2})(?::(\\d{1,2}))?)?.*");

    /**
     * The Persian calendar as the filter screens name it.
     */
    public static class PersianCalendar extends com.sollevan.ok.utility.PersianCalendar {
    }

    /**
     * Reads a server date text into a Calendar; null or unreadable text gives null.
     */
    public static Calendar convertBirthdayToCalendar(String serverDate) {
        Date date = parseServerDate(serverDate);
        if (date == null) {
            return null;
        }
        // The result is a PersianCalendar, so callers can cast it to use the Persian getters; its
        // zone is the device default, whichever zone the text was read in.
        Calendar calendar = new com.sollevan.ok.utility.PersianCalendar();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * The server text of a calendar, for example 1990-03-21T00:00:00; null (none sent) without one.
     */
    public static String convertCalendarToBirthday(Calendar calendar) {
        return calendar == null ? null : format(calendar.getTime(), SERVER_FORMAT);
    }

    /**
     * The server text with a 12-hour clock and AM/PM marker, for example 2023-01-01 02:30:00 PM.
     */
    public static String convertCalendarToBirthdayByAMPM(Calendar calendar) {
        // hh runs 1 to 12, so 14:30 prints as 02:30:00 PM; a null calendar throws
        // NullPointerException here.
        return format(calendar.getTime(), "yyyy-MM-dd hh:mm:ss a");
    }

    /**
     * The Persian date of a calendar, for example 1402/01/05.
     */
    public static String convertCalendarToPersian(Calendar calendar) {
        return persianDate(calendar.getTime());
    }

    public static String convertDateToServerTime(Date date) {
        return format(date, SERVER_FORMAT);
    }

    /**
     * The Persian date of a server date text, for example 1402/01/05; "" when there is none.
     */
    public static String getDate(String serverDate) {
        Date date = parseServerDate(serverDate);
        return date == null ? "" : persianDate(date);
    }

    public static String getPersianShortDate(String serverDate) {
        return getDate(serverDate);
    }

    public static String getPersianBirthday(String serverDate) {
        return getDate(serverDate);
    }

    /**
     * The Persian date and time without seconds, for example 1402/01/05 14:30.
     */
    public static String getDateAndTimeWithOutSecond(String serverDate) {
        Date date = parseServerDate(serverDate);
        // The date comes from PersianCalendar and the time from SimpleDateFormat, both in the
        // device zone.
        return date == null ? "" : persianDate(date) + " " + format(date, "HH:mm");
    }

    public static String getDateAndTimeWithoutSec(String serverDate) {
        return getDateAndTimeWithOutSecond(serverDate);
    }

    /**
     * The Persian date, the given word and the time of an epoch in seconds, for example
     * "1402/01/05 ساعت 14:30".
     */
    public static String getDateAndTimeSpecial(long epochSeconds, String hourWord) {
        // Seconds become milliseconds in long arithmetic: 1,700,000,000 s gives 1,700,000,000,000
        // ms, far past the int range.
        Date date = new Date(epochSeconds * 1000L);
        return persianDate(date) + " " + hourWord + " " + format(date, "HH:mm");
    }

    /**
     * The time of a server date text as HH:mm; "" when there is none.
     */
    public static String getShortTimeFormat(String serverDate) {
        Date date = parseServerDate(serverDate);
        return date == null ? "" : format(date, "HH:mm");
    }

    /**
     * The 0-based month (as PersianCalendar.setPersianDate takes it) of a Persian month name, or
     * -1 when the name is no month.
     */
    public static int getNumberOfMoonByName(String monthName) {
        // Arabic yeh (U+064A) and kaf (U+0643) are mapped to the Persian letters the name table
        // uses, and spaces are removed on both sides of the comparison, so keyboard variants of a
        // name still match; a null name throws.
        String name = monthName.replace('\u064a', '\u06cc').replace('\u0643', '\u06a9').replace(" ", "");
        for (int i = 0; i < com.sollevan.ok.utility.PersianCalendar.PERSIAN_MONTH_NAMES.length; i++) {
            if (com.sollevan.ok.utility.PersianCalendar.PERSIAN_MONTH_NAMES[i].replace(" ", "").equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Milliseconds of an ISO-8601 text such as 1990-03-21T00:00:00 or 1990-03-21T00:00:00.000Z.
     */
    public static long getTimeInMillisFromIso8601(String isoDate) {
        Date date = parseServerDate(isoDate);
        // 0 for a null or unreadable text, the same value the epoch itself gives.
        return date == null ? 0 : date.getTime();
    }

    private static String persianDate(Date date) {
        com.sollevan.ok.utility.PersianCalendar calendar = new com.sollevan.ok.utility.PersianCalendar();
        calendar.setTime(date);
        return calendar.getPersianShortDate();
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    /**
     * Reads "yyyy-MM-dd" or "yyyy/MM/dd" with an optional "THH:mm:ss" (or " HH:mm"), fraction and
     * zone; a trailing Z reads the time as UTC, otherwise the device's zone is used.
     */
    private static Date parseServerDate(String text) {
        if (text == null) {
            return null;
        }
        // The text goes through CurrencyFormatter's digit conversion and slashes become dashes, so
        // "1990/03/21" fits SERVER_DATE as "1990-03-21".
        String value = CurrencyFormatter.convertDigitPersianAndArabicToEnglishNumber(text.trim()).replace('/', '-');
        Matcher m = SERVER_DATE.matcher(value);
        if (!m.matches()) {
            return null;
        }
        // Only a text ending in Z is read as UTC; an offset such as +03:30 is swallowed by .* and
        // the time is taken in the device zone.
        Calendar calendar = Calendar.getInstance(value.endsWith("Z") ? TimeZone.getTimeZone("UTC") : TimeZone.getDefault());
        // clear zeroes every field, milliseconds included, so nothing of the current moment leaks
        // in and any fraction in the text is dropped.
        calendar.clear();
        // The month is lowered to Calendar's 0-based form and a missing hour, minute or second
        // becomes 0. The calendar is lenient, so month 13 rolls into January of the next year.
        calendar.set(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)) - 1, Integer.parseInt(m.group(3)),
                m.group(4) == null ? 0 : Integer.parseInt(m.group(4)), m.group(5) == null ? 0 : Integer.parseInt(m.group(5)),
                m.group(6) == null ? 0 : Integer.parseInt(m.group(6)));
        return calendar.getTime();
    }
}

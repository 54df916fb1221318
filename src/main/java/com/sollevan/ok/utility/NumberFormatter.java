/*
 * Turns numbers and numeric texts into comma-grouped display strings, renders Persian dates
 * through PersianCalendar, and holds keyboard and status-bar helpers. A text goes through
 * normalizeDigits, loses its commas and is parsed as a long before DecimalFormat groups it.
 * formatNumber, formatNumberText and formatAmount only forward to format, so all three follow its
 * rules.
 */
package com.sollevan.ok.utility;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.Locale;

/**
 * Number display (thousands grouped with commas) and the small screen helpers the payment
 * screens use beside it.
 */
public final class NumberFormatter {

    /**
     * Groups thousands: 1234567 gives 1,234,567. A text is read as a whole number first, with
     * Persian or Arabic digits and commas allowed.
     */
    public static String format(Object number) {
        if (number instanceof String) {
            // Commas are removed after digit normalisation, so "1,234" parses as 1234L; an empty
            // text, a fraction or a number past the long range makes parseLong throw
            // NumberFormatException.
            number = Long.parseLong(normalizeDigits((String) number).replace(",", "").trim());
        }
        // Locale.ENGLISH symbols keep the separator a comma and the digits ASCII whatever the
        // device locale. "#,###" has no fraction part, so a Double such as 1234.6 is rounded
        // (HALF_EVEN) and shows as 1,235.
        return new DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(number);
    }

    public static String formatNumber(Object number) {
        return format(number);
    }

    public static String formatNumberText(String number) {
        return format(number);
    }

    public static String formatAmount(String amount) {
        return format(amount);
    }

    /**
     * The Persian date of a moment, with the time (HH:mm) after it when withTime is set.
     */
    public static String formatDate(Date date, boolean withTime) {
        PersianCalendar calendar = new PersianCalendar(date.getTime());
        return withTime ? calendar.getPersianShortDateTime() : calendar.getPersianShortDate();
    }

    public static String normalizeDigits(String text) {
        return DigitUtils.convertArabicToEnglish(text);
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The window token ties the request to the window that holds view; flag 0 asks for a
            // plain hide.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void setStatusBarColor(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        // colorRes is a resource id, not a color; ContextCompat resolves it to the ARGB value
        // setStatusBarColor needs.
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }
}

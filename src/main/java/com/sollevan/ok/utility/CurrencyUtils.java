/*
 * Both static methods pass their argument unchanged to the CurrencyFormatter method of the same
 * name and return its result, adding nothing of their own.
 */
package com.sollevan.ok.utility;

/**
 * Amount formatting as the ticket and QR pay screens name it; the work is CurrencyFormatter's.
 */
public final class CurrencyUtils {

    public static String getCurrencyFormat(Object price) {
        return CurrencyFormatter.getCurrencyFormat(price);
    }

    public static String convertDigitPersianAndArabicToEnglishNumber(String input) {
        return CurrencyFormatter.convertDigitPersianAndArabicToEnglishNumber(input);
    }
}

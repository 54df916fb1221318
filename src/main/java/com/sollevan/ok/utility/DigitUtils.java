/*
 * The conversion itself is delegated to CurrencyFormatter, so DigitUtils, DigitHelper and
 * CurrencyUtils all share one implementation.
 */
package com.sollevan.ok.utility;

/**
 * Digit conversion for text typed or received with Persian or Arabic-Indic digits.
 */
public final class DigitUtils {

    /**
     * Maps Persian and Arabic-Indic digits to ASCII digits; other characters are kept.
     */
    public static String convertArabicToEnglish(String input) {
        return CurrencyFormatter.convertDigitPersianAndArabicToEnglishNumber(input);
    }
}

/*
 * Forwards its input to DigitUtils.convertArabicToEnglish and returns that result unchanged.
 */
package com.sollevan.ok.utility;

/**
 * Digit conversion as the payment screens name it; the work is DigitUtils'.
 */
public final class DigitHelper {

    public static String convertArabicToEnglish(String input) {
        return DigitUtils.convertArabicToEnglish(input);
    }
}

/*
 * One static method that hands the server text to PersianDateUtils.getDate and returns the result
 * as it is.
 */
package com.sollevan.ok.utility;

/**
 * Date display for the list screens; the work is PersianDateUtils'.
 */
public final class DateUtil {

    /**
     * The Persian date of a server date text, for example 1402/01/05.
     */
    public static String formatDate(String serverDate) {
        return PersianDateUtils.getDate(serverDate);
    }
}

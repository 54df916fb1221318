package persiancalendar;

/**
 * Utility class for application logging .
 *
 * <p>################################################################
 * <p>کلاسی جهت عدم ثبت  Log های پیغامات تست در خروجی متد logcat
 * <p>################################################################
 * <p/>
 * All method is empty .
 */
public final class EmptyLogger {

    /**
     * Does nothing with the message.
     */
    public static void logMessage(String message) {
        // Doing nothing ...
    }
}

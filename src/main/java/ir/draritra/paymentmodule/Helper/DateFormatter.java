/*
 * Static clock state that SdkConfigCallback fills from the SDK config, plus parsing of the
 * server's date strings.
 */
package ir.draritra.paymentmodule.Helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Keeps the server clock the SDK config reported and formats the server's date strings.
 */
public final class DateFormatter {

    /**
     * Difference between the server clock and the device clock in milliseconds; 0 until synced.
     */
    public static long baseTime;
    /**
     * Raw server stamp from the config, returned by getServerTimeStamp while no offset has been
     * set.
     */
    public static long serverTimeStamp;
    public static int otpTimer;

    private static final String SERVER_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";

    public static void syncTime(long serverTime) {
        // Offset = server minus device: a server time of 1,000,000 read at device time 999,000
        // gives baseTime 1,000, and currentTime then adds 1,000 to the device clock.
        baseTime = serverTime - System.currentTimeMillis();
    }

    /**
     * The current time on the server's clock.
     */
    public static long currentTime() {
        return System.currentTimeMillis() + baseTime;
    }

    public static long getServerTimeStamp() {
        // A baseTime of 0 is read as unsynced, including the rare case where the clocks match
        // exactly; the stored stamp is then returned, and it does not advance.
        return baseTime == 0 ? serverTimeStamp : currentTime();
    }

    /**
     * Parses a server date; lenient lets out-of-range fields roll over.
     */
    public static Date parseDate(String date, boolean lenient) {
        if (date == null) {
            return null;
        }
        try {
            // A new parser on each call, because SimpleDateFormat is not thread-safe and must not
            // be shared.
            SimpleDateFormat parser = new SimpleDateFormat(SERVER_PATTERN, Locale.US);
            parser.setLenient(lenient);
            return parser.parse(date);
        } catch (ParseException e) {
            // Text that does not match, or a field out of range when lenient is false, gives null
            // rather than an exception.
            return null;
        }
    }

    public static String format(String serverDate) {
        Date date = parseDate(serverDate, false);
        if (date == null) {
            // Unparseable input is returned unchanged, and null stays null, so the caller always
            // gets something to show.
            return serverDate;
        }
        // Drops the seconds and swaps the separators: yyyy-MM-dd'T'HH:mm:ss becomes yyyy/MM/dd
        // HH:mm.
        return new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(date);
    }
}

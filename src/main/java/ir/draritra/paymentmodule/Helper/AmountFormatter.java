/*
 * Formats an amount for display with grouping commas.
 */
package ir.draritra.paymentmodule.Helper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Groups an amount's digits in threes with commas, e.g. 1500000 gives "1,500,000".
 */
public final class AmountFormatter {

    public static String format(long amount) {
        // Locale.US forces ASCII digits and a comma separator on any device; negatives keep their
        // sign, so -1500 gives "-1,500", and 0 gives "0".
        return new DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.US)).format(amount);
    }
}

/*
 * Static helpers for bill data. They map a numeric bill type to Android string and drawable
 * resource ids, turn a digit string into a millisecond value, and compute a mod-11 check digit.
 * padLeft supplies the zero padding that calculateCheckDigit depends on, and the class keeps no
 * state between calls.
 */
package ir.draritra.paymentmodule.Helper;

import ir.draritra.paymentmodule.R;

import java.util.HashMap;
import java.util.Map;

public final class BillUtils {
    /**
     * Returns a new map on every call, always holding exactly the two keys "title" and "icon1",
     * whose values are resource ids.
     */
    public static Map<String, Integer> getBillTypeInfo(int billType) {
        Map<String, Integer> billInfo = new HashMap<>();
        int title, icon1;

        switch (billType) {
            case 1:
                title = R.string.ab;
                icon1 = R.drawable.ab;
                break;
            case 2:
                title = R.string.bargh;
                icon1 = R.drawable.bargh;
                break;
            case 3:
                title = R.string.gaz;
                icon1 = R.drawable.gaz;
                break;
            case 4:
                title = R.string.tell;
                icon1 = R.drawable.tell;
                break;
            case 5:
                title = R.string.mobile;
                icon1 = R.drawable.mobile;
                break;
            // Types 6 and 7 share one title and icon, so callers cannot tell them apart from this
            // map.
            case 6:
            case 7:
                title = R.string.municipal_charges;
                icon1 = R.drawable.mn;
                break;
            case 8:
                title = R.string.tax;
                icon1 = R.drawable.tax;
                break;
            case 9:
                title = R.string.fine;
                icon1 = R.drawable.fine;
                break;
            // Any type outside 1 to 9 gets the not-found title and an icon id of 0, so callers
            // must treat 0 as "no drawable" before loading it.
            default:
                title = R.string.not_found;
                icon1 = 0;
                break;
        }

        billInfo.put("title", title);
        billInfo.put("icon1", icon1);
        return billInfo;
    }



    // Left-pads to 13 digits and scales the first 8 digits by 1000.
    public static long parseBillDateToMillis(String billDate) {
        // Example: "123456789" (9 chars) is prefixed with four zeros to give "0000123456789"; its
        // first 8 chars "00001234" parse to 1234, giving 1234000. Input of 13 or more chars is not
        // trimmed, so only its leading 8 chars count, and any non-digit among them throws
        // NumberFormatException.
        StringBuilder digitsBuilder = new StringBuilder();
        int strLength = billDate.length();
        if (strLength < 13) {
            for (int i = 0; i < 13 - strLength; i++) {
                digitsBuilder.append("0");
            }
            billDate = digitsBuilder + billDate;
        }
        return Long.parseLong(billDate.substring(0, 8)) * 1000;
    }

    // Mod-11 check digit over 12 digits, weights 2..7 repeating from the right.
    public static String calculateCheckDigit(String strValue) {
        // Shorter input is zero-filled to 12 chars; longer input is returned unchanged by padLeft,
        // so only its first 12 chars are weighted. Example: "1" becomes "000000000001"; the last
        // digit times 2 gives 2, and 2 % 11 = 2, so the check digit is 11 - 2 = 9.
        String billID = padLeft(strValue, 12);
        int total = 0;
        total += Integer.parseInt(String.valueOf(billID.charAt(11))) * 2
                + Integer.parseInt(String.valueOf(billID.charAt(10))) * 3
                + Integer.parseInt(String.valueOf(billID.charAt(9))) * 4
                + Integer.parseInt(String.valueOf(billID.charAt(8))) * 5
                + Integer.parseInt(String.valueOf(billID.charAt(7))) * 6
                + Integer.parseInt(String.valueOf(billID.charAt(6))) * 7
                + Integer.parseInt(String.valueOf(billID.charAt(5))) * 2
                + Integer.parseInt(String.valueOf(billID.charAt(4))) * 3
                + Integer.parseInt(String.valueOf(billID.charAt(3))) * 4
                + Integer.parseInt(String.valueOf(billID.charAt(2))) * 5
                + Integer.parseInt(String.valueOf(billID.charAt(1))) * 6
                + Integer.parseInt(String.valueOf(billID.charAt(0))) * 7;

        // Remainders 0 and 1 would give 11 or 10, which are not single digits, so they map to 0.
        // The other remainders, 2 to 10, give 9 down to 1, so the result is always one character
        // from 0 to 9.
        int result = total % 11;
        boolean isRemainder0Or1 = result == 0 | result == 1;
        int checkDigit;
        if (isRemainder0Or1)
            checkDigit = 0;
        else
            checkDigit = 11 - result;

        return String.valueOf(checkDigit);
    }
    /**
     * Never truncates. When the input is already at or over the required length it is returned as
     * is. Otherwise zeros are prefixed, so padLeft("123", 5) gives "00123".
     */
    public static String padLeft(String billID, int requiredLength) {
        int diff = requiredLength - billID.length();
        if (diff <= 0)
            return billID;

        char[] result = new char[diff];
        for (int i = result.length - 1; i >= 0; i--)
            result[i] = '0';

        return new String(result).concat(billID);
    }
}

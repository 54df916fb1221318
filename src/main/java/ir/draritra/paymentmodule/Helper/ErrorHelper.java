/*
 * Maps failures to display messages: the server's own message comes first, then one fixed message
 * per failure kind.
 */
package ir.draritra.paymentmodule.Helper;

import android.text.TextUtils;

import app.response.ResultBase;
import ir.draritra.paymentmodule.Exceptions.NoConnectivityException;

import java.net.SocketTimeoutException;

/**
 * Turns a failed backend answer or a transport failure into the message shown to the user.
 */
public final class ErrorHelper {

    /**
     * ERRORCODE_200: the server answered but refused; ERRORCODE_500: the HTTP status was 300 or more.
     */
    public enum ErrorCode {
        /**
         * Any failure that has no message in the body and is not ERRORCODE_500 gets the general
         * failure message.
         */
        ERRORCODE_200,
        ERRORCODE_500
    }

    /**
     * Uses the server's own message when the body carries one.
     */
    public static String fromResponse(ResultBase body, ErrorCode errorCode) {
        // An empty or missing message falls through to the fixed text, so the user never sees a
        // blank error.
        if (body != null && !TextUtils.isEmpty(body.message)) {
            return body.message;
        }
        // Chosen only when the body gives no usable message.
        if (errorCode == ErrorCode.ERRORCODE_500) {
            return "بروز خطا در ارتباط با سرور";
        }
        return "عملیات ناموفق بود";
    }

    public static String fromThrowable(Throwable throwable) {
        // Connectivity loss and timeouts share the message that the MCI flow also sends on
        // connection failure; every other throwable gets the general failure message.
        if (throwable instanceof NoConnectivityException || throwable instanceof SocketTimeoutException) {
            return "ارتباط با سرور برقرار نشد";
        }
        return "عملیات ناموفق بود";
    }
}

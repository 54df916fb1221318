/*
 * Logs a throwable at error level under one fixed tag.
 */
package com.sollevan.ok.base;

import android.util.Log;

/**
 * Writes caught errors to the log so that failures that are handled still leave a trace.
 */
public final class ErrorLogger {

    private static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    public static void log(Throwable throwable) {
        // String.valueOf turns a null message into the text "null", so a message is always passed;
        // the stack trace goes in with the throwable.
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}

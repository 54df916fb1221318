/*
 * Hides or shows the soft keyboard through the system InputMethodManager, either for an EditText's
 * window, for the focused view of an Activity, or by toggling. Showing is deferred: showKeyboard
 * focuses the view and then posts showKeyboardNow half a second later on that view's message
 * queue.
 */
package com.sollevan.ok.utility;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class KeyboardUtils {

    @Deprecated
    public static void hideKeyboard(Context context) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    /**
     * The EditText's window token tells the input method which window's keyboard to close. Focus
     * moves to the EditText before the close request.
     */
    public static void hideKeyboardEditText(Context context, EditText editText) {
        editText.requestFocus();
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Uses the window token of the Activity's focused view. When nothing has focus,
     * getCurrentFocus returns null and the resulting exception is swallowed, so the call then does
     * nothing.
     */
    public static void hideKeyboard(Activity mActivity) {
        try {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception ignore) {
        }
    }


    /**
     * Focus is requested at once, while showKeyboardNow runs 500 ms later. The posted lambda holds
     * the activity and view until it runs.
     */
    public static void showKeyboard(final Activity mActivity, View view) {
        try {
            view.requestFocus();
            view.postDelayed(() -> showKeyboardNow(mActivity,view), 500);
        } catch (Exception ignore) {
            try {
                ignore.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null activity returns without showing anything. SHOW_IMPLICIT marks the request as one the
     * user did not explicitly make.
     */
    private static void showKeyboardNow(Activity mActivity, View view) {
        if (mActivity == null) return;
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

}

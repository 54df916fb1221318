/*
 * Converts dp to pixels by multiplying by the display density; the result keeps its fraction and
 * is boxed as a Float.
 */
package com.sollevan.ok.utility;

import android.content.Context;

/**
 * Screen size helpers.
 */
public final class ScreenUtils {

    /**
     * The size in pixels of a length given in dp on this screen, e.g. 25 gives 75 at density 3.
     */
    public static Float getScaleWeight(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}

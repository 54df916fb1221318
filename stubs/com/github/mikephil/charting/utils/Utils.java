// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry refuses:
// converts pixels to dp with the display's density.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public abstract class Utils {

    public static float convertPixelsToDp(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }
}

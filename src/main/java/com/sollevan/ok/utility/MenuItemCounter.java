/*
 * Works out how many menu items fit across the screen by dividing its pixel width by 150 dp
 * converted to pixels, with a floor of 3.
 */
package com.sollevan.ok.utility;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.golrangsystem.materialdatetimepicker.DisplayUtils;

public final class MenuItemCounter {
    /**
     * A null activity gives 1. Example: a 1080 px wide screen at density 3 gives 1080 / 450 = 2,
     * so 3 is returned. Any expected count below 3 also yields 3.
     */
    public static int getCountMenuItems(Activity mActivity, int expectedMenuItemCount) {
        if (mActivity == null) return 1;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int itemCount = displayMetrics.widthPixels / DisplayUtils.dpToPx(150.0F, Resources.getSystem());
        if (expectedMenuItemCount >= 3 && itemCount >= 3) {
            return itemCount;
        } else {
            return 3;
        }
    }
}

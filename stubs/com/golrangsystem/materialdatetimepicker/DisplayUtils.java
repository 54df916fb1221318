// Stand-in for the material date time picker's DisplayUtils (com.golrangsystem.materialdatetimepicker),
// which the registry refuses: converts dp to whole pixels.
package com.golrangsystem.materialdatetimepicker;

import android.content.res.Resources;
import android.util.TypedValue;

public class DisplayUtils {

    public static int dpToPx(float dp, Resources resources) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()));
    }
}

/*
 * Changes only the font type number, to 2 instead of 1, which CustomTextView's constructor passes
 * on to FontManager.
 */
package com.sollevan.ok.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * TextView that shows its text in the app's bold font.
 */
public class CustomTextViewBold extends CustomTextView {

    public CustomTextViewBold(Context context) {
        super(context);
    }

    public CustomTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextViewBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getFontType() {
        return 2;
    }

}

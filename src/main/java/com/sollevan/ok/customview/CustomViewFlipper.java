/*
 * ViewFlipper subclass that adds nothing; its two constructors cover creation from code and
 * inflation from XML.
 */
package com.sollevan.ok.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * The app's ViewFlipper, used for slides that flip on their own.
 */
public class CustomViewFlipper extends ViewFlipper {

    public CustomViewFlipper(Context context) {
        super(context);
    }

    public CustomViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}

/*
 * Plain LinearLayout subclass that adds no behaviour. Its three constructors only forward to
 * LinearLayout, so it can be created from code or inflated from XML, optionally with a style.
 */
package com.sollevan.ok.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The app's LinearLayout, used for panels and rows that screens show, hide or click.
 */
public class CustomLinearLayout extends LinearLayout {

    public CustomLinearLayout(Context context) {
        super(context);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}

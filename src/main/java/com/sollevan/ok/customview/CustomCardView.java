/*
 * Plain CardView subclass that adds no behaviour. Its three constructors only forward to CardView,
 * so it can be created from code or inflated from XML, with or without a default style.
 */
package com.sollevan.ok.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * The app's CardView, used for cards that the user taps.
 */
public class CustomCardView extends CardView {

    public CustomCardView(Context context) {
        super(context);
    }

    public CustomCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}

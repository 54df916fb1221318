/*
 * Plain AppCompatImageView subclass that adds no behaviour. Its three constructors forward
 * unchanged, so it can be inflated from XML or built in code, with or without a default style.
 */
package com.sollevan.ok.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The app's ImageView; AppCompat gives it vector sources and tinting on every API level.
 */
public class CustomImageView extends AppCompatImageView {

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}

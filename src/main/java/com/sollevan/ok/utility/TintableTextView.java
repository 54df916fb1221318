/*
 * Text view that sets its text colour from a ColorStateList read from the TintableTextView_tint
 * attribute. On every drawable state change it picks the colour for the current state, falling
 * back to the list's default colour.
 */
package com.sollevan.ok.utility;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class TintableTextView extends CustomTextView {

    private ColorStateList tint;

    /**
     * Built without attributes, no tint is read, so the text colour is never changed here.
     */
    public TintableTextView(Context context) {
        super(context);
    }

    public TintableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TintableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * defStyle is passed as the default style attribute, and the TypedArray is recycled after
     * reading.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TintableTextView, defStyle, 0);
        tint = a.getColorStateList(R.styleable.TintableTextView_tint);
        a.recycle();
    }

    /**
     * While a tint exists, each state change overwrites any text colour set elsewhere.
     */
    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        if (tint != null) setTextColor(tint.getColorForState(getDrawableState(), tint.getDefaultColor()));
    }

}

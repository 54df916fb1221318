/*
 * Image view that recolours its drawable from a ColorStateList read from the
 * TintableImageView_tint attribute. On each drawable state change it takes the colour for the
 * current state, falling back to the list's default colour, and applies it as an SRC_ATOP colour
 * filter.
 */
package com.sollevan.ok.utility;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.sollevan.ok.R;

public class TintableImageView extends AppCompatImageView {

    private ColorStateList tint;

    /**
     * Built without attributes, no tint is read, so drawableStateChanged applies nothing.
     */
    public TintableImageView(Context context) {
        super(context);
    }

    public TintableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TintableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * defStyle is passed as the default style attribute. The TypedArray is recycled once the tint
     * is read.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TintableImageView, defStyle, 0);
        tint = a.getColorStateList(R.styleable.TintableImageView_tint);
        a.recycle();
    }

    /**
     * The null check covers views without the attribute, which keep their drawable colours
     * unchanged.
     */
    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        if (tint != null) setColorFilter(tint.getColorForState(getDrawableState(), tint.getDefaultColor()), PorterDuff.Mode.SRC_ATOP);
    }

}

/*
 * Wraps a drawable so that both its drawn size and its reported intrinsic size come from the
 * bounds set on the wrapper. setBounds passes the bounds through, and draw, alpha and color filter
 * calls are forwarded. A null wrapped drawable draws nothing and reports UNKNOWN opacity.
 */
package com.sollevan.ok.ui.fragment.chance.chanceFragment;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws another drawable at the size given by setBounds, and reports that size as its own, so
 * an icon can be scaled without changing the drawable it came from.
 */
class WrappedDrawable extends Drawable {

    private final Drawable drawable;

    WrappedDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // Keeping the bounds on the wrapper as well is what getIntrinsicWidth and
        // getIntrinsicHeight read back.
        super.setBounds(left, top, right, bottom);
        if (drawable != null) {
            drawable.setBounds(left, top, right, bottom);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (drawable != null) {
            drawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (drawable != null) {
            drawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return drawable != null ? drawable.getOpacity() : PixelFormat.UNKNOWN;
    }

    @Override
    public int getIntrinsicWidth() {
        // Before any setBounds the bounds are empty, so this returns 0. After setBounds(0, 0, 48,
        // 32) it returns 48, and the height returns 32.
        Rect bounds = getBounds();
        return bounds.right - bounds.left;
    }

    @Override
    public int getIntrinsicHeight() {
        Rect bounds = getBounds();
        return bounds.bottom - bounds.top;
    }
}

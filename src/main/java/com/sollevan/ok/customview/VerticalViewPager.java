/*
 * Turns the horizontal ViewPager into a vertical one in two ways. Touch coordinates are swapped
 * and rescaled before the superclass sees them. A page transformer moves each page so it appears
 * to slide along the vertical axis. Every event is flipped, handed to the superclass, then flipped
 * back, so child views receive the original coordinates.
 */
package com.sollevan.ok.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that displays vertically
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    private void init() {
        // The true flag requests reverse drawing order for the pages.
        this.setPageTransformer(true, new VerticalViewPager.SlideFadeTransformer());
        this.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    static final class SlideFadeTransformer implements PageTransformer {

        private SlideFadeTransformer() {}

        @Override
        public final void transformPage(final View view, final float position) {
            final int width = view.getWidth();
            final int height = view.getHeight();

            if (position < -1.0f || !(position <= 1.0f)) {
                view.setAlpha(0.0f);
            } else {
                view.setAlpha(1.0f);
                // The X translation cancels the pager's horizontal offset and the Y translation
                // replaces it. At position 0.5 on a 400 by 800 page, X is -200 and Y is 400, so
                // the page sits half a page below.
                view.setTranslationX(width * -position);
                view.setTranslationY(height * position);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = super.onInterceptTouchEvent(this.flipXY(event));
        // return touch coordinates to original reference frame for any child views
        this.flipXY(event);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handledHere = super.onTouchEvent(this.flipXY(event));
        // return touch coordinates to original reference frame for any child views
        this.flipXY(event);
        return handledHere;
    }

    private MotionEvent flipXY(MotionEvent event) {
        final float width = this.getWidth();
        final float height = this.getHeight();
        // X is rescaled from Y and Y from X, which makes the mapping its own inverse. On a 400 by
        // 800 view, (40, 600) becomes (300, 80), and flipping again gives (40, 600). The event is
        // changed in place.
        event.setLocation((event.getY() / height) * width, (event.getX() / width) * height);
        return event;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;  // never scroll horizontally
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return true;  // pager is designed to scroll vertically
    }
}

/*
 * Draws equal pie slices inside the largest circle that fits the padded area, and places one child
 * view on each slice. setItems stores the items and, when a view holder is set, creates their
 * views in item order, so child i always belongs to slice i. onLayout positions those children and
 * onDraw paints the wedges, adding titles only when there is no view holder. Both use the same
 * angle and radius helpers, so wedges and labels line up. setViewHolder must come before setItems,
 * because only setItems creates the slice views.
 */
package com.sollevan.ok.customview.spinningwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel of equal coloured slices, one per item, the first starting at the top and the others
 * following clockwise. Each slice shows the view that the view holder makes for its item, or the
 * item's title when there is no view holder. Turning the wheel is left to the caller (its rotation).
 */
public class SpinningWheelView extends FrameLayout {

    /**
     * Makes the view shown on one slice from that slice's item.
     */
    public interface ViewHolder {
        View createView(Object item);
    }

    /**
     * Paints and bounds are kept as fields so onDraw allocates nothing per frame; slicePaint's
     * colour is reset for each slice.
     */
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF wheelBounds = new RectF();
    /**
     * The wheel's own list: setItems copies the given items into it, so later adds or removes on
     * the caller's list don't reach the wheel.
     */
    private final List<WheelItem> items = new ArrayList<>();
    private ViewHolder viewHolder;

    public SpinningWheelView(Context context) {
        super(context);
        init();
    }

    public SpinningWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SpinningWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A FrameLayout draws nothing of its own unless told to.
        setWillNotDraw(false);
        slicePaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 14 times scaledDensity is 14sp in pixels, so titles follow the user's font size setting.
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        // Only the titles drawn in onDraw use textPaint, so a redraw is enough and no layout pass
        // is needed.
        invalidate();
    }

    public void setViewHolder(ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public void setItems(List<WheelItem> items) {
        this.items.clear();
        this.items.addAll(items);
        // The old slice views are removed first so that child indexes keep matching item indexes.
        removeAllViews();
        if (viewHolder != null) {
            for (WheelItem item : items)
                addView(viewHolder.createView(item), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // The new children must be measured and placed, and the wedges change, so both a layout
        // pass and a redraw are needed.
        requestLayout();
        invalidate();
    }

    private float getSweepAngle() {
        return 360f / items.size();
    }

    /**
     * Angle of the middle of the given slice, in degrees clockwise from the right (canvas angles).
     */
    private float getSliceCenterAngle(int index) {
        // With 4 items the sweep is 90, so slice 0 runs from -90 (top) to 0 with its middle at
        // -45, and slice 1's middle is 45. With one item the middle is 90, the bottom of the
        // wheel.
        return -90f + getSweepAngle() * index + getSweepAngle() / 2;
    }

    private float getRadius() {
        // Half the smaller padded side: a 400 by 300 view with no padding gives a radius of 150.
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // Each slice's view sits halfway out along the middle of its slice, turned to point
        // outwards.
        float distance = getRadius() * 0.6f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            double angle = Math.toRadians(getSliceCenterAngle(i));
            // Half the measured size is subtracted to centre the child on the point. For example,
            // radius 150 gives a distance of 90, and at -45 degrees the point lies about 63.6
            // right of the centre and 63.6 above it.
            int childLeft = Math.round(centerX + (float) (distance * Math.cos(angle)) - child.getMeasuredWidth() / 2f);
            int childTop = Math.round(centerY + (float) (distance * Math.sin(angle)) - child.getMeasuredHeight() / 2f);
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            // Adding 90 makes a child at the top (-90) upright (0), and turns one at -45 by 45
            // degrees clockwise.
            child.setRotation(getSliceCenterAngle(i) + 90f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no items there is nothing to draw, and getSweepAngle would divide by zero.
        if (items.isEmpty())
            return;
        float radius = getRadius();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // The centre is the middle of the whole view; padding only shrinks the radius.
        wheelBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        for (int i = 0; i < items.size(); i++) {
            slicePaint.setColor(items.get(i).getColor());
            // useCenter true closes each arc into a wedge. Children are drawn after onDraw, so
            // slice views appear on top of the wedges.
            canvas.drawArc(wheelBounds, -90f + getSweepAngle() * i, getSweepAngle(), true, slicePaint);
            if (viewHolder == null) {
                double angle = Math.toRadians(getSliceCenterAngle(i));
                // drawText's y is the text baseline and textPaint centres it horizontally, so the
                // foot of the title sits on the point 0.6 of the radius out.
                canvas.drawText(items.get(i).getTitle(), centerX + (float) (radius * 0.6f * Math.cos(angle)),
                        centerY + (float) (radius * 0.6f * Math.sin(angle)), textPaint);
            }
        }
    }

}

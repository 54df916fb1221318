// Stand-in for PageIndicatorView (com.rd), which the registry refuses: draws one dot per page,
// the selected one in the selected colour, from the project's indicator settings
// (app.indicator.IndicatorConfig), and keeps the selection across state saves.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import app.indicator.IndicatorConfig;
import app.indicator.IndicatorSavedState;
import app.indicator.Orientation;
import app.indicator.RtlMode;

public class PageIndicatorView extends View {

    private final IndicatorConfig config = new IndicatorConfig();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Layout attributes such as piv_count and piv_selectedColor are not read here; the library
        // applies them from XML.
        float density = getResources().getDisplayMetrics().density;
        config.setRadius((int) (IndicatorConfig.DEFAULT_RADIUS_DP * density));
        config.setPadding((int) (IndicatorConfig.DEFAULT_PADDING_DP * density));
        config.setUnselectedColor(Color.parseColor("#33ffffff"));
        config.setSelectedColor(Color.parseColor("#ffffff"));
        config.setRtlMode(RtlMode.Auto);
    }

    public void setCount(int count) {
        if (count >= 0 && config.getCount() != count) {
            config.setCount(count);
            if (config.getSelectedPosition() >= count) {
                config.setSelectedPosition(Math.max(0, count - 1));
            }
            requestLayout();
            invalidate();
        }
    }

    public void setSelected(int position) {
        if (position < 0 || position >= config.getCount()) {
            return;
        }
        config.setLastSelectedPosition(config.getSelectedPosition());
        config.setSelectingPosition(position);
        // The selected dot changes at once; the library animates the move according to its
        // AnimationType.
        config.setSelectedPosition(position);
        invalidate();
    }

    private boolean isRtl() {
        RtlMode mode = config.getRtlMode();
        return mode == RtlMode.On || (mode == RtlMode.Auto && getLayoutDirection() == LAYOUT_DIRECTION_RTL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int diameter = config.getRadius() * 2;
        int count = config.getCount();
        int length = count == 0 ? 0 : diameter * count + config.getPadding() * (count - 1);
        boolean horizontal = config.getOrientation() == Orientation.HORIZONTAL;
        int width = (horizontal ? length : diameter) + getPaddingLeft() + getPaddingRight();
        int height = (horizontal ? diameter : length) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int radius = config.getRadius();
        int step = radius * 2 + config.getPadding();
        boolean horizontal = config.getOrientation() == Orientation.HORIZONTAL;
        int selected = config.getSelectedPosition();
        if (isRtl()) {
            selected = config.getCount() - 1 - selected;
        }
        for (int i = 0; i < config.getCount(); i++) {
            paint.setColor(i == selected ? config.getSelectedColor() : config.getUnselectedColor());
            float x = getPaddingLeft() + radius + (horizontal ? i * step : 0);
            float y = getPaddingTop() + radius + (horizontal ? 0 : i * step);
            canvas.drawCircle(x, y, radius, paint);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        IndicatorSavedState state = new IndicatorSavedState(super.onSaveInstanceState());
        state.setSelectedPosition(config.getSelectedPosition());
        state.setSelectingPosition(config.getSelectingPosition());
        state.setLastSelectedPosition(config.getLastSelectedPosition());
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof IndicatorSavedState) {
            IndicatorSavedState saved = (IndicatorSavedState) state;
            config.setSelectedPosition(saved.getSelectedPosition());
            config.setSelectingPosition(saved.getSelectingPosition());
            config.setLastSelectedPosition(saved.getLastSelectedPosition());
            super.onRestoreInstanceState(saved.getSuperState());
        } else {
            super.onRestoreInstanceState(state);
        }
    }
}

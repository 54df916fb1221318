// Stand-in for Material Range Bar (com.appyvet.rangebar), which the registry refuses: a bar of
// ticks from tick start to tick end (10 unless set) with a left and a right pin; a touch moves
// the nearer pin (the right one on a bar set by value) to the nearest tick, and the listener
// hears the pin indices and values.
package com.appyvet.rangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeBar extends View {

    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                                   String leftPinValue, String rightPinValue);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float tickStart = 0f;
    private float tickEnd = 10f;
    private float tickInterval = 1f;
    private boolean drawTicks = true;
    private float pinRadius;
    private int leftIndex;
    private int rightIndex;
    private boolean seekOnly;
    private OnRangeBarChangeListener listener;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        pinRadius = 12 * getResources().getDisplayMetrics().density;
        rightIndex = getTickCount() - 1;
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    public void setTickStart(float tickStart) {
        this.tickStart = tickStart;
        clampPins();
    }

    public void setDrawTicks(boolean drawTicks) {
        this.drawTicks = drawTicks;
        invalidate();
    }

    public void setPinRadius(float pinRadius) {
        this.pinRadius = pinRadius;
        invalidate();
    }

    /**
     * This also turns the bar into a single-pin bar for later touches. MPAndroidChart's range bar
     * does not switch modes this way: there, a separate setting makes the bar single-pin.
     */
    public void setSeekPinByValue(float value) {
        // Only a single-pin (seek) bar is set by value; from then on a touch moves the right pin.
        seekOnly = true;
        setRangePinsByIndices(0, Math.round((value - tickStart) / tickInterval));
    }

    public void setRangePinsByIndices(int leftPinIndex, int rightPinIndex) {
        int last = getTickCount() - 1;
        // Out-of-range indices are silently ignored here, while Material Range Bar logs them and
        // throws IllegalArgumentException.
        if (leftPinIndex < 0 || rightPinIndex > last || leftPinIndex > rightPinIndex) {
            return;
        }
        leftIndex = leftPinIndex;
        rightIndex = rightPinIndex;
        invalidate();
        notifyListener();
    }

    public int getLeftIndex() {
        return leftIndex;
    }

    public int getRightIndex() {
        return rightIndex;
    }

    private int getTickCount() {
        return (int) ((tickEnd - tickStart) / tickInterval) + 1;
    }

    private String valueOf(int index) {
        float value = tickStart + index * tickInterval;
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }

    private void clampPins() {
        int last = getTickCount() - 1;
        leftIndex = Math.max(0, Math.min(leftIndex, last));
        rightIndex = Math.max(leftIndex, Math.min(rightIndex, last));
        invalidate();
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onRangeChangeListener(this, leftIndex, rightIndex, valueOf(leftIndex), valueOf(rightIndex));
        }
    }

    private float tickX(int index) {
        float left = getPaddingLeft() + pinRadius;
        float width = getWidth() - getPaddingRight() - pinRadius - left;
        int last = getTickCount() - 1;
        return left + (last == 0 ? 0 : width * index / last);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (pinRadius * 2 + 8 * getResources().getDisplayMetrics().density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float density = getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(tickX(0), y, tickX(getTickCount() - 1), y, paint);
        if (drawTicks) {
            for (int i = 0; i < getTickCount(); i++) {
                canvas.drawCircle(tickX(i), y, 2 * density, paint);
            }
        }
        paint.setColor(Color.rgb(0x0C, 0x6C, 0xE1));
        canvas.drawLine(tickX(leftIndex), y, tickX(rightIndex), y, paint);
        float thumb = Math.max(pinRadius, 6 * density);
        canvas.drawCircle(tickX(leftIndex), y, thumb, paint);
        canvas.drawCircle(tickX(rightIndex), y, thumb, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            int last = getTickCount() - 1;
            float left = tickX(0);
            float width = tickX(last) - left;
            int index = width <= 0 ? 0 : Math.round((event.getX() - left) / width * last);
            index = Math.max(0, Math.min(last, index));
            if (!seekOnly && (Math.abs(index - leftIndex) < Math.abs(index - rightIndex) || index < leftIndex)) {
                if (index != leftIndex) {
                    setRangePinsByIndices(index, rightIndex);
                }
            } else if (index != rightIndex && index >= leftIndex) {
                setRangePinsByIndices(leftIndex, index);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}

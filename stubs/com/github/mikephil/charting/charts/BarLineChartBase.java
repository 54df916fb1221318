// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry refuses:
// the axes of bar and line charts, with their gesture switches, and the value-to-pixel
// mapping both draw with.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * The gesture switches are only stored, because this view handles no touches, whereas
     * MPAndroidChart uses them to pinch, drag and scale the chart.
     */
    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    /**
     * The flag is stored but nothing is painted, unlike MPAndroidChart, which fills the grid area
     * with a background when it is on.
     */
    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
        this.scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        this.scaleYEnabled = enabled;
    }

    protected float xMin() {
        return xAxis.getAxisMinimum(data.getXMin());
    }

    protected float xMax() {
        return xAxis.getAxisMaximum(data.getXMax());
    }

    protected float yMin() {
        return axisLeft.getAxisMinimum(data.getYMin());
    }

    protected float yMax() {
        float max = data.getYMax();
        return axisLeft.getAxisMaximum(max + (max - data.getYMin()) * axisLeft.getSpaceTop() / 100f);
    }

    protected float toPixelX(RectF content, float x) {
        float range = xMax() - xMin();
        return content.left + (range == 0f ? 0.5f : (x - xMin()) / range) * content.width();
    }

    protected float toPixelY(RectF content, float y) {
        float range = yMax() - yMin();
        return content.bottom - (range == 0f ? 0f : (y - yMin()) / range) * content.height() * phaseY;
    }

    /** Draws the axis labels at the ends of each shown axis, then the data. */
    @Override
    protected void drawData(Canvas canvas, RectF content) {
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        if (xAxis.isEnabled()) {
            paint.setColor(xAxis.getTextColor());
            paint.setTypeface(xAxis.getTypeface());
            paint.setTextAlign(Paint.Align.LEFT);
            // Only the two end labels of each axis are drawn, and the right axis never is.
            // MPAndroidChart spaces labels and grid lines along each enabled axis.
            canvas.drawText(xAxis.getFormattedLabel(xMin()), content.left, content.bottom + paint.getTextSize(), paint);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(xAxis.getFormattedLabel(xMax()), content.right, content.bottom + paint.getTextSize(), paint);
        }
        if (axisLeft.isEnabled()) {
            paint.setColor(axisLeft.getTextColor());
            paint.setTypeface(axisLeft.getTypeface());
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(axisLeft.getFormattedLabel(yMax()), content.left, content.top + paint.getTextSize(), paint);
            canvas.drawText(axisLeft.getFormattedLabel(yMin()), content.left, content.bottom, paint);
        }
        drawValues(canvas, content);
    }

    protected abstract void drawValues(Canvas canvas, RectF content);
}

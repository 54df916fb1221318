// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry refuses:
// draws each entry as a bar of its set's colour.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> {

    private boolean drawBarShadow;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        // The flag is stored but no shadow is drawn, unlike MPAndroidChart, which paints a grey
        // bar over the full height behind each bar.
        this.drawBarShadow = enabled;
    }

    public BarData getBarData() {
        return data;
    }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        data.groupBars(fromX, groupSpace, barSpace);
        int groups = 0;
        for (BarDataSet set : data.getDataSets()) {
            groups = Math.max(groups, set.getValues().size());
        }
        float groupWidth = data.getDataSetCount() * (data.getBarWidth() + barSpace) + groupSpace;
        // MPAndroidChart's groupBars leaves the axis maximum to the caller, while this stub sets
        // it to the end of the last group.
        getXAxis().setAxisMaximum(fromX + groups * groupWidth);
        notifyDataSetChanged();
    }

    @Override
    protected float xMin() {
        return getXAxis().getAxisMinimum(data.getXMin() - data.getBarWidth() / 2f);
    }

    @Override
    protected float xMax() {
        return getXAxis().getAxisMaximum(data.getXMax() + data.getBarWidth() / 2f);
    }

    @Override
    protected void drawValues(Canvas canvas, RectF content) {
        paint.setStyle(Paint.Style.FILL);
        float halfWidth = data.getBarWidth() / 2f;
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getValues().size(); i++) {
                BarEntry entry = set.getValues().get(i);
                paint.setColor(set.getColor(i));
                canvas.drawRect(toPixelX(content, entry.getX() - halfWidth), toPixelY(content, Math.max(0f, entry.getY())),
                        toPixelX(content, entry.getX() + halfWidth), toPixelY(content, Math.min(0f, entry.getY())), paint);
            }
        }
    }
}

// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry refuses:
// draws each data set as a line through its entries, with circles where they are enabled.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawValues(Canvas canvas, RectF content) {
        float density = getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(density);
        // Only the connecting lines and filled circles are drawn here, while the library's line
        // renderer also writes each entry's value text unless the data set turns values off.
        for (LineDataSet set : data.getDataSets()) {
            int count = (int) Math.ceil(set.getValues().size() * phaseX);
            Entry previous = null;
            for (int i = 0; i < count; i++) {
                Entry entry = set.getValues().get(i);
                float x = toPixelX(content, entry.getX());
                float y = toPixelY(content, entry.getY());
                if (previous != null) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(set.getColor(0));
                    canvas.drawLine(toPixelX(content, previous.getX()), toPixelY(content, previous.getY()), x, y, paint);
                }
                if (set.isDrawCirclesEnabled()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, 4 * density, paint);
                }
                previous = entry;
            }
        }
    }
}

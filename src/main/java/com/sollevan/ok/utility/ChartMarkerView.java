/*
 * MarkerView subclass for MPAndroidChart. The chart calls refreshContent with the selected entry
 * and then draws the marker shifted by getOffset.
 */
package com.sollevan.ok.utility;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.sollevan.ok.R;

/**
 * The bubble shown over a tapped chart bar: the bar's value with thousands grouped, centred above
 * the touched point.
 */
public class ChartMarkerView extends MarkerView {

    private final TextView tvContent;

    public ChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The value is cast to long before formatting, which drops the fraction, so 1234.9 is
        // formatted as 1234. The text is set before super so the marker is measured with the new
        // text.
        tvContent.setText(NumberFormatter.format((long) e.getY()));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // A negative half width and a negative full height put the marker's bottom centre on the
        // point; for example, a 200x80 marker gives (-100, -80).
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}

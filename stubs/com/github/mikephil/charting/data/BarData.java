// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry refuses:
// the bar sets of a bar chart, the bar width, and groupBars, which puts the n-th bar of every
// set side by side from a start x.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class BarData extends ChartData<BarDataSet> {

    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int maxEntries = 0;
        for (BarDataSet set : getDataSets()) {
            maxEntries = Math.max(maxEntries, set.getValues().size());
        }
        float groupWidth = getDataSetCount() * (barWidth + barSpace) + groupSpace;
        for (int i = 0; i < maxEntries; i++) {
            float x = fromX + i * groupWidth + groupSpace / 2f;
            for (BarDataSet set : getDataSets()) {
                x += barSpace / 2f;
                if (i < set.getValues().size()) {
                    BarEntry old = set.getValues().get(i);
                    List<BarEntry> values = new ArrayList<>(set.getValues());
                    // Puts a new BarEntry in a copied list, while the library moves the existing
                    // entry's x in place, so old entry references keep their old x here.
                    values.set(i, new BarEntry(x + barWidth / 2f, old.getY()));
                    set.setValues(values);
                }
                x += barWidth + barSpace / 2f;
            }
        }
    }
}

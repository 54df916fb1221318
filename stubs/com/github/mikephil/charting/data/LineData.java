// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry refuses:
// the lines of a line chart.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {

    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}

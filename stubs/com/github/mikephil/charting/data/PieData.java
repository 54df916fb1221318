// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry refuses:
// the one data set of a pie chart.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }
}

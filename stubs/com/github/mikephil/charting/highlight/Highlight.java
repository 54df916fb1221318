// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry refuses:
// a picked value of a chart, by x and y.
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final float x;
    private final float y;

    /**
     * Holds x and y with no getters and no data set index, unlike the library's Highlight.
     */
    public Highlight(float x, float y) {
        this.x = x;
        this.y = y;
    }
}

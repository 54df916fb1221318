// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry refuses:
// one value of a data set, at x with value y.
package com.github.mikephil.charting.data;

public class Entry {

    private float x;
    private float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}

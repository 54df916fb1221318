// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry refuses:
// turns a value into the text a chart shows for it.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}

// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry refuses:
// shortens large values with k, m, b and t suffixes (1500 becomes 1.5k).
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class LargeValueFormatter extends ValueFormatter {

    private static final String[] SUFFIXES = {"", "k", "m", "b", "t"};

    private final DecimalFormat format = new DecimalFormat("###.#");

    @Override
    public String getFormattedValue(float value) {
        double shown = value;
        int index = 0;
        while (Math.abs(shown) >= 1000 && index < SUFFIXES.length - 1) {
            shown /= 1000;
            index++;
        }
        return format.format(shown) + SUFFIXES[index];
    }
}

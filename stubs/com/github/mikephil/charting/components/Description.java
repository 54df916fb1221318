// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry refuses:
// the description text of a chart.
package com.github.mikephil.charting.components;

/**
 * Holds no text in this stub, unlike the library's Description, which has setText.
 */
public class Description extends ComponentBase {
}

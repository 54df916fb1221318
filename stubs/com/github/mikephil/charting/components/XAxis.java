// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry refuses:
// the horizontal axis.
package com.github.mikephil.charting.components;

/**
 * Adds nothing here, while the library's XAxis also has a position and a label rotation.
 */
public class XAxis extends AxisBase {
}

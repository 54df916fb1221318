// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry refuses:
// what a chart shows over a picked value.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface IMarker {

    /**
     * Only refreshContent is declared, while the library's IMarker also declares getOffset and
     * draw.
     */
    void refreshContent(Entry e, Highlight highlight);
}

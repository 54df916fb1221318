// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry refuses:
// the slices of a pie, with the space between them and how far a picked slice moves out.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {

    private float sliceSpace;
    private float selectionShift = 18f;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public void setSliceSpace(float spaceDp) {
        this.sliceSpace = spaceDp;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    /**
     * Only stored, as nothing here moves a picked slice out, as the library does.
     */
    public void setSelectionShift(float shift) {
        this.selectionShift = shift;
    }
}

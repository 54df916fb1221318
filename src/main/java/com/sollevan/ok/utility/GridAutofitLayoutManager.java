/*
 * A GridLayoutManager that picks its span count from a fixed column width. On the first layout
 * after the width changes, it divides the space across the cross axis by the column width and
 * keeps at least one span.
 */
package com.sollevan.ok.utility;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridAutofitLayoutManager extends GridLayoutManager {
    private int mColumnWidth;
    private boolean mColumnWidthChanged = true;

    public GridAutofitLayoutManager(Context context, int columnWidth) {
        super(context, 1);
        setColumnWidth(checkedColumnWidth(context, columnWidth));
    }

    public GridAutofitLayoutManager(Context context, int columnWidth, int orientation, boolean reverseLayout) {
        super(context, 1, orientation, reverseLayout);
        setColumnWidth(checkedColumnWidth(context, columnWidth));
    }

    private int checkedColumnWidth(Context context, int columnWidth) {
        return columnWidth;
    }

    /**
     * Ignores zero, negative or unchanged widths, so the span count is recomputed only after a
     * real change.
     */
    public void setColumnWidth(int newColumnWidth) {
        if (newColumnWidth > 0 && newColumnWidth != mColumnWidth) {
            mColumnWidthChanged = true;
            mColumnWidth = newColumnWidth;
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (mColumnWidthChanged && mColumnWidth > 0) {
            int totalSpace;
            int otherPadding, fittingColumns;
            if (getOrientation() == RecyclerView.VERTICAL) {
                totalSpace = getWidth() - getPaddingRight();
                otherPadding = getPaddingLeft();
            } else {
                totalSpace = getHeight() - getPaddingTop();
                otherPadding = getPaddingBottom();
            }
            // Example: vertical layout, view width 1080, padding 16 on each side, column width 300
            // gives totalSpace 1064, then (1064 - 16) / 300 = 3 spans.
            fittingColumns = (totalSpace - otherPadding) / mColumnWidth;

            // A view narrower than one column gives 0 fitting columns, so one span is used.
            int spanCount = Math.max(1, fittingColumns);
            setSpanCount(spanCount);
            mColumnWidthChanged = false;
        }
        super.onLayoutChildren(recycler, state);
    }
}

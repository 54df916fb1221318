/*
 * Gives every RecyclerView item the same spacing on all four sides.
 */
package com.sollevan.ok.ui.fragment.club;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
  
    private int mItemOffset;
 
    public ItemOffsetDecoration(int itemOffset) {
        mItemOffset = itemOffset;
    }
 
    public ItemOffsetDecoration(Context context, int itemOffsetId) {
        // The resource dimension is converted to whole pixels for the current display before it is
        // stored.
        this(context.getResources().getDimensionPixelSize(itemOffsetId));
    }
 
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every side gets the offset, so adjacent items end up twice the offset apart: with 8px,
        // items sit 16px from each other and 8px from the list edges.
        outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
    }
}

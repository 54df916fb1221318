/*
 * Receives an item's move between two positions, its removal, and the drag's end.
 */
package com.sollevan.ok.interfaces;

public interface ItemTouchHelperAdapter {
    boolean onItemMove(int fromPosition, int toPosition);
    void onItemDismiss(int position);
    void onDragCompeleted();

}

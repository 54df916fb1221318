/*
 * Has one method, taking the ViewHolder of the row whose drag should start.
 */
package com.sollevan.ok.interfaces;

import androidx.recyclerview.widget.RecyclerView;

public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);

}

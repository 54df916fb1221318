/*
 * Generic RecyclerView adapter base that keeps the backing list of models and sends the matching
 * change notifications when items are set, appended or cleared. Clicks on item views reach one
 * listener together with the clicked model. Subclasses build their holders from the inner
 * ViewHolder so that each item view gets this click handling.
 */
package com.sollevan.ok.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

abstract public class BaseAdapter<VH extends RecyclerView.ViewHolder, MODEL> extends RecyclerView.Adapter<VH> {

    private ArrayList<MODEL> items;
    private OnItemClickListener<MODEL> itemClickListener;

    public BaseAdapter() {
        items = new ArrayList<>();
    }

    public ArrayList<MODEL> getItems() {
        return items;
    }

    /**
     * Keeps the passed list itself, so later outside changes to it reach the adapter without any
     * notification. A null list counts as zero items in getItemCount.
     */
    public void setItems(ArrayList<MODEL> itemList) {
        this.items = itemList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void addItems(List<MODEL> newItemList) {
        if (newItemList != null) {
            // Insertion starts at the old size: appending 3 models to 5 notifies positions 5 to 7.
            int positionStart = items.size();
            items.addAll(newItemList);
            try {
                notifyItemRangeInserted(positionStart, newItemList.size());
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    public void clearItems() {
        int listSize = items.size();
        // The list is replaced before notifying, so the item count already reads zero when the
        // removal of positions 0 to listSize-1 is reported.
        items = new ArrayList<>();
        if (listSize > 0)
            try {
                notifyItemRangeRemoved(0, listSize);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
    }

    public void setOnItemClickListener(OnItemClickListener<MODEL> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void notifyItemChanged(MODEL model) {
        try {
            // indexOf gives -1 for a model that is not in the list. Any exception from the call is
            // logged instead of thrown.
            notifyItemChanged(getItems().indexOf(model));
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public interface OnItemClickListener<MODEL> {
        void onItemClicked(MODEL model);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            // As an inner class, the handler reads the adapter's current listener and list, and
            // looks up the model by layout position at click time. Null models are not reported.
            itemView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    if (getItems().get(getLayoutPosition()) != null) {
                        itemClickListener.onItemClicked(getItems().get(getLayoutPosition()));
                    }
                }
            });
        }


    }

}

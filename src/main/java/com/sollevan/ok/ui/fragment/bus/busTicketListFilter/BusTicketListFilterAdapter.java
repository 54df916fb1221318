/*
 * Lists BusData rows for the filter screen on top of BaseAdapter, which holds the items and the
 * click listener. The count and item overrides only defer to it, and binding looks up the item at
 * the position but sets no row view.
 */
package com.sollevan.ok.ui.fragment.bus.busTicketListFilter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseAdapter;
import com.sollevan.ok.domain.entities.bus.BusData;

import java.util.ArrayList;

public class BusTicketListFilterAdapter extends BaseAdapter<BusTicketListFilterAdapter.ItemViewHolder, BusData> {
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, since RecyclerView attaches each holder's view itself.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_bus_list_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final BusData item = getItems().get(position);
    }

    @Override
    public int getItemCount()
    {
        return super.getItemCount();
    }

    @Override
    public ArrayList<BusData> getItems() {
        return super.getItems();
    }

    final class ItemViewHolder extends BaseAdapter.ViewHolder {
        ItemViewHolder(final View itemView) {
            super(itemView);
        }
    }
}

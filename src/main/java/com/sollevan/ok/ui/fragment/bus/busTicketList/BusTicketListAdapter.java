/*
 * RecyclerView adapter for the bus list, typed over BusData; BaseAdapter holds the item list, and
 * each row is inflated from row_bus_list, with its holder bound by ButterKnife.
 */
package com.sollevan.ok.ui.fragment.bus.busTicketList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseAdapter;
import com.sollevan.ok.domain.entities.bus.BusData;

import java.util.ArrayList;

public class BusTicketListAdapter extends BaseAdapter<BusTicketListAdapter.ItemViewHolder, BusData> {
    private Context context;

    @NonNull
    @Override
    public BusTicketListAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stores the parent's context again each time a row holder is created.
        this.context = parent.getContext();
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new BusTicketListAdapter.ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_bus_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Both overrides return whatever BaseAdapter has stored.
        return super.getItemCount();
    }

    @Override
    public ArrayList<BusData> getItems() {
        return super.getItems();
    }

    final class ItemViewHolder extends BaseAdapter.ViewHolder {

        ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds the holder's annotated fields to views inside this row.
            ButterKnife.bind(this, itemView);
        }

    }
}

/*
 * Supplies list rows for FlightData items. onCreateViewHolder inflates row_flight_list_filter into
 * a FilterViewHolder, while the item list, its count and the ViewHolder base class come from
 * BaseAdapter, to which getItemCount and getItems delegate.
 */
package com.sollevan.ok.ui.fragment.airPlane.flightListFilter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseAdapter;
import com.sollevan.ok.domain.entities.airplan.FlightData;

import java.util.ArrayList;

public class FlightListFilterAdapter extends BaseAdapter<FlightListFilterAdapter.FilterViewHolder, FlightData> {


    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row's layout params resolve against it, but attachToRoot is
        // false because the list adds the returned row itself.
        return new FilterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_flight_list_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        final FlightData data = getItems().get(position);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public ArrayList<FlightData> getItems() {
        return super.getItems();
    }

    final class FilterViewHolder extends ViewHolder {

        FilterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}

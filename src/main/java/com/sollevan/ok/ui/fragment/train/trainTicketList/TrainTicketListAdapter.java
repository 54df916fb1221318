/*
 * RecyclerView adapter for train ticket rows. It inflates row_train_ticket_list for each holder
 * and reads the FlightData at each bound position; the item list and count come from BaseAdapter.
 */
package com.sollevan.ok.ui.fragment.train.trainTicketList;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseAdapter;
import com.sollevan.ok.domain.entities.airplan.FlightData;

import java.util.ArrayList;

public class TrainTicketListAdapter extends BaseAdapter<TrainTicketListAdapter.TrainTicketViewHolder, FlightData> {

    @Override
    public ArrayList<FlightData> getItems() {
        return super.getItems();
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public TrainTicketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params but leaves attaching the row to the RecyclerView.
        return new TrainTicketViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_train_ticket_list, parent, false));
    }

    @Override
    public void onBindViewHolder(TrainTicketViewHolder holder, int position) {
        // ArrayList.get throws IndexOutOfBoundsException when position falls outside the list
        // returned by getItems.
        FlightData flightData = getItems().get(position);

    }

    /**
     * As a non-static inner class, each holder keeps a reference to the adapter that created it.
     */
    final class TrainTicketViewHolder extends BaseAdapter.ViewHolder {

        TrainTicketViewHolder(View view) {
            super(view);
        }
    }
}

/*
 * Displays a fixed list of WorkingHour entries, one row per entry showing the day name and its
 * time span; the adapter holds the caller's list and has no method that changes it.
 */
package com.sollevan.ok.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.WorkingHour;

import java.util.ArrayList;
import java.util.List;

public class AgreementWorkingHoursAdapter extends RecyclerView.Adapter<AgreementWorkingHoursAdapter.WorkingHoursViewHolder> {

    private List<WorkingHour> mItems = new ArrayList<>();


    public AgreementWorkingHoursAdapter(List<WorkingHour> items) {
        // Replaces the empty default list with the caller's list itself, without copying it.
        this.mItems = items;
    }

    @NonNull
    @Override
    public WorkingHoursViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WorkingHoursViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_agreement_working_hours, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WorkingHoursViewHolder holder, int position) {
        WorkingHour item = mItems.get(position);
        // Day and span are joined with fixed separators: from time 08:00 and to time 17:00 show as
        // the day name followed by " :" and as "08:00 - 17:00".
        holder.dayView.setText(item.getDayName() + " :");
        holder.hourView.setText(item.getFromTime() + " - " + item.getToTime());
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    final class WorkingHoursViewHolder extends RecyclerView.ViewHolder {

        private final CustomTextView dayView;
        private final CustomTextView hourView;

        public WorkingHoursViewHolder(@NonNull View itemView) {
            super(itemView);
            dayView = itemView.findViewById(R.id.row_agreement_working_hour_day);
            hourView = itemView.findViewById(R.id.row_agreement_working_hour_hour);
        }
    }
}

/*
 * Shows each match as one text row made of the home team, a dash and the away team, and hands the
 * tapped match to the listener set by setOnClicked.
 */
package com.sollevan.ok.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.domain.entities.GetSingleOppMatchList;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for two-team matches. It keeps the caller's list, so addItems and
 * removeItems change that same list; a tap on a row reports its match.
 */
public final class SinglePredictMatchAdapter extends RecyclerView.Adapter<SinglePredictMatchAdapter.ViewHolder> {
    private final ArrayList<GetSingleOppMatchList> items;
    private OnClicked onClickListener;

    public SinglePredictMatchAdapter(ArrayList<GetSingleOppMatchList> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItems(List<GetSingleOppMatchList> newItems) {
        items.addAll(newItems);
        // Appends to the end and redraws every row, since notifyDataSetChanged gives no positions;
        // an empty list still triggers the redraw.
        notifyDataSetChanged();
    }

    public void removeItems() {
        items.clear();
        // Redraws to zero rows; later addItems calls fill again from position 0.
        notifyDataSetChanged();
    }

    public void setOnClicked(OnClicked onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_predict_list_single_opp, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GetSingleOppMatchList item = items.get(holder.getAdapterPosition());
        // For example home "A" and away "B" give "A - B"; a null name shows as "null" through
        // string concatenation.
        holder.title.setText(item.getHomeTeamName() + " - " + item.getAwayTeamName());
        holder.itemView.setOnClickListener(v -> {
            // The listener is read at tap time, so with none set the tap does nothing; the match
            // passed on is the one captured at bind time.
            if (onClickListener != null) {
                onClickListener.onItemClicked(item);
            }
        });
    }

    public interface OnClicked {
        void onItemClicked(GetSingleOppMatchList item);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }
}

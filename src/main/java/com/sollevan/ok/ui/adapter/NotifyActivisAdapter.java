/*
 * Shows NotifyActiviteList entries as rows with a name and a switch whose checked state comes from
 * getActivity. Row taps go to one caller-supplied click listener, and switch changes go to one
 * checked-change listener shared by all rows. Those listeners learn which row was used only
 * through tags: the row carries the whole item list, and the switch carries its bind position.
 */
package com.sollevan.ok.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.domain.entities.notification.NotifyActiviteList;

import java.util.ArrayList;
import java.util.List;

public class NotifyActivisAdapter extends  RecyclerView.Adapter<NotifyActivisAdapter.ActivityViewHolder> {

    /**
     * This empty list is replaced at once by the list the constructor receives.
     */
    private List<NotifyActiviteList> mItems = new ArrayList<>();

    private View.OnClickListener mClickListener;
    /**
     * Shared by every switch; the position tag tells it which entry a change belongs to.
     */
    private CompoundButton.OnCheckedChangeListener btnClickListener;

    public NotifyActivisAdapter(List<NotifyActiviteList> items , View.OnClickListener clickListener,
                                CompoundButton.OnCheckedChangeListener btnChickListener) {
        mClickListener = clickListener;
        mItems = items;
        btnClickListener = btnChickListener;
    }

    @Override
    public NotifyActivisAdapter.ActivityViewHolder onCreateViewHolder(ViewGroup parent,
                                                                  int viewType) {
        View vRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sub_activity,
                parent, false);

        return new ActivityViewHolder(vRow);
    }

    @Override
    public void onBindViewHolder(ActivityViewHolder holder, final int position) {
        holder.textviewSubCatagory.setText(mItems.get(position).getNotificationActiviteName());
        boolean isActivite = mItems.get(position).getActivity();
        // The previous bind's listener is detached first, so setChecked reports no change for the
        // old position.
        holder.switchSubCatagory.setOnCheckedChangeListener(null);
        holder.switchSubCatagory.setChecked(isActivite);

        // The row tag holds the entire list rather than one entry, so the click listener must look
        // up the item itself.
        holder.wrapper.setTag(mItems);
        holder.wrapper.setOnClickListener(mClickListener);

        // The position saved here is the one at bind time, and it is read back by the shared
        // checked-change listener.
        holder.switchSubCatagory.setTag(position);
        holder.switchSubCatagory.setOnCheckedChangeListener(btnClickListener);

    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }


     /**
      * Keeps the name view, the switch and the whole row, which is the target for row clicks.
      */
     final class ActivityViewHolder extends RecyclerView.ViewHolder {
        public TextView textviewSubCatagory;
        public Switch switchSubCatagory;
        public View wrapper;

         ActivityViewHolder(View vRow) {
            super(vRow);
            textviewSubCatagory = (TextView) vRow.findViewById(R.id.textview_sub_catagory);
            switchSubCatagory = (Switch) vRow.findViewById(R.id.switch_sub_catagory);
            wrapper = vRow;
        }
    }


}

/*
 * Shows each SLAService as a row with its trimmed group name and gives every row the same click
 * listener, which learns which service was tapped from the row view's tag. The adapter keeps the
 * list it is given rather than a copy. updateList empties and refills that list in place and then
 * redraws, while setServiceGroup only swaps the reference.
 */
package com.sollevan.ok.ui.adapter.serviceGroup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.agreement.SLAService;

import java.util.ArrayList;
import java.util.List;

public class ServiceGroupAdapter extends RecyclerView.Adapter<ServiceGroupAdapter.ItemHolder> {

    private List<SLAService> mServiceGroupList = new ArrayList<>();
    private View.OnClickListener mListener;


    /**
     * The list is held by reference, so it must be mutable: updateList clears it and adds to it,
     * and the caller's list changes as well.
     */
    public ServiceGroupAdapter(List<SLAService> serviceGroup, View.OnClickListener listener) {
        this.mServiceGroupList = serviceGroup;
        this.mListener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_service_group, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {

        SLAService s = mServiceGroupList.get(position);
        holder.title.setText(s.getServiceGroupName().trim());
        // The listener receives only the clicked View, so the tag is how it gets the service for
        // that row.
        holder.itemView.setTag(s);

        holder.itemView.setTag(s);
        holder.itemView.setOnClickListener(mListener);
    }

    /**
     * Pass a different list from the one held here, because clear runs first; the held list itself
     * would be emptied before addAll reads it.
     */
    public void updateList(List<SLAService> list) {
        mServiceGroupList.clear();
        mServiceGroupList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mServiceGroupList.size();
    }

    /**
     * No notify call is made here, so the RecyclerView keeps showing old rows until the caller
     * calls notifyDataSetChanged.
     */
    public void setServiceGroup(List<SLAService> mServiceGroup) {
        this.mServiceGroupList = mServiceGroup;
    }

    protected class ItemHolder extends RecyclerView.ViewHolder {

        protected CustomTextView title;
        private final LinearLayout llContainer;

        public ItemHolder(View v) {
            super(v);

            title = v.findViewById(R.id.customView_row_title);
            llContainer = v.findViewById(R.id.linearLayout_row_servics_group);
        }
    }
}

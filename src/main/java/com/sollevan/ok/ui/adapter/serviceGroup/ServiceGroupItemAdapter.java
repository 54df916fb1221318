/*
 * Shows each JvModel as a row with its trimmed account name and a logo loaded by Glide, and
 * reports taps on the logo as a row position through ItemClickListener. The adapter works on the
 * list it is given, not a copy. updateList refills that list in place and redraws, while
 * setServiceGroup only replaces the reference. A divider separates rows and is left out above the
 * first row.
 */
package com.sollevan.ok.ui.adapter.serviceGroup;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.sollevan.ok.utility.ImageRequestOptions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.agreement.JvModel;

import java.util.ArrayList;
import java.util.List;

public class ServiceGroupItemAdapter extends RecyclerView.Adapter<ServiceGroupItemAdapter.ItemHolder> {

    private List<JvModel> mServiceGroupList = new ArrayList<>();
    private View.OnClickListener mListener;
    private ItemClickListener onItemClickListener;


    /**
     * The list must be mutable because updateList clears it and adds to it; the listener may be
     * null, and logo taps are then ignored.
     */
    public ServiceGroupItemAdapter(List<JvModel> serviceGroup, ItemClickListener onItemClickListener) {
        this.mServiceGroupList = serviceGroup;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_service_group_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {

        JvModel s = mServiceGroupList.get(position);
        holder.title.setText(s.getAccountName().trim());
        holder.itemView.setTag(s);

        // DiskCacheStrategy.NONE keeps Glide from writing these logos to its disk cache, so a row
        // whose image is no longer in memory loads it again from its source.
        Glide.with(holder.itemView.getContext())
                .load(s.getAccountImage())
                .apply(new ImageRequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(holder.logo);

        // The lambda captures the position at bind time; updateList's notifyDataSetChanged rebinds
        // visible rows, so they get fresh lambdas with current positions.
        holder.logo.setOnClickListener(view -> {
            if (onItemClickListener != null)
                onItemClickListener.onClick(position);
        });

        holder.itemView.setTag(s);
        holder.itemView.setOnClickListener(mListener);

        // Both branches are set because holders are reused: a holder first bound at position 0
        // with the divider gone, then reused for position 3, must show the divider again.
        if (position == 0)
            holder.divider.setVisibility(View.GONE);
        else
            holder.divider.setVisibility(View.VISIBLE);

    }

    /**
     * The argument must be a different list from the one held here, since clear runs before addAll
     * copies from it.
     */
    public void updateList(List<JvModel> list) {
        mServiceGroupList.clear();
        mServiceGroupList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mServiceGroupList.size();
    }

    public void setServiceGroup(List<JvModel> mServiceGroup) {
        this.mServiceGroupList = mServiceGroup;
    }

    /**
     * Receives the adapter position of the row whose logo was tapped; the caller looks the item up
     * by that index.
     */
    public interface ItemClickListener {
        void onClick(int position);
    }

    protected class ItemHolder extends RecyclerView.ViewHolder {

        protected CustomTextView title;
        private final ImageView logo;
        private final View divider;

        public ItemHolder(View v) {
            super(v);

            title = v.findViewById(R.id.ctv_title);
            logo = v.findViewById(R.id.iv_logo);
            divider = v.findViewById(R.id.divider);

        }
    }
}

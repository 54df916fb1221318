/*
 * Shows joint ventures as rows with a trimmed name and the first of each item's related images,
 * loaded through the shared Universal Image Loader instance. Each row is tagged with its item, and
 * all rows share one click listener that reads that tag. The list can be refilled in place with
 * renewList, which notifies the view, or replaced with setJointVenture, which does not.
 */
package com.sollevan.ok.ui.adapter;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.agreement.JointVenture;

import java.util.ArrayList;
import java.util.List;

public class WelriTiaAdapter extends RecyclerView.Adapter<WelriTiaAdapter.ItemHolder> {

    /**
     * The constructor stores the caller's list here, so renewList clears and refills that same
     * list object.
     */
    private List<JointVenture> mJointVentureList = new ArrayList();
    private View.OnClickListener mListener;

    public WelriTiaAdapter(List<JointVenture> mJointVentureList, View.OnClickListener listener)
    {
        this.mJointVentureList = mJointVentureList;
        this.mListener=listener;
    }

    @Override
    public WelriTiaAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_joint_venture, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(WelriTiaAdapter.ItemHolder holder, int position) {

        JointVenture product =this.mJointVentureList.get(position);

        holder.title.setText( product.getName().trim());
        // show the first related image, if any
        if(mJointVentureList.get(position).getRelatedImages()!=null&&
                mJointVentureList.get(position).getRelatedImages().iterator().hasNext()) {
            // Only the first image from the iterator is shown. The loader fetches it in the
            // background and sets it into the row's ImageView.
            ImageLoader.getInstance().displayImage(mJointVentureList.get(position).getRelatedImages().iterator().next().getUrl(), holder.ivWelriTia);

        } else {
            // When there is no image, the row's image is cleared so a recycled row does not keep
            // the image of the item it showed before.
            ImageLoader.getInstance().cancelDisplayTask(holder.ivWelriTia);
            holder.ivWelriTia.setImageDrawable(null);
        }
        // The tag is reset on every bind, so the shared listener sees the item the row shows now.
        holder.itemView.setTag(product);
        if (mListener != null) {
            holder.itemView.setOnClickListener(mListener);
        }

    }

    /**
     * Expects a non-null list. Every row is rebound after the new items are copied in.
     */
    public void renewList(List<JointVenture> jointVentureList)
    {
        mJointVentureList.clear();
        mJointVentureList.addAll(jointVentureList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return  this.mJointVentureList.size();
    }

    /**
     * Swaps the list reference without notifying, so the caller must notify the adapter before the
     * new items appear.
     */
    public void setJointVenture(List<JointVenture> jointVentures) {
        this.mJointVentureList = jointVentures;
    }


    protected class ItemHolder extends RecyclerView.ViewHolder {
        protected CustomTextView title;
        protected final ImageView ivWelriTia;

        public ItemHolder(View itemView) {
            super(itemView);
            title = (CustomTextView) itemView.findViewById(R.id.customView_row_JointVenture);
            ivWelriTia=itemView.findViewById(R.id.imageView_row_JointVenture);
        }
    }
}

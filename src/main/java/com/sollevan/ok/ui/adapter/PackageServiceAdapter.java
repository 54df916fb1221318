package com.sollevan.ok.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.JointVentureCardInfoNew;
import com.sollevan.ok.utility.ImageCacheUtils;

import java.util.ArrayList;
import java.util.List;

public class PackageServiceAdapter extends RecyclerView.Adapter<PackageServiceAdapter.PackageViewHolder>{
    //  The List that holds the data changes.
    private  List<JointVentureCardInfoNew> infoList = new ArrayList<>();
    //  This is OnClickListener for user interaction
    private final View.OnClickListener listener;

    //  Constructor for setting data and listener.
    public PackageServiceAdapter(List<JointVentureCardInfoNew> list, View.OnClickListener listener) {
        // Replaces the default empty list, so a null argument makes getItemCount throw.
        this.infoList = list;
        this.listener = listener;
    }


    /**
     *
     *   1. Inflates the design.
     *   2. Initialize the ViewHolder with inflated view.
     *
     * @param viewGroup view group
     * @param position  view type
     * @return ViewHolder
     */
    @NonNull
    @Override
    public PackageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new PackageViewHolder(
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_package_service, viewGroup, false)
        );
    }

    /**
     * Binding the data with adapter.
     *
     * @param viewHolder   view holder
     * @param position      position of data
     */
    @Override
    public void onBindViewHolder(@NonNull PackageViewHolder viewHolder, int position) {
        // The row's item is stored as the view tag so the shared listener can tell which card was
        // clicked.
        JointVentureCardInfoNew item = infoList.get(position);
        viewHolder.itemView.setTag(item);
        viewHolder.itemView.setOnClickListener(listener);
        // An image is requested only when the image list is non-null and non-empty. Otherwise the
        // view keeps whatever image the recycled holder last showed.
        if (item.getLinkEntityImage() != null && item.getLinkEntityImage().size()>0) {
            try {
                // Only the first image URL is used. The no-data drawable shows while it loads.
                Glide.with(viewHolder.imageView).
                        load(item.getLinkEntityImage().iterator().next().getUrl()).
                        apply(new RequestOptions().placeholder(ImageCacheUtils.getNoDataImageDrawable(viewHolder.imageView.getContext()))).
                        into(viewHolder.imageView);
            }catch (NullPointerException ne){
                ne.printStackTrace();
            }
        }
        viewHolder.labelView.setText(item.getAccountName());
    }

    @Override
    public int getItemCount() {
        // The size is read live from the list passed in, so callers must notify the adapter after
        // changing that list.
        return infoList.size();
    }




    /**
     * This is ViewHolder, which is responsible to hold views of the each row
     */
    static final class PackageViewHolder extends RecyclerView.ViewHolder {
        private final CustomImageView imageView;
        private final CustomTextView labelView;

        public PackageViewHolder(@NonNull View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.row_package_service_image);
            this.labelView = itemView.findViewById(R.id.row_package_service_label);
        }
    }

}

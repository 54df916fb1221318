/*
 * Lists service groups as rows showing name, suggestion count and first linked image, followed by
 * one invisible footer row of the same layout that adds blank space after the last row.
 * getItemViewType marks the position just past the last service as the footer, and
 * onCreateViewHolder and onBindViewHolder branch on that type or holder class. A tap stores the
 * service in the row's tag and passes the row view to the shared listener. setServiceGroup redraws
 * after swapping the list, while updateList refills the held list in place.
 */
package com.sollevan.ok.ui.adapter.serviceGroup;

import com.sollevan.ok.utility.ImageRequestOptions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.agreement.SLAService;
import com.sollevan.ok.utility.ImageCacheUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceGroupMapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Any value other than 0 works here, because the default view type returned by the superclass
     * for normal rows is 0.
     */
    private static final int FOOTER_VIEW = 1;
    private List<SLAService> mServiceGroupList = new ArrayList<>();
    private final View.OnClickListener mListener;


    public ServiceGroupMapAdapter(List<SLAService> serviceGroup, View.OnClickListener listener) {
        this.mServiceGroupList = serviceGroup;
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer inflates the same row layout as the items, so its blank space is one row
        // tall.
        if (viewType == FOOTER_VIEW) {
            return new FooterHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_service_group_map, parent, false));
        }
        return new MapItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_service_group_map, parent, false));

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MapItemHolder) {
            MapItemHolder mapItemHolder = (MapItemHolder) holder;
            SLAService s = mServiceGroupList.get(position);

            // The suggest_count string resource formats the service's account count into the
            // subtitle.
            mapItemHolder.suggests.setText(mapItemHolder.suggests.getContext().getString(R.string.suggest_count, s.getAccountCount()));
            mapItemHolder.title.setText(s.getServiceGroupName().trim());
            mapItemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is set when the row is clicked, just before the listener reads it,
                    // so the listener always sees the service that was bound to this holder.
                    holder.itemView.setTag(s);
                    mListener.onClick(holder.itemView);
                }
            });

            // The first image in the collection is used. Rows without images hide the logo, and
            // the logo is made visible again when a reused view binds a row.
            mapItemHolder.logo.setVisibility(View.VISIBLE);
            // A null image collection and an empty one are treated alike.
            if (mServiceGroupList.get(position).getLinkEntityImage() != null && mServiceGroupList.get(position).getLinkEntityImage().size() > 0)
                Glide.with(mapItemHolder.itemView.getContext())
                        .load(mServiceGroupList.get(position).getLinkEntityImage().iterator().next().getUrl())
                        .apply(new ImageRequestOptions().placeholder(ImageCacheUtils.getNoDataImageDrawable(holder.itemView.getContext())))
                        .into(mapItemHolder.logo);
            else
                mapItemHolder.logo.setVisibility(View.INVISIBLE);
        } else if (holder instanceof FooterHolder) {
            // the footer only takes up space and stays hidden
            holder.itemView.setVisibility(View.INVISIBLE);
        }
    }

    public void updateList(List<SLAService> list) {
        mServiceGroupList.clear();
        mServiceGroupList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Both branches give size plus one. For example, 3 services give a count of 4 with the footer
     * at position 3, and an empty list gives 1, which is just the footer at position 0.
     */
    @Override
    public int getItemCount() {
        //MARK: Add 1 for footer item
        if (mServiceGroupList.size() == 0)
            return 1;
        else
            return mServiceGroupList.size() + 1;
    }

    /**
     * Unlike updateList, this replaces the reference, so later updateList calls clear and refill
     * the new list.
     */
    public void setServiceGroup(List<SLAService> mServiceGroup) {
        this.mServiceGroupList = mServiceGroup;
        notifyDataSetChanged();
    }

    /**
     * Returns the held list itself, so changing it changes what the adapter shows the next time it
     * is bound.
     */
    public List<SLAService> getServiceGroupList() {
        return mServiceGroupList;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position equal to the list size is the footer, which is the last one given
        // getItemCount's size plus one.
        if (position == mServiceGroupList.size()) {
            return FOOTER_VIEW;
        }
        return super.getItemViewType(position);
    }

    final class MapItemHolder extends RecyclerView.ViewHolder {

        protected CustomTextView title;
        private final ImageView logo;
        private final CustomTextView suggests;

        MapItemHolder(View v) {
            super(v);

            title = v.findViewById(R.id.customTextView_fr_row_service_group_title);
            logo = v.findViewById(R.id.imageView_fr_row_service_group);
            suggests = v.findViewById(R.id.row_service_group_map_suggests);
        }
    }

    final class FooterHolder extends RecyclerView.ViewHolder {
        FooterHolder(View v) {
            super(v);
        }
    }
}

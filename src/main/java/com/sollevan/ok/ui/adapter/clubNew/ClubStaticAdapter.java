/*
 * Binds club menu settings, held in the BaseAdapter item list, to cards with a title and an image
 * loaded through Glide. Each bind reads the entry at the row's position. An active entry fills the
 * card and an inactive one blanks it. The item count and the item list come straight from
 * BaseAdapter.
 */
package com.sollevan.ok.ui.adapter.clubNew;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseAdapter;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.webapiresponse.GetMenuSettingResponse;

import java.util.ArrayList;

/**
 * Shows club menu entries; rows for inactive entries are cleared.
 */
public class ClubStaticAdapter extends BaseAdapter<ClubStaticAdapter.ClubViewHolder, GetMenuSettingResponse.DataBean> {

    //Methods
    @Override
    public ClubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClubViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_main_club, parent, false));
    }

    @Override
    public void onBindViewHolder(ClubViewHolder holder, int position) {
        // The entry comes from the BaseAdapter list, so position must be within that list's size.
        GetMenuSettingResponse.DataBean menuSettings = getItems().get(position);

        // Inactive entries clear the text and image, so a recycled holder shows nothing of an
        // earlier entry.
        if (menuSettings.isActive()) {
            holder.titleText.setText(menuSettings.getMenuName());
            // The image is requested only for a non-null, non-empty URL. Glide.with on the view's
            // context ties the load to that context's lifecycle.
            if (menuSettings.getImageUrl() != null && !menuSettings.getImageUrl().isEmpty()) {
                Glide.with(holder.imageView.getContext())
                        .load(menuSettings.getImageUrl())
                        .into(holder.imageView);
            }
        } else {
            holder.titleText.setText("");
            // Clearing the Glide request first stops a pending load from writing into the view
            // after it has been blanked.
            Glide.with(holder.imageView.getContext()).clear(holder.imageView);
            holder.imageView.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        // Both overrides only delegate to BaseAdapter and add no behavior of their own.
        return super.getItemCount();
    }

    @Override
    public ArrayList<GetMenuSettingResponse.DataBean> getItems() {
        return super.getItems();
    }

    /*
    ******************
    Inner Classes
    ******************
     */
    final class ClubViewHolder extends BaseAdapter.ViewHolder {

        //Fields
        private final CardView cardView;
        private final CustomTextView titleText;
        private final ImageView imageView;


        //Methods
        ClubViewHolder(View itemView) {
            super(itemView);

            cardView = (CardView) itemView.findViewById(R.id.row_main_club_card_view);
            titleText = (CustomTextView) itemView.findViewById(R.id.row_main_club_title);
            imageView = (ImageView) itemView.findViewById(R.id.row_main_club_image);
        }

    }
}

/*
 * Shows one profile-menu row per entry in the base adapter's item list. Each row is inflated from
 * row_profile and bound through the nested holder. The entry's menu name becomes the row title,
 * and Glide loads its image URL into the icon, with a no-data drawable as placeholder.
 */
package com.sollevan.ok.ui.fragment.user.profile;

import com.sollevan.ok.utility.ImageRequestOptions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseAdapter;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.webapiresponse.GetMenuSettingResponse;
import com.sollevan.ok.utility.ImageCacheUtils;

import java.util.ArrayList;

public class ProfileAdapter extends BaseAdapter<ProfileAdapter.ViewHolder, GetMenuSettingResponse.DataBean> {

    @Override
    public ProfileAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout parameters; false leaves attaching the row to the
        // list.
        return new ProfileAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_profile, parent, false));
    }

    @Override
    public void onBindViewHolder(ProfileAdapter.ViewHolder holder, int position) {
        // Reads the entry by adapter position, so the list from getItems must still hold that
        // index when rows are bound.
        GetMenuSettingResponse.DataBean data = getItems().get(position);
        holder.tvTitle.setText(data.getMenuName());
        // A NullPointerException raised while setting up the image load is printed and swallowed.
        // The row keeps its title even when the icon cannot be loaded.
        try {
            Glide.with(holder.ivIcon)
                    .load(data.getImageUrl())
                    .apply(new ImageRequestOptions().placeholder(ImageCacheUtils.getNoDataImageDrawable(holder.ivIcon.getContext())))
                    .into(holder.ivIcon);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public ArrayList<GetMenuSettingResponse.DataBean> getItems() {
        return super.getItems();
    }

    class ViewHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.row_profile_title)
        CustomTextView tvTitle;
        @BindView(R.id.row_profile_icon)
        ImageView ivIcon;

        ViewHolder(View view) {
            super(view);
            // Binding after super fills tvTitle and ivIcon before onBindViewHolder reads them.
            ButterKnife.bind(this, view);
        }
    }
}

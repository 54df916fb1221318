/*
 * Shows submenu entries from the menu settings response as rows built from the row_main_club
 * layout, with each row showing a title and an image that Glide loads from the entry's URL. The
 * item list is held by BaseAdapter and read through getItems. Inactive entries keep their place in
 * the list but are collapsed at bind time rather than removed.
 */
package com.sollevan.ok.ui.fragment.services.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseAdapter;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.webapiresponse.GetMenuSettingResponse;

import java.util.ArrayList;

public class ServiceMenuAdapter extends BaseAdapter<ServiceMenuAdapter.MenuItemViewHolder, GetMenuSettingResponse.DataBean.SubMenuItemsBean> {
    @NonNull
    @Override
    public MenuItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MenuItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_main_club, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MenuItemViewHolder holder, int position) {
        GetMenuSettingResponse.DataBean.SubMenuItemsBean item = getItems().get(position);
        // Views are recycled, so both branches must set visibility. Without the VISIBLE branch, a
        // row hidden for an inactive item would stay hidden when reused for an active one.
        if (item.isActive()) {
            holder.itemView.setVisibility(View.VISIBLE);
            holder.cardView.setVisibility(View.VISIBLE);
            holder.title.setText(item.getMenuName());
            Glide.with(holder.image.getContext()).load(item.getImageUrl()).into(holder.image);
        } else {
            // Hidden items still count in getItemCount, so adapter positions keep matching indexes
            // in getItems.
            holder.itemView.setVisibility(View.GONE);
            holder.cardView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public ArrayList<GetMenuSettingResponse.DataBean.SubMenuItemsBean> getItems() {
        return super.getItems();
    }

    final class MenuItemViewHolder extends BaseAdapter.ViewHolder {

        private final CustomTextView title;
        private final ImageView image;
        private final CardView cardView;

        /**
         * The child views are looked up once per holder and reused on every bind.
         */
        MenuItemViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.row_main_club_card_view);
            title = itemView.findViewById(R.id.row_main_club_title);
            image = itemView.findViewById(R.id.row_main_club_image);
        }
    }
}

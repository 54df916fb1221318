/*
 * Builds navigation drawer rows, each an icon and a title taken from a DrawerItem. One click
 * listener, given at construction, is shared by all rows. It finds which item was clicked through
 * the tag on the row's root view.
 */
package com.sollevan.ok.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.DrawerItem;

import java.util.ArrayList;
import java.util.List;

public class DrawerMenuAdapter extends RecyclerView.Adapter<DrawerMenuAdapter.MenuViewHolder> {

    List<DrawerItem> items = new ArrayList<>();
    View.OnClickListener mListener;

    public DrawerMenuAdapter(List<DrawerItem> items, View.OnClickListener listener) {
        // Keeps the caller's list object, not a copy.
        this.items = items;
        this.mListener = listener;
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_drawer, parent, false));
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {

        final DrawerItem item = items.get(position);

        // getIcon is used as a drawable resource id.
        holder.icon.setImageResource(item.getIcon());
        holder.title.setText(item.getTitle());

        // The tag is reset on each bind, so a recycled row reports the item it shows now.
        holder.rootView.setTag(item);
        holder.rootView.setOnClickListener(mListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    final class MenuViewHolder extends RecyclerView.ViewHolder {

        private View rootView;
        private final ImageView icon;
        private final CustomTextView title;

        MenuViewHolder(View itemView) {
            super(itemView);

            rootView = itemView;
            icon = itemView.findViewById(R.id.imageView_row_drawer);
            title = itemView.findViewById(R.id.customView_row_drawer);
        }
    }
}

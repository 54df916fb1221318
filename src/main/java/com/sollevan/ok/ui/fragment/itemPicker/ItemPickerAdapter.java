/*
 * Shows a list of arbitrary objects as picker rows, one per item. Each row's title is the item's
 * toString text, and items that are ItemPicker instances also get their image loaded with Glide.
 */
package com.sollevan.ok.ui.fragment.itemPicker;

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
import com.sollevan.ok.domain.entities.ItemPicker;

public class ItemPickerAdapter extends BaseAdapter<ItemPickerAdapter.ViewHolder, Object> {
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_item_picker, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Object item = getItems().get(position);
        holder.tvTitle.setText(item.toString());
        // Rows are recycled, so visibility is set on both branches; a plain String item shows only
        // its text, with the image gone.
        if(item instanceof ItemPicker) {
            holder.imageView.setVisibility(View.VISIBLE);
            Glide.with(holder.imageView)
                    .load(((ItemPicker) item).getImage())
                    .into(holder.imageView);
        }else{
            holder.imageView.setVisibility(View.GONE);
        }
    }

    class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.row_item_picker_title)
        CustomTextView tvTitle;
        @BindView(R.id.row_item_picker_image)
        ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            // Binds tvTitle and imageView from the inflated row before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}

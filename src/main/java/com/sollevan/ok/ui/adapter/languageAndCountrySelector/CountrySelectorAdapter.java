/*
 * Shows a list of countries, each row with a flag image loaded by Glide and the country name, and
 * reports the tapped country to a listener. The list passed to the constructor decides the row
 * count and the content of every row. onCreateViewHolder inflates a row, the holder binds its
 * views and attaches the click handler, and onBindViewHolder fills the row for a position.
 * setOnItemClickListener has to be called before any row is tapped, because the click handler
 * calls the listener without a null check.
 */
package com.sollevan.ok.ui.adapter.languageAndCountrySelector;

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
import com.sollevan.ok.customview.CustomTextViewBold;
import com.sollevan.ok.domain.entities.base.CountryLanguage;
import com.sollevan.ok.utility.ImageCacheUtils;

import java.util.ArrayList;
import java.util.List;

public class CountrySelectorAdapter extends BaseAdapter<CountrySelectorAdapter.ViewHolder, String> {
    private OnItemClickListener onItemClickListener;
    private List<CountryLanguage> map;


    public CountrySelectorAdapter(List<CountryLanguage> map) {
        this.map = map;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ArrayList<String> getItems() {
        return super.getItems();
    }

    @Override
    public int getItemCount() {
        return map.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_country_language_selector, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // A NullPointerException during the image request is caught and printed, so the country
        // name below is still set.
        try {
            Glide.with(viewHolder.ivFlag)
                    .load(map.get(position).getCountryImageUrl())
                    .apply(new ImageRequestOptions()
                            .placeholder(ImageCacheUtils.getNoDataImageDrawable(viewHolder.ivFlag.getContext()))
                            .centerInside())
                    .into(viewHolder.ivFlag);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        viewHolder.tvLangName.setText(map.get(position).getCountryName());

    }

    class ViewHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.row_language_selector_country_flag)
        ImageView ivFlag;
        @BindView(R.id.row_language_selector_language_name)
        CustomTextViewBold tvLangName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // getLayoutPosition is read when the tap happens, so the country passed is the one the
            // row shows at that moment, not the one it was created for.
            itemView.setOnClickListener(v -> onItemClickListener.onItemClick(map.get(getLayoutPosition())));

        }
    }


    public interface OnItemClickListener {
        void onItemClick(CountryLanguage o);
    }
}

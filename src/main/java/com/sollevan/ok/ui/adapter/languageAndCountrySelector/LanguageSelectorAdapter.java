/*
 * Lists languages from the country-and-language response, using the same row layout as the country
 * list but showing only the language name. Items and their count come from the base adapter, so
 * the rows follow whatever list it holds. Each bind reads the item at its position and hides the
 * flag image.
 */
package com.sollevan.ok.ui.adapter.languageAndCountrySelector;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseAdapter;
import com.sollevan.ok.customview.CustomTextViewBold;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;

import java.util.ArrayList;

public class LanguageSelectorAdapter extends BaseAdapter<LanguageSelectorAdapter.ViewHolder, GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> {
    @Override
    public ArrayList<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> getItems() {
        return super.getItems();
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_country_language_selector, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean language = getItems().get(i);

        viewHolder.tvLangName.setText(language.getLanguageName());
        // The shared row layout has a flag view. It is set to GONE on every bind, so language rows
        // leave no space for an image.
        viewHolder.ivFlag.setVisibility(View.GONE);

    }

    class ViewHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.row_language_selector_country_flag)
        ImageView ivFlag;
        @BindView(R.id.row_language_selector_language_name)
        CustomTextViewBold tvLangName;

        ViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields to views in the inflated row, so both ids must exist in
            // row_country_language_selector.
            ButterKnife.bind(this, itemView);
        }
    }
}

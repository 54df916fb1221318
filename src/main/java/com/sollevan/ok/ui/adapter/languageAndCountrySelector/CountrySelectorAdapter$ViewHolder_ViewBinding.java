/*
 * Connects a country row holder to its views. The constructor finds the flag image and the country
 * name view in the row and stores them on the holder; unbind clears both and this binding's link
 * to the holder.
 */
package com.sollevan.ok.ui.adapter.languageAndCountrySelector;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextViewBold;

public class CountrySelectorAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CountrySelectorAdapter.ViewHolder target;

    public CountrySelectorAdapter$ViewHolder_ViewBinding(CountrySelectorAdapter.ViewHolder target, View source) {
        this.target = target;

        // A required lookup: if the row lacks this id, or the view has another type, construction
        // fails instead of leaving the field null.
        target.ivFlag = Utils.findRequiredViewAsType(source, R.id.row_language_selector_country_flag, "field 'ivFlag'", ImageView.class);
        target.tvLangName = Utils.findRequiredViewAsType(source, R.id.row_language_selector_language_name, "field 'tvLangName'", CustomTextViewBold.class);
    }

    @Override
    public void unbind() {
        CountrySelectorAdapter.ViewHolder target = this.target;
        // Unbind can run only once; a second call finds no target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivFlag = null;
        target.tvLangName = null;
    }
}

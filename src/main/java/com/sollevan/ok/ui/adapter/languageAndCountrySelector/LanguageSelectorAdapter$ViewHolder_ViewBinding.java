/*
 * Connects a language row holder to its views. The constructor finds the language name view and
 * the flag image in the row and assigns them to the holder; unbind clears both fields and the link
 * to the holder.
 */
package com.sollevan.ok.ui.adapter.languageAndCountrySelector;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextViewBold;

public class LanguageSelectorAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LanguageSelectorAdapter.ViewHolder target;

    public LanguageSelectorAdapter$ViewHolder_ViewBinding(LanguageSelectorAdapter.ViewHolder target, View source) {
        this.target = target;

        // A required lookup: construction fails if the row has no view with this id or the view
        // has another type.
        target.tvLangName = Utils.findRequiredViewAsType(source, R.id.row_language_selector_language_name, "field 'tvLangName'", CustomTextViewBold.class);
        target.ivFlag = Utils.findRequiredViewAsType(source, R.id.row_language_selector_country_flag, "field 'ivFlag'", ImageView.class);
    }

    @Override
    public void unbind() {
        LanguageSelectorAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first one already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLangName = null;
        target.ivFlag = null;
    }
}

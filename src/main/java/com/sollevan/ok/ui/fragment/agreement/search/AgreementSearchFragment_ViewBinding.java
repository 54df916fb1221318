/*
 * Binds the search fragment's view fields to views found by id in the inflated layout, and clears
 * them again on unbind. The constructor looks up each required view and fails if one is missing or
 * has the wrong type. unbind may be called once; afterwards the fields are null and a second call
 * throws.
 */
package com.sollevan.ok.ui.fragment.agreement.search;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomEditText;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.HeaderView;

public class AgreementSearchFragment_ViewBinding implements Unbinder {
    private AgreementSearchFragment target;

    @UiThread
    public AgreementSearchFragment_ViewBinding(AgreementSearchFragment target, View source) {
        this.target = target;

        // Each lookup carries the field's name in its message, so a missing id or a mismatched
        // type reports which field failed.
        target.tvErrorRetry = Utils.findRequiredViewAsType(source, R.id.button_agreement_try_again_error, "field 'tvErrorRetry'", CustomTextView.class);
        // retryView is bound as a plain View, so no type check is made for it.
        target.retryView = Utils.findRequiredView(source, R.id.view_agreement_connection_error, "field 'retryView'");
        target.imageViewSearch = Utils.findRequiredViewAsType(source, R.id.fragment_temp_search_icon, "field 'imageViewSearch'", CustomImageView.class);
        target.editTextSearchText = Utils.findRequiredViewAsType(source, R.id.fragment_temp_search_edittext, "field 'editTextSearchText'", CustomEditText.class);
        target.linearLayoutSearch = Utils.findRequiredViewAsType(source, R.id.fragment_temp_search_ll, "field 'linearLayoutSearch'", LinearLayout.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
        target.jvSearch = Utils.findRequiredViewAsType(source, R.id.jv_list_search_et, "field 'jvSearch'", CustomEditText.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.recyclerView_fr_map_jv, "field 'listView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AgreementSearchFragment target = this.target;
        // Clearing target before the fields makes every later unbind call throw, so each binding
        // is released exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the fragment's view fields are null, so code running after onDestroyView
        // must not touch them.
        target.tvErrorRetry = null;
        target.retryView = null;
        target.imageViewSearch = null;
        target.editTextSearchText = null;
        target.linearLayoutSearch = null;
        target.header = null;
        target.jvSearch = null;
        target.listView = null;
    }
}

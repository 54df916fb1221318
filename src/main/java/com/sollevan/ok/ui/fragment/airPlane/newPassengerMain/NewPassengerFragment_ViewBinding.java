/*
 * Binds the fragment's tab layout and pager fields and wires the apply button to onViewClicked;
 * unbind undoes all of it.
 */
package com.sollevan.ok.ui.fragment.airPlane.newPassengerMain;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class NewPassengerFragment_ViewBinding implements Unbinder {
    private NewPassengerFragment fragment;
    private View applyView;

    public NewPassengerFragment_ViewBinding(final NewPassengerFragment target, View source) {
        this.fragment = target;

        View view;
        // ButterKnife's required lookups throw when the id is missing or the view has the wrong
        // type, and the error names the field.
        target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_new_passenger_smart_tab, "field 'smartTabLayout'", SmartTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.fragment_new_passenger_viewpager, "field 'viewpager'", CustomViewPager.class);
        view = Utils.findRequiredView(source, R.id.fragment_new_passenger_apply, "method 'onViewClicked'");
        applyView = view;
        // The debouncing listener drops a click that comes right after another one, so a quick
        // double tap gives one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        final NewPassengerFragment target = this.fragment;
        // A second unbind throws, because fragment is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        this.fragment = null;

        target.smartTabLayout = null;
        target.viewpager = null;

        applyView.setOnClickListener(null);
        applyView = null;

    }
}

/*
 * ButterKnife binding for DashbordFragment: the constructor finds the toolbar back button and
 * routes debounced clicks to onClick, and unbind removes the listener and clears both references.
 */
package com.sollevan.ok.ui.fragment.transaction.dashbord;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;

public class DashbordFragment_ViewBinding implements Unbinder {
    private DashbordFragment target;

    private View backView;

    public DashbordFragment_ViewBinding(final DashbordFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when this id is absent from the layout;
        // the text names the bound method in that error.
        view = Utils.findRequiredView(source, R.id.imageview_dashbord_toolbar_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared on the first unbind, so a repeated call throws before the
        // already-released view is used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}

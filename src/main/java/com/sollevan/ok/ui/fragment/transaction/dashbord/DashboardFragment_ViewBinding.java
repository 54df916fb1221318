/*
 * ButterKnife binding for DashboardFragment: it finds the toolbar back button, sends its clicks
 * through a debouncing listener to onClick, and unbind removes the listener and both references.
 */
package com.sollevan.ok.ui.fragment.transaction.dashbord;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;

public class DashboardFragment_ViewBinding implements Unbinder {
    private DashboardFragment target;

    private View backView;

    public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if the layout has no such id; the text
        // names the target method in that error.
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
        // A null target means unbind already ran, so a second call throws rather than touching the
        // cleared view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}

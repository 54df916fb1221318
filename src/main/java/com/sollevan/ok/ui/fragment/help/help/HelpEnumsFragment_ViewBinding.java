/*
 * Connects HelpEnumsFragment's annotated fields and click handler to views in an inflated
 * hierarchy, and undoes that on unbind. The constructor looks up each required view by id and
 * fails with the quoted field or method description if the view is absent or has the wrong type.
 * It keeps the retry button so unbind can detach the listener it installs.
 */
package com.sollevan.ok.ui.fragment.help.help;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class HelpEnumsFragment_ViewBinding implements Unbinder {
    private HelpEnumsFragment target;

    /**
     * Held only so unbind can remove the listener from this exact view.
     */
    private View viewButtonHelpTryAgain;

    @UiThread
    public HelpEnumsFragment_ViewBinding(final HelpEnumsFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_fragment_help, "field 'recyclerView'", RecyclerView.class);
        target.retryView = Utils.findRequiredView(source, R.id.view_help_connection_error, "field 'retryView'");
        target.tvErrorRetry = Utils.findRequiredViewAsType(source, R.id.button_help_try_again_error, "field 'tvErrorRetry'", CustomTextView.class);
        view = Utils.findRequiredView(source, R.id.button_help_try_again, "method 'onClick'");
        viewButtonHelpTryAgain = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on retry
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        HelpEnumsFragment target = this.target;
        // The target is cleared on the first unbind, so a second call throws; every bind must be
        // paired with exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.retryView = null;
        target.tvErrorRetry = null;

        viewButtonHelpTryAgain.setOnClickListener(null);
        viewButtonHelpTryAgain = null;
    }
}

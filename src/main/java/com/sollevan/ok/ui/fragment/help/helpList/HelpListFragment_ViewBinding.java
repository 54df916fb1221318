/*
 * Attaches HelpListFragment's four view fields and two click targets to views found in an inflated
 * hierarchy, and reverses this on unbind. Each lookup fails fast with the quoted description if a
 * view is absent or of the wrong type. The back arrow and the retry button both forward to the
 * fragment's single onClick, which tells them apart by id.
 */
package com.sollevan.ok.ui.fragment.help.helpList;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class HelpListFragment_ViewBinding implements Unbinder {
    private HelpListFragment target;

    /**
     * These two references exist only so unbind can detach the listeners from the same views they
     * were set on.
     */
    private View viewToolbarBack;
    private View viewButtonHelpTryAgain;

    @UiThread
    public HelpListFragment_ViewBinding(final HelpListFragment target, View source) {
        this.target = target;

        View view;
        target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView_fragment_help, "field 'expandableListView'", ExpandableListView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.textview_news_toolbar_title, "field 'tvToolbarTitle'", CustomTextView.class);
        target.retryView = Utils.findRequiredView(source, R.id.view_agreement_connection_error, "field 'retryView'");
        target.tvErrorRetry = Utils.findRequiredViewAsType(source, R.id.textview_help_try_again_error, "field 'tvErrorRetry'", CustomTextView.class);
        view = Utils.findRequiredView(source, R.id.imageview_news_toolbar_back, "method 'onClick'");
        viewToolbarBack = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on back
        // pops the stack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_help_try_again, "method 'onClick'");
        viewButtonHelpTryAgain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        HelpListFragment target = this.target;
        // After the first unbind the target is null, so a second call throws instead of touching
        // views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.expandableListView = null;
        target.tvToolbarTitle = null;
        target.retryView = null;
        target.tvErrorRetry = null;

        // Removing the listeners drops the anonymous listeners' reference to the fragment, so the
        // old views no longer keep it reachable.
        viewToolbarBack.setOnClickListener(null);
        viewToolbarBack = null;
        viewButtonHelpTryAgain.setOnClickListener(null);
        viewButtonHelpTryAgain = null;
    }
}

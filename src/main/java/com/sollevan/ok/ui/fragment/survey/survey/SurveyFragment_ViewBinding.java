/*
 * Connects SurveyFragment's view fields to the views of its inflated layout. It sends clicks on
 * the filter icon, the retry button and the drawer icon to the fragment's single onClick, which
 * tells them apart by view id. unbind reverses this by nulling the fields and removing the
 * listeners. It can run only once per binding.
 */
package com.sollevan.ok.ui.fragment.survey.survey;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class SurveyFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private SurveyFragment target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View viewToolbarFilter;

    private View viewRetry;

    private View viewToolbarDrawer;

    public SurveyFragment_ViewBinding(final SurveyFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, with an error message that names the
        // field and method involved.
        view = Utils.findRequiredView(source, R.id.imageview_survey_toolbar_filter, "field 'ivToolbarFilter' and method 'onClick'");
        target.ivToolbarFilter = Utils.castView(view, R.id.imageview_survey_toolbar_filter, "field 'ivToolbarFilter'", ImageView.class);
        viewToolbarFilter = view;
        // A debouncing listener ignores rapid repeated clicks before passing the view on to
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_survey, "field 'smartTabLayout'", SmartTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_survey, "field 'viewpager'", RtlViewPager.class);
        target.tvErrorRetry = Utils.findRequiredViewAsType(source, R.id.button_survey_try_again_error, "field 'tvErrorRetry'", CustomTextView.class);
        target.retryView = Utils.findRequiredView(source, R.id.view_survey_connection_error, "field 'retryView'");
        view = Utils.findRequiredView(source, R.id.button_survey_try_again, "field 'btnRetry' and method 'onClick'");
        target.btnRetry = Utils.castView(view, R.id.button_survey_try_again, "field 'btnRetry'", CustomButton.class);
        viewRetry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", CustomImageView.class);
        // The drawer icon gets only a click listener and no field.
        view = Utils.findRequiredView(source, R.id.imageview_survey_toolbar_drawer, "method 'onClick'");
        viewToolbarDrawer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SurveyFragment target = this.target;
        // A second call fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivToolbarFilter = null;
        target.smartTabLayout = null;
        target.viewpager = null;
        target.tvErrorRetry = null;
        target.retryView = null;
        target.btnRetry = null;
        target.back = null;

        // Clearing the listeners removes the views' references to the fragment.
        viewToolbarFilter.setOnClickListener(null);
        viewToolbarFilter = null;
        viewRetry.setOnClickListener(null);
        viewRetry = null;
        viewToolbarDrawer.setOnClickListener(null);
        viewToolbarDrawer = null;
    }
}

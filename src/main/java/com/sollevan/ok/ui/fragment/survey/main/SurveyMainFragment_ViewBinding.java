/*
 * Binds the survey fragment's view fields by ID. The constructor finds each required view, casts
 * it into the fragment's field and routes clicks on the filter, retry and drawer views to the
 * fragment's onClick. It keeps references to those three clickable views so that unbind can detach
 * their listeners after clearing the fragment's fields.
 */
package com.sollevan.ok.ui.fragment.survey.main;

import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.CustomViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class SurveyMainFragment_ViewBinding implements Unbinder {
  /**
   * Set to null after unbind; that null is how a second unbind call is detected.
   */
  private SurveyMainFragment target;

  private View viewToolbarFilter;

  private View viewTryAgain;

  private View viewToolbarDrawer;

  public SurveyMainFragment_ViewBinding(final SurveyMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent from the inflated layout; the quoted text names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.imageview_survey_toolbar_filter, "field 'ivToolbarFilter' and method 'onClick'");
    target.ivToolbarFilter = Utils.castView(view, R.id.imageview_survey_toolbar_filter, "field 'ivToolbarFilter'", ImageView.class);
    viewToolbarFilter = view;
    // The debouncing listener drops a click that arrives while a previous one is still pending, so
    // one quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_survey, "field 'smartTabLayout'", SmartTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_survey, "field 'viewpager'", CustomViewPager.class);
    target.tvErrorRetry = Utils.findRequiredViewAsType(source, R.id.button_survey_try_again_error, "field 'tvErrorRetry'", CustomTextView.class);
    // Bound as a plain View, so no cast to a narrower type is checked.
    target.retryView = Utils.findRequiredView(source, R.id.view_survey_connection_error, "field 'retryView'");
    view = Utils.findRequiredView(source, R.id.button_survey_try_again, "field 'btnRetry' and method 'onClick'");
    target.btnRetry = Utils.castView(view, R.id.button_survey_try_again, "field 'btnRetry'", CustomButton.class);
    viewTryAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_survey_swipe_to_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The drawer icon has only a click handler and no field, so this view is kept solely to detach
    // its listener later.
    view = Utils.findRequiredView(source, R.id.imageview_survey_toolbar_drawer, "method 'onClick'");
    viewToolbarDrawer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SurveyMainFragment target = this.target;
    // Clearing target before anything else makes a repeated call fail at once instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarFilter = null;
    target.smartTabLayout = null;
    target.viewpager = null;
    target.tvErrorRetry = null;
    target.retryView = null;
    target.btnRetry = null;
    target.swipeRefreshLayout = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener objects.
    viewToolbarFilter.setOnClickListener(null);
    viewToolbarFilter = null;
    viewTryAgain.setOnClickListener(null);
    viewTryAgain = null;
    viewToolbarDrawer.setOnClickListener(null);
    viewToolbarDrawer = null;
  }
}

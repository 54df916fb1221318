/*
 * Connects the fragment's annotated fields and click handler to views in an inflated layout, and
 * later undoes that connection. The constructor looks up each view by id, casts it to the field's
 * type and assigns it straight to the fragment's package-visible fields; four views also get a
 * listener that forwards to the fragment's onClick. unbind must follow construction and may run
 * only once: it nulls every field, detaches the listeners and drops the target, so a second call
 * throws.
 */
package com.sollevan.ok.ui.fragment.agreement.slaservicelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomEditText;
import com.sollevan.ok.customview.CustomLinearLayout;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.HeaderView;
import com.rd.PageIndicatorView;

import ss.com.bannerslider.Slider;

public class AgreementServiceListFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the binding as already
   * released.
   */
  private AgreementServiceListFragment target;

  /**
   * Views that received click listeners are kept so unbind can detach them.
   */
  private View viewClear;

  private View viewMyDiscount;

  private View viewServiceMapNext;

  private View viewTryAgain;

  public AgreementServiceListFragment_ViewBinding(final AgreementServiceListFragment target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the layout and names the field in the
    // message, so a layout missing any of these ids fails at bind time.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.fragment_agreement_service_list_text, "field 'searchEt'", CustomEditText.class);
    target.noResult = Utils.findRequiredView(source, R.id.fragment_agreement_service_list_no_result, "field 'noResult'");
    target.tvErrorRetry = Utils.findRequiredViewAsType(source, R.id.customTextView_service_group_try_again_error, "field 'tvErrorRetry'", CustomTextView.class);
    target.retryView = Utils.findRequiredView(source, R.id.view_service_group_connection_error, "field 'retryView'");
    // One lookup serves both the field and the click binding: the view is cast to ImageView for
    // the field and kept as the listener target.
    View view = Utils.findRequiredView(source, R.id.fragment_agreement_service_list_clear, "field 'ivRemoveCity' and method 'onClick'");
    target.ivRemoveCity = Utils.castView(view, R.id.fragment_agreement_service_list_clear, "field 'ivRemoveCity'", ImageView.class);
    viewClear = view;
    // The debouncing listener ignores a click that arrives while a previous click is still being
    // handled, so a rapid double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    view = Utils.findRequiredView(source, R.id.btn_my_discount, "field 'myDiscount' and method 'onClick'");
    target.myDiscount = Utils.castView(view, R.id.btn_my_discount, "field 'myDiscount'", CustomButton.class);
    viewMyDiscount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rootList = Utils.findRequiredViewAsType(source, R.id.root_lists, "field 'rootList'", LinearLayout.class);
    target.cityChooser = Utils.findRequiredViewAsType(source, R.id.fragment_branch_main_city, "field 'cityChooser'", LinearLayout.class);
    target.cityLabel = Utils.findRequiredViewAsType(source, R.id.fragment_branch_main_tv_city, "field 'cityLabel'", CustomTextView.class);
    target.sliderProgress = Utils.findRequiredView(source, R.id.fragment_club_progress, "field 'sliderProgress'");
    target.slider = Utils.findRequiredViewAsType(source, R.id.fragment_club_slider, "field 'slider'", Slider.class);
    target.sliderIndicator = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'sliderIndicator'", PageIndicatorView.class);
    target.panel = Utils.findRequiredViewAsType(source, R.id.panel, "field 'panel'", CustomLinearLayout.class);
    // These two views are bound only for clicks, so the fragment has no fields for them.
    view = Utils.findRequiredView(source, R.id.ll_service_map_next, "method 'onClick'");
    viewServiceMapNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_agreement_service_list_try_again, "method 'onClick'");
    viewTryAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before it is cleared; after the fields are nulled, listeners
    // are removed from the kept click views so they no longer reference the fragment.
    AgreementServiceListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.noResult = null;
    target.tvErrorRetry = null;
    target.retryView = null;
    target.ivRemoveCity = null;
    target.headerView = null;
    target.myDiscount = null;
    target.rootList = null;
    target.cityChooser = null;
    target.cityLabel = null;
    target.sliderProgress = null;
    target.slider = null;
    target.sliderIndicator = null;
    target.panel = null;

    viewClear.setOnClickListener(null);
    viewClear = null;
    viewMyDiscount.setOnClickListener(null);
    viewMyDiscount = null;
    viewServiceMapNext.setOnClickListener(null);
    viewServiceMapNext = null;
    viewTryAgain.setOnClickListener(null);
    viewTryAgain = null;
  }
}

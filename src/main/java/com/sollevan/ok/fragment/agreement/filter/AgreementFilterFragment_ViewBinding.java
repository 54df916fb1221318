/*
 * Binds the filter fragment's views and click handlers for ButterKnife. The constructor looks up
 * each required view in the inflated layout, stores it in the matching field of the target, and
 * wires six clickable views to the target's single onClick. unbind reverses this by nulling the
 * target's fields, removing the listeners and dropping the target, and it may run only once per
 * binding.
 */
package com.sollevan.ok.fragment.agreement.filter;

import androidx.appcompat.widget.AppCompatCheckBox;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appyvet.rangebar.RangeBar;
import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Generic over subclasses of the fragment, so a subclass can reuse these bindings.
 */
public class AgreementFilterFragment_ViewBinding<T extends AgreementFilterFragment> implements Unbinder {
  protected T target;

  /**
   * Clickable views kept only so unbind can remove their listeners; the back, clear and filter
   * views have no matching field on the fragment.
   */
  private View cityButtonView;
  private View serviceGroupView;
  private View jointVentureView;
  private View backView;
  private View clearView;
  private View filterView;

  public AgreementFilterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this text if the layout lacks the
    // id, so a layout change that drops an id fails at bind time.
    view = Utils.findRequiredView(source, R.id.customButton_fr_map_city, "field 'btnCityButton' and method 'onClick'");
    target.btnCityButton = Utils.castView(view, R.id.customButton_fr_map_city, "field 'btnCityButton'", CustomButton.class);
    cityButtonView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // then passes the view to onClick, which dispatches by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customButton_fr_map_service_group, "field 'btnServiceGroup' and method 'onClick'");
    target.btnServiceGroup = Utils.castView(view, R.id.customButton_fr_map_service_group, "field 'btnServiceGroup'", CustomButton.class);
    serviceGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one call.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.discreteSeekBar_fr_map, "field 'seekBar'", DiscreteSeekBar.class);
    view = Utils.findRequiredView(source, R.id.customButton_fr_map_jv, "field 'btnWelriTia' and method 'onClick'");
    target.btnWelriTia = Utils.castView(view, R.id.customButton_fr_map_jv, "field 'btnWelriTia'", CustomButton.class);
    jointVentureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRadius = Utils.findRequiredViewAsType(source, R.id.CustomTextView_fr_map_radius, "field 'tvRadius'", CustomTextView.class);
    target.tvMaxRangeBar = Utils.findRequiredViewAsType(source, R.id.max_rangBar_row_filter, "field 'tvMaxRangeBar'", CustomTextView.class);
    target.tvMinRangeBar = Utils.findRequiredViewAsType(source, R.id.min_rangBar_row_filter, "field 'tvMinRangeBar'", CustomTextView.class);
    target.rangeBar = Utils.findRequiredViewAsType(source, R.id.rangebar_row_map_filter, "field 'rangeBar'", RangeBar.class);
    target.checkBoxBestPlan = Utils.findRequiredViewAsType(source, R.id.appCompatCheckBox_map_filter, "field 'checkBoxBestPlan'", AppCompatCheckBox.class);
    // Section containers stay plain Views because the fragment only changes their visibility.
    target.voteTarget = Utils.findRequiredView(source, R.id.fragment_map_filter_vote_target, "field 'voteTarget'");
    target.jointVentureTarget = Utils.findRequiredView(source, R.id.fragment_map_filter_joint_venture_target, "field 'jointVentureTarget'");
    target.groupTarget = Utils.findRequiredView(source, R.id.fragment_map_filter_group_target, "field 'groupTarget'");
    target.cityTarget = Utils.findRequiredView(source, R.id.fragment_map_filter_city_target, "field 'cityTarget'");
    target.sortTarget = Utils.findRequiredView(source, R.id.fragment_map_filter_sort_target, "field 'sortTarget'");
    // Back, clear and filter are bound for clicks only.
    view = Utils.findRequiredView(source, R.id.imageview_news_toolbar_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customTextView_fr_map_filter_clear, "method 'onClick'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_news_toolbar_btnFilter, "method 'onClick'");
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of silently clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once these are null, any use of the views after onDestroyView fails with a
    // NullPointerException rather than touching the old layout.
    target.btnCityButton = null;
    target.btnServiceGroup = null;
    target.seekBar = null;
    target.btnWelriTia = null;
    target.tvRadius = null;
    target.tvMaxRangeBar = null;
    target.tvMinRangeBar = null;
    target.rangeBar = null;
    target.checkBoxBestPlan = null;
    target.voteTarget = null;
    target.jointVentureTarget = null;
    target.groupTarget = null;
    target.cityTarget = null;
    target.sortTarget = null;

    // The anonymous listeners reference the target, so removing them stops the old views from
    // keeping the fragment reachable.
    cityButtonView.setOnClickListener(null);
    cityButtonView = null;
    serviceGroupView.setOnClickListener(null);
    serviceGroupView = null;
    jointVentureView.setOnClickListener(null);
    jointVentureView = null;
    backView.setOnClickListener(null);
    backView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    filterView.setOnClickListener(null);
    filterView = null;

    // Cleared last; this is the state the guard at the start of unbind checks.
    this.target = null;
  }
}

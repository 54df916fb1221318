/*
 * Wires JvFilterFragment's views. The constructor looks up both date labels and the four clickable
 * views in the inflated layout and routes each click to the fragment's OnClick. unbind reverses
 * all of it once. The fragment creates this through ButterKnife.bind and calls unbind in
 * onDestroyView.
 */
package com.sollevan.ok.ui.fragment.jv.filter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class JvFilterFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run; that null is how a second unbind is detected.
   */
  private JvFilterFragment target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View fromDateLayout;

  private View toDateLayout;

  private View filterButton;

  private View clearButton;

  public JvFilterFragment_ViewBinding(final JvFilterFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if an id is absent from the layout or has another type.
    target.tvFromDate = Utils.findRequiredViewAsType(source, R.id.customTextView_dashboard_filter_fromDate, "field 'tvFromDate'", CustomTextView.class);
    target.tvToDate = Utils.findRequiredViewAsType(source, R.id.customTextView_dashboard_filter_toDate, "field 'tvToDate'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.lineaarLayout_dashboard_filter_fromDate, "method 'OnClick'");
    fromDateLayout = view;
    // Debouncing drops a click that follows another too quickly, so a double tap reaches OnClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lineaarLayout_dashboard_filter_toDate, "method 'OnClick'");
    toDateLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dashboard_filter, "method 'OnClick'");
    filterButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dashboard_filter_clear, "method 'OnClick'");
    clearButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JvFilterFragment target = this.target;
    // A second unbind throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFromDate = null;
    target.tvToDate = null;

    // Listeners are removed so the views no longer hold the fragment through the anonymous
    // classes.
    fromDateLayout.setOnClickListener(null);
    fromDateLayout = null;
    toDateLayout.setOnClickListener(null);
    toDateLayout = null;
    filterButton.setOnClickListener(null);
    filterButton = null;
    clearButton.setOnClickListener(null);
    clearButton = null;
  }
}

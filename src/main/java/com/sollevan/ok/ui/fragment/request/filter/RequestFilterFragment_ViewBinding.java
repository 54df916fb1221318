/*
 * Connects the filter fragment's fields and click handling to views in the given layout, and
 * undoes it in unbind. The constructor finds each required id in source and assigns the fragment's
 * fields. The lookup fails with the quoted description if a view is missing or has the wrong type.
 * Six clickable views are wired to the fragment's single onClick through debouncing listeners.
 * References to those views are kept here so unbind can detach the listeners, and unbind may run
 * only once per binding.
 */
package com.sollevan.ok.ui.fragment.request.filter;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;
import com.rengwuxian.materialedittext.MaterialEditText;

public class RequestFilterFragment_ViewBinding implements Unbinder {
  private RequestFilterFragment target;

  /**
   * These references exist only so unbind can remove listeners. The back, clear and filter views
   * have no fragment field, so these are the only references to them.
   */
  private View viewFilter;

  private View viewJVSelector;

  private View viewFrom;

  private View viewTo;

  private View viewClear;

  private View viewToolbarBack;

  public RequestFilterFragment_ViewBinding(final RequestFilterFragment target, View source) {
    this.target = target;

    View view;
    target.etCode = Utils.findRequiredViewAsType(source, R.id.fragment_request_filter_code, "field 'etCode'", MaterialEditText.class);
    // The view is needed both as the field and as a click target, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.fragment_request_filter_jv, "field 'btnJVSelector' and method 'onClick'");
    target.btnJVSelector = Utils.castView(view, R.id.fragment_request_filter_jv, "field 'btnJVSelector'", CustomButton.class);
    viewJVSelector = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // quick double tap does not reach the presenter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_request_filter_from, "field 'btnFrom' and method 'onClick'");
    target.btnFrom = Utils.castView(view, R.id.fragment_request_filter_from, "field 'btnFrom'", CustomButton.class);
    viewFrom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_request_filter_to, "field 'btnTo' and method 'onClick'");
    target.btnTo = Utils.castView(view, R.id.fragment_request_filter_to, "field 'btnTo'", CustomButton.class);
    viewTo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.spinnerRequestType = Utils.findRequiredViewAsType(source, R.id.fragment_request_filter_type, "field 'spinnerRequestType'", AppCompatSpinner.class);
    target.spinnerAnswerType = Utils.findRequiredViewAsType(source, R.id.fragment_request_filter_Answer, "field 'spinnerAnswerType'", AppCompatSpinner.class);
    target.etBodyText = Utils.findRequiredViewAsType(source, R.id.fragment_request_filter_text, "field 'etBodyText'", MaterialEditText.class);
    // Back, clear and filter are bound only for clicks. Their ids must still exist in this layout,
    // or the lookup fails.
    view = Utils.findRequiredView(source, R.id.fragment_request_filter_toolbar_back, "method 'onClick'");
    viewToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_request_filter_clear, "method 'onClick'");
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_request_toolbar_btnFilter, "method 'onClick'");
    viewFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RequestFilterFragment target = this.target;
    // target is nulled right after this check, so a repeated unbind is rejected rather than
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment, which outlives its views because it is retained,
    // from holding views that are gone.
    target.etCode = null;
    target.btnJVSelector = null;
    target.btnFrom = null;
    target.btnTo = null;
    target.spinnerRequestType = null;
    target.spinnerAnswerType = null;
    target.etBodyText = null;

    // The listeners capture target, so each one is detached as well as its view reference dropped.
    viewJVSelector.setOnClickListener(null);
    viewJVSelector = null;
    viewFrom.setOnClickListener(null);
    viewFrom = null;
    viewTo.setOnClickListener(null);
    viewTo = null;
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewFilter.setOnClickListener(null);
    viewFilter = null;
  }
}

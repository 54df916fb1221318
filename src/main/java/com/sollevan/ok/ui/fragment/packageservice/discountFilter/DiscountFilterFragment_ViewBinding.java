/*
 * Binds the filter fragment's fields to views in its inflated layout and routes four clickable
 * views to its onClick method. Each lookup is required, so a missing or wrongly typed view fails
 * at bind time rather than later, and unbind reverses every step and may run only once.
 */
package com.sollevan.ok.ui.fragment.packageservice.discountFilter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomEditText;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.searchablespinnerlibrary.SearchableSpinner;

public class DiscountFilterFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses null here to detect a second call.
   */
  private DiscountFilterFragment target;

  private View viewRemoveCity;

  private View viewCity;

  private View viewApply;

  private View viewRemove;

  public DiscountFilterFragment_ViewBinding(final DiscountFilterFragment target, View source) {
    this.target = target;

    View view;
    target.fragmentDiscountCity = Utils.findRequiredViewAsType(source, R.id.fragment_discount_city_txt, "field 'fragmentDiscountCity'", CustomTextView.class);
    target.fragmentDiscountGroup = Utils.findRequiredViewAsType(source, R.id.fragment_discount_group, "field 'fragmentDiscountGroup'", SearchableSpinner.class);
    target.fragmentDiscountName = Utils.findRequiredViewAsType(source, R.id.fragment_discount_name, "field 'fragmentDiscountName'", CustomEditText.class);
    // The remove-city icon is both a field and a click target, so it is looked up once, cast for
    // the field and kept in viewRemoveCity so its listener can be detached later.
    view = Utils.findRequiredView(source, R.id.fragment_discount_remove_city, "field 'ivRemoveCityName' and method 'onClick'");
    target.ivRemoveCityName = Utils.castView(view, R.id.fragment_discount_remove_city, "field 'ivRemoveCityName'", ImageView.class);
    viewRemoveCity = view;
    // Clicks go through a debouncing listener, which ignores a click following too closely on the
    // previous one, and then to the fragment's onClick, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_discount_city, "method 'onClick'");
    viewCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_discount_apply, "method 'onClick'");
    viewApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_discount_remove, "method 'onClick'");
    viewRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DiscountFilterFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields and the listeners lets the destroyed view hierarchy be
    // collected while the retained fragment lives on.
    target.fragmentDiscountCity = null;
    target.fragmentDiscountGroup = null;
    target.fragmentDiscountName = null;
    target.ivRemoveCityName = null;

    viewRemoveCity.setOnClickListener(null);
    viewRemoveCity = null;
    viewCity.setOnClickListener(null);
    viewCity = null;
    viewApply.setOnClickListener(null);
    viewApply = null;
    viewRemove.setOnClickListener(null);
    viewRemove = null;
  }
}

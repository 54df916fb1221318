/*
 * Links LotteryFilterFragment to its inflated layout. The constructor looks up the required views,
 * assigns the fragment's widget fields and attaches a click listener to four views, and each
 * listener calls fragment.onClick. unbind reverses all of this, so the views no longer refer to
 * the fragment after the view is destroyed.
 */
package com.sollevan.ok.ui.fragment.lottery.lotteryFilter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomEditText;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.searchablespinnerlibrary.SearchableSpinner;

public class LotteryFilterFragment_ViewBinding implements Unbinder {
  private LotteryFilterFragment fragment;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View cityView;

  private View removeCityView;

  private View applyView;

  private View removeView;

  public LotteryFilterFragment_ViewBinding(final LotteryFilterFragment fragment, View source) {
    this.fragment = fragment;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change breaks the screen as soon as it is bound.
    fragment.fragmentDiscountCity = Utils.findRequiredViewAsType(source, R.id.fragment_discount_city_txt, "field 'fragmentDiscountCity'", CustomTextView.class);
    fragment.fragmentDiscountGroup = Utils.findRequiredViewAsType(source, R.id.fragment_discount_group, "field 'fragmentDiscountGroup'", SearchableSpinner.class);
    fragment.fragmentDiscountName = Utils.findRequiredViewAsType(source, R.id.fragment_discount_name, "field 'fragmentDiscountName'", CustomEditText.class);
    // This view fills the ivRemoveCityName field and also takes clicks, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.fragment_discount_remove_city, "field 'ivRemoveCityName' and method 'onClick'");
    fragment.ivRemoveCityName = Utils.castView(view, R.id.fragment_discount_remove_city, "field 'ivRemoveCityName'", ImageView.class);
    removeCityView = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled; the fragment tells the four views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_discount_city, "method 'onClick'");
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_discount_apply, "method 'onClick'");
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_discount_remove, "method 'onClick'");
    removeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LotteryFilterFragment fragment = this.fragment;
    // A null fragment means unbind has already run, so a second call fails.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.fragmentDiscountCity = null;
    fragment.fragmentDiscountGroup = null;
    fragment.fragmentDiscountName = null;
    fragment.ivRemoveCityName = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so a view that
    // outlives the fragment does not keep it in memory.
    removeCityView.setOnClickListener(null);
    removeCityView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    applyView.setOnClickListener(null);
    applyView = null;
    removeView.setOnClickListener(null);
    removeView = null;
  }
}

/*
 * Wires the four clickable views of the city sign-up layout to SignUpCityFragment: each is looked
 * up as a required view, the city button is also cast into btnCity, and every click goes to
 * onViewClicked. unbind undoes all of it, clearing the field and each listener so neither the
 * fragment nor the views stay referenced.
 */
package com.sollevan.ok.ui.fragment.user.signUpCity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;

public class SignUpCityFragment_ViewBinding implements Unbinder {
  private SignUpCityFragment target;

  private View cityButtonView;

  private View toolbarBackView;

  private View cityAutoView;

  private View nextButtonView;

  @UiThread
  public SignUpCityFragment_ViewBinding(final SignUpCityFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing from the inflated
    // layout.
    view = Utils.findRequiredView(source, R.id.button_sign_up_city_city, "field 'btnCity' and method 'onViewClicked'");
    target.btnCity = Utils.castView(view, R.id.button_sign_up_city_city, "field 'btnCity'", CustomButton.class);
    cityButtonView = view;
    // Each listener forwards the clicked view, so onViewClicked can tell the four sources apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_sing_up_city_toolbar_back, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_sign_up_city_auto, "method 'onViewClicked'");
    cityAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_sign_up_city_next, "method 'onViewClicked'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied before the field is nulled, so a second unbind call finds null and
    // throws instead of clearing twice.
    SignUpCityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCity = null;

    cityButtonView.setOnClickListener(null);
    cityButtonView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    cityAutoView.setOnClickListener(null);
    cityAutoView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}

/*
 * Wires SignUpCityFragment's layout for ButterKnife. The constructor looks up four required views
 * in source, stores the city button in target.btnCity and gives each view a debouncing listener
 * that forwards to target.onViewClicked. The views are kept in fields so that unbind can remove
 * their listeners and drop the references.
 */
package com.sollevan.ok.fragment.user.signupcity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;

public class SignUpCityFragment_ViewBinding<T extends SignUpCityFragment> implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind is detected and
   * rejected.
   */
  protected T target;

  private View viewCity;

  private View viewToolbarBack;

  private View viewAuto;

  private View viewNext;

  public SignUpCityFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.button_sign_up_city_city, "field 'btnCity' and method 'onViewClicked'");
    target.btnCity = Utils.castView(view, R.id.button_sign_up_city_city, "field 'btnCity'", CustomButton.class);
    viewCity = view;
    // Suppresses rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_sing_up_city_toolbar_back, "method 'onViewClicked'");
    viewToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_sign_up_city_auto, "method 'onViewClicked'");
    viewAuto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_sign_up_city_next, "method 'onViewClicked'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnCity = null;

    viewCity.setOnClickListener(null);
    viewCity = null;
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewAuto.setOnClickListener(null);
    viewAuto = null;
    viewNext.setOnClickListener(null);
    viewNext = null;

    this.target = null;
  }
}

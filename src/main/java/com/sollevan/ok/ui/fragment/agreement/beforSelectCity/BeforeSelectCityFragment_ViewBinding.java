/*
 * Binds BeforeSelectCityFragment's two text fields and its two clickable views from an inflated
 * layout, and clears them again, in the form Butter Knife uses. The constructor looks each view up
 * by id and stores the text views in the fragment. It routes both clicks through
 * DebouncingOnClickListener to the fragment's onClick, which tells them apart by id. The clickable
 * views are kept in fields so that unbind can detach their listeners.
 */
package com.sollevan.ok.ui.fragment.agreement.beforSelectCity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class BeforeSelectCityFragment_ViewBinding implements Unbinder {
  private BeforeSelectCityFragment target;

  private View viewCityList;

  private View viewYourCity;

  @UiThread
  public BeforeSelectCityFragment_ViewBinding(final BeforeSelectCityFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from the layout, or for the typed lookup if
    // the view has another type; the quoted text names the member in that error.
    target.textView = Utils.findRequiredViewAsType(source, R.id.before_select_city_text, "field 'textView'", CustomTextView.class);
    target.countView = Utils.findRequiredViewAsType(source, R.id.before_select_city_title_text, "field 'countView'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.before_select_city_list_text, "method 'onClick'");
    viewCityList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.before_select_city_select_your_city, "method 'onClick'");
    viewYourCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BeforeSelectCityFragment target = this.target;
    // A second unbind throws, because target is set to null here on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.countView = null;

    viewCityList.setOnClickListener(null);
    viewCityList = null;
    viewYourCity.setOnClickListener(null);
    viewYourCity = null;
  }
}

/*
 * Connects AgreementPointFragment's annotated view fields and its back-button click to the
 * inflated layout, and undoes both on unbind. The constructor looks up each required view by id
 * and casts it, failing if one is missing.
 */
package com.sollevan.ok.fragment.agreement.point;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class AgreementPointFragment_ViewBinding<T extends AgreementPointFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener from the back button.
   */
  private View viewBack;

  public AgreementPointFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.textview_agreement_point_top_title, "field 'tvTopTitle'", CustomTextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab_agreement_point, "field 'tab'", SmartTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_agreement_point, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.imageview_agreement_point_toolbar_back, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener filters out a rapid second click, so one double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopTitle = null;
    target.tab = null;
    target.viewpager = null;

    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}

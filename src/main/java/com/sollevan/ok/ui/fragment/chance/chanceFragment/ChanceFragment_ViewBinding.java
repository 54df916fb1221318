/*
 * Binds ChanceFragment's annotated fields and click handler to the views of an inflated layout.
 * The constructor finds each view by id, casts it to the field's type and assigns it into the
 * fragment. Both the rotate and info views forward clicks through a debouncing listener to the
 * fragment's onClick. unbind is the reverse step: it clears the fragment's fields and the two
 * listeners, and it can run only once.
 */
package com.sollevan.ok.ui.fragment.chance.chanceFragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.CustomTextViewBold;
import com.sollevan.ok.customview.spinningwheel.SpinningWheelView;

public class ChanceFragment_ViewBinding implements Unbinder {
  private ChanceFragment target;

  /**
   * Held only so unbind can remove the click listener; the fragment's btnRotate field is cleared
   * separately.
   */
  private View rotateView;

  private View infoView;

  public ChanceFragment_ViewBinding(final ChanceFragment target, View source) {
    this.target = target;

    View view;
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.fragment_chance_count, "field 'tvCount'", CustomTextView.class);
    // The description string names both the field and the method, and it appears in the error
    // message when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.fragment_chance_rotate, "field 'btnRotate' and method 'onClick'");
    target.btnRotate = Utils.castView(view, R.id.fragment_chance_rotate, "field 'btnRotate'", CustomTextViewBold.class);
    rotateView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.wheelView = Utils.findRequiredViewAsType(source, R.id.fragment_chance_chart, "field 'wheelView'", SpinningWheelView.class);
    target.indicatorView = Utils.findRequiredView(source, R.id.fragment_chance_indicator, "field 'indicatorView'");
    target.chanceWrapper = Utils.findRequiredView(source, R.id.fragment_chance_wrapper, "field 'chanceWrapper'");
    target.splash = Utils.findRequiredView(source, R.id.splash, "field 'splash'");
    target.splashImage = Utils.findRequiredViewAsType(source, R.id.splash_image, "field 'splashImage'", ImageView.class);
    // The info view is not stored on the fragment; it is only wired to onClick.
    view = Utils.findRequiredView(source, R.id.fragment_chance_info, "method 'onClick'");
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChanceFragment target = this.target;
    // A second unbind call fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.btnRotate = null;
    target.wheelView = null;
    target.indicatorView = null;
    target.chanceWrapper = null;
    target.splash = null;
    target.splashImage = null;

    // Removing the listeners drops their references to the fragment, and the fields are nulled so
    // the views are not held either.
    rotateView.setOnClickListener(null);
    rotateView = null;
    infoView.setOnClickListener(null);
    infoView = null;
  }
}

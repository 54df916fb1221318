/*
 * Sets IntroActivity's viewpager, smartTab and root fields from the views with ids
 * viewpager_intro, tab_intro and root in the given view, and sets them back to null on unbind.
 * findRequiredViewAsType throws if any of these views is missing or has another type, so a layout
 * must hold all three.
 */
package com.sollevan.ok.ui.activity.intro.newIntro;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class IntroActivity_ViewBinding<T extends IntroActivity> implements Unbinder {
  protected T target;

  public IntroActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_intro, "field 'viewpager'", ViewPager.class);
    target.smartTab = Utils.findRequiredViewAsType(source, R.id.tab_intro, "field 'smartTab'", SmartTabLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewpager = null;
    target.smartTab = null;
    target.root = null;

    // Dropping the target reference is what makes a later unbind fail the check above.
    this.target = null;
  }
}

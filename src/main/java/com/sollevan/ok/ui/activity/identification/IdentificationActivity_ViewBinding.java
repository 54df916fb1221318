/*
 * ButterKnife binding for IdentificationActivity: a constructor finds the required frame container
 * in a view tree and assigns it to the activity, and unbind clears that field.
 */
package com.sollevan.ok.ui.activity.identification;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;

public class IdentificationActivity_ViewBinding implements Unbinder {
  private IdentificationActivity target;

  public IdentificationActivity_ViewBinding(IdentificationActivity target) {
    // With no source view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public IdentificationActivity_ViewBinding(IdentificationActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.framlayout_identifiaction_container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    IdentificationActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}

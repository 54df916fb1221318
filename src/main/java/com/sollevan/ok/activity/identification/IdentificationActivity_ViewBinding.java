/*
 * Sets IdentificationActivity's container field from the FrameLayout with id
 * framlayout_identifiaction_container in the given view, and clears that field again on unbind.
 * findRequiredViewAsType throws if the view is missing or has another type.
 */
package com.sollevan.ok.activity.identification;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;

public class IdentificationActivity_ViewBinding<T extends IdentificationActivity> implements Unbinder {
  protected T target;

  public IdentificationActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.framlayout_identifiaction_container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;

    this.target = null;
  }
}

/*
 * ButterKnife binder. The constructor resolves fragment_splash_image into splashImage and fails if
 * that view is absent or of another type; unbind clears the field again.
 */
package com.sollevan.ok.ui.fragment.splash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomImageView;

public class SplashImageFragment_ViewBinding implements Unbinder {
  private SplashImageFragment target;

  public SplashImageFragment_ViewBinding(SplashImageFragment target, View source) {
    this.target = target;

    target.splashImage = Utils.findRequiredViewAsType(source, R.id.fragment_splash_image, "field 'splashImage'", CustomImageView.class);
  }

  @Override
  public void unbind() {
    SplashImageFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashImage = null;
  }
}

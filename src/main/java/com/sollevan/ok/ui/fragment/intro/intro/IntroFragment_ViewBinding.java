/*
 * Connects IntroFragment's image and progress fields to the views with their layout ids in the
 * given root view, and clears them again on unbind.
 */
package com.sollevan.ok.ui.fragment.intro.intro;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomImageView;

public class IntroFragment_ViewBinding implements Unbinder {
  private IntroFragment target;

  public IntroFragment_ViewBinding(IntroFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.fragment_intro_new_image, "field 'imageView'", CustomImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.fragment_intro_new_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    IntroFragment target = this.target;
    // Unbinding works only once: after the first call target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.progressBar = null;
  }
}

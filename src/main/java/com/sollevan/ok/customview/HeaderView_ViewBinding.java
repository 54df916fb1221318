/*
 * Fills four HeaderView fields with views found by id under a source view and clears them again on
 * unbind. Each lookup throws if the id is missing or the view has the wrong type.
 */
package com.sollevan.ok.customview;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;

public class HeaderView_ViewBinding implements Unbinder {
  private HeaderView target;

  public HeaderView_ViewBinding(HeaderView target) {
    // Looks the views up inside the header itself.
    this(target, target);
  }

  public HeaderView_ViewBinding(HeaderView target, View source) {
    this.target = target;

    target.headerTitleTv = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitleTv'", CustomTextViewBold.class);
    target.headerSubTitleTv = Utils.findRequiredViewAsType(source, R.id.header_sub_title, "field 'headerSubTitleTv'", CustomTextViewBold.class);
    target.rootHeader = Utils.findRequiredViewAsType(source, R.id.header_view_root, "field 'rootHeader'", CustomFrameLayout.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back, "field 'backButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    HeaderView target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitleTv = null;
    target.headerSubTitleTv = null;
    target.rootHeader = null;
    target.backButton = null;
  }
}

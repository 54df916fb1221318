/*
 * Binds CeoFragment's views from an inflated layout and routes clicks on the back and drawer views
 * to its onClick, following ButterKnife's Unbinder contract. The constructor fills the fragment's
 * fields and throws if a required view is missing. unbind clears those fields and the listeners,
 * and a second unbind throws.
 */
package com.sollevan.ok.ui.fragment.ceo;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class CeoFragment_ViewBinding implements Unbinder {
  private CeoFragment target;

  /**
   * Kept so that unbind can remove the click listeners.
   */
  private View backView;

  private View drawerView;

  public CeoFragment_ViewBinding(final CeoFragment target, View source) {
    this.target = target;

    View view;
    target.txtCeo = Utils.findRequiredViewAsType(source, R.id.textview_ceo_message, "field 'txtCeo'", CustomTextView.class);
    target.imageCeo = Utils.findRequiredViewAsType(source, R.id.imageview_ceo_image, "field 'imageCeo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imageview_ceo_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.imageview_ceo_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_ceo_drawer, "field 'ivDrawer' and method 'onClick'");
    // The drawer field is typed as a plain View, so no cast is needed.
    target.ivDrawer = view;
    drawerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CeoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.txtCeo = null;
    target.imageCeo = null;
    target.ivBack = null;
    target.ivDrawer = null;

    backView.setOnClickListener(null);
    backView = null;
    drawerView.setOnClickListener(null);
    drawerView = null;
  }
}

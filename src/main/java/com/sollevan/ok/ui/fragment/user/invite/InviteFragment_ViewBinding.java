/*
 * Wires InviteFragment to its layout in ButterKnife's generated-binding form. The constructor
 * finds the code field and share button in the root view and stores the field on the fragment.
 * Share taps go through a debouncing listener to fragment.click. unbind undoes this in reverse and
 * throws if called a second time.
 */
package com.sollevan.ok.ui.fragment.user.invite;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class InviteFragment_ViewBinding implements Unbinder {
  private InviteFragment fragment;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View shareButtonView;

  public InviteFragment_ViewBinding(InviteFragment fragment, View rootView) {
    this.fragment = fragment;
    fragment.etPresenterCode = Utils.findRequiredViewAsType(rootView, R.id.customTextView_fr_invite_code, "field 'etPresenterCode'", MaterialEditText.class);
    View view;
    view = Utils.findRequiredView(rootView, R.id.button_reagen_share, "method 'click'");
    shareButtonView = view;
    // ButterKnife's DebouncingOnClickListener drops taps that arrive right after one it has just
    // handled, so a double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        fragment.click(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    InviteFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first is what makes a second unbind throw.
    this.fragment = null;

    fragment.etPresenterCode = null;

    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
  }
}

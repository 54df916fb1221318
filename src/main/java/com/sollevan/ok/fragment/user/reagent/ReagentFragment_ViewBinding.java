/*
 * Connects a ReagentFragment to its inflated layout. The constructor finds two text views by id
 * and stores them in the target's fields. It also finds three clickable views and gives each one a
 * debouncing listener that forwards the tap to target.onClick. The clickable views are kept so
 * that unbind can detach their listeners. unbind then clears every reference and nulls the target.
 */
package com.sollevan.ok.fragment.user.reagent;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class ReagentFragment_ViewBinding<T extends ReagentFragment> implements Unbinder {
  /**
   * Set to null by unbind, which uses that as its already-cleared flag.
   */
  protected T target;

  private View viewInviteList;

  private View viewShare;

  private View viewBack;

  public ReagentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the view is missing or has the wrong type; the quoted string names the
    // member in that error message.
    target.tvReagent_code = Utils.findRequiredViewAsType(source, R.id.customTextView_fr_reagent_code, "field 'tvReagent_code'", CustomTextView.class);
    target.tvMax = Utils.findRequiredViewAsType(source, R.id.customTextView_fr_reagent_max, "field 'tvMax'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_invite_list, "method 'onClick'");
    viewInviteList = view;
    // The debouncing listener filters rapid repeated taps before calling doClick, so one tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_reagen_share, "method 'onClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_reagent_toolbar_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of hitting the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvReagent_code = null;
    target.tvMax = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the fragment.
    viewInviteList.setOnClickListener(null);
    viewInviteList = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}

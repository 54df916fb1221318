/*
 * Binds ManageCardOkFragment's annotated fields to views in the given layout, and routes
 * retry-button clicks to the fragment's onClick through a debouncing listener. unbind nulls every
 * bound field and removes the click listener. It works once only: setting target to null makes a
 * second call throw IllegalStateException.
 */
package com.sollevan.ok.ui.fragment.mangecard.ok;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.suke.widget.SwitchButton;

public class ManageCardOkFragment_ViewBinding implements Unbinder {
  private ManageCardOkFragment target;

  /**
   * Kept so that unbind can detach the click listener from the retry button.
   */
  private View retryButtonView;

  public ManageCardOkFragment_ViewBinding(final ManageCardOkFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from the layout, so the layout must contain
    // every bound id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cardlist_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tvErrorRetry = Utils.findRequiredViewAsType(source, R.id.button_card_try_again_error, "field 'tvErrorRetry'", CustomTextView.class);
    target.retryView = Utils.findRequiredView(source, R.id.view_card_connection_error, "field 'retryView'");
    target.noResultView = Utils.findRequiredView(source, R.id.fragment_card_ok_no_result, "field 'noResultView'");
    target.shEnable = Utils.findRequiredViewAsType(source, R.id.sh_enable, "field 'shEnable'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.button_card_try_again, "method 'onClick'");
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ManageCardOkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvErrorRetry = null;
    target.retryView = null;
    target.noResultView = null;
    target.shEnable = null;

    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}

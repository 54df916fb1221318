/*
 * ButterKnife binder for CardOkFragment. The constructor looks up each required view in the
 * inflated layout, stores it in the fragment's package-private fields and wires the try-again
 * button to the fragment's onClick. unbind reverses all of this and may run only once.
 */
package com.sollevan.ok.fragment.mangeCard.cardOk;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class CardOkFragment_ViewBinding<T extends CardOkFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View viewTryAgain;

  public CardOkFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type; the quoted description names
    // the field or method in the error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cardlist_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tvErrorRetry = Utils.findRequiredViewAsType(source, R.id.button_card_try_again_error, "field 'tvErrorRetry'", CustomTextView.class);
    target.retryView = Utils.findRequiredView(source, R.id.view_card_connection_error, "field 'retryView'");
    target.shEnable = Utils.findRequiredViewAsType(source, R.id.sh_enable, "field 'shEnable'", Switch.class);
    view = Utils.findRequiredView(source, R.id.button_card_try_again, "method 'onClick'");
    viewTryAgain = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a burst of taps
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast, because target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tvErrorRetry = null;
    target.retryView = null;
    target.shEnable = null;

    // Removing the listener stops the button from holding on to target after the bindings are
    // cleared.
    viewTryAgain.setOnClickListener(null);
    viewTryAgain = null;

    this.target = null;
  }
}

/*
 * Binds LotteryWinnersFragment's three text views by id under source and sends clicks on the root
 * view to its onClick; unbind sets the fields to null and detaches the listener.
 */
package com.sollevan.ok.ui.fragment.lottery.lotteryWinners;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class LotteryWinnersFragment_ViewBinding implements Unbinder {
  private LotteryWinnersFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View rootView;

  @UiThread
  public LotteryWinnersFragment_ViewBinding(final LotteryWinnersFragment target, View source) {
    this.target = target;

    View view;
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.fragment_lottery_winners_description, "field 'tvDescription'", CustomTextView.class);
    target.tvWeb = Utils.findRequiredViewAsType(source, R.id.fragment_lottery_winners_web, "field 'tvWeb'", CustomTextView.class);
    target.tvInstruction = Utils.findRequiredViewAsType(source, R.id.fragment_lottery_winners_instruction, "field 'tvInstruction'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_lottery_winners_root, "method 'onClick'");
    rootView = view;
    // The debouncing listener ignores a repeat click that comes before the main thread has moved
    // on, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryWinnersFragment target = this.target;
    // Because target is cleared just below, a second unbind throws here instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescription = null;
    target.tvWeb = null;
    target.tvInstruction = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}

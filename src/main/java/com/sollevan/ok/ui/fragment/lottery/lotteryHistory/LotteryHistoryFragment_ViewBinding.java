/*
 * Binds LotteryHistoryFragment's two view fields by id and clears them again on unbind.
 */
package com.sollevan.ok.ui.fragment.lottery.lotteryHistory;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;

public class LotteryHistoryFragment_ViewBinding implements Unbinder {
  private LotteryHistoryFragment target;

  public LotteryHistoryFragment_ViewBinding(LotteryHistoryFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view with that id is missing or of another type, so a layout
    // change shows up at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_fr_buy_package, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_lottery_history_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LotteryHistoryFragment target = this.target;
    // The target is nulled first, so a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}

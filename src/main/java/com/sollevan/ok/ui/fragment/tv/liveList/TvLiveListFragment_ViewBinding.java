/*
 * Binds TvLiveListFragment to its layout. The constructor finds the recycler view, the
 * swipe-refresh layout and the no-result component by id and stores them in the fragment's fields.
 * unbind sets those fields to null again, and this object holds its fragment until then.
 */
package com.sollevan.ok.ui.fragment.tv.liveList;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.NoResultComponent;

public class TvLiveListFragment_ViewBinding implements Unbinder {
  private TvLiveListFragment target;

  @UiThread
  public TvLiveListFragment_ViewBinding(TvLiveListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_tv_live_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_tv_live_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.fragment_tv_live_no_result, "field 'noResult'", NoResultComponent.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TvLiveListFragment target = this.target;
    // Only one unbind is allowed; a repeat throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.noResult = null;
  }
}

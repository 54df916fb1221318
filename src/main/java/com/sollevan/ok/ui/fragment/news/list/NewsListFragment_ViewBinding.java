/*
 * Wires NewsListFragment's four @BindView fields to views found by id in the inflated layout, and
 * sets them back to null in unbind. ButterKnife.bind in onViewCreated creates an instance, and the
 * fragment keeps it as mUnbinder.
 */
package com.sollevan.ok.ui.fragment.news.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.NoResultComponent;

public class NewsListFragment_ViewBinding implements Unbinder {
  private NewsListFragment target;

  public NewsListFragment_ViewBinding(NewsListFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing from the
    // layout or the view has another type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_news_list_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_news_list, "field 'recyclerView'", RecyclerView.class);
    target.retryView = Utils.findRequiredView(source, R.id.view_news_connection_error, "field 'retryView'");
    target.ivNoResult = Utils.findRequiredViewAsType(source, R.id.fragment_news_list_no_result, "field 'ivNoResult'", NoResultComponent.class);
  }

  @Override
  public void unbind() {
    NewsListFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.retryView = null;
    target.ivNoResult = null;
  }
}

/*
 * Connects RequestListFragment's three annotated fields to views found in the inflated layout and
 * clears them again on unbind.
 */
package com.sollevan.ok.ui.fragment.request.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.NoResultComponent;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class RequestListFragment_ViewBinding implements Unbinder {
  private RequestListFragment target;

  public RequestListFragment_ViewBinding(RequestListFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids fails here instead of leaving
    // a null field.
    target.rvRequestList = Utils.findRequiredViewAsType(source, R.id.recyclerView_fr_request_list, "field 'rvRequestList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipyRefresh_fragment_request, "field 'swipeRefreshLayout'", SwipyRefreshLayout.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.view_no_result, "field 'noResult'", NoResultComponent.class);
  }

  @Override
  public void unbind() {
    RequestListFragment target = this.target;
    // Clearing target first makes a second unbind throw, and after unbind the fragment sees null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRequestList = null;
    target.swipeRefreshLayout = null;
    target.noResult = null;
  }
}

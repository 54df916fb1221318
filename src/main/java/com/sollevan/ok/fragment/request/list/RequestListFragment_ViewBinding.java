/*
 * Connects RequestListFragment to its inflated layout. The constructor fills four view fields and
 * gives the retry button a debouncing listener that calls the fragment's onClick. unbind, called
 * from onDestroyView, clears those fields and the listener, then nulls target, so a second unbind
 * throws.
 */
package com.sollevan.ok.fragment.request.list;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class RequestListFragment_ViewBinding<T extends RequestListFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the retry listener.
   */
  private View viewTryAgain;

  @UiThread
  public RequestListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvRequestList = Utils.findRequiredViewAsType(source, R.id.recyclerView_fr_request_list, "field 'rvRequestList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipyRefresh_fragment_request, "field 'swipeRefreshLayout'", SwipyRefreshLayout.class);
    target.tvErrorRetry = Utils.findRequiredViewAsType(source, R.id.button_request_try_again_error, "field 'tvErrorRetry'", CustomTextView.class);
    // Looked up as a plain View, because the fragment only changes its visibility and animates it.
    target.retryView = Utils.findRequiredView(source, R.id.view_request_connection_error, "field 'retryView'");
    view = Utils.findRequiredView(source, R.id.button_request_try_again, "method 'onClick'");
    viewTryAgain = view;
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
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment retains its instance, so nulling these fields stops it from holding the old
    // view hierarchy.
    target.rvRequestList = null;
    target.swipeRefreshLayout = null;
    target.tvErrorRetry = null;
    target.retryView = null;

    viewTryAgain.setOnClickListener(null);
    viewTryAgain = null;

    this.target = null;
  }
}

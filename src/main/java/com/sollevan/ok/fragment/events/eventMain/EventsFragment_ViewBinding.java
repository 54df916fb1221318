/*
 * ButterKnife binding for EventsFragment. It fills the list, error text and error panel fields,
 * and routes the drawer icon and retry button to the fragment's onClick. unbind clears the fields
 * and listeners and fails if called twice.
 */
package com.sollevan.ok.fragment.events.eventMain;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class EventsFragment_ViewBinding<T extends EventsFragment> implements Unbinder {
  protected T target;

  private View drawerView;

  private View retryButtonView;

  public EventsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvEvents = Utils.findRequiredViewAsType(source, R.id.recyclerview_event, "field 'rvEvents'", RecyclerView.class);
    target.tvErrorRetry = Utils.findRequiredViewAsType(source, R.id.button_events_try_again_error, "field 'tvErrorRetry'", CustomTextView.class);
    // findRequiredView returns a plain View, since the fragment field is typed View.
    target.retryView = Utils.findRequiredView(source, R.id.view_events_connection_error, "field 'retryView'");
    view = Utils.findRequiredView(source, R.id.imageview_login_toolbar_drawer, "method 'onClick'");
    // Kept so unbind can remove the listener.
    drawerView = view;
    // The debouncing listener ignores quick repeat taps on the drawer icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_events_try_again, "method 'onClick'");
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvEvents = null;
    target.tvErrorRetry = null;
    target.retryView = null;

    // Detaching listeners stops the old views from still calling into the fragment.
    drawerView.setOnClickListener(null);
    drawerView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;

    this.target = null;
  }
}

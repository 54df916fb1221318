/*
 * Connects EventsFragment's annotated fields and its back-button handler to views in the inflated
 * layout, and undoes that in unbind. The constructor fills rvEvents and noResult and attaches a
 * debounced click listener that forwards to onClick. unbind clears the same fields and listener
 * and can run only once per binding.
 */
package com.sollevan.ok.ui.fragment.events.eventMain;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.NoResultComponent;

public class EventsFragment_ViewBinding implements Unbinder {
  private EventsFragment target;

  private View backView;

  public EventsFragment_ViewBinding(final EventsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // quoted field in the message.
    target.rvEvents = Utils.findRequiredViewAsType(source, R.id.recyclerview_event, "field 'rvEvents'", RecyclerView.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.view_no_result, "field 'noResult'", NoResultComponent.class);
    view = Utils.findRequiredView(source, R.id.fragment_even_back, "method 'onClick'");
    // Kept so unbind can remove the listener later.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EventsFragment target = this.target;
    // A second unbind call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEvents = null;
    target.noResult = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}

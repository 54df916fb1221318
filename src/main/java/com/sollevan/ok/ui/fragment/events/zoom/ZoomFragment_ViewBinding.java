/*
 * Connects ZoomFragment's imageZoom field and its toolbar back handler to views in the inflated
 * layout, and removes them in unbind. Clicks pass through a debounced listener to OnClick. unbind
 * clears the field and listener and may run only once per binding.
 */
package com.sollevan.ok.ui.fragment.events.zoom;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;

public class ZoomFragment_ViewBinding implements Unbinder {
  private ZoomFragment target;

  private View toolbarBackView;

  public ZoomFragment_ViewBinding(final ZoomFragment target, View source) {
    this.target = target;

    View view;
    target.imageZoom = Utils.findRequiredViewAsType(source, R.id.image_event, "field 'imageZoom'", ImageView.class);
    // The back view is kept so unbind can detach its listener; a missing id throws with the quoted
    // method name in the message.
    view = Utils.findRequiredView(source, R.id.imageview_toolbar_back, "method 'OnClick'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ZoomFragment target = this.target;
    // Calling unbind twice throws rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageZoom = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}

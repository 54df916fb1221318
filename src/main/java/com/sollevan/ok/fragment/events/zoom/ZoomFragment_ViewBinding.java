/*
 * ButterKnife binding for ZoomFragment. It fills the image view field and sends back-icon clicks
 * to the fragment's OnClick; unbind clears both and may run only once.
 */
package com.sollevan.ok.fragment.events.zoom;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;

public class ZoomFragment_ViewBinding<T extends ZoomFragment> implements Unbinder {
  protected T target;

  private View backView;

  public ZoomFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no image_event ImageView.
    target.imageZoom = Utils.findRequiredViewAsType(source, R.id.image_event, "field 'imageZoom'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imageview_toolbar_back, "method 'OnClick'");
    backView = view;
    // Debounced, so a double tap on back calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target was nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageZoom = null;

    // Removes the listener so the old view no longer calls into the fragment.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}

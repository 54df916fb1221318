/*
 * Wires the view with id play inside a source view to SimplePlayer.onClick through ButterKnife's
 * debouncing listener, which drops rapid repeat clicks, and removes that listener again on unbind.
 */
package com.sollevan.ok.customview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;

public class SimplePlayer_ViewBinding implements Unbinder {
  private SimplePlayer target;

  private View playView;

  public SimplePlayer_ViewBinding(final SimplePlayer target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.play, "method 'onClick'");
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here, because the first call has already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    playView.setOnClickListener(null);
    playView = null;
  }
}

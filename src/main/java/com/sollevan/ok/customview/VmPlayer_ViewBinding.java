/*
 * Looks up VmPlayer's required child views by id in a source view and assigns them to its fields.
 * Clicks on the play view are routed to onClick through a debouncing listener. unbind reverses all
 * of it.
 */
package com.sollevan.ok.customview;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.wang.avi.AVLoadingIndicatorView;

public class VmPlayer_ViewBinding implements Unbinder {
  private VmPlayer target;

  private View playView;

  public VmPlayer_ViewBinding(VmPlayer target) {
    // The player itself serves as the view hierarchy to search.
    this(target, target);
  }

  public VmPlayer_ViewBinding(final VmPlayer target, View source) {
    this.target = target;

    View view;
    // A required view that is absent, or of another class for typed lookups, makes the lookup
    // throw, so the layout must contain every id.
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loading, "field 'loadingView'");
    target.aviTarget = Utils.findRequiredView(source, R.id.avi_target, "field 'aviTarget'");
    view = Utils.findRequiredView(source, R.id.play, "field 'playTarget' and method 'onClick'");
    target.playTarget = view;
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status, "field 'statusView'", ImageView.class);
  }

  @Override
  public void unbind() {
    VmPlayer target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avi = null;
    target.loadingView = null;
    target.aviTarget = null;
    target.playTarget = null;
    target.statusView = null;

    playView.setOnClickListener(null);
    playView = null;
  }
}

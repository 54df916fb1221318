/*
 * Connects a SoundPlayer to its inflated dialog layout. It finds the control, loading and close
 * views by id, assigns the controlView and loading fields, and routes clicks on control and close
 * to SoundPlayer.onClick through debounced listeners. unbind reverses this once.
 */
package com.sollevan.ok.utility;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;

public class SoundPlayer_ViewBinding implements Unbinder {
  private SoundPlayer target;

  private View controlView;

  private View closeView;

  /**
   * findRequiredView throws if an id is missing from source, and castView throws if the control is
   * not an ImageView. The description strings name the member in that error message.
   */
  public SoundPlayer_ViewBinding(SoundPlayer target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sound_player_dialog_control, "field 'controlView' and method 'onClick'");
    target.controlView = Utils.castView(view, R.id.sound_player_dialog_control, "field 'controlView'", ImageView.class);
    controlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.loading = Utils.findRequiredView(source, R.id.sound_player_dialog_loading, "field 'loading'");
    view = Utils.findRequiredView(source, R.id.sound_player_dialog_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * target is cleared first, so a second call throws IllegalStateException. Removing the listeners
   * drops the references from the views back to the player.
   */
  @Override
  public void unbind() {
    SoundPlayer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.controlView = null;
    target.loading = null;

    controlView.setOnClickListener(null);
    controlView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}

/*
 * Binds a row's views to a TvLiveListAdapter.ViewHolder. The constructor looks up five views by id
 * in the row layout and stores them in the holder's fields, and unbind sets those fields back to
 * null. This object keeps a reference to its holder from construction until unbind, so unbind may
 * be called only once.
 */
package com.sollevan.ok.ui.fragment.tv.liveList;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextViewBold;
import com.google.android.exoplayer2.ui.PlayerView;

public class TvLiveListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TvLiveListAdapter.ViewHolder target;

  @UiThread
  public TvLiveListAdapter$ViewHolder_ViewBinding(TvLiveListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: an absent id, or a view of another type, stops binding with an
    // error that names the quoted field.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.row_tv_live_list_player, "field 'playerView'", PlayerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.row_tv_live_list_title, "field 'tvTitle'", CustomTextViewBold.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.row_tv_live_list_icon, "field 'ivIcon'", ImageView.class);
    target.errorTarget = Utils.findRequiredViewAsType(source, R.id.row_tv_live_list_error_target, "field 'errorTarget'", LinearLayout.class);
    target.ivChannelLogo = Utils.findRequiredViewAsType(source, R.id.row_tv_live_list_channel_logo, "field 'ivChannelLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TvLiveListAdapter.ViewHolder target = this.target;
    // A second call finds the target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;
    target.tvTitle = null;
    target.ivIcon = null;
    target.errorTarget = null;
    target.ivChannelLogo = null;
  }
}

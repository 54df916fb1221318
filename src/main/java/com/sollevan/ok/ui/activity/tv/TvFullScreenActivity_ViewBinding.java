/*
 * Binds the activity's PlayerView field to the view with the full-screen player id, looked up from
 * the window's decor view by default, and clears that field again on unbind.
 */
package com.sollevan.ok.ui.activity.tv;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class TvFullScreenActivity_ViewBinding implements Unbinder {

    private TvFullScreenActivity activity;

    public TvFullScreenActivity_ViewBinding(TvFullScreenActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public TvFullScreenActivity_ViewBinding(TvFullScreenActivity activity, View source) {
        this.activity = activity;
        // findRequiredViewAsType throws if the id is absent or the view is not a PlayerView,
        // naming the field in the message.
        activity.playerView = Utils.findRequiredViewAsType(source, R.id.activity_tv_full_screen_player, "field 'playerView'"
                , PlayerView.class);
    }

    @Override
    public void unbind() {
        TvFullScreenActivity target = activity;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        activity = null;
        target.playerView = null;
    }
}

// Stand-in for ExoPlayer's PlayerView (com.google.android.exoplayer2.ui), which the registry
// refuses: a black frame that shows the address of the stream its player holds.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlayerView extends FrameLayout {

    private final TextView label;
    private Player player;
    private boolean useController = true;
    private boolean controllerAutoShow = true;
    private boolean controllerVisible;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayer(Player player) {
        this.player = player;
        if (player != null) {
            // Adds a listener on every call and never removes it from the old player, so the
            // identity check keeps a replaced player from updating this view.
            player.addListener(new Player.EventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    if (PlayerView.this.player == player) {
                        showState();
                    }
                }
            });
        }
        showState();
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
        if (!useController) {
            hideController();
        }
    }

    public void setControllerAutoShow(boolean controllerAutoShow) {
        this.controllerAutoShow = controllerAutoShow;
    }

    public void hideController() {
        controllerVisible = false;
    }

    /**
     * Shows the source address as text in place of video, or empty text when there is no source or
     * the player is not a SimpleExoPlayer.
     */
    private void showState() {
        if (player instanceof SimpleExoPlayer) {
            SimpleExoPlayer simplePlayer = (SimpleExoPlayer) player;
            String source = simplePlayer.getMediaSource() == null ? "" : String.valueOf(simplePlayer.getMediaSource().getUri());
            label.setText(source);
        } else {
            label.setText("");
        }
    }
}

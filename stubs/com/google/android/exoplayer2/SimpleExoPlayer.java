// Stand-in for ExoPlayer's SimpleExoPlayer (com.google.android.exoplayer2), which the registry
// refuses: decodes nothing; keeps the prepared source and its state (idle, buffering, ready) and
// tells its listeners and the PlayerView showing it, on the main thread.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements Player {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new ArrayList<>();
    private MediaSource mediaSource;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;

    SimpleExoPlayer(Context context) {
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void prepare(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
        setState(STATE_BUFFERING);
        // Nothing is loaded: the state goes to ready on the next turn of the main looper if this
        // source is still the prepared one, whereas ExoPlayer reaches ready only once media has
        // buffered.
        handler.post(() -> {
            if (this.mediaSource == mediaSource) {
                setState(STATE_READY);
            }
        });
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        // Reports on every call, even when the flag is unchanged, whereas ExoPlayer reports only a
        // real change.
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    public void stop(boolean reset) {
        if (reset) {
            mediaSource = null;
        }
        setState(STATE_IDLE);
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        mediaSource = null;
        playbackState = STATE_IDLE;
    }

    public MediaSource getMediaSource() {
        return mediaSource;
    }

    private void setState(int state) {
        playbackState = state;
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.onLoadingChanged(state == STATE_BUFFERING);
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }
}

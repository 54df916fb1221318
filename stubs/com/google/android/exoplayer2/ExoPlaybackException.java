// Stand-in for ExoPlayer's ExoPlaybackException (com.google.android.exoplayer2), which the
// registry refuses: the error a player passes to Player.EventListener.onPlayerError.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {

    /**
     * ExoPlayer gives this class no public message constructor and builds it through static
     * factories.
     */
    public ExoPlaybackException(String message) {
        super(message);
    }
}

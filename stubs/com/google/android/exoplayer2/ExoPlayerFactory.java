// Stand-in for ExoPlayer's ExoPlayerFactory (com.google.android.exoplayer2), which the registry
// refuses: makes the stand-in SimpleExoPlayer.
package com.google.android.exoplayer2;

import android.content.Context;

public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context) {
        return new SimpleExoPlayer(context);
    }
}

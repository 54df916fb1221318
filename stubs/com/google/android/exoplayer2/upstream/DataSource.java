// Stand-in for ExoPlayer's DataSource (com.google.android.exoplayer2.upstream), which the registry
// refuses: only its Factory, which names the user agent requests would carry.
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {

        String getUserAgent();
    }
}

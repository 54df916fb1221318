// Stand-in for ExoPlayer's MediaSource (com.google.android.exoplayer2.source), which the registry
// refuses: a source of media, known by its address.
package com.google.android.exoplayer2.source;

import android.net.Uri;

public interface MediaSource {

    Uri getUri();
}

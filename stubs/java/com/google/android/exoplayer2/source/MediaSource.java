// Stand-in for ExoPlayer's MediaSource. The stand-in player only needs to know how long a source plays.
package com.google.android.exoplayer2.source;

import java.io.IOException;

public interface MediaSource {

    /** Reads the source and returns how long it plays, in ms. */
    long loadDurationMs() throws IOException;
}

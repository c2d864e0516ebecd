// Stand-in for ExoPlayer's LoopingMediaSource: a source the stand-in player repeats without end.
package com.google.android.exoplayer2.source;

import java.io.IOException;

public final class LoopingMediaSource implements MediaSource {
    private final MediaSource childSource;

    public LoopingMediaSource(MediaSource childSource) {
        this.childSource = childSource;
    }

    @Override
    public long loadDurationMs() throws IOException {
        return childSource.loadDurationMs();
    }
}

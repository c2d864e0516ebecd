// Stand-in for ExoPlayer's ExoPlayer interface (see SimpleExoPlayer for the player itself).
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

public interface ExoPlayer extends Player {

    /** Kept by ExoPlayer 2.x as the old name of Player.EventListener. */
    interface EventListener extends Player.EventListener {
    }

    void prepare(MediaSource mediaSource);
}

// Stand-in for ExoPlayer's ExoPlayerFactory: builds the SimpleExoPlayer stand-in.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    /** A source here has one audio track, so there is nothing for the track selector to choose. */
    public static SimpleExoPlayer newSimpleInstance(Context context, DefaultTrackSelector trackSelector) {
        return new SimpleExoPlayer();
    }
}

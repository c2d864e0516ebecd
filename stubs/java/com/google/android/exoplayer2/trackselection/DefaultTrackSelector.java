// Stand-in for ExoPlayer's DefaultTrackSelector: the stand-in's sources have a single track, which is always the
// one played.
package com.google.android.exoplayer2.trackselection;

public final class DefaultTrackSelector {
    private final AdaptiveTrackSelection.Factory trackSelectionFactory;

    public DefaultTrackSelector(AdaptiveTrackSelection.Factory trackSelectionFactory) {
        this.trackSelectionFactory = trackSelectionFactory;
    }
}

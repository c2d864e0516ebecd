// Stand-in for ExoPlayer's TrackSelectionArray: only the type of EventListener.onTracksChanged (never called).
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {

    private TrackSelectionArray() {
    }
}

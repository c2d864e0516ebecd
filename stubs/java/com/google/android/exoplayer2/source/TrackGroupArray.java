// Stand-in for ExoPlayer's TrackGroupArray: only the type of EventListener.onTracksChanged (never called).
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {

    private TrackGroupArray() {
    }
}

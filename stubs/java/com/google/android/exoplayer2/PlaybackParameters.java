// Stand-in for ExoPlayer's PlaybackParameters: only the type of EventListener.onPlaybackParametersChanged (the
// stand-in always plays at normal speed and never calls it).
package com.google.android.exoplayer2;

public final class PlaybackParameters {

    private PlaybackParameters() {
    }
}

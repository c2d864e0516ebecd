// Stand-in for ExoPlayer's Timeline: only the type of EventListener.onTimelineChanged (the stand-in never calls it).
package com.google.android.exoplayer2;

public abstract class Timeline {
}

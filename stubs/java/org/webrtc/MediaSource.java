// Stand-in for the WebRTC native library (org.webrtc): base of the audio/video sources (no device behind them).
package org.webrtc;

public class MediaSource {
    public enum State { INITIALIZING, LIVE, ENDED, MUTED }

    private volatile State state = State.LIVE;

    public State state() {
        return state;
    }

    public void dispose() {
        state = State.ENDED;
    }
}

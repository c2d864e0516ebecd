// Stand-in for the WebRTC native library (org.webrtc): base of audio and video tracks.
package org.webrtc;

public class MediaStreamTrack {
    public static final String AUDIO_TRACK_KIND = "audio";
    public static final String VIDEO_TRACK_KIND = "video";

    public enum State { LIVE, ENDED }

    private final String id;
    private final String kind;
    private volatile State state = State.LIVE;

    MediaStreamTrack(String id, String kind) {
        this.id = id;
        this.kind = kind;
    }

    public String id() {
        return id;
    }

    public String kind() {
        return kind;
    }

    public State state() {
        return state;
    }

    /**
     * Only marks the track ENDED here, whereas the native library frees the underlying track.
     */
    public void dispose() {
        state = State.ENDED;
    }
}

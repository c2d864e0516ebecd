// Stand-in for the WebRTC native library (org.webrtc): an audio track, local (with its source) or remote (source null).
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    final AudioSource source;

    AudioTrack(String id, AudioSource source) {
        super(id, AUDIO_TRACK_KIND);
        this.source = source;
    }
}

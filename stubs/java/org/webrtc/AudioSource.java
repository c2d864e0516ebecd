// Stand-in for the WebRTC native library (org.webrtc): the microphone source (no device is opened).
package org.webrtc;

public class AudioSource extends MediaSource {
    final MediaConstraints constraints;

    AudioSource(MediaConstraints constraints) {
        this.constraints = constraints;
    }
}

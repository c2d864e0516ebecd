// Stand-in for the WebRTC native library (org.webrtc): a video source (no camera or screen is captured).
package org.webrtc;

public class VideoSource extends MediaSource {
    final boolean isScreencast;

    VideoSource(boolean isScreencast) {
        this.isScreencast = isScreencast;
    }
}

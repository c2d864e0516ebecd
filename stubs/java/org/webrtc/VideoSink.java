// Stand-in for the WebRTC native library (org.webrtc): a consumer of a video track. The stand-in carries no frames,
// so a sink is told which track feeds it (null when it is detached).
package org.webrtc;

public interface VideoSink {
    void onTrack(VideoTrack track);
}

// Stand-in for the WebRTC native library (org.webrtc): a video track, local (with its source) or remote (source null);
// its sinks are told that this track feeds them.
package org.webrtc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoTrack extends MediaStreamTrack {
    final VideoSource source;
    private final List<VideoSink> sinks = new CopyOnWriteArrayList<>();

    VideoTrack(String id, VideoSource source) {
        super(id, VIDEO_TRACK_KIND);
        this.source = source;
    }

    public void addSink(VideoSink sink) {
        if (!sinks.contains(sink)) {
            sinks.add(sink);
            sink.onTrack(this);
        }
    }

    public void removeSink(VideoSink sink) {
        if (sinks.remove(sink)) {
            sink.onTrack(null);
        }
    }

    @Override
    public void dispose() {
        for (VideoSink sink : sinks) {
            removeSink(sink);
        }
        super.dispose();
    }
}

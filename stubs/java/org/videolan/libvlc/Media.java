// Stand-in for libVLC's Media: a media URI. Its length and video size come from android.media.MediaMetadataRetriever
// when that can read the URI (under Robolectric: what a test registered with ShadowMediaMetadataRetriever); otherwise
// they stay unknown (length 0, no video track), as for a live stream. A file:// or plain path that does not exist is
// unplayable (the player reports EncounteredError).
package org.videolan.libvlc;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.File;
import java.util.HashMap;

public class Media {
    final Uri uri;
    /** Length in ms, 0 if unknown. */
    final long length;
    final int videoWidth;
    final int videoHeight;
    final int videoRotation;
    final boolean playable;

    public Media(LibVLC libVLC, Uri uri) {
        this.uri = uri;
        String scheme = uri.getScheme();
        boolean local = scheme == null || "file".equals(scheme);
        playable = !local || new File(uri.getPath()).exists();
        long len = 0;
        int width = 0;
        int height = 0;
        int rotation = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (local) {
                retriever.setDataSource(uri.getPath());
            } else if ("http".equals(scheme) || "https".equals(scheme) || "rtsp".equals(scheme)) {
                retriever.setDataSource(uri.toString(), new HashMap<String, String>());
            } else {
                retriever.setDataSource(libVLC.context, uri);
            }
            len = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            width = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            height = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            rotation = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
        } catch (RuntimeException e) {
            // Not readable here: length and size stay unknown.
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        length = len;
        videoWidth = width;
        videoHeight = height;
        videoRotation = rotation;
    }

    private static long parse(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The player keeps what it needs, so releasing the Media does not affect it. */
    public void release() {
    }

    public static class VideoTrack {
        public final int width;
        public final int height;
        public final int sarNum;
        public final int sarDen;
        public final int orientation;

        VideoTrack(int width, int height, int sarNum, int sarDen, int orientation) {
            this.width = width;
            this.height = height;
            this.sarNum = sarNum;
            this.sarDen = sarDen;
            this.orientation = orientation;
        }

        public static final class Orientation {
            public static final int TopLeft = 0;
            public static final int BottomRight = 3;
            public static final int LeftBottom = 5;
            public static final int RightTop = 6;

            private Orientation() {
            }
        }
    }
}

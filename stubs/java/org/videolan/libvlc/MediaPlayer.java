// Stand-in for libVLC's MediaPlayer (a video renderer; nothing is decoded or drawn). It plays its Media by the clock:
// play() sends Buffering, Playing and (with views attached) Vout, then PositionChanged every 250 ms while the time
// advances; pause() sends Paused, stop() Stopped. When the Media's length is known the position is time / length and
// the player sends EndReached at the end; when it is not (a live or unreadable network stream) length and position
// stay 0 and the time keeps counting. A missing local file sends EncounteredError. Events keep the libVLC 3.x numbers
// and reach the listener on the main looper.
package org.videolan.libvlc;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

public class MediaPlayer {
    private static final long TICK_MS = 250;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final VideoOutput vout = new VideoOutput();
    private final Runnable tick = this::tick;
    private Media media;
    private EventListener listener;
    private boolean playing;
    private boolean stopped = true;
    /** Time when the clock last stopped. */
    private long timeMs;
    /** Uptime when the clock last started, or -1 while the time does not advance. */
    private long startedAt = -1;
    private String aspectRatio;
    private float scale;

    public MediaPlayer(LibVLC libVLC) {
    }

    public IVLCVout getVLCVout() {
        return vout;
    }

    public void setMedia(Media media) {
        stop();
        this.media = media;
        timeMs = 0;
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public void play() {
        if (media == null || playing) {
            return;
        }
        send(Event.Buffering);
        if (!media.playable) {
            send(Event.EncounteredError);
            return;
        }
        if (media.length > 0 && timeMs >= media.length) {
            timeMs = 0;
        }
        playing = true;
        stopped = false;
        startedAt = SystemClock.uptimeMillis();
        send(Event.Playing);
        if (vout.attached) {
            send(Event.Vout);
            vout.reportLayout();
        }
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    public void pause() {
        if (!playing) {
            return;
        }
        holdClock();
        send(Event.Paused);
    }

    public void stop() {
        if (stopped) {
            return;
        }
        holdClock();
        stopped = true;
        timeMs = 0;
        send(Event.Stopped);
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Playing time in ms. */
    public long getTime() {
        if (startedAt < 0) {
            return timeMs;
        }
        long time = timeMs + SystemClock.uptimeMillis() - startedAt;
        return media != null && media.length > 0 ? Math.min(time, media.length) : time;
    }

    /** Length in ms, 0 while unknown. */
    public long getLength() {
        return media == null ? 0 : media.length;
    }

    /** Position from 0 to 1; 0 while the length is unknown. */
    public float getPosition() {
        long length = getLength();
        return length > 0 ? (float) getTime() / length : 0f;
    }

    /** Seeks; a stream of unknown length cannot seek. */
    public void setPosition(float position) {
        long length = getLength();
        if (length <= 0) {
            return;
        }
        timeMs = (long) (Math.max(0f, Math.min(1f, position)) * length);
        if (startedAt >= 0) {
            startedAt = SystemClock.uptimeMillis();
        }
        send(Event.PositionChanged);
    }

    public void setAspectRatio(String aspect) {
        aspectRatio = aspect;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    /** The video track of the playing media, or null while its size is unknown. */
    public Media.VideoTrack getCurrentVideoTrack() {
        if (media == null || stopped || media.videoWidth <= 0 || media.videoHeight <= 0) {
            return null;
        }
        int orientation = media.videoRotation == 90 ? Media.VideoTrack.Orientation.LeftBottom
                : media.videoRotation == 270 ? Media.VideoTrack.Orientation.RightTop
                : media.videoRotation == 180 ? Media.VideoTrack.Orientation.BottomRight
                : Media.VideoTrack.Orientation.TopLeft;
        return new Media.VideoTrack(media.videoWidth, media.videoHeight, 1, 1, orientation);
    }

    public void release() {
        holdClock();
        handler.removeCallbacksAndMessages(null);
        listener = null;
        media = null;
    }

    private void holdClock() {
        timeMs = getTime();
        startedAt = -1;
        playing = false;
        handler.removeCallbacks(tick);
    }

    private void tick() {
        if (!playing) {
            return;
        }
        send(Event.PositionChanged);
        if (media.length > 0 && getTime() >= media.length) {
            holdClock();
            send(Event.EndReached);
            return;
        }
        handler.postDelayed(tick, TICK_MS);
    }

    private void send(final int type) {
        handler.post(() -> {
            if (listener != null) {
                listener.onEvent(new Event(type));
            }
        });
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    public static class Event {
        public static final int Buffering = 0x103;
        public static final int Playing = 0x104;
        public static final int Paused = 0x105;
        public static final int Stopped = 0x106;
        public static final int EndReached = 0x109;
        public static final int EncounteredError = 0x10a;
        public static final int PositionChanged = 0x10c;
        public static final int Vout = 0x112;

        public final int type;

        Event(int type) {
            this.type = type;
        }
    }

    /** The video output: while playing with views attached, it reports the video size once that is known. */
    private class VideoOutput implements IVLCVout {
        private SurfaceView view;
        private boolean attached;
        private OnNewVideoLayoutListener layoutListener;
        private int windowWidth;
        private int windowHeight;

        @Override
        public void setVideoView(SurfaceView videoSurfaceView) {
            view = videoSurfaceView;
        }

        @Override
        public void attachViews(OnNewVideoLayoutListener onNewVideoLayoutListener) {
            if (attached) {
                throw new IllegalStateException("already attached");
            }
            attached = true;
            layoutListener = onNewVideoLayoutListener;
            if (playing) {
                reportLayout();
            }
        }

        @Override
        public void detachViews() {
            attached = false;
            layoutListener = null;
        }

        void reportLayout() {
            final Media current = media;
            final OnNewVideoLayoutListener target = layoutListener;
            if (target == null || current == null || current.videoWidth <= 0 || current.videoHeight <= 0) {
                return;
            }
            handler.post(() -> target.onNewVideoLayout(this, current.videoWidth, current.videoHeight,
                    current.videoWidth, current.videoHeight, 1, 1));
        }

        @Override
        public void setWindowSize(int width, int height) {
            windowWidth = width;
            windowHeight = height;
        }
    }
}

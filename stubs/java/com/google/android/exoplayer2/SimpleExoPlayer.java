// Stand-in for ExoPlayer's SimpleExoPlayer (an audio output device; no sound is made). It "plays" a source by the
// clock: prepare() reports STATE_BUFFERING, then loads the source on the main looper to learn how long it plays and
// reports STATE_READY; while playWhenReady is set the position advances, and when it reaches the duration the player
// reports STATE_ENDED - or, for a LoopingMediaSource, starts over. A source that cannot be read reports
// onPlayerError and STATE_IDLE. stop() stops it (STATE_IDLE). All callbacks run on the main looper.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements ExoPlayer {

    /** ExoPlayer's C.TIME_UNSET: the duration before a source is loaded. */
    private static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable reachEnd = this::reachEnd;
    private MediaSource source;
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private long durationMs = TIME_UNSET;
    /** Position when the clock last stopped. */
    private long positionMs;
    /** Uptime when the clock last started, or -1 while the position does not advance. */
    private long startedAt = -1;

    SimpleExoPlayer() {
    }

    @Override
    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void prepare(MediaSource mediaSource) {
        // A new source replaces the old one: nothing scheduled for the old one may still fire.
        handler.removeCallbacksAndMessages(null);
        source = mediaSource;
        durationMs = TIME_UNSET;
        positionMs = 0;
        startedAt = -1;
        setState(STATE_BUFFERING);
        for (Player.EventListener listener : listeners) {
            listener.onLoadingChanged(true);
        }
        final MediaSource loading = mediaSource;
        handler.post(() -> load(loading));
    }

    private void load(MediaSource loading) {
        long duration;
        try {
            duration = loading.loadDurationMs();
        } catch (IOException e) {
            for (Player.EventListener listener : listeners) {
                listener.onLoadingChanged(false);
            }
            state = STATE_IDLE;
            ExoPlaybackException error = ExoPlaybackException.createForSource(e);
            for (Player.EventListener listener : listeners) {
                listener.onPlayerError(error);
            }
            notifyState();
            return;
        }
        // At least 1 ms, so that a looping source cannot spin.
        durationMs = Math.max(1, duration);
        for (Player.EventListener listener : listeners) {
            listener.onLoadingChanged(false);
        }
        setState(STATE_READY);
        if (playWhenReady && state == STATE_READY && source == loading) {
            startClock();
        }
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        if (state == STATE_READY) {
            if (playWhenReady) {
                startClock();
            } else {
                stopClock();
            }
        }
        notifyState();
    }

    @Override
    public long getCurrentPosition() {
        if (startedAt < 0) {
            return positionMs;
        }
        return Math.min(durationMs, positionMs + SystemClock.uptimeMillis() - startedAt);
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    @Override
    public void stop() {
        handler.removeCallbacksAndMessages(null);
        stopClock();
        if (state != STATE_IDLE) {
            setState(STATE_IDLE);
        }
    }

    private void startClock() {
        startedAt = SystemClock.uptimeMillis();
        handler.removeCallbacks(reachEnd);
        handler.postDelayed(reachEnd, Math.max(0, durationMs - positionMs));
    }

    private void stopClock() {
        positionMs = getCurrentPosition();
        startedAt = -1;
        handler.removeCallbacks(reachEnd);
    }

    private void reachEnd() {
        if (source instanceof LoopingMediaSource) {
            positionMs = 0;
            startClock();
            for (Player.EventListener listener : listeners) {
                listener.onPositionDiscontinuity(DISCONTINUITY_REASON_PERIOD_TRANSITION);
            }
            return;
        }
        positionMs = durationMs;
        startedAt = -1;
        setState(STATE_ENDED);
    }

    private void setState(int newState) {
        state = newState;
        notifyState();
    }

    private void notifyState() {
        for (Player.EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }
}

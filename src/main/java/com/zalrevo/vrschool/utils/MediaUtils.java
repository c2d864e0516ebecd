/*
 * Plays audio through one shared ExoPlayer from a storage-bucket path, an absolute URL, a local
 * path or a raw resource. getInstance builds the player and its data-source and extractor
 * factories once. Every play method then builds a MediaSource, prepares the player with it and
 * starts playback at once. Player state changes and errors go to the static mCallBack, which each
 * play method sets, clears or leaves as it is, so only the latest callback that was set receives
 * events. stop halts the player without releasing it, so later play calls reuse it.
 */
package com.zalrevo.vrschool.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.util.Util;
import com.zalrevo.vrschool.http.bean.GlobalParam;

import utils.LogUtil;

public class MediaUtils {
    /**
     * The player, factories, source and callback are static and shared by every caller; the
     * instance keeps only the context it was first created with.
     */
    private static ExoPlayer exoPlayer;
    private static ExtractorsFactory extractorsFactory;
    private static DataSource.Factory dataSourceFactory;
    private static MediaSource mediaSource;
    private static MediaUtils instance;
    private static CallBack mCallBack;
    private Context context;

    /**
     * The constructor assigns exoPlayer, so an instance is built only on the first call; later
     * calls return it and ignore their context argument.
     */
    public static MediaUtils getInstance(Context context) {
        if (exoPlayer == null) {
            instance = new MediaUtils(context);
        }
        return instance;
    }

    private MediaUtils(Context context) {
        this.context = context;
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory factory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(factory);

        DefaultBandwidthMeter dataSourceBandwidthMeter = new DefaultBandwidthMeter();
        extractorsFactory = new DefaultExtractorsFactory();
        dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "全景未来校"), dataSourceBandwidthMeter);
        exoPlayer = ExoPlayerFactory.newSimpleInstance(context, trackSelector);
        // Only state changes and errors are passed on; the other events are ignored.
        exoPlayer.addListener(new ExoPlayer.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // mCallBack is read when the event fires, so it goes to whichever callback the
                // most recent setting call installed.
                if (mCallBack != null) {
                    mCallBack.onStateChanged(playWhenReady, playbackState);
                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                if (mCallBack != null) {
                    mCallBack.onError();
                }
            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {

            }
        });
    }

    /**
     * A null or empty path is logged and ignored, leaving the current playback and callback
     * untouched.
     */
    public void playVoice(String path, CallBack callBack) {
        if (TextUtils.isEmpty(path)) {
            Log.e("MediaUtils", "音频地址为空");
            return;
        }
        this.stop();
        mCallBack = callBack;
        String con = GlobalParam.endpoint.replaceFirst("http://", "");
        String url = PicUtils.urlJoin("http://" + GlobalParam.bucket + "." + con, path);
        LogUtil.e("MediaUtils", url);
        mediaSource = new ExtractorMediaSource(Uri.parse(url), dataSourceFactory, extractorsFactory, null, null);
        exoPlayer.prepare(mediaSource);
        exoPlayer.setPlayWhenReady(true);
    }

    /**
     * The URL is used as given, not joined onto the bucket, and clearing the callback means no
     * caller is told of state changes or errors.
     */
    public void playAbsoluteUrl(String url) {
        mCallBack = null;
        ExtractorMediaSource.Factory factory = new ExtractorMediaSource.Factory(dataSourceFactory);
        mediaSource = factory.createMediaSource(Uri.parse(url));
        exoPlayer.prepare(mediaSource);
        exoPlayer.setPlayWhenReady(true);
    }

    /**
     * The path is parsed as a URI, so it can be a plain file path or any URI the default data
     * source factory can open; no callback is notified.
     */
    public void playLocal(String path) {
        mCallBack = null;
        mediaSource = new ExtractorMediaSource(Uri.parse(path), dataSourceFactory, extractorsFactory, null, null);
        exoPlayer.prepare(mediaSource);
        exoPlayer.setPlayWhenReady(true);
    }

    /**
     * Same as the single-argument playLocal, but callBack receives this source's state changes and
     * errors.
     */
    public void playLocal(String path, CallBack callBack) {
        mCallBack = callBack;
        mediaSource = new ExtractorMediaSource(Uri.parse(path), dataSourceFactory, extractorsFactory, null, null);
        exoPlayer.prepare(mediaSource);
        exoPlayer.setPlayWhenReady(true);
    }

    /**
     * Opening the raw data source is what makes getUri return the resource's URI; the factory
     * lambda hands the player this same object, which it opens again when preparing.
     */
    public void playResource(int resource, CallBack callBack) {
        try {
            DataSpec dataSpec = new DataSpec(RawResourceDataSource.buildRawResourceUri(resource));
            final RawResourceDataSource rawResourceDataSource = new RawResourceDataSource(context);
            rawResourceDataSource.open(dataSpec);
            DataSource.Factory factory = () -> rawResourceDataSource;
            mediaSource = new ExtractorMediaSource(rawResourceDataSource.getUri(), factory, new DefaultExtractorsFactory(), null, null);
            // The player opens the source again, so the descriptor opened here is closed first.
            rawResourceDataSource.close();
            // The callback is set only after the source is built, so a resource that cannot be
            // opened leaves the previous callback in place.
            mCallBack = callBack;
            exoPlayer.prepare(mediaSource);
            exoPlayer.setPlayWhenReady(true);
        } catch (RawResourceDataSource.RawResourceDataSourceException e) {
            // An unopenable resource is only logged; the player keeps whatever it was playing.
            e.printStackTrace();
        }
    }

    /**
     * Unlike the overload with a callback, mCallBack is left untouched, so a callback set by an
     * earlier call keeps receiving events.
     */
    public void playResource(int resource) {
        try {
            DataSpec dataSpec = new DataSpec(RawResourceDataSource.buildRawResourceUri(resource));
            final RawResourceDataSource rawResourceDataSource = new RawResourceDataSource(context);
            rawResourceDataSource.open(dataSpec);
            DataSource.Factory factory = () -> rawResourceDataSource;
            mediaSource = new ExtractorMediaSource(rawResourceDataSource.getUri(), factory, new DefaultExtractorsFactory(), null, null);
            // The player opens the source again, so the descriptor opened here is closed first.
            rawResourceDataSource.close();
            exoPlayer.prepare(mediaSource);
            exoPlayer.setPlayWhenReady(true);
        } catch (RawResourceDataSource.RawResourceDataSourceException e) {
            e.printStackTrace();
        }
    }

    public void playResource(int resource,boolean isLoop) {
        try {
            DataSpec dataSpec = new DataSpec(RawResourceDataSource.buildRawResourceUri(resource));
            final RawResourceDataSource rawResourceDataSource = new RawResourceDataSource(context);
            rawResourceDataSource.open(dataSpec);
            DataSource.Factory factory = () -> rawResourceDataSource;
            mediaSource = new ExtractorMediaSource(rawResourceDataSource.getUri(), factory, new DefaultExtractorsFactory(), null, null);
            // The player opens the source again, so the descriptor opened here is closed first.
            rawResourceDataSource.close();
            // A LoopingMediaSource built without a count repeats the sound until another source is
            // prepared or stop is called.
            if(isLoop){
                LoopingMediaSource loopingSource = new LoopingMediaSource(mediaSource);
                exoPlayer.prepare(loopingSource);
            }else{
                exoPlayer.prepare(mediaSource);
            }
            exoPlayer.setPlayWhenReady(true);
        } catch (RawResourceDataSource.RawResourceDataSourceException e) {
            e.printStackTrace();
        }
    }


    /**
     * Unlike playVoice(String, CallBack), this runs no empty-path check and no stop before
     * preparing, and it clears the callback.
     */
    public void playVoice(String path) {
        String con = GlobalParam.endpoint.replaceFirst("http://", "");
        String url = PicUtils.urlJoin("http://" + GlobalParam.bucket + "." + con, path);
        LogUtil.e("MediaUtils", url);
        mCallBack = null;
        mediaSource = new ExtractorMediaSource(Uri.parse(url), dataSourceFactory, extractorsFactory, null, null);
        exoPlayer.prepare(mediaSource);
        exoPlayer.setPlayWhenReady(true);
    }

    public int getProgress() {
        long progress = 0;
        if (exoPlayer != null) {
            // Integer percentage: 30000 ms played of 120000 ms gives 30000 * 100 / 120000 = 25.
            progress = exoPlayer.getCurrentPosition() * 100 / exoPlayer.getDuration();
        }
        return (int) progress;
    }

    public void stop() {
        // Does nothing until some play method has assigned mediaSource; the player is stopped, not
        // released, so it can be prepared again.
        if (mediaSource != null && exoPlayer != null) {
            exoPlayer.stop();
        }
    }

    /**
     * onStateChanged receives ExoPlayer's raw playWhenReady flag and playback state; onError
     * carries no details.
     */
    public interface CallBack {
        void onStateChanged(boolean playWhenReady, int playbackState);

        void onError();
    }

    public static String urlJoin(String part1, String part2) {
        // A null or empty second part yields the empty string; part1 must be non-empty because its
        // last character is read.
        if (part2 == null || part2.length() == 0) return "";
        // Follows the same rules as PicUtils.urlJoin, which the play methods call: one slash at
        // the seam when each side has at most one there.
        if (part1.charAt(part1.length() - 1) == '/' && part2.charAt(0) != '/') {
            return part1 + part2;
        } else if (part1.charAt(part1.length() - 1) != '/' && part2.charAt(0) == '/') {
            return part1 + part2;
        } else if (part1.charAt(part1.length() - 1) == '/' && part2.charAt(0) == '/') {
            // Both sides have a slash, so the first slash in part2 is dropped: "a/" and "/b" give
            // "a/b".
            return part1 + part2.replaceFirst("/", "");
        } else {
            // Neither side has a slash, so one is inserted: "a" and "b" give "a/b".
            return part1 + "/" + part2;
        }
    }

}

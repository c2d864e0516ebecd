/*
 * Plays one course video or live stream with libVLC on a SurfaceView and shows the course details
 * fetched from the server beneath it. initView reads the intent extras, primes the volume and
 * brightness bars, starts the player and requests the course info, which onSuccess fills into the
 * text views. Player events are forwarded through mediaHandler, which wires the controls on each
 * Playing event and refreshes the time labels and seek bar on each position change. Touch drags
 * and volume keys adjust volume or window brightness and keep the overlay visible, while a delayed
 * runnable hides it again after three seconds. Orientation drives the full-screen layout, and
 * onNewVideoLayout and configuration changes resize the surface to keep the video's aspect ratio.
 */
package com.zalrevo.vrschool.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.base.BaseNetActivity;
import com.zalrevo.vrschool.http.URL;
import com.zalrevo.vrschool.http.bean.CourseInfoBean;
import com.zalrevo.vrschool.utils.PicUtils;
import com.zalrevo.vrschool.utils.TimeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import butterknife.BindView;
import butterknife.OnClick;
import utils.LogUtil;
import utils.MessageUtils;
import utils.StringUtils;
import utils.Util;

/**
 * Registers itself with the VLC video output in initVlc and onResume, so onNewVideoLayout receives
 * the decoded video's size and sample aspect ratio.
 */
public class VlcActivity extends BaseNetActivity implements IVLCVout.OnNewVideoLayoutListener {
    @BindView(R.id.vlc_surface)
    SurfaceView vlcSurface;
    @BindView(R.id.vlc_container)
    FrameLayout vlcContainer;
    @BindView(R.id.vlc_button_play_pause)
    ImageView vlcButtonPlayPause;
    @BindView(R.id.vlc_seekbar)
    SeekBar vlcSeekbar;
    @BindView(R.id.vlc_duration)
    TextView vlcDuration;
    @BindView(R.id.vlc_total)
    TextView vlcTotal;
    @BindView(R.id.vlc_button_full_screen)
    ImageView vlcButtonFullScreen;
    @BindView(R.id.vlc_overlay)
    FrameLayout vlcOverlay;
    @BindView(R.id.display_loading_text)
    TextView displayLoadingText;
    @BindView(R.id.display_loading)
    ProgressBar displayLoading;
    @BindView(R.id.display_brightness)
    LinearLayout displayBrightness;
    @BindView(R.id.display_volume)
    LinearLayout displayVolume;
    @BindView(R.id.display_content)
    NestedScrollView displayContent;
    @BindView(R.id.display_name)
    TextView displayName;
    @BindView(R.id.display_teacher_avatar)
    CircleImageView displayTeacherAvatar;
    @BindView(R.id.display_teacher_name)
    TextView displayTeacherName;
    @BindView(R.id.display_teacher_info)
    FrameLayout displayTeacherInfo;
    @BindView(R.id.display_description)
    TextView displayDescription;
    @BindView(R.id.display_play_time)
    TextView displayPlayTime;
    @BindView(R.id.display_knowledge_title)
    LinearLayout displayKnowledgeTitle;
    @BindView(R.id.display_word_total)
    TextView displayWordTotal;
    @BindView(R.id.display_words)
    TextView displayWords;
    @BindView(R.id.display_phrases_total)
    TextView displayPhrasesTotal;
    @BindView(R.id.display_phrases)
    TextView displayPhrases;
    @BindView(R.id.display_sentences_total)
    TextView displaySentencesTotal;
    @BindView(R.id.display_sentences)
    TextView displaySentences;
    @BindView(R.id.display_extra_knowledge_title)
    LinearLayout displayExtraKnowledgeTitle;
    @BindView(R.id.display_extra_knowledge)
    TextView displayExtraKnowledge;
    @BindView(R.id.display_share_layout)
    FrameLayout displayShareLayout;
    @BindView(R.id.display_progress_volume)
    ProgressBar displayProgressVolume;
    @BindView(R.id.display_progress_brightness)
    ProgressBar displayProgressBrightness;
    @BindView(R.id.click_back)
    ImageView clickBack;
    @BindView(R.id.display_record_progress)
    ProgressBar displayRecordProgress;
    @BindView(R.id.click_cancel_record)
    TextView clickCancelRecord;
    @BindView(R.id.click_stop_record)
    ImageView clickStopRecord;
    @BindView(R.id.click_record)
    ImageView clickRecord;

    /**
     * Selects one of the SURFACE_* placement modes read by updateVideoSurfaces and
     * changeMediaPlayerLayout; it starts at SURFACE_BEST_FIT and, being static, is shared by every
     * instance of this activity.
     */
    static int CURRENT_SIZE = 0;
    private LibVLC libvlc = null;
    private Media media;
    private MediaPlayer mMediaPlayer = null;
    private IVLCVout mIVLCVout = null;
    private String urlToStream;
    /**
     * Video geometry last reported by onNewVideoLayout; it stays zero until the first report,
     * which updateVideoSurfaces treats as having no video size yet.
     */
    private int mVideoHeight = 0;
    private int mVideoWidth = 0;
    private int mVideoVisibleHeight = 0;
    private int mVideoVisibleWidth = 0;
    private int mVideoSarNum = 0;
    private int mVideoSarDen = 0;
    /**
     * Placement modes: best fit fits inside the window with bars, fit screen covers it and
     * overflows, fill stretches, 16:9 and 4:3 force a ratio, and original keeps the video's own
     * pixel size.
     */
    static final int SURFACE_BEST_FIT = 0;
    static final int SURFACE_FIT_SCREEN = 1;
    static final int SURFACE_FILL = 2;
    static final int SURFACE_16_9 = 3;
    static final int SURFACE_4_3 = 4;
    static final int SURFACE_ORIGINAL = 5;
    /**
     * isFullScreen mirrors landscape and is rewritten by screenModeChange; isBackstageBack and
     * isAutoPlay carry pause state from onPause to onResume; isOperating keeps the overlay up
     * while a finger or seek bar drag is under way.
     */
    private boolean isFullScreen = false;
    private boolean isBackstageBack = false;
    private boolean isAutoPlay = false;
    private boolean isOperating = false;
    private Handler handlerOverlay;
    private Runnable runnableOverlay;
    /**
     * Milliseconds the overlay stays visible after the last interaction before runnableOverlay
     * hides it.
     */
    final long timeToDisappear = 3000;
    private String seriesId;
    private String courseId;
    private CourseInfoBean courseInfoBean;
    private boolean isLive = false;
    private String teacherId;
    private String teacherName;
    /**
     * Recomputed on every position update in mediaHandler.
     */
    private boolean isCanRecord = true;
    /**
     * Touch start point; touchDownY is moved to the current finger position after each volume or
     * brightness step so a long drag keeps stepping.
     */
    private float touchDownY;
    private float touchDownX;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Each extra is a JSON-encoded value under keys "0" to "5" that fastjson parses into the
        // target type; extra "5" must hold a boolean, since a null Boolean cannot unbox into
        // isLive.
        seriesId = JSON.parseObject(getIntent().getStringExtra("0"), String.class);
        courseId = JSON.parseObject(getIntent().getStringExtra("1"), String.class);
        urlToStream = JSON.parseObject(getIntent().getStringExtra("2"), String.class);
        teacherId = JSON.parseObject(getIntent().getStringExtra("3"), String.class);
        teacherName = JSON.parseObject(getIntent().getStringExtra("4"), String.class);
        isLive = JSON.parseObject(getIntent().getStringExtra("5"), Boolean.class);

        // With zero steps setVolume only syncs the volume bar with the system value, while
        // initBrightness applies the system brightness to this window and syncs its bar.
        setVolume(0);//初始化音量和亮度
        initBrightness(getSystemBrightness());

        //初始化VLC
        initVlc(urlToStream);

        // The course info request uses request code 0, and its result arrives in onSuccess, which
        // fills the description panel.
        showLoading("数据加载中,请稍后");
        //获取课程详情
        get(URL.COURSE_INFO, new String[]{seriesId, courseId}, 0, CourseInfoBean.class);

        //教师信息
        PicUtils.setAvatar(displayTeacherAvatar, teacherId);
        displayTeacherName.setText("" + teacherName);

        // For a live stream the time labels, seek bar and play/pause button are hidden, leaving
        // full screen and the gestures.
        if (isLive) {
            vlcDuration.setVisibility(View.INVISIBLE);
            vlcTotal.setVisibility(View.INVISIBLE);
            vlcSeekbar.setVisibility(View.INVISIBLE);
            vlcButtonPlayPause.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initListener() {
        vlcSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek: progress 0 to 100 maps to a position fraction, e.g. 37
                // becomes 0.37; updates from mediaHandler have fromUser false and so do not seek
                // back.
                if (fromUser) {
                    if (mMediaPlayer != null) {
                        float pos = progress / 100.0f;
                        LogUtil.e("TAG", "progress:" + progress + " =>" + pos);
                        mMediaPlayer.setPosition(pos);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Holds off the overlay hide while the thumb is held.
                isOperating = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Clearing the flag and reposting gives the overlay a full three seconds after the
                // drag ends; handlerOverlay stays null until the first Playing event.
                isOperating = false;
                //重置等待计时器
                if (handlerOverlay != null) {
                    handlerOverlay.removeCallbacks(runnableOverlay);
                    handlerOverlay.postDelayed(runnableOverlay, timeToDisappear);
                }
            }
        });
    }

    /**
     * Builds the LibVLC instance and player, attaches them to the surface and starts playing
     * mediaUrl; libvlc, mMediaPlayer and mIVLCVout are set here and released in releasePlayer.
     */
    private void initVlc(String mediaUrl) {
        LogUtil.e("TAG", "mediaUrl:" + mediaUrl);
        // 创建播放器实例
        final ArrayList<String> args = new ArrayList<>();
        // Options passed to LibVLC: Android display output, fullscreen, and RTSP over TCP.
        args.add("--vout=android-display");
        args.add("--fullscreen");
        args.add("--rtsp-tcp");
        libvlc = new LibVLC(this, args);

        mMediaPlayer = new MediaPlayer(libvlc);

        mIVLCVout = mMediaPlayer.getVLCVout();

        if (vlcSurface != null) {
            vlcSurface.setKeepScreenOn(true);
            mIVLCVout.setVideoView(vlcSurface);
        }
        // attachViews with this as listener is what makes onNewVideoLayout fire; onPause detaches
        // and onResume repeats these steps.
        mIVLCVout.attachViews(this);

        media = new Media(libvlc, Uri.parse(mediaUrl));
        mMediaPlayer.setMedia(media);
        // The player was given the media on the line above, so this activity drops its own
        // reference at once and does not use media again.
        media.release();

        // Events are logged; Playing, PositionChanged, Paused and Vout are forwarded as messages
        // 0, 1 and 2 to mediaHandler instead of being handled here.
        mMediaPlayer.setEventListener(new MediaPlayer.EventListener() {
            @Override
            public void onEvent(MediaPlayer.Event event) {
                LogUtil.e("TAG", "VLC mMediaPlayer onEvent:" + event.type);

                switch (event.type) {
                    case MediaPlayer.Event.Buffering:
                        LogUtil.e("TAG", "视频加载中");
                        break;
                    // Message 0 sets up the controls, and the loading spinner and text are hidden
                    // directly here.
                    case MediaPlayer.Event.Playing:
                        mediaHandler.sendEmptyMessage(0);
                        displayLoading.setVisibility(View.GONE);
                        displayLoadingText.setVisibility(View.GONE);
                        LogUtil.e("TAG", "加载完毕，播放中");
                        break;
                    case MediaPlayer.Event.EncounteredError:
                        LogUtil.e("TAG", "视频播放失败，重新尝试");
                        break;
                    case MediaPlayer.Event.PositionChanged:
                        mediaHandler.sendEmptyMessage(1);
                        break;
                    case MediaPlayer.Event.Paused:
                    case MediaPlayer.Event.Vout:
                        mediaHandler.sendEmptyMessage(2);
                        break;
                    // On Stopped the player is told to stop and the button shows the play icon, so
                    // a later tap finds isPlaying false and calls play again.
                    case MediaPlayer.Event.Stopped:
                        mMediaPlayer.stop();
                        vlcButtonPlayPause.setImageDrawable(getResources().getDrawable(R.drawable.btn_plays));
                        break;
                }
            }
        });
        mMediaPlayer.play();
    }

    /**
     * Built in a field initializer, so the handler is bound to the looper of the thread creating
     * the activity; message 0 wires the controls, 1 refreshes time and progress, 2 does nothing.
     */
    private Handler mediaHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                case 0://开始播放
                    setupControls();
                    break;
                case 1:

                    if (libvlc != null) {
                        //计算播放时间
                        long currentTime = mMediaPlayer.getTime();
                        // Total length is derived from elapsed time and position fraction: 30000
                        // ms at position 0.25 gives 120000 ms, shown as 02:00; position 0 leaves
                        // it at 0 so nothing divides by zero.
                        long totalTime = 0;
                        if (mMediaPlayer.getPosition() > 0)
                            totalTime = (long) (currentTime / mMediaPlayer.getPosition());
                        // Minutes and seconds are split out of milliseconds, e.g. 125000 ms gives
                        // 2 and 5, formatted 02:05; minutes are not wrapped at an hour, so 3700000
                        // ms shows 61:40.
                        int currentMinutes = (int) (currentTime / (60 * 1000));
                        int currentSeconds = (int) (currentTime / 1000 % 60);
                        int totalMinutes = (int) (totalTime / (60 * 1000));
                        int totalSeconds = (int) (totalTime / 1000 % 60);
                        String timeDisplay = String.format("%02d:%02d", currentMinutes, currentSeconds);
                        String totalDisplay = String.format("%02d:%02d", totalMinutes, totalSeconds);

                        // This label passes whole seconds to TimeUtil.stampToDate with an mm分ss秒
                        // pattern.
                        displayPlayTime.setText("时长：" + TimeUtil.stampToDate(mMediaPlayer.getTime() / 1000, "mm分ss秒"));
                        // The position fraction times 100 matches the 0 to 100 seek bar range,
                        // e.g. 0.37 becomes 37.
                        vlcSeekbar.setProgress((int) (mMediaPlayer.getPosition() * 100));

                        // After integer division the test is true only when elapsed time exceeds
                        // the derived total by 4000 ms or more.
                        if (((currentTime - totalTime) / 1000) > 3) {
                            isCanRecord = true;
                        } else {
                            isCanRecord = false;
                        }
                        vlcDuration.setText("" + timeDisplay);
                        vlcTotal.setText("" + totalDisplay);
                    }

                    break;
                case 2:

                    break;
            }
            return false;
        }
    });

    /**
     * Runs on each Playing event: sets the click listeners, replaces the overlay hide handler and
     * its timer, and installs the touch gestures on the container.
     */
    private void setupControls() {

        // Acts on the player state at tap time: pause and show the play icon, or play and show the
        // pause icon.
        vlcButtonPlayPause.setOnClickListener((View v) -> {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                vlcButtonPlayPause.setImageDrawable(getResources().getDrawable(R.drawable.btn_plays));
            } else {
                mMediaPlayer.play();
                vlcButtonPlayPause.setImageDrawable(getResources().getDrawable(R.drawable.btn_pause));
            }
        });

        // Only requests the orientation and flips the flag; screenModeChange, reached through
        // onConfigurationChanged, then sets the layout and isFullScreen from the resulting
        // orientation.
        vlcButtonFullScreen.setOnClickListener((View v) -> {
            if (isFullScreen) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            isFullScreen = !isFullScreen;
        });

        // The hide still queued from an earlier start is dropped with the handler it was posted to.
        if (handlerOverlay != null) {
            handlerOverlay.removeCallbacks(runnableOverlay);
        }
        handlerOverlay = new Handler();

        // Hides the overlay unless a touch or seek drag is under way, then reapplies the window
        // mode so the system bars are hidden again in full screen after an interaction.
        runnableOverlay = new Runnable() {
            @Override
            public void run() {
                if (!isOperating) {
                    vlcOverlay.setVisibility(View.GONE);
                }
                toggleFullscreen(isFullScreen);
            }
        };
        //启动等待计时器
        handlerOverlay.postDelayed(runnableOverlay, timeToDisappear);

        //手势
        vlcContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every event so the container receives the whole gesture;
                // ACTION_UP still calls performClick so click listeners on the container run.
                switch (event.getAction()) {
                    // Down: the zero-step calls only refresh the volume and brightness bars, the
                    // overlay is shown, and the start point is stored.
                    case MotionEvent.ACTION_DOWN: //触屏开始
                        isOperating = true;
                        setVolume(0);
                        setBrightness(0f);
                        //显示浮层
                        vlcOverlay.setVisibility(View.VISIBLE);

                        touchDownX = event.getX();
                        touchDownY = event.getY();

                        // direction classifies the start side as -1 left half, 0 exactly on the
                        // midline, 1 right half; the move branch tests touchDownX itself.
                        int direction;
                        if (touchDownX < vlcContainer.getWidth() / 2) {
                            direction = -1;
                        } else if (touchDownX == vlcContainer.getWidth() / 2) {
                            direction = 0;
                        } else {
                            direction = 1;
                        }

                        break;
                    // Up: the overlay hide is rescheduled for three seconds after the finger
                    // lifts.
                    case MotionEvent.ACTION_UP:
                        v.performClick();
                        isOperating = false;
                        vlcOverlay.setVisibility(View.VISIBLE);
                        handlerOverlay.removeCallbacks(runnableOverlay);
                        handlerOverlay.postDelayed(runnableOverlay, timeToDisappear);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //判断滑动方向：左半屏调音量，右半屏调亮度
                        if (Math.abs(event.getY() - touchDownY) > (vlcContainer.getHeight() / (40))) {
                            // A step fires once vertical travel since touchDownY exceeds one
                            // fortieth of the container height, e.g. 20 px for 800 px; volume
                            // moves one unit, brightness 10/255, and upward travel increases.
                            if (touchDownX < vlcContainer.getWidth() / 2) {
                                if (event.getY() < touchDownY) {
                                    setVolume(1);
                                } else {
                                    setVolume(-1);
                                }
                            } else {
                                if (event.getY() < touchDownY) {
                                    setBrightness(10f);
                                } else {
                                    setBrightness(-10f);
                                }
                            }
                            // Moving the reference point means each further step needs another
                            // threshold's worth of travel.
                            touchDownY = event.getY();
                        }
                        break;
                }
                return true;
            }
        });
    }

    //初始化亮度
    private void initBrightness(float v) {
        // Applies a 0 to 255 system brightness to this window only, e.g. 128 becomes about 0.502
        // and the bar shows 50.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.screenBrightness = v / 255; // 屏幕亮度0-255，使用时应当转化0-1
        getWindow().setAttributes(lp);
        displayProgressBrightness.setProgress((int) (lp.screenBrightness * 100));
    }

    /**
     * Adds v/255 to the window brightness and clamps it to 0.1 through 1, so v of 10 moves about
     * 0.039 per step; with v of 0 the bar is refreshed but the attributes are not written back.
     */
    public void setBrightness(float v) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.screenBrightness += v / 255;
        if (lp.screenBrightness > 1) {
            lp.screenBrightness = 1;
        } else if (lp.screenBrightness < 0.1) {
            lp.screenBrightness = (float) 0.1;
        }
        if (v == 0) {
            displayProgressBrightness.setProgress((int) (lp.screenBrightness * 100));
            return;
        }

        LogUtil.e("TAG", "亮度2:" + lp.screenBrightness);
        getWindow().setAttributes(lp);
        displayProgressBrightness.setProgress((int) (lp.screenBrightness * 100));
    }

    /**
     * Reads the system brightness setting in its 0 to 255 scale and returns 0 if the setting is
     * missing.
     */
    private int getSystemBrightness() {
        int systemBrightness = 0;
        try {
            systemBrightness = Settings.System.getInt(getContentResolver(),

                    Settings.System.SCREEN_BRIGHTNESS);

        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return systemBrightness;
    }

    /**
     * Steps the music stream volume by i units; a result below 0 or above the maximum returns
     * before the bar changes, and i of 0 only syncs the bar. Example: 7 of max 15 with i = 1 sets
     * 8 and the bar shows 8*100/15 = 53.
     */
    private void setVolume(int i) {
        //获取系统音量

        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        int stream_current_volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        int stream_max_volume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        stream_current_volume += i;
        if (stream_current_volume < 0 || stream_current_volume > stream_max_volume) {
            return;
        }

        if (i == 0) {
            displayProgressVolume.setProgress(stream_current_volume * 100 / stream_max_volume);
            return;
        }

        // FLAG_PLAY_SOUND makes the system play its feedback tone at the new level.
        audioManager.setStreamVolume(

                AudioManager.STREAM_MUSIC,
                stream_current_volume, AudioManager.FLAG_PLAY_SOUND);

        displayProgressVolume.setProgress(stream_current_volume * 100 / stream_max_volume);
    }

    /**
     * The single request made here is the course info, so requestCode is not checked; getResult()
     * and getKnowledge() are dereferenced directly, while each knowledge list and the extra text
     * are shown only when present.
     */
    @Override
    public void onSuccess(Object object, int requestCode) {
        courseInfoBean = ((CourseInfoBean) object);
        displayName.setText("" + courseInfoBean.getResult().getName());
        String desStr = courseInfoBean.getResult().getDescription();
        displayDescription.setText("" + desStr);
        // Each non-null list reveals the shared knowledge title plus its own heading and text; the
        // heading counts entries and the text joins them, words and phrases with commas and
        // sentences one per line, after ToDBC and stringFilter.
        if (courseInfoBean.getResult().getKnowledge().getWords() != null) {
            displayKnowledgeTitle.setVisibility(View.VISIBLE);
            displayWordTotal.setVisibility(View.VISIBLE);
            displayWords.setVisibility(View.VISIBLE);

            displayWordTotal.setText("掌握词汇(共" + courseInfoBean.getResult().getKnowledge().getWords().size() + "个)");
            displayWords.setText(Util.stringFilter(Util.ToDBC(StringUtils.join(courseInfoBean.getResult().getKnowledge().getWords().toArray(), ", "))));
        }
        if (courseInfoBean.getResult().getKnowledge().getPhrases() != null) {
            displayKnowledgeTitle.setVisibility(View.VISIBLE);
            displayPhrasesTotal.setVisibility(View.VISIBLE);
            displayPhrases.setVisibility(View.VISIBLE);

            displayPhrasesTotal.setText("掌握短语(共" + courseInfoBean.getResult().getKnowledge().getPhrases().size() + "个)");
            displayPhrases.setText(Util.stringFilter(Util.ToDBC(StringUtils.join(courseInfoBean.getResult().getKnowledge().getPhrases().toArray(), ", "))));
        }
        if (courseInfoBean.getResult().getKnowledge().getSentences() != null) {
            displayKnowledgeTitle.setVisibility(View.VISIBLE);
            displaySentencesTotal.setVisibility(View.VISIBLE);
            displaySentences.setVisibility(View.VISIBLE);

            displaySentencesTotal.setText("掌握句型(共" + courseInfoBean.getResult().getKnowledge().getSentences().size() + "个)");
            displaySentences.setText(Util.stringFilter(Util.ToDBC(StringUtils.join(courseInfoBean.getResult().getKnowledge().getSentences().toArray(),
                    "\n"))));
        }
        // TextUtils.isEmpty treats null and an empty string alike, so the extra section stays
        // hidden for both.
        if (!TextUtils.isEmpty(courseInfoBean.getResult().getExtra_knowledge())) {
            displayExtraKnowledgeTitle.setVisibility(View.VISIBLE);
            displayExtraKnowledge.setVisibility(View.VISIBLE);
            displayExtraKnowledge.setText("" + courseInfoBean.getResult().getExtra_knowledge());
        }
    }

    /**
     * Switches the window between immersive full screen with bar tints off and normal mode with
     * tints restored; the layout flags in both branches let content lay out behind the system
     * bars.
     */
    private void toggleFullscreen(boolean fullscreen) {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        if (fullscreen) {
            tintManager.setStatusBarTintEnabled(false);
            tintManager.setNavigationBarTintEnabled(false);
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            //全屏，隐藏状态栏和导航栏
            vlcContainer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
        } else {
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            //非全屏
            vlcContainer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
        // The FLAG_FULLSCREEN change made on attrs only takes effect once written back here.
        getWindow().setAttributes(attrs);
    }

    /**
     * The layout mode is switched before the surface is resized for the new window size.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        screenModeChange();
        updateVideoSurfaces();
    }

    /**
     * Derives isFullScreen from the actual orientation, so the flag matches whether the change
     * came from the button or the back key; landscape shows teacher info and the volume and
     * brightness bars and hides details and back, portrait reverses that and also hides the record
     * button.
     */
    private void screenModeChange() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isFullScreen = true;
            vlcButtonFullScreen.setImageResource(R.drawable.btn_cancel_fullscreen);
            displayTeacherInfo.setVisibility(View.VISIBLE);
            displayVolume.setVisibility(View.VISIBLE);
            displayBrightness.setVisibility(View.VISIBLE);
            displayContent.setVisibility(View.GONE);
            clickBack.setVisibility(View.GONE);
        } else {
            isFullScreen = false;
            vlcButtonFullScreen.setImageResource(R.drawable.btn_fullscreen);
            clickRecord.setVisibility(View.GONE);
            displayTeacherInfo.setVisibility(View.GONE);
            displayVolume.setVisibility(View.GONE);
            displayBrightness.setVisibility(View.GONE);
            displayContent.setVisibility(View.VISIBLE);
            clickBack.setVisibility(View.VISIBLE);
        }
        toggleFullscreen(isFullScreen);

    }

    /**
     * Remembers in isAutoPlay whether playback was running, pauses it and detaches the video
     * output; isBackstageBack marks that onResume must reattach.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isBackstageBack = true;
        if (mMediaPlayer != null) {
            LogUtil.e("TAG", "isBackstageBack:" + isBackstageBack);
            if (mMediaPlayer.isPlaying()) {
                isAutoPlay = true;
                mMediaPlayer.pause();
                vlcButtonPlayPause.setImageDrawable(getResources().getDrawable(R.drawable.btn_plays));
            } else {
                isAutoPlay = false;
            }
            // onResume attaches the views again.
            mIVLCVout.detachViews();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first onResume after creation finds isBackstageBack false and skips this, since
        // initVlc already attached the views.
        if (isBackstageBack) {
            if (mMediaPlayer != null) {
                LogUtil.e("TAG", "isBackstageBack:" + isBackstageBack);
                isBackstageBack = false;
                mIVLCVout = mMediaPlayer.getVLCVout();
                if (vlcSurface != null) {
                    vlcSurface.setKeepScreenOn(true);
                    mIVLCVout.setVideoView(vlcSurface);
                }
                mIVLCVout.attachViews(this);
                if (isAutoPlay) {
                    mMediaPlayer.play();
                    vlcButtonPlayPause.setImageDrawable(getResources().getDrawable(R.drawable.btn_pause));
                }
            }
        }
    }

    /**
     * Releases the player before the LibVLC instance it was created from.
     */
    private void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        if (libvlc != null) {
            libvlc.release();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    /**
     * Called by the VLC output with the video's full and visible size and sample aspect ratio;
     * stores them and recomputes the surface size.
     */
    @Override
    public void onNewVideoLayout(IVLCVout vlcVout, int width, int height, int visibleWidth, int visibleHeight, int sarNum, int sarDen) {
        LogUtil.e("TAG", "onNewVideoLayout");
        mVideoWidth = width;
        mVideoHeight = height;
        mVideoVisibleWidth = visibleWidth;
        mVideoVisibleHeight = visibleHeight;
        mVideoSarNum = sarNum;
        mVideoSarDen = sarDen;
        updateVideoSurfaces();
    }

    private static final int VideoSizeChanged = -1;

    /**
     * Sizes the SurfaceView for the window and the chosen placement mode; with no video size yet
     * it fills the parent and leaves placement to changeMediaPlayerLayout, otherwise it computes
     * the target size from the aspect ratios.
     */
    private void updateVideoSurfaces() {

        // get screen size
        int sw = getWindow().getDecorView().getWidth();
        int sh = getWindow().getDecorView().getHeight();

        // The decor view measures 0 before its first layout; then nothing is resized and a later
        // call does the work.
        if (sw * sh == 0) {
            LogUtil.e(TAG, "Invalid surface size");
            return;
        }

        // The output gets the window size before either sizing path below.
        mMediaPlayer.getVLCVout().setWindowSize(sw, sh);

        ViewGroup.LayoutParams lp = vlcSurface.getLayoutParams();
        if (mVideoWidth * mVideoHeight == 0) {
            /* Case of OpenGL vouts: handles the placement of the video using MediaPlayer API */
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            vlcSurface.setLayoutParams(lp);
            changeMediaPlayerLayout(sw, sh);
            return;
        }

        // While the surface still fills its parent, any ratio or scale set by
        // changeMediaPlayerLayout is cleared, because the surface size computed below now does the
        // placing.
        if (lp.width == lp.height && lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            /* We handle the placement of the video using MediaPlayer API */
            mMediaPlayer.setAspectRatio(null);
            mMediaPlayer.setScale(0);
        }

        double dw = sw, dh = sh;
        // getWindow().getDecorView() doesn't always take orientation into
        // account, we have to correct the values
        final boolean isPort = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        // Swaps width and height when they disagree with the reported orientation, e.g. 1920 by
        // 1080 while portrait becomes 1080 wide and 1920 high.
        if (sw > sh && isPort || sw < sh && !isPort) {
            dw = sh;
            dh = sw;
        }

        // compute the aspect ratio
        double ar, vw;
        // A non-square sample ratio widens or narrows the visible width: 720 by 576 at 16:15 gives
        // vw = 768 and ar = 768/576 = 1.333.
        if (mVideoSarDen == mVideoSarNum) {
            /* No indication about the density, assuming 1:1 */
            vw = mVideoVisibleWidth;
            ar = (double) mVideoVisibleWidth / (double) mVideoVisibleHeight;
        } else {
            /* Use the specified aspect ratio */
            vw = mVideoVisibleWidth * (double) mVideoSarNum / mVideoSarDen;
            ar = vw / mVideoVisibleHeight;
        }

        // compute the display aspect ratio
        double dar = dw / dh;

        // Best fit worked through: a 1920 by 1080 video (ar 1.778) in a 1080 by 1920 portrait
        // window has dar 0.5625 < ar, so dh = 1080/1.778 = 607.5 at full width; fit screen takes
        // the opposite branch and overflows the window.
        switch (CURRENT_SIZE) {
            case SURFACE_BEST_FIT:
                if (dar < ar)
                    dh = dw / ar;
                else
                    dw = dh * ar;
                break;
            case SURFACE_FIT_SCREEN:
                if (dar >= ar)
                    dh = dw / ar; /* horizontal */
                else
                    dw = dh * ar; /* vertical */
                break;
            case SURFACE_FILL:
                break;
            case SURFACE_16_9:
                ar = 16.0 / 9.0;
                if (dar < ar)
                    dh = dw / ar;
                else
                    dw = dh * ar;
                break;
            case SURFACE_4_3:
                ar = 4.0 / 3.0;
                if (dar < ar)
                    dh = dw / ar;
                else
                    dw = dh * ar;
                break;
            case SURFACE_ORIGINAL:
                dh = mVideoVisibleHeight;
                dw = vw;
                break;
        }

        // set display size
        lp.width = (int) Math.ceil(dw * mVideoWidth / mVideoVisibleWidth);
        // Both sides are scaled by full over visible size so the visible part of the buffer lands
        // on dw by dh, e.g. height 1088 with 1080 visible and dh 607.5 gives 612.
        lp.height = (int) Math.ceil(dh * mVideoHeight / mVideoVisibleHeight);
        vlcSurface.setLayoutParams(lp);
        vlcSurface.invalidate();
    }

    /**
     * @param displayW 实际宽
     * @param displayH 实际高
     */
    private void changeMediaPlayerLayout(int displayW, int displayH) {
        // Places the video through the player itself, used when the surface fills its parent; each
        // mode sets an aspect ratio string and a scale, with null ratio and scale 0 leaving the
        // fit to the player.
        LogUtil.e("TAG", "displayW：" + displayW + ",displayH:" + displayH);

        /* Change the video placement using the MediaPlayer API */
        switch (CURRENT_SIZE) {
            case SURFACE_BEST_FIT:
                mMediaPlayer.setAspectRatio(null);
                mMediaPlayer.setScale(0);
                break;
            case SURFACE_FIT_SCREEN:
            case SURFACE_FILL: {
                // Fit screen and fill need the current video track; without one this returns and
                // the previous placement stays.
                Media.VideoTrack vtrack = mMediaPlayer.getCurrentVideoTrack();
                if (vtrack == null)
                    return;
                // These two orientations are treated as swapped, so track width and height are
                // exchanged before the ratios are compared.
                final boolean videoSwapped = vtrack.orientation == Media.VideoTrack.Orientation.LeftBottom
                        || vtrack.orientation == Media.VideoTrack.Orientation.RightTop;
                if (CURRENT_SIZE == SURFACE_FIT_SCREEN) {
                    int videoW = vtrack.width;
                    int videoH = vtrack.height;

                    if (videoSwapped) {
                        int swap = videoW;
                        videoW = videoH;
                        videoH = swap;
                    }
                    if (vtrack.sarNum != vtrack.sarDen)
                        videoW = videoW * vtrack.sarNum / vtrack.sarDen;

                    // The scale makes the video cover the display along the chosen side: a 1280 by
                    // 720 track on a 1920 by 1080 display has equal ratios and gets 1920/1280 =
                    // 1.5.
                    float ar = videoW / (float) videoH;
                    float dar = displayW / (float) displayH;

                    float scale;
                    if (dar >= ar)
                        scale = (float) displayW / videoW; /* horizontal */
                    else
                        scale = (float) displayH / videoH; /* vertical */
                    mMediaPlayer.setScale(scale);
                    mMediaPlayer.setAspectRatio(null);
                } else {
                    // Fill stretches by forcing the display's own ratio, e.g. "1920:1080", written
                    // the other way round for a swapped track.
                    mMediaPlayer.setScale(0);
                    mMediaPlayer.setAspectRatio(!videoSwapped ? "" + displayW + ":" + displayH
                            : "" + displayH + ":" + displayW);
                }
                break;
            }
            case SURFACE_16_9:
                mMediaPlayer.setAspectRatio("16:9");
                mMediaPlayer.setScale(0);
                break;
            case SURFACE_4_3:
                mMediaPlayer.setAspectRatio("4:3");
                mMediaPlayer.setScale(0);
                break;
            case SURFACE_ORIGINAL:
                mMediaPlayer.setAspectRatio(null);
                mMediaPlayer.setScale(1);
                break;
        }
    }

    /**
     * Volume keys step the volume by one through setVolume and show the overlay with a fresh hide
     * timer; back in full screen only returns to portrait instead of leaving.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            vlcOverlay.setVisibility(View.VISIBLE);
            setVolume(-1);
            if (handlerOverlay != null) {
                handlerOverlay.removeCallbacks(runnableOverlay);
                handlerOverlay.postDelayed(runnableOverlay, timeToDisappear);
            }
            // The key is consumed here, so the default handling does not step the volume again.
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            vlcOverlay.setVisibility(View.VISIBLE);
            setVolume(1);
            if (handlerOverlay != null) {
                handlerOverlay.removeCallbacks(runnableOverlay);
                handlerOverlay.postDelayed(runnableOverlay, timeToDisappear);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && isFullScreen) {
            isFullScreen = false;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_fullscreen_vlc_player;
    }

    /**
     * Back finishes the activity; record hides the overlay and shows the share layout on a
     * transparent background, cancel reverses that, and stop shows a toast and tints the share
     * layout partly transparent black.
     */
    @OnClick({R.id.click_back, R.id.click_record, R.id.click_cancel_record, R.id.click_stop_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_back:
                finish();
                break;

            case R.id.click_record:
                vlcOverlay.setVisibility(View.GONE);
                displayShareLayout.setVisibility(View.VISIBLE);
                displayShareLayout.setBackgroundColor(Color.parseColor("#00000000"));
                MessageUtils.showToast("录制3秒即可分享，最长录制5分钟");
                break;
            case R.id.click_cancel_record:
                vlcOverlay.setVisibility(View.VISIBLE);
                displayShareLayout.setVisibility(View.GONE);
                break;
            case R.id.click_stop_record:
                MessageUtils.showToast("录制成功");
                displayShareLayout.setBackgroundColor(Color.parseColor("#69000000"));
                break;
        }
    }
}

/*
 * Plays a live class over WebRTC in a SurfaceViewRenderer, shows the course details fetched over
 * HTTP, and lets the viewer change call volume and window brightness with vertical drags. initView
 * reads the intent extras, requests the course info, starts a countdown that ends one minute after
 * the course end time, then creates the WebRtcClient, which joins two rooms. The client listener
 * sets isConnected and reJoinRoomTime, and the timer's onTick reads them every second to rejoin
 * both rooms after ten seconds without a stream. mCurrentRenderRotation is flipped in
 * onConfigurationChanged and read by the fullscreen button, the key handler and the overlay
 * runnable. onPause releases the client and sets isNeedReload so that onResume builds a new one.
 */
package com.zalrevo.vrschool.ui;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.leon.webrtcsdk.WebRtcClient;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.base.BaseNetActivity;
import com.zalrevo.vrschool.http.URL;
import com.zalrevo.vrschool.http.bean.CourseInfoBean;
import com.zalrevo.vrschool.utils.PicUtils;
import com.zalrevo.vrschool.utils.TimeUtil;

import butterknife.BindView;
import butterknife.OnClick;
import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

import utils.LogUtil;
import utils.StringUtils;
import utils.Util;

public class WebrtcActivity extends BaseNetActivity {
    @BindView(R.id.click_back)
    ImageView clickBack;
    @BindView(R.id.display_loading_text)
    TextView displayLoadingText;
    @BindView(R.id.remote_call)
    SurfaceViewRenderer remoteCall;
    @BindView(R.id.display_play_time)
    TextView displayPlayTime;
    @BindView(R.id.player_button_fullScreen)
    ImageView playerButtonFullScreen;
    @BindView(R.id.display_teacher_name)
    TextView displayTeacherName;
    @BindView(R.id.display_teacher_avatar)
    CircleImageView displayTeacherAvatar;
    @BindView(R.id.display_teacher_info)
    FrameLayout displayTeacherInfo;
    @BindView(R.id.display_progress_volume)
    ProgressBar displayProgressVolume;
    @BindView(R.id.display_volume)
    LinearLayout displayVolume;
    @BindView(R.id.display_progress_brightness)
    ProgressBar displayProgressBrightness;
    @BindView(R.id.display_brightness)
    LinearLayout displayBrightness;
    @BindView(R.id.player_overlay)
    FrameLayout playerOverlay;
    @BindView(R.id.player_container)
    FrameLayout playerContainer;
    @BindView(R.id.display_tips)
    TextView displayTips;
    @BindView(R.id.display_name)
    TextView displayName;
    @BindView(R.id.display_description)
    TextView displayDescription;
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
    @BindView(R.id.display_content)
    NestedScrollView displayContent;
    @BindView(R.id.click_record)
    ImageView clickRecord;
    @BindView(R.id.click_stop_record)
    ImageView clickStopRecord;
    @BindView(R.id.click_cancel_record)
    TextView clickCancelRecord;
    @BindView(R.id.display_share_layout)
    FrameLayout displayShareLayout;

    /**
     * Filled from intent extras 0 to 8 in initView; courseEndTime is in seconds, since
     * initCountDownTimer multiplies it by 1000.
     */
    private String seriesId;
    private String courseId;
    private String urlToStream;
    private String teacherId;
    private String teacherName;
    private boolean isLive=false;
    private long courseEndTime =0;
    private long courseStartTime =0;
    private String lessonId;

    private WebRtcClient webRtcClient;

    /**
     * Drag start point; touchDownY is moved after each volume or brightness step, so every step is
     * measured from the previous one.
     */
    private float touchDownX, touchDownY;
    /**
     * True between ACTION_DOWN and ACTION_UP; the overlay runnable does not hide the overlay while
     * it is set.
     */
    private boolean isOperating = false;

    private Handler handlerOverlay;
    private Runnable runnableOverlay;
    /**
     * Delay in milliseconds (5 s) before the control overlay hides itself.
     */
    final long timeToDisappear = 5 * 1000;

    private CountDownTimer countDownTimer;

    private CourseInfoBean courseInfoBean;

    /**
     * 0 means portrait with course content shown, 1 means landscape fullscreen; it starts at 0 and
     * only screenModeChange changes it.
     */
    private int mCurrentRenderRotation;

    /**
     * A rejoin is tried only after this many milliseconds (10 s) without a stream since
     * reJoinRoomTime.
     */
    private long REJOIN_TIME=10*1000;
    private boolean isConnected=false;
    /**
     * Set when the activity object is built, so the first rejoin attempt waits 10 s from then.
     */
    private long reJoinRoomTime=System.currentTimeMillis();
    /**
     * Set by onPause when it releases a live client, and read by onResume to decide whether to
     * rebuild it.
     */
    private boolean isNeedReload=false;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_webrtc;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusTextMode(false);
        seriesId = getIntentData(0,String.class);
        courseId = getIntentData(1,String.class);
        urlToStream = getIntentData(2,String.class);
        teacherId = getIntentData(3,String.class);
        teacherName = getIntentData(4,String.class);
        isLive = getIntentData(5,Boolean.class);
        courseEndTime = getIntentData(6,Long.class);
        courseStartTime = getIntentData(7,Long.class);
        lessonId = getIntentData(8,String.class);
        // Direction 0 changes nothing and only draws the current call volume on the volume bar.
        setVolume(0);

        // System brightness comes in the 0–255 range and initBrightness scales it to the window's
        // 0–1 range.
        initBrightness(getSystemBrightness());
        setupControls();

        showLoading("数据加载中,请稍后");
        get(URL.COURSE_INFO,new String[]{seriesId,courseId},0,CourseInfoBean.class);

        PicUtils.setAvatar(displayTeacherAvatar, teacherId);
        displayTeacherName.setText(teacherName+"");

        // The timer is started before the client exists; onTick checks webRtcClient for null
        // before using it.
        initCountDownTimer();



        remoteCall.setKeepScreenOn(true);
        remoteCall.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);

        // initWebrtc must run first because it creates the webRtcClient that initSurface is called
        // on.
        initWebrtc();
        webRtcClient.initSurface(remoteCall);
    }

    /**
     * Creates a new client, wires its callbacks to the renderer and the rejoin state, and joins
     * the lesson room and the "Teacher_" room, each with its own flag pair.
     */
    private void initWebrtc() {
        // Cleared here so onResume rebuilds the client only once per pause.
        isNeedReload=false;
        webRtcClient = new WebRtcClient(this);
        webRtcClient.setOnWebrtcListener(new WebRtcClient.OnWebrtcListener() {
            @Override
            public void onJoinRoom(String roomName) {
                LogUtil.e(TAG,"加入"+roomName+"成功！");
            }

            @Override
            public void OnMessage(String socketId,String message) {
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    if (jsonObject.has("payload")){
                        LogUtil.e(TAG,socketId+":"+jsonObject.getString("payload"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAddStream(String roomName,String socketId, VideoTrack mediaStream) {
                Log.e("TAG", "onAddStream:"+socketId );
                if (mediaStream != null) {
                    // Frames of the remote track are drawn into remoteCall from now on;
                    // isConnected stops the timer from rejoining.
                    mediaStream.addSink(remoteCall);
                    isConnected=true;
                    displayLoadingText.setVisibility(View.GONE);
                }
            }

            @Override
            public void onRemoveRoom(String roomName,String socketId) {
                LogUtil.e(TAG,socketId+"离开房间:"+roomName);
                isConnected=false;
                // Restarting the clock here makes the timer wait a full REJOIN_TIME after the peer
                // leaves before it rejoins.
                reJoinRoomTime=System.currentTimeMillis();
                displayLoadingText.setVisibility(View.VISIBLE);
                remoteCall.clearImage();
            }
        });
        webRtcClient.joinRoom(lessonId, true,false);
        webRtcClient.joinRoom("Teacher_"+lessonId, false,true);
    }

    /**
     * Counts down to the course end plus one minute, ticking every second; ticks drive
     * reconnection and the finish ends the session.
     */
    private void initCountDownTimer(){
        long startTime=System.currentTimeMillis();
        // Example: courseEndTime 1000 s gives 1,000,000 + 60,000 = 1,060,000 ms. If that moment
        // has already passed, the duration is zero or negative and the timer finishes almost at
        // once.
        long endTime=courseEndTime*1000 + 60*1000;
        LogUtil.e("TAG","Class end time:"+ TimeUtil.stampToDate(endTime,"yyyy-MM-dd HH:mm:ss"));
        countDownTimer = new CountDownTimer(endTime-startTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtil.e("TAG","倒计时："+millisUntilFinished/1000+"秒");
                // Rejoin both rooms when no stream has arrived for REJOIN_TIME
                if (!isConnected&&webRtcClient != null&&System.currentTimeMillis()-reJoinRoomTime>REJOIN_TIME){
                    reJoinRoomTime=System.currentTimeMillis();
                    webRtcClient.leaveRoom(lessonId);
                    webRtcClient.leaveRoom("Teacher_"+lessonId);
                    webRtcClient.joinRoom(lessonId, true,false);
                    webRtcClient.joinRoom("Teacher_"+lessonId, false,true);
                }
            }

            @Override
            public void onFinish() {
                remoteCall.setKeepScreenOn(false);
                displayTips.setText("此次直播结束，小朋友的英语又进步了一点哦~");
                displayTips.setVisibility(View.VISIBLE);
                displayLoadingText.setVisibility(View.GONE);
                if (webRtcClient != null) {
                    webRtcClient.release();
                    webRtcClient = null;
                }
            }
        };
        countDownTimer.start();// 开始计时
    }

    /**
     * Flips the mode on every call without reading the new configuration: landscape shows the
     * teacher info and the volume and brightness bars and hides the content and back button, and
     * portrait does the reverse and also hides the record button.
     */
    private void screenModeChange(){
        if (this.mCurrentRenderRotation == 0){
            this.mCurrentRenderRotation = 1;
            playerButtonFullScreen.setImageResource(R.drawable.btn_cancel_fullscreen);
            displayTeacherInfo.setVisibility(View.VISIBLE);
            displayVolume.setVisibility(View.VISIBLE);
            displayBrightness.setVisibility(View.VISIBLE);
            displayContent.setVisibility(View.GONE);
            clickBack.setVisibility(View.GONE);
        }else {
            this.mCurrentRenderRotation = 0;
            playerButtonFullScreen.setImageResource(R.drawable.btn_fullscreen);
            clickRecord.setVisibility(View.GONE);
            displayTeacherInfo.setVisibility(View.GONE);
            displayVolume.setVisibility(View.GONE);
            displayBrightness.setVisibility(View.GONE);
            displayContent.setVisibility(View.VISIBLE);
            clickBack.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wires the fullscreen button, the overlay auto-hide and the drag gestures on the player
     * container.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @SuppressWarnings("HandlerLeak")
    private void setupControls() {
        playerButtonFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the orientation is requested here; the mode switch itself happens when the
                // rotation reaches onConfigurationChanged.
                if (mCurrentRenderRotation == 0) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });

        handlerOverlay = new Handler();
        // Hides the overlay unless a finger is down, and applies the window flags for the current
        // mode again, since showing the overlay may bring the system bars back.
        runnableOverlay = new Runnable() {
            @Override
            public void run() {
                if (!isOperating) {
                    playerOverlay.setVisibility(View.GONE);
                }
                toggleFullscreen();
            }
        };
        // The first auto-hide runs 5 s after setup.
        handlerOverlay.postDelayed(runnableOverlay, timeToDisappear);

        playerContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isOperating = true;

                        // Both calls use a zero step, so they only redraw the bars from the
                        // current levels.
                        setVolume(0);
                        setBrightness(0);
                        touchDownX = event.getX();
                        touchDownY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        v.performClick();
                        isOperating = false;

                        // A tap toggles the overlay; showing it restarts the 5 s auto-hide, and
                        // hiding it cancels the pending hide.
                        if (playerOverlay.getVisibility() == View.VISIBLE) {
                            playerOverlay.setVisibility(View.GONE);

                            handlerOverlay.removeCallbacks(runnableOverlay);
                        } else {
                            playerOverlay.setVisibility(View.VISIBLE);

                            handlerOverlay.removeCallbacks(runnableOverlay);
                            handlerOverlay.postDelayed(runnableOverlay, timeToDisappear);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The step threshold is a 40th of the container height with integer
                        // division, e.g. 800 px gives 20 px. The left half changes volume by one
                        // step and the right half changes brightness by 10/255, and moving up
                        // raises the level.
                        if (Math.abs(event.getY() - touchDownY) > playerContainer.getHeight() / 40) {
                            if (touchDownX < playerContainer.getWidth() / 2) {
                                if (event.getY() < touchDownY) {
                                    setVolume(1);
                                } else {
                                    setVolume(-1);
                                }
                            } else {
                                if (event.getY() < touchDownY) {
                                    setBrightness(10.0f);
                                } else {
                                    setBrightness(-10.0f);
                                }
                            }

                            // Moving the reference point makes a long drag give one step per
                            // threshold distance, not one step per event.
                            touchDownY = event.getY();
                        }
                }

                // Consuming every event keeps ACTION_MOVE and ACTION_UP coming to this listener.
                return true;
            }
        });
    }


    /**
     * In mode 1 turns off status and navigation bar tinting and hides both bars with immersive
     * flags; otherwise restores tinting and clears FLAG_FULLSCREEN but keeps the layout flags so
     * content stays laid out behind the bars.
     */
    private void toggleFullscreen() {
        Window window = getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();

        if (this.mCurrentRenderRotation == 1) {
            tintManager.setStatusBarTintEnabled(false);
            tintManager.setNavigationBarTintEnabled(false);

            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            playerContainer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);

        } else {
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);

            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            playerContainer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        window.setAttributes(attrs);
    }


    private void initBrightness(float rate) {
        Window window = getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        // Example: system brightness 128 gives 0.502, and the bar shows 50. A system value of 0
        // (the fallback when the setting is missing) gives 0.
        attrs.screenBrightness = rate / 255f;
        getWindow().setAttributes(attrs);

        displayProgressBrightness.setProgress((int) (attrs.screenBrightness * 100));
    }

    /**
     * Adds brightness/255 to the window brightness and clamps the result to 0.1–1; e.g. 0.5 plus
     * 10 gives about 0.539 and a bar of 53. A zero step only redraws the bar and does not apply
     * the attributes.
     */
    public void setBrightness(float brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.screenBrightness += brightness / 255f;
        if (layoutParams.screenBrightness > 1) {
            layoutParams.screenBrightness = 1;
        } else if (layoutParams.screenBrightness < 0.1) {
            layoutParams.screenBrightness = (float) 0.1;
        }

        if (brightness == 0) {
            displayProgressBrightness.setProgress((int) (layoutParams.screenBrightness * 100));
            return;
        }

        LogUtil.e("TAG","亮度2:"+layoutParams.screenBrightness);

        getWindow().setAttributes(layoutParams);
        displayProgressBrightness.setProgress((int) (layoutParams.screenBrightness * 100));
    }

    /**
     * Returns 0 when the system brightness setting cannot be read.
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
     * Steps the voice-call stream volume by direction. Steps that would go below 0 or above the
     * maximum are ignored, and the bar is not redrawn for them.
     */
    private void setVolume(int direction) {
        AudioManager audioManager = (AudioManager) getSystemService(Service.AUDIO_SERVICE);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);

        int volume = currentVolume + direction;
        if (volume >= 0 && volume <= maxVolume) {
            if (direction == 0) {
                // Integer percent: current 3 of maximum 7 gives 42; after a step up to 4 it gives
                // 57.
                displayProgressVolume.setProgress((volume * 100 / maxVolume));
                return;
            }

            // FLAG_PLAY_SOUND plays the system feedback tone for each step.
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, volume, AudioManager.FLAG_PLAY_SOUND);
            displayProgressVolume.setProgress((volume * 100 / maxVolume));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Order matters: toggleFullscreen reads the mode that screenModeChange has just set.
        screenModeChange();

        toggleFullscreen();
    }


    @Override
    public void onSuccess(Object result, int requestCode) {
        courseInfoBean = (CourseInfoBean) result;
        displayName.setText(courseInfoBean.getResult().getName()+"");
        String description=(courseInfoBean.getResult().getDescription());
        displayDescription.setText(description+"");
        // Each knowledge section appears only when its list is not null. Words and phrases are
        // joined with ", " and sentences with newlines, then passed through Util.ToDBC and
        // Util.stringFilter.
        if (courseInfoBean.getResult().getKnowledge().getWords()!=null){
            displayKnowledgeTitle.setVisibility(View.VISIBLE);
            displayWordTotal.setVisibility(View.VISIBLE);
            displayWords.setVisibility(View.VISIBLE);
            displayWordTotal.setText("掌握词汇(共"+courseInfoBean.getResult().getKnowledge().getWords().size()+"个)");
            displayWords.setText(Util.stringFilter(Util.ToDBC(StringUtils.join(courseInfoBean.getResult().getKnowledge().getWords().toArray(),", "))));
        }
        if (courseInfoBean.getResult().getKnowledge().getPhrases()!=null){
            displayKnowledgeTitle.setVisibility(View.VISIBLE);
            displayPhrasesTotal.setVisibility(View.VISIBLE);
            displayPhrases.setVisibility(View.VISIBLE);
            displayPhrasesTotal.setText("掌握短语(共"+courseInfoBean.getResult().getKnowledge().getPhrases().size()+"个)");
            displayPhrases.setText(Util.stringFilter(Util.ToDBC(StringUtils.join(courseInfoBean.getResult().getKnowledge().getPhrases().toArray(),", "))));
        }
        if (courseInfoBean.getResult().getKnowledge().getSentences()!=null){
            displayKnowledgeTitle.setVisibility(View.VISIBLE);
            displaySentencesTotal.setVisibility(View.VISIBLE);
            displaySentences.setVisibility(View.VISIBLE);
            displaySentencesTotal.setText("掌握句型(共"+courseInfoBean.getResult().getKnowledge().getSentences().size()+"个)");
            displaySentences.setText(Util.stringFilter(Util.ToDBC(StringUtils.join(courseInfoBean.getResult().getKnowledge().getSentences().toArray(),"\n"))));
        }
        // The extra knowledge section stays hidden when the text is null or empty.
        if (!TextUtils.isEmpty(courseInfoBean.getResult().getExtra_knowledge())){
            displayExtraKnowledgeTitle.setVisibility(View.VISIBLE);
            displayExtraKnowledge.setVisibility(View.VISIBLE);
            displayExtraKnowledge.setText(courseInfoBean.getResult().getExtra_knowledge()+"");
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys show the overlay, step the volume and restart the auto-hide. The key counts
        // as handled only in fullscreen, so in portrait it is passed on as unhandled.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            playerOverlay.setVisibility(View.VISIBLE);
            setVolume(-1);

            handlerOverlay.removeCallbacks(runnableOverlay);
            handlerOverlay.postDelayed(runnableOverlay, timeToDisappear);

            return this.mCurrentRenderRotation == 1;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            playerOverlay.setVisibility(View.VISIBLE);
            setVolume(1);

            handlerOverlay.removeCallbacks(runnableOverlay);
            handlerOverlay.postDelayed(runnableOverlay, timeToDisappear);

            return this.mCurrentRenderRotation == 1;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In fullscreen, Back rotates to portrait instead of leaving; the mode change then
            // follows in onConfigurationChanged.
            if (this.mCurrentRenderRotation == 1) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        remoteCall.setKeepScreenOn(true);
        // Builds a new client after onPause released one. After onFinish has nulled the client,
        // onPause never sets the flag, so an ended class is not reconnected.
        if (isNeedReload){
            LogUtil.e(TAG,"重新加载webrtc");
            initWebrtc();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        remoteCall.setKeepScreenOn(false);
        // Releasing while paused drops the connection; isNeedReload lets onResume join the rooms
        // again.
        if (webRtcClient != null) {
            isNeedReload=true;
            webRtcClient.release();
            webRtcClient = null;
        }
    }

    @Override
    public void onBackPressed() {
        // The client is released before the activity finishes; onDestroy then sees null and skips
        // it.
        if (webRtcClient != null) {
            webRtcClient.release();
            webRtcClient = null;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelling stops onTick and onFinish from touching the client and views after
        // destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();// 关闭计时器
            countDownTimer = null;
        }

        if (webRtcClient != null) {
            webRtcClient.release();
            webRtcClient = null;
        }
    }

    /**
     * Record hides the overlay and shows the share layout with a transparent background, stop sets
     * a partly transparent black background, and cancel hides the share layout and shows the
     * overlay again.
     */
    @OnClick({R.id.click_back, R.id.click_record, R.id.click_stop_record, R.id.click_cancel_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_back:
                finish();
                break;
            case R.id.click_record:
                playerOverlay.setVisibility(View.GONE);
                displayShareLayout.setVisibility(View.VISIBLE);
                displayShareLayout.setBackgroundColor(Color.parseColor("#00000000"));
                break;
            case R.id.click_stop_record:
                displayShareLayout.setBackgroundColor(Color.parseColor("#69000000"));
                break;
            case R.id.click_cancel_record:
                playerOverlay.setVisibility(View.VISIBLE);
                displayShareLayout.setVisibility(View.GONE);
                break;
        }
    }
}

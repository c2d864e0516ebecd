/*
 * Base for homework question screens that play a question's audio, record and score the student's
 * spoken answer, and report the result. init reads the question from the fragment arguments, then
 * sets up the oral evaluation engine (initTai), then lets the subclass build its views. Subclasses
 * supply the views, the next button, correctness, stars and question audio. Each recording's final
 * fragment becomes one to three stars shown in a dialog with a sound. Clicking next posts a
 * WorkEvent through EventBus.
 */
package com.zalrevo.vrschool.ui.fragment.test;

import android.view.View;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluation;
import com.tencent.taisdk.TAIOralEvaluationCallback;
import com.tencent.taisdk.TAIOralEvaluationData;
import com.tencent.taisdk.TAIOralEvaluationListener;
import com.tencent.taisdk.TAIOralEvaluationParam;
import com.tencent.taisdk.TAIOralEvaluationRet;
import com.tencent.taisdk.TAIRecorderParam;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.base.BaseFragment;
import com.zalrevo.vrschool.dialog.ImageDialog;
import com.zalrevo.vrschool.event.WorkEvent;
import com.zalrevo.vrschool.http.bean.MyHomeWorkBean;
import com.zalrevo.vrschool.ui.HomeWorkActivity;
import com.zalrevo.vrschool.utils.MediaUtils;
import com.zalrevo.vrschool.utils.SoundPoolUtils;
import com.zalrevo.vrschool.utils.TAIUtils;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

import utils.DelayTask;
import utils.LogUtil;

public abstract class BaseQuestionFragment extends BaseFragment {

    /**
     * Set here only when a final result has a positive suggestedScore, and then always to 1, 2 or
     * 3; a later weak or empty result leaves the previous value.
     */
    public int star = 0;
    /**
     * Last final result with a positive score; it travels with the WorkEvent on next click.
     */
    public TAIOralEvaluationRet taiOralEvaluationRet = null;
    /**
     * Starts true, so init skips autoPlay unless visibleRefresh has already run and autoPlay
     * returned false because dataBean was null.
     */
    public boolean isAutoPlayed = true;
    public boolean isNextClick = false;
    public TAIOralEvaluation oral;
    public TAIOralEvaluationParam param;
    public TAIRecorderParam recordParam;
    public TAIOralEvaluationCallback taiOralEvaluationCallback;
    public String question_id;
    /**
     * Read each time an audio fragment arrives, so the recorded audio goes to whatever name is set
     * at that moment.
     */
    public String mp3FileName = "";
    public OnTAIListener onTAIListener;
    public MyHomeWorkBean.ResultBean.DataBean dataBean;
    private OnAudioPlayListener onTitleAudioPlayListener;
    private OnAudioPlayListener onQuestionAudioPlayListener;

    private ImageDialog imageDialog;

    @Override
    protected void init(View view) {
        setVisibleLoad(true);
        // The fragment must be created with arguments holding the question as JSON under
        // "dataBean"; question_id and autoPlay both depend on it.
        dataBean = JSON.parseObject(getArguments().getString("dataBean"), MyHomeWorkBean.ResultBean.DataBean.class);

        question_id = dataBean.getXid();
        if (getNextButton() != null) {
            // Disabling the button keeps repeated taps from posting more than one WorkEvent; any
            // recording still running is stopped after the event is posted.
            getNextButton().setOnClickListener(view1 -> {
                isNextClick = true;
                SoundPoolUtils.getInstance().playSound(R.raw.click_next);
                getNextButton().setEnabled(false);
                WorkEvent workEvent = new WorkEvent(HomeWorkActivity.class.getName());
                // isCorrect is called again for the log below, so subclasses should return the
                // same value both times.
                workEvent.setIs_correct(isCorrect());
                if (isCorrect()) {
                    LogUtil.e(TAG, "回答正确");
                } else {
                    LogUtil.e(TAG, "回答错误");
                }
                workEvent.setStar(getStar());
                workEvent.setQuestion_id(question_id);
                workEvent.setTaiOralEvaluationRet(taiOralEvaluationRet);
                EventBus.getDefault().post(workEvent);
                if (oral.isRecording()) {
                    oral.stopRecordAndEvaluation(taiOralEvaluationCallback);
                }
            });
        }

        imageDialog = new ImageDialog(getActivity());

        // initTai runs before initView, so subclass views can already call startEvaluate or
        // stopEvaluate while they are being set up.
        initTai();
        initView(view);
        if (!isAutoPlayed) {
            autoPlay();
        } else {
            LogUtil.e(TAG, "不自动播放");
        }
        getNextButton();
    }

    public void startEvaluate(String text) {
        // A fresh session id for every attempt keeps one recording's results apart from the next.
        param.sessionId = UUID.randomUUID().toString();
        param.refText = fixSentence(text);

        LogUtil.e("startEvaluate", param.refText);
        oral.startRecordAndEvaluation(param, taiOralEvaluationCallback);
    }

    // 在数字与其后的字符之间插入空格
    public String fixSentence(String text) {
        StringBuffer sb = new StringBuffer();
        boolean last = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                last = true;
                sb.append(c);
            } else {
                if (last) {
                    sb.append(" ");
                    sb.append(c);
                    last = false;
                } else {
                    sb.append(c);
                }
            }
        }
        return sb.toString();
    }

    /**
     * Does nothing when no recording is running; its result still arrives through the listener set
     * in initTai.
     */
    public void stopEvaluate() {
        if (oral.isRecording()) {
            oral.stopRecordAndEvaluation(taiOralEvaluationCallback);
        }
    }

    protected abstract int getStar();

    protected abstract String getQuestionAudio();

    protected abstract boolean isCorrect();

    protected abstract void initView(View view);

    protected abstract Button getNextButton();

    /**
     * Builds the engine and its parameters once per init. The recorder sends audio in fragments of
     * 1024 with voice activity detection, so onEndOfSpeech can end a take on its own.
     */
    private void initTai() {
        oral = new TAIOralEvaluation();
        param = new TAIOralEvaluationParam();
        param.context = getActivity();
        param.appId = "default";
        param.timeout = 5;
        param.retryTimes = 5;
        param.workMode = 0;
        param.evalMode = 1;
        param.storageMode = 0;
        param.serverType = 0;
        param.fileType = 3;
        param.scoreCoeff = 1.0;
        param.secretId = "YOUR_SECRET_ID";
        param.secretKey = "YOUR_SECRET_KEY";
        // 录音启动/录制时的参数设置
        recordParam = new TAIRecorderParam();
        recordParam.fragSize = 1024;
        recordParam.fragEnable = true;
        recordParam.vadEnable = true;
        recordParam.vadInterval = 4000;
        oral.setRecorderParam(recordParam);

        // Shared by every stop call in this class; it only logs the error code, and the score
        // itself comes through onEvaluationData.
        taiOralEvaluationCallback = new TAIOralEvaluationCallback() {
            @Override
            public void onResult(TAIError error) {
                LogUtil.e(TAG, "stopRecordAndEvaluation:" + error.code);
            }
        };

        oral.setListener(new TAIOralEvaluationListener() {
            @Override
            public void onEvaluationData(TAIOralEvaluationData taiOralEvaluationData, final TAIOralEvaluationRet taiOralEvaluationRet, final TAIError taiError) {
                // The first fragment (seqId 1) and every later one differ only in the fourth
                // argument passed to writeFileToSDCard, so a new recording is handled apart from
                // its continuation.
                if (taiOralEvaluationData.seqId == 1) {
                    TAIUtils.writeFileToSDCard(taiOralEvaluationData.audio, "com.zalrevo.vrschool", mp3FileName, false, false);
                } else {
                    TAIUtils.writeFileToSDCard(taiOralEvaluationData.audio, "com.zalrevo.vrschool", mp3FileName, true, false);
                }

                LogUtil.e(TAG, JSON.toJSONString(taiOralEvaluationData));
                // Only the final fragment drives the UI. The listener may run off the main thread,
                // so the dialogs and sounds are posted to the UI thread. Once the fragment has
                // left its activity (the student moved on or left) there is no UI to drive.
                if (taiOralEvaluationData.bEnd && getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            String errorString = JSON.toJSONString(taiError);
                            String resultString = JSON.toJSONString(taiOralEvaluationRet);
                            LogUtil.e(TAG, errorString);
                            LogUtil.e(TAG, resultString);

                            // The subclass listener runs before the stars are worked out, so star
                            // and taiOralEvaluationRet still hold the previous attempt's values
                            // when it is called.
                            if (onTAIListener != null) {
                                onTAIListener.onEvaluationData(taiOralEvaluationData, taiOralEvaluationRet, taiError);
                            }

                            // Scores map to stars as follows: 50 gives 1, 60 still 1, 70 gives 2,
                            // 80 still 2, 90 gives 3. Any positive score yields at least one star,
                            // so one of the switch cases always matches. A null result or a score
                            // of zero goes to the "louder" branch and leaves star unchanged.
                            if (taiOralEvaluationRet != null && taiOralEvaluationRet.suggestedScore > 0) {
                                star = 0;
                                BaseQuestionFragment.this.taiOralEvaluationRet = taiOralEvaluationRet;
                                if (taiOralEvaluationRet.suggestedScore > 0D) {
                                    star++;
                                }
                                if (taiOralEvaluationRet.suggestedScore > 60D) {
                                    star++;
                                }
                                if (taiOralEvaluationRet.suggestedScore > 80D) {
                                    star++;
                                }
                                switch (star) {
                                    case 1:
                                        // Each case replaces the field with a new dialog, so the
                                        // DelayTask below shows and dismisses the one just built.
                                        imageDialog = new ImageDialog(getActivity());
                                        imageDialog.setDisplayImage(R.drawable.question_1_1_star);
                                        SoundPoolUtils.getInstance().playSound(R.raw.try_again);
                                        break;
                                    case 2:
                                        imageDialog = new ImageDialog(getActivity());
                                        imageDialog.setDisplayImage(R.drawable.question_1_2_star);
                                        SoundPoolUtils.getInstance().playSound(R.raw.great);
                                        break;
                                    case 3:
                                        imageDialog = new ImageDialog(getActivity());
                                        imageDialog.setDisplayImage(R.drawable.question_1_3_star);
                                        SoundPoolUtils.getInstance().playSound(R.raw.wonderful);
                                        break;
                                }


                                // The dialog is shown when the task starts and dismissed when it
                                // ends, after the 2000 delay.
                                new DelayTask(2000, new DelayTask.OnActionListener() {
                                    @Override
                                    public void start() {
                                        imageDialog.show();
                                    }

                                    @Override
                                    public void end() {
                                        imageDialog.dismiss();
                                    }
                                });

                            } else {
                                // A local dialog is used here, so the field and the star dialog
                                // stay untouched.
                                final ImageDialog imageDialog = new ImageDialog(getActivity());
                                imageDialog.setDisplayImage(R.drawable.question_1_louder);
                                SoundPoolUtils.getInstance().playSound(R.raw.louder);
                                new DelayTask(2000, new DelayTask.OnActionListener() {
                                    @Override
                                    public void start() {
                                        imageDialog.show();
                                    }

                                    @Override
                                    public void end() {
                                        imageDialog.dismiss();
                                    }
                                });

                            }


                        }
                    });
                }
            }

            @Override
            public void onEndOfSpeech() {    // 检测到一句话结束时停止录音并评测
                // Called when voice activity detection finds the end of a sentence; the final
                // scored fragment then arrives through onEvaluationData.
                oral.stopRecordAndEvaluation(taiOralEvaluationCallback);
            }

            @Override
            public void onVolumeChanged(int volume) { // 语音音量大小回调
                LogUtil.e(TAG, "volume :" + volume);
            }
        });
    }

    @Override
    protected void visibleRefresh() {
        LogUtil.e(TAG, "visibleRefresh");
        // True when playback was started; false only when dataBean is missing, which makes the
        // next init call autoPlay.
        isAutoPlayed = autoPlay();
    }

    private boolean autoPlay() {
        if (dataBean == null) {
            LogUtil.e(TAG, "dataBean 无内容");
            return false;
        }
        // A question without its own stem audio plays the subclass's question audio instead, and
        // each source reports to its own listener.
        if ("".equals(dataBean.getAudio())) {
            LogUtil.e(TAG, "题干无声音，自动播放问题：" + getQuestionAudio());
            playAudio(getQuestionAudio(), onQuestionAudioPlayListener);
        } else {
            LogUtil.e(TAG, "播放题干声音：" + dataBean.getAudio());
            playAudio(dataBean.getAudio(), onTitleAudioPlayListener);
        }
        return true;
    }

    public void playAudio(String url) {
        playAudio(url, null);
    }

    /**
     * Forwards playback state changes and errors to the listener; with a null listener playback
     * still runs, unobserved.
     */
    public void playAudio(String url, final OnAudioPlayListener listener) {

        MediaUtils.getInstance(getContext()).playVoice(url, new MediaUtils.CallBack() {
            @Override
            public void onStateChanged(boolean isPlaying, int playStatus) {
                if (listener != null) {
                    listener.onPlayed(isPlaying, playStatus);
                }
            }

            @Override
            public void onError() {
                if (listener != null) {
                    listener.onError();
                }
            }
        });
    }

    /**
     * Used by autoPlay only when the question has its own stem audio.
     */
    public void setOnTitleAudioPlayListener(OnAudioPlayListener onTitleAudioPlayListener) {
        this.onTitleAudioPlayListener = onTitleAudioPlayListener;
    }

    /**
     * Used by autoPlay only when the question has no stem audio.
     */
    public void setOnQuestionAudioPlayListener(OnAudioPlayListener onQuestionAudioPlayListener) {
        this.onQuestionAudioPlayListener = onQuestionAudioPlayListener;
    }

    /**
     * Called on the UI thread, only for the final fragment of a recording.
     */
    interface OnTAIListener {
        void onEvaluationData(TAIOralEvaluationData taiOralEvaluationData, TAIOralEvaluationRet taiOralEvaluationRet, TAIError taiError);
    }

    /**
     * Receives the playing flag and status from MediaUtils, or onError when playback fails.
     */
    interface OnAudioPlayListener {
        void onPlayed(boolean isPlaying, int playStatus);

        void onError();
    }
}

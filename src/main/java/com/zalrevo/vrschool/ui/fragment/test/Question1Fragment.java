/*
 * Runs a read-aloud exercise that shows a word or sentence, optionally with a picture, plays its
 * reference audio and scores the learner's recording through speech evaluation. When the title
 * audio ends it starts the reference audio, whose listener drives the play animation. Tapping
 * record swaps the controls for a recording indicator and starts evaluating the displayed text.
 * Tapping the indicator stops the evaluation and shows a loading message; the evaluation callback
 * then restores the controls and, for a positive score, enables Next and playback of the
 * recording. Evaluation, the recording file name, the star count and the next-click flag are
 * inherited from the base fragment.
 */
package com.zalrevo.vrschool.ui.fragment.test;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.android.exoplayer2.Player;
import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluationData;
import com.tencent.taisdk.TAIOralEvaluationRet;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.dialog.ImageDialog;
import com.zalrevo.vrschool.http.bean.MyHomeWorkBean;
import com.zalrevo.vrschool.ui.fragment.test.bean.SentenceBean;
import com.zalrevo.vrschool.ui.fragment.test.bean.WordBean;
import com.zalrevo.vrschool.utils.MediaUtils;
import com.zalrevo.vrschool.utils.PicUtils;

import java.io.File;

import utils.LogUtil;

public class Question1Fragment extends BaseQuestionFragment {

    public static Question1Fragment newInstance(MyHomeWorkBean.ResultBean.DataBean dataBean) {
        Bundle args = new Bundle();
        args.putString("dataBean", JSON.toJSONString(dataBean));
        Question1Fragment fragment = new Question1Fragment();
        fragment.setArguments(args);
        fragment.setVisibleLoad(true);
        return fragment;
    }

    CardView displayCard;
    ImageView clickImage;
    ImageView displayGifListen;
    ImageView clickListen;
    ImageView clickRecord;
    ImageView clickRecording;
    ImageView displayGifPlay;
    ImageView clickPlay;
    Button clickNext;
    TextView displayBody;

    private WordBean wordBean;
    private SentenceBean sentenceBean;

    private String audio;
    private String image;
    private String textString;
    private OnAudioPlayListener onAudioPlayListener;
    private ImageDialog imageDialog;
    TextView displayTip;
    /**
     * Never reassigned in this class, so isCorrect reports true; the score is carried by star
     * instead.
     */
    private boolean is_correct = true;

    @Override
    protected int getResource() {
        return R.layout.fragment_question_1;
    }

    @Override
    protected void initView(View view) {
        // The listen button later plays this same file name from external storage. It stays
        // disabled until an evaluation returns a positive score.
        mp3FileName = "ise.mp3";
        clickListen.setEnabled(false);
        // Type 1 is parsed as a word body; any other type is parsed as a sentence body. Both
        // supply audio, image and display text.
        if (dataBean.getType() == 1) {
            wordBean = JSON.parseObject(dataBean.getBody(), WordBean.class);
            audio = wordBean.getAudio();
            image = wordBean.getImage();
            textString = wordBean.getWord();
        } else {
            sentenceBean = JSON.parseObject(dataBean.getBody(), SentenceBean.class);
            audio = sentenceBean.getAudio();
            image = sentenceBean.getImage();
            textString = sentenceBean.getSentence();
        }
        imageDialog = new ImageDialog(getActivity());

        // The picture card is hidden entirely when the body has no image.
        if (TextUtils.isEmpty(image)) {
            displayCard.setVisibility(View.GONE);
        } else {
            displayCard.setVisibility(View.VISIBLE);
            PicUtils.setPic(clickImage, image);
        }

        displayBody.setText(textString);
        PicUtils.setGif(displayGifPlay, R.drawable.work_play_gif);
        PicUtils.setGif(displayGifListen, R.drawable.work_listen_gif);
        // Shows the play GIF once playback is ready, unless the play button is hidden during
        // recording, and hides it when playback ends or fails.
        onAudioPlayListener = new OnAudioPlayListener() {
            @Override
            public void onPlayed(boolean isPlaying, int playStatus) {
                switch (playStatus) {
                    case Player.STATE_READY:
                        if (clickPlay.getVisibility() != View.INVISIBLE)
                            displayGifPlay.setVisibility(View.VISIBLE);
                        break;
                    case Player.STATE_ENDED:
                        displayGifPlay.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onError() {
                displayGifPlay.setVisibility(View.GONE);
            }
        };
        setOnQuestionAudioPlayListener(onAudioPlayListener);
        // The end of the title audio starts the reference audio, so the two play one after the
        // other.
        setOnTitleAudioPlayListener(new OnAudioPlayListener() {
            @Override
            public void onPlayed(boolean isPlaying, int playStatus) {
                if (playStatus == Player.STATE_ENDED) {
                    playAudio();
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    protected int getStar() {
        return star;
    }

    @Override
    protected boolean isCorrect() {
        return is_correct;
    }

    @Override
    protected String getQuestionAudio() {
        return audio;
    }

    @Override
    protected Button getNextButton() {
        return clickNext;
    }

    @Override
    protected void initListener() {
        // Called when an evaluation finishes. It always takes the controls out of recording mode,
        // but enables Next and listen only when ret is non-null and suggestedScore is above 0; the
        // error argument is not read.
        onTAIListener = new OnTAIListener() {
            @Override
            public void onEvaluationData(TAIOralEvaluationData taiOralEvaluationData, TAIOralEvaluationRet ret, TAIError error) {
                displayTip.setText("点击开始录音");
                clickListen.setVisibility(View.VISIBLE);
                clickRecord.setVisibility(View.VISIBLE);
                clickPlay.setVisibility(View.VISIBLE);
                clickRecording.setVisibility(View.GONE);
                if (ret != null && ret.suggestedScore > 0) {
                    clickNext.setEnabled(true);
                    clickListen.setEnabled(true);
                    clickListen.setImageResource(R.drawable.work_listen_enable);
                }
            }
        };
    }

    protected void playAudio() {
        playAudio(audio, onAudioPlayListener);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_listen:
                // Path: external storage root / com.zalrevo.vrschool / mp3FileName.
                MediaUtils.getInstance(getActivity()).playLocal(Environment.getExternalStorageDirectory() + File.separator +
                        "com.zalrevo.vrschool" + File.separator + mp3FileName, new MediaUtils.CallBack() {
                    @Override
                    public void onStateChanged(boolean isPlaying, int playStatus) {
                        switch (playStatus) {
                            case Player.STATE_READY:
                                if (clickListen.getVisibility() != View.INVISIBLE)
                                    displayGifListen.setVisibility(View.VISIBLE);
                                break;
                            case Player.STATE_ENDED:
                                displayGifListen.setVisibility(View.GONE);
                                break;
                        }
                    }

                    @Override
                    public void onError() {
                        displayGifListen.setVisibility(View.GONE);
                    }
                });

                break;
            case R.id.click_record:
                // Stops any playback and hides both GIFs, then swaps the three controls for the
                // recording indicator. Next stays disabled until a score arrives.
                MediaUtils.getInstance(getContext()).stop();
                displayTip.setText("");
                displayGifListen.setVisibility(View.GONE);
                displayGifPlay.setVisibility(View.GONE);

                clickListen.setVisibility(View.INVISIBLE);
                clickRecord.setVisibility(View.INVISIBLE);
                clickPlay.setVisibility(View.INVISIBLE);
                clickRecording.setVisibility(View.VISIBLE);
                clickNext.setEnabled(false);

                // Evaluation starts only while isNextClick is false; otherwise the controls still
                // switch to recording mode.
                if (!isNextClick) {
                    LogUtil.e(TAG, textString);
                    startEvaluate(textString);
                }
                break;
            case R.id.click_play:
                playAudio();
                break;
            // Nothing is done here for click_next.
            case R.id.click_next:
                break;
            case R.id.click_recording:
                LogUtil.e(TAG, "click_recording:star " + star);
                showLoading("打分中，请稍后");
                // Next is set from the current star before stopping, and the evaluation callback
                // may enable it again once the score arrives.
                clickNext.setEnabled(star > 0);
                stopEvaluate();
                break;
        }
    }

}

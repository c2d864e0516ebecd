/*
 * Runs a scene read-aloud exercise: it shows a scene image and a list of sentences, plays the
 * model audio for the chosen sentence, records the learner reading it for speech evaluation, and
 * lets them replay their own recording. initView parses the question body into a
 * SceneFollowUpBean, copies its items into itemList, preselects item 0 and installs the audio
 * listeners. initListener connects the adapter's choice and completion callbacks and the
 * evaluation result. chosenIndex decides both which model audio plays and, through mp3FileName
 * "ise_<index>.mp3", which recording the listen button replays. Next becomes enabled when the
 * adapter reports every item read or when stopping a recording finds star above zero.
 */
package com.zalrevo.vrschool.ui.fragment.test;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.library.YLCircleImageView;
import com.google.android.exoplayer2.Player;
import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluationData;
import com.tencent.taisdk.TAIOralEvaluationRet;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.adapter.Question6AnswerAdapter;
import com.zalrevo.vrschool.dialog.ImageDialog;
import com.zalrevo.vrschool.http.bean.MyHomeWorkBean;
import com.zalrevo.vrschool.ui.fragment.test.bean.SceneFollowUpBean;
import com.zalrevo.vrschool.utils.MediaUtils;
import com.zalrevo.vrschool.utils.PicUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import utils.LogUtil;

/**
 * 场景跟读
 */
public class Question6Fragment extends BaseQuestionFragment {
    /**
     * Views filled in by Question6Fragment_ViewBinding; they are null before binding and after
     * unbind.
     */
    YLCircleImageView displayImage;
    TextView displayTip;
    ImageView displayGifListen;
    ImageView clickListen;
    RecyclerView listAnswer;
    ImageView clickRecord;
    ImageView clickRecording;
    ImageView displayGifPlay;
    ImageView clickPlay;
    Button clickNext;
    private SceneFollowUpBean sceneFollowUpBean;
    private Question6AnswerAdapter homeWork6AnswerAdapter;
    /**
     * Shared with the adapter, so adapter positions and chosenIndex refer to the same items.
     */
    private List<SceneFollowUpBean.ItemsBean> itemList = new ArrayList<>();

    private String image;
    private String audio;
    private ImageDialog imageDialog;
    /**
     * Starts at 0, so the first item is selected and its file name is set before any choice is
     * made.
     */
    private int chosenIndex = 0;
    private OnAudioPlayListener onAudioPlayListener;


    public static Question6Fragment newInstance(MyHomeWorkBean.ResultBean.DataBean dataBean) {
        Bundle args = new Bundle();
        args.putString("dataBean", JSON.toJSONString(dataBean));
        Question6Fragment fragment = new Question6Fragment();
        fragment.setArguments(args);
        fragment.setVisibleLoad(true);
        return fragment;
    }

    @Override
    protected int getResource() {
        return R.layout.fragment_question_6;
    }

    @Override
    protected void initView(View view) {
        // Set first, so that the recording name for item 0 exists before any click; it is rebuilt
        // whenever the choice changes.
        mp3FileName = "ise_" + chosenIndex + ".mp3";
        sceneFollowUpBean = JSON.parseObject(dataBean.getBody(), SceneFollowUpBean.class);
        PicUtils.setPic(displayImage, sceneFollowUpBean.getImage());
        PicUtils.setGif(displayGifPlay, R.drawable.work_play_gif);
        PicUtils.setGif(displayGifListen, R.drawable.work_listen_gif);
        imageDialog = new ImageDialog(getActivity());
        itemList.addAll(sceneFollowUpBean.getItems());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listAnswer.setLayoutManager(linearLayoutManager);
        listAnswer.setFocusable(false);
        homeWork6AnswerAdapter = new Question6AnswerAdapter(getActivity(), itemList);
        // Preselects the row that matches the initial chosenIndex of 0.
        homeWork6AnswerAdapter.choose(chosenIndex);
        listAnswer.setAdapter(homeWork6AnswerAdapter);
        onAudioPlayListener = new OnAudioPlayListener() {
            @Override
            public void onPlayed(boolean is_playing, int playingStatus) {
                switch (playingStatus) {
                    case Player.STATE_READY:
                        // The record click sets the play button to INVISIBLE, so audio reaching
                        // READY during recording does not show the play GIF.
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
        // Title audio that ends chains into the chosen item's model audio; its errors are ignored.
        setOnTitleAudioPlayListener(
                new OnAudioPlayListener() {
                    @Override
                    public void onPlayed(boolean is_playing, int playingStatus) {
                        LogUtil.e(TAG, "state:" + playingStatus);
                        switch (playingStatus) {
                            case Player.STATE_ENDED:
                                playAudio();
                                break;
                        }
                    }

                    @Override
                    public void onError() {

                    }
                }
        );
    }

    @Override
    protected boolean isCorrect() {
        return true;
    }

    @Override
    protected Button getNextButton() {
        return clickNext;
    }

    @Override
    protected void initListener() {
        homeWork6AnswerAdapter.setOnChooseListener(new Question6AnswerAdapter.OnChooseListener() {
            @Override
            public void onChosen(int index) {
                playAudio(itemList.get(index).getAudio());

                // Index and file name are updated before playAudio(), because both that call and
                // the listen button read the current chosenIndex.
                chosenIndex = index;
                mp3FileName = "ise_" + chosenIndex + ".mp3";
                playAudio();
                // Listen is enabled only for items already scored.
                clickListen.setEnabled(homeWork6AnswerAdapter.isDone(index));

            }

            @Override
            public void onOver() {
                //所有都读过
                clickNext.setEnabled(true);
            }
        });
        // Handles the evaluation result after a recording is stopped.
        onTAIListener = new OnTAIListener() {

            @Override
            public void onEvaluationData(TAIOralEvaluationData taiOralEvaluationData, TAIOralEvaluationRet ret, TAIError error) {
                // The idle controls are restored before the null check, so a failed evaluation
                // still leaves record, listen and play usable.
                displayTip.setText("点击开始录音");
                clickListen.setVisibility(View.VISIBLE);
                clickRecord.setVisibility(View.VISIBLE);
                clickPlay.setVisibility(View.VISIBLE);
                clickRecording.setVisibility(View.GONE);

                //打分
                if (ret == null) {
                    return;
                }
                // Only a positive suggested score marks the current item done, which unlocks
                // listening to it and counts toward onOver.
                if (ret.suggestedScore > 0) {

                    clickListen.setEnabled(true);
                    clickListen.setImageResource(R.drawable.work_listen_enable);
                    homeWork6AnswerAdapter.setDone(chosenIndex);
                }
            }
        };

    }

    @Override
    protected int getStar() {
        // Returns the star field held by the base class.
        return star;
    }

    @Override
    protected String getQuestionAudio() {
        // Uses the same item as playAudio(), so the base class and the play button refer to one
        // clip.
        return itemList.get(chosenIndex).getAudio();
    }

    protected void playAudio() {
        // Reads from the bean's items rather than itemList; both hold the same items, since
        // itemList was filled from them.
        audio = sceneFollowUpBean.getItems().get(chosenIndex).getAudio();
        playAudio(audio, onAudioPlayListener);

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_listen:
                // Plays the recording under external storage in the "com.zalrevo.vrschool" folder;
                // for example, item 2 plays ise_2.mp3.
                MediaUtils.getInstance(getActivity()).playLocal(Environment.getExternalStorageDirectory() + File.separator + "com.zalrevo.vrschool" + File.separator + mp3FileName, new MediaUtils.CallBack() {
                    @Override
                    public void onStateChanged(boolean is_playing, int playingStatus) {
                        switch (playingStatus) {
                            case Player.STATE_READY:
                                // Same rule as for the play GIF: nothing is shown while the listen
                                // button is INVISIBLE during recording.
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
                // Stops any playback before recording starts and hides the other controls as
                // INVISIBLE, which keeps their layout space and also suppresses the GIFs above.
                MediaUtils.getInstance(getContext()).stop();
                displayTip.setText("");
                displayGifListen.setVisibility(View.GONE);
                displayGifPlay.setVisibility(View.GONE);
                clickListen.setVisibility(View.INVISIBLE);
                clickRecord.setVisibility(View.INVISIBLE);
                clickPlay.setVisibility(View.INVISIBLE);
                clickRecording.setVisibility(View.VISIBLE);
                clickNext.setEnabled(false);
                // Evaluation starts only while the base flag isNextClick is false; the adapter's
                // current answer text is passed as the text to score against.
                if (!isNextClick) {
                    startEvaluate(homeWork6AnswerAdapter.getAnswerTextView().getText().toString());
                }
                break;
            case R.id.click_recording:
                LogUtil.e(TAG, "click_recording:star " + star);
                showLoading("打分中，请稍后");
                // Next is enabled from star as it stands when stop is tapped, before stopEvaluate
                // runs.
                clickNext.setEnabled(star > 0);//根据分数判断是否能够点击next
                stopEvaluate();
                break;
            case R.id.click_play:
                playAudio();
                break;
        }
    }

}

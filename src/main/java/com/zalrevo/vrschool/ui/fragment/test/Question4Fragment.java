/*
 * Shows a picture and a list of sentences from a JSON body and lets the learner pick one. initView
 * loads the image, fills sentenceList from the items and sets the title-audio listener.
 * initListener records the chosen row, plays that item's audio and toggles the next button.
 * isCorrect compares the chosen row with the body's answer.
 */
package com.zalrevo.vrschool.ui.fragment.test;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.android.library.YLCircleImageView;
import com.google.android.exoplayer2.Player;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.adapter.Question4AnswerAdapter;
import com.zalrevo.vrschool.http.bean.MyHomeWorkBean;
import com.zalrevo.vrschool.ui.fragment.test.bean.ChooseSentenceBean;
import com.zalrevo.vrschool.utils.PicUtils;

import java.util.ArrayList;
import java.util.List;

import utils.LogUtil;

public class Question4Fragment extends BaseQuestionFragment {

    RecyclerView listAnswer;
    YLCircleImageView displayImage;
    Button clickNext;

    /**
     * Parsed once in initView; getQuestionAudio, isCorrect and the choose callback all read it, so
     * they need initView to have run.
     */
    private ChooseSentenceBean chooseSentenceBean;
    private List<String> sentenceList = new ArrayList<>();
    /**
     * Row picked in the adapter, or -1 while none is picked.
     */
    private int chosenIndex = -1;
    private Question4AnswerAdapter homeWork4AnswerAdapter;

    public static Question4Fragment newInstance(MyHomeWorkBean.ResultBean.DataBean item) {
        Bundle bundle = new Bundle();
        bundle.putString("dataBean", JSON.toJSONString(item));
        Question4Fragment fragment = new Question4Fragment();
        fragment.setArguments(bundle);
        fragment.setVisibleLoad(true);
        return fragment;
    }

    @Override
    protected void initView(View parent) {
        chooseSentenceBean = JSON.parseObject(dataBean.getBody(), ChooseSentenceBean.class);
        PicUtils.setPic(displayImage, chooseSentenceBean.getTitle_image());

        for (ChooseSentenceBean.Item item : chooseSentenceBean.getItems()) {
            sentenceList.add(item.getSentence());
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listAnswer.setLayoutManager(linearLayoutManager);
        listAnswer.setFocusable(false);
        homeWork4AnswerAdapter = new Question4AnswerAdapter(getActivity(), sentenceList);
        listAnswer.setAdapter(homeWork4AnswerAdapter);

        // Each time the listener reports Player.STATE_ENDED, the title audio is started again, so
        // it repeats after every playback ends.
        setOnTitleAudioPlayListener(new OnAudioPlayListener() {
            @Override
            public void onPlayed(boolean played, int state) {
                LogUtil.e(TAG, "state:" + state);

                if (state == Player.STATE_ENDED) {
                    playAudio(chooseSentenceBean.getTitle_audio());
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    protected int getStar() {
        return 0;
    }

    @Override
    protected Button getNextButton() {
        return clickNext;
    }

    @Override
    protected String getQuestionAudio() {
        return chooseSentenceBean.getTitle_audio();
    }

    /**
     * answer counts from 1 while chosenIndex counts from 0, so picking row 2 is correct when
     * answer is 3. With nothing picked, chosenIndex -1 matches only an answer of 0.
     */
    @Override
    protected boolean isCorrect() {
        return chosenIndex + 1 == chooseSentenceBean.getAnswer();
    }

    @Override
    protected void initListener() {
        homeWork4AnswerAdapter.setOnChooseListener(new Question4AnswerAdapter.OnChooseListener() {
            @Override
            public void onChosen(int chosenIndex) {
                // A negative index clears the choice and disables next; otherwise the picked
                // item's own audio plays.
                Question4Fragment.this.chosenIndex = chosenIndex;
                if (chosenIndex > -1) {
                    clickNext.setEnabled(true);
                    playAudio(chooseSentenceBean.getItems().get(chosenIndex).getAudio());
                } else {
                    clickNext.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected int getResource() {
        return R.layout.fragment_question_4;
    }
}

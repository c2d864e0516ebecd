/*
 * Shows an image and a two-column grid of audio options, all parsed from the homework item's JSON
 * body. Choosing an option records its index, plays that option's audio and enables Next;
 * isCorrect then compares the choice with the body's one-based answer.
 */
package com.zalrevo.vrschool.ui.fragment.test;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.android.library.YLCircleImageView;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.adapter.Question8AnswerAdapter;
import com.zalrevo.vrschool.http.bean.MyHomeWorkBean;
import com.zalrevo.vrschool.ui.fragment.test.bean.QuestionType8Bean;
import com.zalrevo.vrschool.utils.PicUtils;

public class Question8Fragment extends BaseQuestionFragment {

    RecyclerView listAnswer;
    YLCircleImageView displayImage;
    Button clickNext;

    /**
     * Zero-based position in the audio list, -1 until the first choice.
     */
    private int chosenIndex = -1;
    private QuestionType8Bean questionType8Bean;
    private Question8AnswerAdapter homeWork8AnswerAdapter;

    public static Question8Fragment newInstance(MyHomeWorkBean.ResultBean.DataBean dataBean) {

        Bundle args = new Bundle();
        args.putString("dataBean", JSON.toJSONString(dataBean));
        Question8Fragment fragment = new Question8Fragment();
        fragment.setArguments(args);
        fragment.setVisibleLoad(true);

        return fragment;
    }

    @Override
    protected int getResource() {
        return R.layout.fragment_question_8;
    }

    @Override
    protected void initView(View view) {
        questionType8Bean = JSON.parseObject(dataBean.getBody(), QuestionType8Bean.class);

        PicUtils.setPic(displayImage, questionType8Bean.getImage());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        listAnswer.setLayoutManager(gridLayoutManager);
        listAnswer.setFocusable(false);
        // The adapter is built on the body's audio list itself, so the positions it reports index
        // the same list read in onChoose.
        homeWork8AnswerAdapter = new Question8AnswerAdapter(getActivity(), questionType8Bean.getAudios());
        listAnswer.setAdapter(homeWork8AnswerAdapter);
    }

    @Override
    protected Button getNextButton() {
        return clickNext;
    }

    @Override
    protected boolean isCorrect() {
        // With an answer of 1, only the first option (index 0) is correct; with no choice the left
        // side is 0.
        return chosenIndex + 1 == questionType8Bean.getAnswer();
    }

    @Override
    protected void initListener() {
        homeWork8AnswerAdapter.setOnActionListener(new Question8AnswerAdapter.OnActionListener() {
            @Override
            public void onChoose(int chosenPosition) {
                chosenIndex = chosenPosition;
                playAudio(questionType8Bean.getAudios().get(chosenPosition));
                // Every choice enables Next; a later choice replaces chosenIndex and plays its own
                // audio.
                clickNext.setEnabled(true);
            }
        });
    }

    @Override
    protected String getQuestionAudio() {
        // No question-level audio here: the audio belongs to the options.
        return null;
    }

    @Override
    protected int getStar() {
        return 0;
    }

}

/*
 * Shows a two-column grid of images and lets the learner pick the one that matches a played audio
 * clip, tracking whether the pick is right. initView parses the question body into a
 * ChoosePicBean, fills questionList with its image URLs and wires the adapter's choose callback to
 * update chosenIndex and is_correct. It also installs two audio listeners: the question-audio
 * listener shows the playing GIF while the clip plays, and the title-audio listener starts the
 * question clip once the title audio ends. With home_work_type 1 there is no check step and
 * choosing enables Next directly; otherwise Check reveals the answer and only a right pick unlocks
 * Next.
 */
package com.zalrevo.vrschool.ui.fragment.test;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.google.android.exoplayer2.Player;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.adapter.Question5QuestionAdapter;
import com.zalrevo.vrschool.http.bean.MyHomeWorkBean;
import com.zalrevo.vrschool.ui.fragment.test.bean.ChoosePicBean;
import com.zalrevo.vrschool.ui.view.GridSpacingItemDecoration;
import com.zalrevo.vrschool.utils.PicUtils;
import com.zalrevo.vrschool.utils.SoundPoolUtils;

import java.util.ArrayList;
import java.util.List;

import utils.ScreenUtil;

/**
 * 听音选图
 */
public class Question5Fragment extends BaseQuestionFragment {
    /**
     * Views filled in by Question5Fragment_ViewBinding; they are null before binding and again
     * after unbind.
     */
    RecyclerView listQuestion;
    Button clickCheck;
    Button clickNext;
    ImageView displayGifPlay;
    private Question5QuestionAdapter question5QuestionAdapter;
    private List<String> questionList = new ArrayList<>();

    /**
     * Starts true, so isCorrect reports a right answer until the first choice or check replaces
     * it.
     */
    private boolean is_correct = true;
    /**
     * Zero-based adapter index of the picked image; -1 means nothing is picked.
     */
    private int chosenIndex = -1;
    private ChoosePicBean choosePicBean;
    private OnAudioPlayListener onAudioPlayListener;
    /**
     * Read from the arguments in initView with default 0; the value 1 selects the mode without a
     * Check button.
     */
    private int home_work_type;

    /**
     * Stores the data bean as a JSON string under "dataBean" and the mode under "home_work_type",
     * which initView reads back.
     */
    public static Question5Fragment newInstance(MyHomeWorkBean.ResultBean.DataBean dataBean, int homeWorkType) {
        Bundle args = new Bundle();
        args.putString("dataBean", JSON.toJSONString(dataBean));
        args.putInt("home_work_type",homeWorkType);
        Question5Fragment fragment = new Question5Fragment();
        fragment.setArguments(args);
        fragment.setVisibleLoad(true);
        return fragment;
    }

    @Override
    protected int getResource() {
        return R.layout.fragment_question_5;
    }

    @Override
    protected void initView(View view) {
        // The answer in this bean is one-based, because it is compared with chosenIndex + 1 below
        // and passed to the adapter as answer - 1.
        choosePicBean = JSON.parseObject(dataBean.getBody(), ChoosePicBean.class);
        home_work_type = getArguments().getInt("home_work_type", 0);
        // In mode 1 Check never appears, and Next is shown disabled until onChosen receives an
        // index above -1.
        if (home_work_type == 1) {
            clickCheck.setVisibility(View.GONE);
            clickNext.setEnabled(false);
            clickNext.setVisibility(View.VISIBLE);
        }
        // List order fixes each image's index, and that index plus one is what the answer number
        // is compared with.
        for (String url : choosePicBean.getImages()) {
            questionList.add(url);
        }

        // Vertical scrolling is switched off so that the grid does not scroll on its own.
        listQuestion.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                //禁止列表自身纵向滚动
                return false;
            }
        });
        listQuestion.setFocusable(false);
        listQuestion.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtil.dip2px(getActivity(), 10),
                ScreenUtil.dip2px(getActivity(), 10), false));
        question5QuestionAdapter = new Question5QuestionAdapter(getActivity(), questionList);
        question5QuestionAdapter.setOnChooseListener(new Question5QuestionAdapter.OnChooseListener() {
            @Override
            public void onChosen(int index) {
                // Whichever button is the next step, Next in mode 1 and Check otherwise, is
                // enabled only while an image is picked.
                if (home_work_type==1){
                    if (index>-1){
                        clickNext.setEnabled(true);
                    }else {
                        clickNext.setEnabled(false);
                    }
                }else {
                    if (index>-1){
                        clickCheck.setEnabled(true);
                    }else {
                        clickCheck.setEnabled(false);
                    }
                }

                chosenIndex = index;
                // Example: answer 3 matches only index 2, since 2 + 1 == 3; index -1 gives 0 and
                // cannot match a positive answer.
                is_correct = chosenIndex + 1 == choosePicBean.getAnswer();
            }
        });
        listQuestion.setAdapter(question5QuestionAdapter);
        PicUtils.setGif(displayGifPlay, R.drawable.qestion_5_play_gif);
        // The GIF is shown from READY until the clip ends or fails to play.
        onAudioPlayListener = new OnAudioPlayListener() {
            @Override
            public void onPlayed(boolean is_playing, int playingStatus) {
                switch (playingStatus) {
                    case Player.STATE_READY:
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
        // Only STATE_ENDED matters here, and it chains straight into the question clip; errors in
        // the title audio are ignored.
        setOnTitleAudioPlayListener(new OnAudioPlayListener() {
            @Override
            public void onPlayed(boolean is_playing, int playingStatus) {
                switch (playingStatus) {
                    case Player.STATE_ENDED:
                        playAudio();
                        break;
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    protected boolean isCorrect() {
        return is_correct;
    }

    @Override
    protected Button getNextButton() {
        return clickNext;
    }

    @Override
    protected int getStar() {
        // This question type always reports zero stars.
        return 0;
    }

    @Override
    protected String getQuestionAudio() {
        return choosePicBean.getAudio();
    }

    private void playAudio() {
        playAudio(choosePicBean.getAudio(), onAudioPlayListener);

    }

    /**
     * Handles the check and play buttons; the binding also routes Next clicks here, but no case
     * matches the Next id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_check:
                SoundPoolUtils.getInstance().playSound(R.raw.click_next);
                // The adapter receives the zero-based index of the right image so that it can mark
                // it.
                question5QuestionAdapter.check(choosePicBean.getAnswer() - 1);
                is_correct = chosenIndex + 1 == choosePicBean.getAnswer();
                // A right answer swaps Check for Next and calls setDone on the adapter; a wrong
                // one hides Next and leaves Check visible so the learner can pick again.
                if (is_correct) {
                    SoundPoolUtils.getInstance().playSound(R.raw.question_right);
                    clickNext.setEnabled(true);
                    clickNext.setVisibility(View.VISIBLE);
                    clickCheck.setVisibility(View.GONE);
                    question5QuestionAdapter.setDone(true);
                } else {
                    SoundPoolUtils.getInstance().playSound(R.raw.question_fail);
                    clickNext.setEnabled(false);
                    clickNext.setVisibility(View.GONE);
                    clickCheck.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.click_play:
                playAudio();
                break;
        }
    }
}

/*
 * Shows one multiple-choice question parsed from the homework item's JSON body: its text, a
 * vertical list of options, and a play button with an animated indicator for the question audio.
 * When the title audio ends, the question audio starts, and the question audio listener shows the
 * indicator while that audio plays. home_work_type picks one of two flows. In type 1 a choice
 * enables Next directly. In other types a choice enables Check, which grades the choice and plays
 * a right or wrong sound, and only a right answer swaps Check for Next.
 */
package com.zalrevo.vrschool.ui.fragment.test;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.android.exoplayer2.Player;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.adapter.Question7AnswerAdapter;
import com.zalrevo.vrschool.http.bean.MyHomeWorkBean;
import com.zalrevo.vrschool.ui.fragment.test.bean.QuestionBodyType11Bean;
import com.zalrevo.vrschool.utils.PicUtils;
import com.zalrevo.vrschool.utils.SoundPoolUtils;

import java.util.ArrayList;
import java.util.List;

public class Question7Fragment extends BaseQuestionFragment {

    /**
     * Package-private so Question7Fragment_ViewBinding, in the same package, can assign these
     * views.
     */
    RecyclerView listAnswer;
    Button clickCheck;
    TextView displayContent;
    Button clickNext;
    ImageView displayGifPlay;
    ImageView clickPlay;

    /**
     * Zero-based index into optionList of the current choice, -1 while none is chosen; isCorrect
     * adds one because the body's answer is one-based.
     */
    private int chosenIndex = -1;
    private QuestionBodyType11Bean questionBodyType11Bean;
    private Question7AnswerAdapter homeWork7AnswerAdapter;
    private List<String> optionList = new ArrayList<>();
    private OnAudioPlayListener onAudioPlayListener;

    /**
     * Copied from the arguments in initView, with 0 when absent; only the value 1 switches to the
     * flow without a Check step.
     */
    private int home_work_type;

    public static Question7Fragment newInstance(MyHomeWorkBean.ResultBean.DataBean dataBean, int home_work_type) {

        Bundle args = new Bundle();
        // The item travels as a JSON string in the arguments; initView reads the body from the
        // inherited dataBean, so that field must be filled before initView runs.
        args.putString("dataBean", JSON.toJSONString(dataBean));
        args.putInt("home_work_type", home_work_type);

        Question7Fragment fragment = new Question7Fragment();
        fragment.setArguments(args);
        fragment.setVisibleLoad(true);

        return fragment;
    }

    @Override
    protected int getResource() {
        return R.layout.fragment_question_7;
    }

    @Override
    protected void initView(View view) {
        questionBodyType11Bean = JSON.parseObject(dataBean.getBody(), QuestionBodyType11Bean.class);

        home_work_type = getArguments().getInt("home_work_type", 0);
        // Type 1 hides Check for good and starts with Next visible but disabled until an option is
        // chosen.
        if (home_work_type == 1) {
            clickCheck.setVisibility(View.GONE);
            clickNext.setEnabled(false);
            clickNext.setVisibility(View.VISIBLE);
        }

        // Empty options are dropped, so adapter indices count only the kept ones: with options
        // "A", "", "C", index 1 is "C".
        for (String s : questionBodyType11Bean.getOptions()) {
            if (!TextUtils.isEmpty(s)) {
                optionList.add(s);
            }
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listAnswer.setLayoutManager(linearLayoutManager);
        listAnswer.setFocusable(false);
        homeWork7AnswerAdapter = new Question7AnswerAdapter(getActivity(), optionList);
        listAnswer.setAdapter(homeWork7AnswerAdapter);

        PicUtils.setGif(displayGifPlay, R.drawable.qestion_5_play_gif);
        displayContent.setText(questionBodyType11Bean.getContent());

        onAudioPlayListener = new OnAudioPlayListener() {
            @Override
            public void onError() {
                displayGifPlay.setVisibility(View.GONE);
            }

            @Override
            public void onPlayed(boolean isPlaying, int state) {
                // 3：开始播放，4：播放结束
                switch (state) {
                    case Player.STATE_READY:
                        displayGifPlay.setVisibility(View.VISIBLE);
                        break;
                    case Player.STATE_ENDED:
                        displayGifPlay.setVisibility(View.GONE);
                        break;
                }
            }
        };
        // The question listener is kept in a field so playAudio() can reuse it when the play
        // button is pressed.
        setOnQuestionAudioPlayListener(onAudioPlayListener);
        setOnTitleAudioPlayListener(new OnAudioPlayListener() {
            @Override
            public void onPlayed(boolean isPlaying, int state) {
                // Only the end of the title audio matters here: it starts the question audio right
                // after, with the same indicator listener.
                if (state == Player.STATE_ENDED) {
                    playAudio();
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    protected Button getNextButton() {
        return clickNext;
    }

    @Override
    protected String getQuestionAudio() {
        return questionBodyType11Bean.getAudio();
    }

    @Override
    protected boolean isCorrect() {
        // Example: an answer of 3 is met only when chosenIndex is 2; with no choice (-1) the left
        // side is 0.
        return chosenIndex + 1 == questionBodyType11Bean.getAnswer();
    }

    private void playAudio() {
        playAudio(questionBodyType11Bean.getAudio(), onAudioPlayListener);
    }

    @Override
    protected void initListener() {
        clickPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playAudio();
            }
        });

        homeWork7AnswerAdapter.setOnChooseListener(new Question7AnswerAdapter.OnChooseListener() {
            @Override
            public void onChosen(int index) {
                // A negative index means the choice was cleared, which disables whichever button
                // the current flow uses.
                if (home_work_type == 1) {
                    if (index > -1) {
                        clickNext.setEnabled(true);
                    } else {
                        clickNext.setEnabled(false);
                    }
                } else {
                    if (index > -1) {
                        clickCheck.setEnabled(true);
                    } else {
                        clickCheck.setEnabled(false);
                    }
                }
                chosenIndex = index;
            }
        });
        clickCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter gets the zero-based index of the right option, the body's answer
                // minus one.
                homeWork7AnswerAdapter.check(questionBodyType11Bean.getAnswer() - 1);
                // setDone(true) is called only on a right answer; a wrong one leaves Check shown
                // and Next hidden, so another choice can be graded.
                if (isCorrect()) {
                    SoundPoolUtils.getInstance().playSound(R.raw.question_right);
                    clickNext.setEnabled(true);
                    clickNext.setVisibility(View.VISIBLE);
                    clickCheck.setVisibility(View.GONE);
                    homeWork7AnswerAdapter.setDone(true);
                } else {
                    SoundPoolUtils.getInstance().playSound(R.raw.question_fail);
                    clickNext.setEnabled(false);
                    clickNext.setVisibility(View.GONE);
                    clickCheck.setVisibility(View.VISIBLE);
                }
            };
        });
    }

    @Override
    protected int getStar() {
        return 0;
    }

}

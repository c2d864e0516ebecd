/*
 * Builds a sentence-ordering question. The body's word list is shuffled into a three-column grid,
 * and a wrapping row below holds one empty slot per word. Tapping a word fills the first empty
 * slot, tapping it again in the grid frees its slot, and tapping a filled slot returns the word to
 * the grid. Slots remember which grid position they hold, which keeps the two adapters in step
 * through chooseList. isCorrect checks the slot texts against the body's sentence split on '|'.
 */
package com.zalrevo.vrschool.ui.fragment.test;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.adapter.Question9Adapter;
import com.zalrevo.vrschool.adapter.Question9ChooseAdapter;
import com.zalrevo.vrschool.http.bean.MyHomeWorkBean;
import com.zalrevo.vrschool.ui.fragment.test.bean.QuestionBodyType9Bean;
import com.zalrevo.vrschool.ui.view.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import utils.ScreenUtil;

public class Question9Fragment extends BaseQuestionFragment {

    /**
     * Package-private so Question9Fragment_ViewBinding can assign these views.
     */
    RecyclerView listWords;
    RecyclerView listChoose;
    Button clickNext;

    /**
     * Shuffled words in grid order; the grid positions stored in ChosenWords index this list.
     */
    private List<String> wordsList = new ArrayList<>();
    /**
     * One entry per word, in the order shown in the answer row; an entry with position -1 and the
     * placeholder text is an empty slot.
     */
    private List<ChosenWords> chooseList = new ArrayList<>();

    private Question9Adapter question9Adapter;
    private Question9ChooseAdapter question9ChooseAdapter;
    private QuestionBodyType9Bean questionBodyType9Bean;

    public static Question9Fragment newInstance(MyHomeWorkBean.ResultBean.DataBean dataBean) {

        Bundle args = new Bundle();
        args.putString("dataBean", JSON.toJSONString(dataBean));
        Question9Fragment fragment = new Question9Fragment();
        fragment.setArguments(args);
        fragment.setVisibleLoad(true);

        return fragment;
    }

    @Override
    protected int getResource() {
        return R.layout.fragment_question_9;
    }

    @Override
    protected void initView(View view) {
        questionBodyType9Bean = JSON.parseObject(dataBean.getBody(), QuestionBodyType9Bean.class);

        // Vertical scrolling is turned off here and nested scrolling further down, so the grid
        // does not scroll on its own.
        listWords.setLayoutManager(new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        listWords.setFocusable(false);
        // Both spacing values are 10dp converted to pixels for the current screen.
        listWords.addItemDecoration(new GridSpacingItemDecoration(3,
                ScreenUtil.dip2px(getActivity(), 10), ScreenUtil.dip2px(getActivity(), 10), false));
        wordsList.addAll(questionBodyType9Bean.getSentence_list());
        // The slot count below matches the word count, so every word has exactly one slot to go
        // to.
        Collections.shuffle(wordsList);
        // 空位用两个全角空格占位
        for (int i = 0; i < wordsList.size(); i++) {
            chooseList.add(new ChosenWords(-1, "　　"));
        }
        question9Adapter = new Question9Adapter(getActivity(), wordsList);
        listWords.setAdapter(question9Adapter);

        // Slots flow left to right and wrap, so words of different lengths share a line.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getActivity());
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        listChoose.setLayoutManager(manager);
        listChoose.setFocusable(false);
        question9ChooseAdapter = new Question9ChooseAdapter(getActivity(), chooseList);
        listChoose.setAdapter(question9ChooseAdapter);

        ViewCompat.setNestedScrollingEnabled(listWords, false);
    }

    @Override
    protected boolean isCorrect() {
        return isSuccess();
    }

    @Override
    protected Button getNextButton() {
        return clickNext;
    }

    @Override
    protected String getQuestionAudio() {
        return null;
    }

    private boolean isSuccess() {
        // The pattern escapes '|' because split takes a regular expression. Example: "I|like|tea"
        // gives three pieces, so slot 0 must read "I", slot 1 "like" and slot 2 "tea", and the
        // first mismatch returns false. Pieces are matched to slots by index, so the sentence
        // should not have more pieces than there are slots.
        String[] strings = questionBodyType9Bean.getSentence().split("\\|");
        for (int i = 0; i < strings.length; i++) {
            String answer = chooseList.get(i).textString;
            if (!strings[i].equals(answer)) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void initListener() {
        question9Adapter.setOnActionListener(new Question9Adapter.OnActionListener() {
            @Override
            public void onChoose(int chosenPosition) {
                String word = wordsList.get(chosenPosition);
                // The first empty slot, scanning left to right, receives the word; if no slot is
                // empty, nothing changes.
                int selectIndex = -1;
                for (int i = 0; i < chooseList.size(); i++) {
                    if ("　　".equals(chooseList.get(i).getTextString())) {
                        selectIndex = i;
                        break;
                    }
                }
                if (selectIndex > -1) {
                    // Storing the grid position, not only the text, lets a repeated word be told
                    // apart when it is cancelled.
                    chooseList.set(selectIndex, new ChosenWords(chosenPosition, word));
                    question9ChooseAdapter.notifyItemChanged(selectIndex);
                }
                // After every change from the grid, Next is enabled or disabled to match the
                // slots.
                checkOver();
            }

            @Override
            public void onCancel(int position) {
                int selectIndex = -1;
                for (int i = 0; i < chooseList.size(); i++) {
                    // The slot is found by grid position, so cancelling one of two equal words
                    // frees only the slot holding that copy.
                    if (chooseList.get(i).getPosition() == position) {
                        selectIndex = i;
                        break;
                    }
                }
                if (selectIndex > -1) {
                    chooseList.set(selectIndex, new ChosenWords(-1, "　　"));
                    question9ChooseAdapter.notifyItemChanged(selectIndex);
                }
                checkOver();
            }
        });

        question9ChooseAdapter.setOnActionListener(new Question9ChooseAdapter.OnActionListener() {
            @Override
            public void onChoose(int chosenPosition) {

            }

            @Override
            public void onCancel(int position) {
                // The grid is told to cancel the word first, while the slot still holds its grid
                // position, and only then is the slot emptied.
                question9Adapter.cancel(chooseList.get(position).getPosition());
                chooseList.set(position, new ChosenWords(-1, "　　"));
                question9ChooseAdapter.notifyItemChanged(position);
            }
        });
    }

    private void checkOver() {
        // Next is enabled only when no slot still holds the placeholder, that is, when every word
        // has been placed.
        boolean isOver = true;
        for (int i = 0; i < chooseList.size(); i++) {
            if ("　　".equals(chooseList.get(i).getTextString())) {
                isOver = false;
                break;
            }
        }
        if (isOver) {
            clickNext.setEnabled(true);
        } else {
            clickNext.setEnabled(false);
        }
    }

    @Override
    protected int getStar() {
        return 0;
    }

    /**
     * One slot of the answer row: the grid position of the placed word, or -1, plus the text
     * shown.
     */
    public class ChosenWords {
        private int position;
        private String textString;

        public ChosenWords(int position, String textString) {
            this.position = position;
            this.textString = textString;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getTextString() {
            return textString;
        }

        public void setTextString(String textString) {
            this.textString = textString;
        }
    }

}

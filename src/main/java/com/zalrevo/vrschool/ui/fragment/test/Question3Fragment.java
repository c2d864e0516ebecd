/*
 * Runs a drag-and-drop fill-in exercise in which words from a JSON body start in an answer grid
 * and are dragged into the question grid's slots, or between cells. Three parallel lists hold the
 * state: homeWorkList gives the expected word for each question slot, homeWorkQuestionList holds
 * what each slot currently shows, and homeWorkAnswerList holds the answer cards. The adapters
 * report the dragged row through dragIndex callbacks. Each grid's drop listener turns the drop
 * point into a target cell and calls switchValue, which swaps strings between lists, refreshes
 * both grids, and enables the next button once every question slot is filled.
 */
package com.zalrevo.vrschool.ui.fragment.test;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.adapter.Question3AnswerAdapter;
import com.zalrevo.vrschool.adapter.Question3QuestionAdapter;
import com.zalrevo.vrschool.http.bean.MyHomeWorkBean;
import com.zalrevo.vrschool.ui.fragment.test.bean.FillWordBean;
import com.zalrevo.vrschool.ui.view.GridSpacingItemDecoration;
import com.zalrevo.vrschool.utils.SoundPoolUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import utils.ScreenUtil;

public class Question3Fragment extends BaseQuestionFragment {

    RecyclerView listQuestion;
    RecyclerView listAnswer;
    Button clickNext;

    private Question3AnswerAdapter homeWork3AnswerAdapter;
    private Question3QuestionAdapter homeWork3QuestionAdapter;

    /**
     * Parsed body; each FillWordBean yields one question slot and one answer word.
     */
    private List<FillWordBean> fillWordBeanList;
    private List<FillWordBean> homeWorkList = new ArrayList<>();
    private List<String> homeWorkQuestionList = new ArrayList<>();
    private List<String> homeWorkAnswerList = new ArrayList<>();

    /**
     * Row last reported by the question adapter's drag callback, read on a drop whose clip label
     * is "question"; it is -1 until a drag begins.
     */
    private int questDragIndex = -1;
    /**
     * Row last reported by the answer adapter's drag callback, read on a drop with any other clip
     * label.
     */
    private int answerDragIndex = -1;

    public static Question3Fragment newInstance(MyHomeWorkBean.ResultBean.DataBean item) {
        Bundle bundle = new Bundle();
        bundle.putString("dataBean", JSON.toJSONString(item));
        Question3Fragment fragment = new Question3Fragment();
        fragment.setArguments(bundle);
        fragment.setVisibleLoad(true);
        return fragment;
    }

    @Override
    protected void initView(View parent) {
        // Every question slot starts as "", and the answer list holds each word once, so all three
        // lists have one entry per bean. Shuffling homeWorkList decides which word each question
        // slot expects.
        fillWordBeanList = JSON.parseArray(dataBean.getBody(), FillWordBean.class);
        for (FillWordBean fillWordBean : fillWordBeanList) {
            homeWorkList.add(fillWordBean);
            homeWorkQuestionList.add("");
            homeWorkAnswerList.add(fillWordBean.getWord());
        }
        Collections.shuffle(homeWorkList);
        Collections.shuffle(homeWorkQuestionList);
        Collections.shuffle(homeWorkAnswerList);

        listQuestion.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        listQuestion.setFocusable(false);
        listQuestion.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtil.dip2px(getActivity(), 10), ScreenUtil.dip2px(getActivity(), 10), false));
        // Each adapter is handed the opposite grid: the question adapter gets listAnswer here, and
        // the answer adapter below gets listQuestion.
        homeWork3QuestionAdapter = new Question3QuestionAdapter(getActivity(), homeWorkList, homeWorkQuestionList, listAnswer);
        homeWork3QuestionAdapter.setOnDragListener(new Question3QuestionAdapter.OnDragListener() {

            @Override
            public void dragIndex(int position) {
                questDragIndex = position;
            }

        });
        listQuestion.setAdapter(homeWork3QuestionAdapter);

        listAnswer.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        listAnswer.setFocusable(false);
        homeWork3AnswerAdapter = new Question3AnswerAdapter(getActivity(), homeWorkAnswerList, listQuestion);
        homeWork3AnswerAdapter.setOnDragListener(new Question3AnswerAdapter.OnDragListener() {

            @Override
            public void dragIndex(int position) {
                answerDragIndex = position;
            }

        });
        listAnswer.setAdapter(homeWork3AnswerAdapter);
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
    protected boolean isCorrect() {
        return isSuccess();
    }

    @Override
    protected void initListener() {
        // For drops on the question grid, the clip description's label tells the source apart:
        // "question" for a card dragged from the question grid, anything else for the answer grid.
        listQuestion.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                switch (event.getAction()) {
                    case DragEvent.ACTION_DROP:
                        int width = listQuestion.getWidth();
                        int height = listQuestion.getHeight();

                        int child = -1;

                        Log.e("LOG", "ACTION_DROP" + event.getX() + "," + event.getY());

                        // Splits the grid at half its width and height and maps the drop point to
                        // cell 0 top-left, 1 top-right, 2 bottom-left or 3 bottom-right, the
                        // row-major order of a two-column grid of four cells. Example: in a
                        // 400x300 grid, a drop at (250, 100) has x > 200 and y <= 150, so child is
                        // 1.
                        if (event.getX() <= width / 2 && event.getY() <= height / 2) {
                            Log.e("LOG", "左上");
                            child = 0;
                        } else if (event.getX() > width / 2 && event.getY() <= height / 2) {
                            Log.e("LOG", "右上");
                            child = 1;
                        } else if (event.getX() <= width / 2 && event.getY() > height / 2) {
                            Log.e("LOG", "左下");
                            child = 2;
                        } else if (event.getX() > width / 2 && event.getY() > height / 2) {
                            Log.e("LOG", "右下");
                            child = 3;
                        }

                        String type = event.getClipData().getDescription().getLabel().toString();
                        if ("question".equals(type)) {
                            // A question card dropped here swaps two question slots. An answer
                            // card dropped here moves its word into the target slot, and that
                            // slot's old value goes back into the answer list.
                            switchValue(questDragIndex, child, homeWorkQuestionList, homeWorkQuestionList);
                        } else {
                            switchValue(answerDragIndex, child, homeWorkAnswerList, homeWorkQuestionList);
                        }

                        break;
                    // Plays on every drag end, whether or not a drop landed.
                    case DragEvent.ACTION_DRAG_ENDED:
                        SoundPoolUtils.getInstance().playSound(R.raw.put_down);
                        break;
                    default:
                        break;
                }

                // Returning true for every event keeps this view receiving the rest of the drag's
                // events, including the drop.
                return true;
            }
        });

        listAnswer.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                switch (event.getAction()) {
                    case DragEvent.ACTION_DROP:
                        int width = listAnswer.getWidth();
                        int height = listAnswer.getHeight();

                        int child = -1;

                        Log.e("LOG", "ACTION_DROP" + event.getX() + "," + event.getY());

                        if (event.getX() <= width / 2 && event.getY() <= height / 2) {
                            Log.e("LOG", "左上");
                            child = 0;
                        } else if (event.getX() > width / 2 && event.getY() <= height / 2) {
                            Log.e("LOG", "右上");
                            child = 1;
                        } else if (event.getX() <= width / 2 && event.getY() > height / 2) {
                            Log.e("LOG", "左下");
                            child = 2;
                        } else if (event.getX() > width / 2 && event.getY() > height / 2) {
                            Log.e("LOG", "右下");
                            child = 3;
                        }

                        String type = event.getClipData().getDescription().getLabel().toString();
                        if ("question".equals(type)) {
                            // Mirror of the question grid: a question card dropped here goes back
                            // into the answer list at the target cell, and an answer card swaps
                            // two answer cells.
                            switchValue(questDragIndex, child, homeWorkQuestionList, homeWorkAnswerList);
                        } else {
                            switchValue(answerDragIndex, child, homeWorkAnswerList, homeWorkAnswerList);
                        }

                        break;
                    case DragEvent.ACTION_DRAG_ENDED:
                        SoundPoolUtils.getInstance().playSound(R.raw.put_down);
                        break;
                    default:
                        break;
                }

                return true;
            }
        });
    }

    /**
     * True only when no question slot is empty; for an empty list it is also true, since 0 equals
     * 0.
     */
    private boolean isComplete() {
        int i = 0;
        for (String answer : homeWorkQuestionList) {
            if (!TextUtils.isEmpty(answer)) {
                i++;
            }
        }
        return i == homeWorkQuestionList.size();
    }

    /**
     * Slot i is right when it holds the word of the i-th bean in homeWorkList; the first mismatch,
     * including an empty slot, returns false.
     */
    private boolean isSuccess() {
        for (int i = 0; i < homeWorkList.size(); i++) {
            FillWordBean fillWordBean = homeWorkList.get(i);

            if (!fillWordBean.getWord().equals(homeWorkQuestionList.get(i))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Swaps oldList[oldIndex] with newList[newIndex]: with one list this reorders it, and with two
     * lists it moves a value across. Example: answers ["dog","cat"] and questions ["",""];
     * switchValue(1, 0, answers, questions) gives answers ["dog",""] and questions ["cat",""].
     */
    private void switchValue(int oldIndex, int newIndex, List<String> oldList, List<String> newList) {
        String oldValue = oldList.get(oldIndex);
        String newValue = newList.get(newIndex);

        oldList.set(oldIndex, newValue);
        newList.set(newIndex, oldValue);

        // Both adapters are refreshed because either list may have changed; next is then enabled
        // only if isComplete holds.
        homeWork3AnswerAdapter.notifyDataSetChanged();
        homeWork3QuestionAdapter.notifyDataSetChanged();

        clickNext.setEnabled(isComplete());
    }

    @Override
    protected String getQuestionAudio() {
        return null;
    }

    @Override
    protected int getResource() {
        return R.layout.fragment_question_3;
    }
}

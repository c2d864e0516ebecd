/*
 * Runs a drag-and-drop exercise in which shuffled answer strings are dragged into blanks shown in
 * a two-column grid of questions. initView parses the body JSON, shuffles it, and builds three
 * parallel structures: the item list, one Question per item holding its text and an initially
 * empty fill, and a separately shuffled list of phonemes. The two grid adapters report the index
 * being dragged through callbacks that are stored in questDragIndex and answerDragIndex. The drop
 * listeners in initListener turn the drop point into a cell index and swap strings between fills
 * and answers. Every swap refreshes both grids and enables Next once every blank holds a value,
 * and isCorrect then checks each completed word against the set of expected words.
 */
package com.zalrevo.vrschool.ui.fragment.test;

import android.content.ClipDescription;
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
import com.zalrevo.vrschool.adapter.Question10QuestionAdapter;
import com.zalrevo.vrschool.adapter.Question3AnswerAdapter;
import com.zalrevo.vrschool.http.bean.MyHomeWorkBean;
import com.zalrevo.vrschool.ui.fragment.test.bean.WordsCombineBean;
import com.zalrevo.vrschool.ui.view.GridSpacingItemDecoration;
import com.zalrevo.vrschool.utils.SoundPoolUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import utils.ScreenUtil;

public class Question10Fragment extends BaseQuestionFragment {


    /**
     * Stores the data bean as a JSON string under the key "dataBean" in the arguments Bundle,
     * which survives fragment recreation.
     */
    public static Question10Fragment newInstance(MyHomeWorkBean.ResultBean.DataBean dataBean) {
        Bundle args = new Bundle();
        args.putString("dataBean", JSON.toJSONString(dataBean));
        Question10Fragment fragment = new Question10Fragment();
        fragment.setArguments(args);
        fragment.setVisibleLoad(true);
        return fragment;
    }

    /**
     * Filled in by Question10Fragment_ViewBinding; these fields are null before binding and again
     * after unbind.
     */
    RecyclerView listQuestion;
    RecyclerView listAnswer;
    Button clickNext;

    private List<WordsCombineBean> wordsCombineBeanList;
    //题目数组
    private List<WordsCombineBean> homeWorkList = new ArrayList<>();
    /**
     * Index-aligned with homeWorkList: entry i holds the blank text of item i and whatever answer
     * has been dropped into it.
     */
    private List<Question> homeWorkQuestionList = new ArrayList<>();
    //答案数组
    private List<String> homeWorkAnswerList = new ArrayList<>();

    /**
     * Only the keys are read: they are the expected words that each completed blank must spell.
     */
    private Map<String, Boolean> checker = new HashMap<>();
    private Question10QuestionAdapter homeWork10QuestionAdapter;
    private Question3AnswerAdapter homeWork3AnswerAdapter;

    /**
     * Last indices reported by the adapters' drag callbacks, which the drop handlers use as the
     * source cell. Both are -1 until the first drag starts.
     */
    private int questDragIndex = -1;
    private int answerDragIndex = -1;

    @Override
    protected int getResource() {
        return R.layout.fragment_question_3;
    }

    @Override
    protected void initView(View view) {
        // The body is a JSON array, and the shuffle fixes the question order for this fragment
        // instance.
        wordsCombineBeanList = JSON.parseArray(dataBean.getBody(),WordsCombineBean.class);
        Collections.shuffle(wordsCombineBeanList);
        for (WordsCombineBean wordsCombineBean : wordsCombineBeanList){
            checker.put(wordsCombineBean.getWord(),true);
            homeWorkList.add(wordsCombineBean);
            // Every blank starts with an empty fill, so isComplete stays false until each one has
            // received an answer by a drop.
            homeWorkQuestionList.add(new Question(wordsCombineBean.getQuestion(),""));



            homeWorkAnswerList.add(wordsCombineBean.getPhoneme());
        }

        // Shuffled again on its own so the answers do not line up with their questions.
        Collections.shuffle(homeWorkAnswerList);

        // Vertical scrolling is off so the grid stays in place; the drop handlers map coordinates
        // against the view's full width and height.
        listQuestion.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        listQuestion.setFocusable(false);

        listQuestion.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtil.dip2px(getActivity(), 10.0F), ScreenUtil.dip2px(getActivity(), 10.0F),
                false));
        homeWork10QuestionAdapter = new Question10QuestionAdapter(getActivity(), homeWorkList,homeWorkQuestionList, listAnswer);
        // Records which question cell a drag started from; the drop handlers read it as the source
        // index.
        homeWork10QuestionAdapter.setOnDragListener(new Question10QuestionAdapter.OnDragListener() {
            @Override
            public void dragIndex(int index) {
                questDragIndex = index;
            }
        });
        listQuestion.setAdapter(homeWork10QuestionAdapter);

        listAnswer.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        listAnswer.setFocusable(false);
        homeWork3AnswerAdapter = new Question3AnswerAdapter(getActivity(), homeWorkAnswerList, listQuestion);
        homeWork3AnswerAdapter.setOnDragListener( new Question3AnswerAdapter.OnDragListener() {
            @Override
            public void dragIndex(int index) {
                answerDragIndex = index;
            }
        });
        listAnswer.setAdapter(homeWork3AnswerAdapter);


    }

    @Override
    protected String getQuestionAudio() {
        return null;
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
    protected int getStar() {
        // Always returns 0 stars; this exercise reports only right or wrong through isCorrect.
        return 0;
    }

    @Override
    protected void initListener() {
        // Handles drops onto the question grid. A drag labelled "question" swaps the fills of two
        // blanks, and any other label puts an answer into the blank under the drop point.
        listQuestion.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                switch (event.getAction()) {
                    case DragEvent.ACTION_DRAG_ENTERED:
                        break;
                    case DragEvent.ACTION_DRAG_EXITED:
                        break;
                    case DragEvent.ACTION_DROP:
                        Log.e("LOG", "ACTION_DROP" + event.getX() + "," + event.getY());
                        int index = -1;
                        // Width and height are halved with integer division. For example, on a
                        // 600x400 grid a drop at (450, 100) gives 450 > 300 and 100 <= 200, so
                        // index is 1, the top-right cell. The mapping assumes a 2x2 grid of four
                        // items.
                        int widthPixels = listQuestion.getWidth();
                        int heightPixel = listQuestion.getHeight();
                        float x = event.getX();
                        float y = event.getY();
                        // Map the drop point to one of the four grid quadrants
                        if (x <= widthPixels / 2 && y <= heightPixel / 2) {
                            index = 0;
                            Log.e("LOG", "左上");

                        } else if (x > widthPixels / 2 && y <= heightPixel / 2) {
                            index = 1;
                            Log.e("LOG", "右上");

                        } else if (x <= widthPixels / 2 && y > heightPixel / 2) {
                            index = 2;
                            Log.e("LOG", "左下");

                        } else if (x > widthPixels / 2 && y > heightPixel / 2) {
                            index = 3;
                            Log.e("LOG", "右下");

                        }

                        // The clip label is the only thing that tells the two kinds of drag apart.
                        ClipDescription description = event.getClipData().getDescription();
                        CharSequence label = description.getLabel();
                        if ("question".equals(label.toString())) {
                            switchFills(questDragIndex, index, homeWorkQuestionList, homeWorkQuestionList);

                        } else {
                            // The first index is always a blank and the second an answer slot,
                            // here the drop target and the dragged answer.
                            switchFillWithAnswer(index, answerDragIndex, homeWorkQuestionList, homeWorkAnswerList);
                        }
                        break;
                    // Plays the put-down sound when the drag finishes, whether or not a drop was
                    // accepted.
                    case DragEvent.ACTION_DRAG_ENDED:
                        SoundPoolUtils.getInstance().playSound(R.raw.put_down);
                        break;
                }
                // Returning true for every action, including ACTION_DRAG_STARTED, keeps this view
                // receiving the rest of the drag's events and marks drops as handled.
                return true;
            }
        });
        // Handles drops onto the answer grid. A dragged blank's fill is swapped with the answer
        // under the drop point, and a dragged answer trades places with the answer under it.
        listAnswer.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                switch (event.getAction()) {
                    case DragEvent.ACTION_DRAG_ENTERED:
                        break;
                    case DragEvent.ACTION_DRAG_EXITED:
                        break;
                    case DragEvent.ACTION_DROP:
                        Log.e("LOG", "ACTION_DROP" + event.getX() + "," + event.getY());
                        int index = -1;
                        int widthPixels = listAnswer.getWidth();
                        int heightPixel = listAnswer.getHeight();
                        float x = event.getX();
                        float y = event.getY();
                        // Map the drop point to one of the four grid quadrants
                        if (x <= widthPixels / 2 && y <= heightPixel / 2) {
                            index = 0;
                            Log.e("LOG", "左上");

                        } else if (x > widthPixels / 2 && y <= heightPixel / 2) {
                            index = 1;
                            Log.e("LOG", "右上");

                        } else if (x <= widthPixels / 2 && y > heightPixel / 2) {
                            index = 2;
                            Log.e("LOG", "左下");

                        } else if (x > widthPixels / 2 && y > heightPixel / 2) {
                            index = 3;
                            Log.e("LOG", "右下");

                        }

                        ClipDescription description = event.getClipData().getDescription();
                        CharSequence label = description.getLabel();
                        if ("question".equals(label.toString())) {
                            switchFillWithAnswer(questDragIndex, index,  homeWorkQuestionList,homeWorkAnswerList);

                        } else {
                            switchValue(answerDragIndex, index, homeWorkAnswerList, homeWorkAnswerList);
                        }
                        break;
                    case DragEvent.ACTION_DRAG_ENDED:
                        SoundPoolUtils.getInstance().playSound(R.raw.put_down);
                        break;
                }
                return true;
            }
        });
    }


    /**
     * Counts the blanks whose fill is neither null nor empty; an empty question list counts as
     * complete.
     */
    private boolean isComplete() {
        int count = 0;
        for (Question question : homeWorkQuestionList) {
            if (!TextUtils.isEmpty(question.getFillString())) {
                count++;
            }
        }
        return count == homeWorkQuestionList.size();
    }

    /**
     * For each blank, the fill replaces the first underscore and any further underscores are
     * dropped. For example, "c_t" with fill "a" gives "cat", and "_a_" with fill "b" gives "ba".
     * The method returns false as soon as one result is not an expected word; the two lists have
     * the same length because initView fills them in one loop.
     */
    private boolean isSuccess() {

        for (int i = 0; i < homeWorkList.size(); i++) {
            Question question = homeWorkQuestionList.get(i);
            String answer = question.getOriginString().replaceFirst("_",question.getFillString()).replaceAll("_","");
            if (!checker.containsKey(answer)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Swaps two answer slots. It is called with the same list for both arguments, so dropping an
     * answer onto its own cell leaves it unchanged.
     */
    private void switchValue(int currentIndex, int targetIndex, List<String> currentList, List<String> targetList) {
        String tmp = currentList.get(currentIndex);
        currentList.set(currentIndex, targetList.get(targetIndex));
        targetList.set(targetIndex, tmp);
        homeWork3AnswerAdapter.notifyDataSetChanged();
        homeWork10QuestionAdapter.notifyDataSetChanged();
        // Recomputed after every swap, so Next turns off again if an empty string is swapped back
        // into a blank.
        clickNext.setEnabled(isComplete());
    }

    /**
     * Puts the answer at targetIndex into blank currentIndex and returns the blank's previous
     * fill, possibly "", to that answer slot, so no string is lost or duplicated.
     */
    private void switchFillWithAnswer(int currentIndex, int targetIndex, List<Question> currentList, List<String> targetList) {

        Question question = currentList.get(currentIndex);
        String tmp = question.getFillString();
        question.setFillString(targetList.get(targetIndex));

        currentList.set(currentIndex, currentList.get(currentIndex));
        targetList.set(targetIndex, tmp);
        homeWork3AnswerAdapter.notifyDataSetChanged();
        homeWork10QuestionAdapter.notifyDataSetChanged();
        clickNext.setEnabled(isComplete());
    }

    /**
     * Swaps the fills of two blanks by changing the Question objects in place, so refreshing the
     * adapters is enough to show the change.
     */
    private void switchFills(int currentIndex, int targetIndex, List<Question> currentList, List<Question> targetList) {

        Question question = currentList.get(currentIndex);
        Question tarQuestion = targetList.get(targetIndex);
        String tmp = question.getFillString();
        question.setFillString(tarQuestion.getFillString());

        tarQuestion.setFillString(tmp);
        homeWork3AnswerAdapter.notifyDataSetChanged();
        homeWork10QuestionAdapter.notifyDataSetChanged();
        clickNext.setEnabled(isComplete());
    }

    /**
     * One blank: originString is the question text with underscores marking the gap, and
     * fillString is the answer currently dropped into it.
     */
    public class Question {
        private String originString;
        private String fillString;

        public Question(String originString, String fillString) {
            this.originString = originString;
            this.fillString = fillString;
        }

        public String getOriginString() {
            return originString;
        }

        public void setOriginString(String originString) {
            this.originString = originString;
        }

        public String getFillString() {
            return fillString;
        }

        public void setFillString(String fillString) {
            this.fillString = fillString;
        }
    }
}

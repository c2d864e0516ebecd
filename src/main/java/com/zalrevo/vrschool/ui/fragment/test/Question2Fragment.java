/*
 * Runs a matching exercise in which the same set of MatchBean pairs appears as two separately
 * shuffled card columns, left and right. initView parses the JSON body into matchBeanList and
 * fills both columns from it. initListener routes taps in each column into check, with side 1 for
 * left and 2 for right. check collects taps two at a time in chosenCards, has both adapters close
 * the tapped cards with a result status, and counts correct pairs in checkCount. Once every pair
 * is matched it ignores further taps and posts a WorkEvent marked correct.
 */
package com.zalrevo.vrschool.ui.fragment.test;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.adapter.Question2CardAdapter;
import com.zalrevo.vrschool.event.WorkEvent;
import com.zalrevo.vrschool.http.bean.MyHomeWorkBean;
import com.zalrevo.vrschool.ui.HomeWorkActivity;
import com.zalrevo.vrschool.ui.fragment.test.bean.MatchBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import utils.DelayTask;

public class Question2Fragment extends BaseQuestionFragment {

    RecyclerView listLeftCard;
    RecyclerView listRightCard;

    private List<MatchBean> matchBeanList;
    private List<MatchBean> leftCardList = new ArrayList<>();
    private List<MatchBean> rightCardList = new ArrayList<>();
    private Question2CardAdapter question2CardAdapterLeft;
    private Question2CardAdapter question2CardAdapterRight;

    private List<ChooseParam> chosenCards = new ArrayList<>();
    private int checkCount = 0;
    private boolean isOver = false;

    /**
     * Packs the item into the arguments as a JSON string under the "dataBean" key; initView later
     * reads the question body through the dataBean field.
     */
    public static Question2Fragment newInstance(MyHomeWorkBean.ResultBean.DataBean item) {
        Bundle bundle = new Bundle();
        bundle.putString("dataBean", JSON.toJSONString(item));
        Question2Fragment fragment = new Question2Fragment();
        fragment.setArguments(bundle);
        fragment.setVisibleLoad(true);
        return fragment;
    }

    @Override
    protected void initView(View parent) {
        // The body is a JSON array, and each element becomes one MatchBean that appears once in
        // each column.
        matchBeanList = JSON.parseArray(dataBean.getBody(), MatchBean.class);
        for (MatchBean matchBean : matchBeanList) {
            leftCardList.add(matchBean);
        }
        // Both columns hold the same bean objects but are shuffled separately, so a pair's two
        // cards usually sit on different rows; matching is by word, not by row.
        Collections.shuffle(leftCardList);

        for (MatchBean matchBean : matchBeanList) {
            rightCardList.add(matchBean);
        }
        Collections.shuffle(rightCardList);

        // Vertical scrolling is switched off, so every card has to fit in the column's visible
        // height.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listLeftCard.setLayoutManager(linearLayoutManager);
        listLeftCard.setFocusable(false);
        question2CardAdapterLeft = new Question2CardAdapter(getActivity(), leftCardList);
        listLeftCard.setAdapter(question2CardAdapterLeft);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        listRightCard.setLayoutManager(linearLayoutManager1);
        listRightCard.setFocusable(false);
        question2CardAdapterRight = new Question2CardAdapter(getActivity(), rightCardList);
        listRightCard.setAdapter(question2CardAdapterRight);

    }

    /**
     * side is 1 for the left column and 2 for the right, and position indexes that side's list.
     * Once isOver is set, every tap returns here without effect.
     */
    private void check(int side, int position) {
        if (isOver) {
            return;
        }
        if (side == 1) {
            chosenCards.add(new ChooseParam(side, position, leftCardList.get(position)));
        } else {
            chosenCards.add(new ChooseParam(side, position, rightCardList.get(position)));
        }

        // Example: tap left row 0 with word "cat", then right row 3 with word "cat". The sides
        // differ and the words match, so status 2 goes to both cards and checkCount rises by one.
        // Two taps on the same side, or two different words, give status 0.
        if (chosenCards.size() > 1) {
            int status;
            ChooseParam chooseParam1 = chosenCards.get(0);
            ChooseParam chooseParam2 = chosenCards.get(1);

            if (chooseParam1.getSide() == chooseParam2.getSide()) {
                status = 0;
            } else {
                if (chooseParam1.getMatchBean().getWord().equals(chooseParam2.getMatchBean().getWord())) {
                    status = 2;
                    checkCount++;
                } else {
                    status = 0;
                }
            }
            // Both chosen cards get the same status, each through the adapter of its own column.
            for (ChooseParam chooseParam : chosenCards) {
                if (chooseParam.getSide() == 1) {
                    question2CardAdapterLeft.close(chooseParam.getPosition(), status);
                } else {
                    question2CardAdapterRight.close(chooseParam.getPosition(), status);
                }
            }

            // Clearing after every resolved pair keeps chosenCards at two entries or fewer, and the
            // next pair starts fresh.
            chosenCards.clear();
        }

        // This test runs after every tap, not only after a pair. With N pairs in the body the
        // exercise ends on the Nth correct match, and isOver is set first so taps during the delay
        // do nothing.
        if (checkCount == matchBeanList.size()) {
            isOver = true;
            // After a DelayTask of 1000, posts on the default EventBus a WorkEvent addressed by
            // HomeWorkActivity's class name, carrying is_correct true, zero stars and the
            // question's xid.
            new DelayTask(1000, new DelayTask.OnActionListener() {
                @Override
                public void start() {

                }

                @Override
                public void end() {

                    WorkEvent workEvent = new WorkEvent(HomeWorkActivity.class.getName());
                    workEvent.setIs_correct(true);
                    workEvent.setStar(0);
                    workEvent.setQuestion_id(dataBean.getXid());
                    EventBus.getDefault().post(workEvent);
                }
            });
        }
    }

    @Override
    protected int getStar() {
        return 0;
    }

    /**
     * There is no next button: completion is reported by the WorkEvent posted from check, and
     * isCorrect always returns true.
     */
    @Override
    protected Button getNextButton() {
        return null;
    }

    @Override
    protected boolean isCorrect() {
        return true;
    }

    /**
     * Sends each column's tap callback to check with that column's side number; initView must
     * already have created both adapters.
     */
    @Override
    protected void initListener() {
        question2CardAdapterLeft.setOnCheckListener(new Question2CardAdapter.OnCheckListener() {
            @Override
            public void checked(int position) {
                check(1, position);
            }

        });

        question2CardAdapterRight.setOnCheckListener(new Question2CardAdapter.OnCheckListener() {
            @Override
            public void checked(int position) {
                check(2, position);
            }

        });
    }

    @Override
    protected String getQuestionAudio() {
        return null;
    }

    @Override
    protected int getResource() {
        return R.layout.fragment_question_2;
    }

    /**
     * One tap: the side, the row within that side's list, and the MatchBean found there at tap
     * time. check compares the words of two of these.
     */
    private class ChooseParam {

        private int side;
        private int position;
        private MatchBean matchBean;

        public ChooseParam(int side, int position, MatchBean matchBean) {
            this.side = side;
            this.position = position;
            this.matchBean = matchBean;
        }

        public int getSide() {
            return side;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setSide(int side) {
            this.side = side;
        }

        public MatchBean getMatchBean() {
            return matchBean;
        }

        public void setMatchBean(MatchBean matchBean) {
            this.matchBean = matchBean;
        }
    }
}

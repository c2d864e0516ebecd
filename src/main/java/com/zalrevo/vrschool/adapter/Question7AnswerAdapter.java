/*
 * Shows a single-choice answer list that can reveal whether the chosen row is right. A tap toggles
 * the choice, reports it, and clears any earlier verdict. check(rightIndex) then marks the chosen
 * row with a right or wrong icon and background. setDone(true) stops taps from changing the
 * choice.
 */
package com.zalrevo.vrschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseListAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrevo.vrschool.R;

import java.util.List;

public class Question7AnswerAdapter extends BaseListAdapter<String, Question7AnswerAdapter.ViewHolder> {
    /**
     * For both fields, -1 means unset: no row chosen, no verdict shown.
     */
    private int chooseIndex = -1;
    private int rightIndex = -1;
    private boolean isDone = false;
    private Question7AnswerAdapter.OnChooseListener onChooseListener;

    public Question7AnswerAdapter(Context mContext, List<String> mData) {
        super(mContext, mData);
    }

    @Override
    protected Question7AnswerAdapter.ViewHolder getViewHolder(View view) {
        return new Question7AnswerAdapter.ViewHolder(view);
    }

    @Override
    public void initView(String s, final ViewHolder viewHolder, final int position) {
        viewHolder.itemQuestion6Answer.setText(s);
        // Only the chosen row shows a frame, and its icon appears only after check with a value
        // above -1. Example: with row 2 chosen, check(2) gives the right icon and success
        // background. check(0) gives row 2 the wrong icon and fail background, and row 0 shows
        // nothing.
        if (chooseIndex == position) {
            viewHolder.itemStatus.setVisibility(View.GONE);
            viewHolder.itemCheckFrame.setVisibility(View.VISIBLE);
            if (rightIndex > -1) {
                viewHolder.itemStatus.setVisibility(View.VISIBLE);
                if (chooseIndex == rightIndex) {
                    viewHolder.itemStatus.setImageResource(R.drawable.question6_right);
                    viewHolder.itemCheckFrame.setBackgroundResource(R.drawable.shape_home_work_5_answer_choose_success);
                } else {
                    viewHolder.itemStatus.setImageResource(R.drawable.question6_wrong);
                    viewHolder.itemCheckFrame.setBackgroundResource(R.drawable.shape_home_work_5_answer_choose_fail);
                }
            } else {
                viewHolder.itemCheckFrame.setBackgroundResource(R.drawable.shape_home_work_4_answer_choose);
            }
        } else {
            viewHolder.itemStatus.setVisibility(View.GONE);
            viewHolder.itemCheckFrame.setVisibility(View.GONE);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isDone) {
                    choose(position);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_question_7_answer;
    }

    /**
     * Only gates taps. It does not rebind, since no row's look depends on this flag.
     */
    public void setDone(boolean isDone) {
        this.isDone = isDone;
    }

    /**
     * Any value above -1 reveals a verdict. If no row is chosen, no row is marked.
     */
    public void check(int rightIndex) {
        this.rightIndex = rightIndex;
        notifyDataSetChanged();
    }

    public void setOnChooseListener(Question7AnswerAdapter.OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    /**
     * Tapping the chosen row again clears the choice, so the listener can receive -1. The verdict
     * is reset after the listener runs, so each new choice stays unmarked until check is called
     * again.
     */
    private void choose(int position) {
        if (this.chooseIndex == position) {
            this.chooseIndex = -1;
        } else {
            this.chooseIndex = position;
        }
        if (onChooseListener != null) {
            onChooseListener.onChosen(chooseIndex);
        }
        rightIndex = -1;
        notifyDataSetChanged();
    }

    public interface OnChooseListener {
        void onChosen(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_home_work_6_answer)
        TextView itemQuestion6Answer;
        @BindView(R.id.item_check_frame)
        View itemCheckFrame;
        @BindView(R.id.item_status)
        ImageView itemStatus;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * A single-choice list of pictures with a radio button per row, plus a checking step. After
 * choose() picks a row, check() shows whether that row was right. chooseIndex and rightIndex
 * together decide how the chosen row is drawn. Once setDone(true) is called, taps are ignored.
 */
package com.zalrevo.vrschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import base.BaseListAdapter;

import butterknife.ButterKnife;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.utils.PicUtils;

import java.util.List;

public class Question5QuestionAdapter extends BaseListAdapter<String, Question5QuestionAdapter.ViewHolder> {
    private OnChooseListener onChooseListener;
    /**
     * chooseIndex -1 means no row is chosen. rightIndex -1 means no verdict is shown.
     */
    private int chooseIndex = -1;
    private int rightIndex = -1;
    private boolean isDone = false;

    public Question5QuestionAdapter(Context mContext, List<String> mListRecords) {
        super(mContext, mListRecords);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_question_5_question;
    }

    @Override
    protected ViewHolder getViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void initView(String imagePath, final ViewHolder holder, final int position) {
        PicUtils.setPic(holder.itemImage, imagePath);
        if (chooseIndex == position) {
            holder.itemResult.setVisibility(View.GONE);
            holder.itemCheckFrame.setVisibility(View.VISIBLE);
            holder.itemRadioButton.setChecked(true);
            // Once a verdict is known, the chosen row shows the right or fail mark with a matching
            // frame. For example, chooseIndex 1 with rightIndex 3 gives the fail image.
            if (rightIndex > -1) {
                holder.itemRadioButton.setButtonTintList(null);
                holder.itemResult.setVisibility(View.VISIBLE);
                if (chooseIndex == rightIndex) {
                    holder.itemResult.setImageResource(R.drawable.question_5_right);
                    holder.itemCheckFrame.setBackgroundResource(R.drawable.shape_home_work_5_answer_choose_success);
                } else {
                    holder.itemResult.setImageResource(R.drawable.question_5_fail);
                    holder.itemCheckFrame.setBackgroundResource(R.drawable.shape_home_work_5_answer_choose_fail);
                }
            } else {
                holder.itemRadioButton.setButtonDrawable(R.drawable.shape_question5_radio);
                holder.itemCheckFrame.setBackgroundResource(R.drawable.shape_home_work_4_answer_choose);
            }
        } else {
            holder.itemResult.setVisibility(View.GONE);
            holder.itemCheckFrame.setVisibility(View.GONE);
            holder.itemRadioButton.setChecked(false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isDone) {
                    choose(position);
                }
            }
        });
    }

    public void setDone(boolean done) {
        isDone = done;
    }

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    /**
     * index is the correct position. Only the chosen row reflects it, so calling check() before
     * any choice changes nothing visible.
     */
    public void check(int index) {
        rightIndex = index;
        notifyDataSetChanged();
    }

    private void choose(int index) {
        if (chooseIndex == index) {
            chooseIndex = -1;
        } else {
            chooseIndex = index;
        }
        if (onChooseListener != null) {
            onChooseListener.onChosen(chooseIndex);
        }
        // A new choice drops the last verdict, so the marks stay hidden until check() runs again.
        rightIndex = -1;
        notifyDataSetChanged();
    }

    public interface OnChooseListener {
        void onChosen(int index);
    }

    /**
     * Unlike check(), this does not redraw; the new value shows at the next bind.
     */
    public void setRightIndex(int rightIndex) {
        this.rightIndex = rightIndex;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton itemRadioButton;
        View itemCheckFrame;
        ImageView itemImage;
        ImageView itemResult;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * A single-choice list of text answers. Tapping a row selects it and tapping it again clears the
 * choice; each change goes to onChooseListener and then redraws the list.
 */
package com.zalrevo.vrschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import base.BaseListAdapter;

import butterknife.ButterKnife;

import com.zalrevo.vrschool.R;

import java.util.List;

public class Question4AnswerAdapter extends BaseListAdapter<String, Question4AnswerAdapter.ViewHolder> {
    private OnChooseListener onChooseListener;
    /**
     * Holds the selected position, or -1 when nothing is chosen.
     */
    private int chooseIndex = -1;

    public Question4AnswerAdapter(Context mContext, List<String> mListRecords) {
        super(mContext, mListRecords);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_question_4_answer;
    }

    @Override
    protected ViewHolder getViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void initView(String mRecord, ViewHolder holder, final int position) {
        holder.itemQuestion4Answer.setText(mRecord);
        // Only the chosen row shows its frame. Every other row is set to GONE, so recycled views
        // drop an old frame.
        if (chooseIndex == position) {
            holder.itemCheckFrame.setVisibility(View.VISIBLE);
        } else {
            holder.itemCheckFrame.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(position);
            }
        });
    }

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    /**
     * Toggles the choice and passes the new value, which may be -1, to the listener. For example,
     * with row 2 chosen, tapping row 2 sends -1 and tapping row 0 sends 0. notifyDataSetChanged
     * redraws every row so that the previous frame disappears.
     */
    private void choose(int index) {
        if (chooseIndex == index) {
            chooseIndex = -1;
        } else {
            chooseIndex = index;
        }
        if (onChooseListener != null) {
            onChooseListener.onChosen(chooseIndex);
        }
        notifyDataSetChanged();
    }

    public interface OnChooseListener {
        void onChosen(int index);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemQuestion4Answer;
        View itemCheckFrame;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

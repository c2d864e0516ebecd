/*
 * Shows one voice icon per answer string; the string itself is not displayed. The chosen row's
 * icon switches to the checked image. A tap records the choice, reports it through
 * OnActionListener, and rebinds every row so the earlier choice reverts.
 */
package com.zalrevo.vrschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import base.BaseListAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrevo.vrschool.R;

import java.util.List;

public class Question8AnswerAdapter extends BaseListAdapter<String, Question8AnswerAdapter.ViewHolder> {
    /**
     * Stays -1 until the first handled tap; nothing in this adapter sets it back.
     */
    private int chooseIndex = -1;
    private OnActionListener onActionListener;

    public Question8AnswerAdapter(Context mContext, List<String> mData) {
        super(mContext, mData);
    }

    @Override
    protected Question8AnswerAdapter.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void initView(String s, final ViewHolder viewHolder, final int position) {
        if (chooseIndex == position) {
            viewHolder.itemVoice.setImageResource(R.drawable.question_8_answer_checked);
        } else {
            viewHolder.itemVoice.setImageResource(R.drawable.question_8_answer);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, a tap changes nothing, not even the icon. Tapping the chosen
                // row again keeps it chosen and reports it again.
                if (onActionListener != null) {
                    chooseIndex = position;
                    onActionListener.onChoose(position);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_question_8_answer;
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    public interface OnActionListener {
        public void onChoose(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_voice)
        ImageView itemVoice;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

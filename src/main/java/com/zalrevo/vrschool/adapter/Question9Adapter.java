/*
 * Shows text items as cards that toggle between selected and unselected on tap. status holds each
 * position's selection, and a missing position counts as unselected. A tap flips the state, calls
 * onChoose or onCancel, and rebinds only that card. cancel lets the host unselect a card without a
 * callback.
 */
package com.zalrevo.vrschool.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import base.BaseListAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrevo.vrschool.R;

import java.util.List;

public class Question9Adapter extends BaseListAdapter<String, Question9Adapter.ViewHolder> {
    private OnActionListener onActionListener;
    private SparseBooleanArray status = new SparseBooleanArray();

    public Question9Adapter(Context mContext, List<String> mData) {
        super(mContext, mData);
    }

    @Override
    protected Question9Adapter.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void initView(String text, final ViewHolder viewHolder, final int position) {
        viewHolder.itemQuestResult.setText(text);
        // Unselected cards get the tinted colour; selected cards get white.
        if (!status.get(position, false)) {
            viewHolder.itemContent.setCardBackgroundColor(Color.parseColor("#FFFFE2B7"));
        } else {
            viewHolder.itemContent.setCardBackgroundColor(Color.parseColor("#FFFFFFFF"));
        }
        viewHolder.itemContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before status changes, so during onChoose or onCancel this
                // card still reads its old state.
                if (status.get(position, false)) {
                    if (onActionListener != null) {
                        onActionListener.onCancel(position);
                    }
                    status.put(position, false);
                } else {
                    if (onActionListener != null) {
                        onActionListener.onChoose(position);
                    }
                    status.put(position, true);
                }
                // Rebinds only this card, which picks up the new colour.
                notifyItemChanged(position);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_question9;
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    /**
     * Unlike a tap, this calls no listener method. It clears the state even if the card was not
     * selected.
     */
    public void cancel(int position) {
        status.put(position, false);
        notifyItemChanged(position);
    }

    public interface OnActionListener {
        void onChoose(int position);

        void onCancel(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_content)
        CardView itemContent;
        @BindView(R.id.item_quest_result)
        TextView itemQuestResult;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows the chosen words as a row of slots. A filled slot shows its word underlined, and an empty
 * slot, holding the blank marker string, shows underscores. Tapping a filled slot other than the
 * last resets it to the blank marker and reports onCancel with its position.
 */
package com.zalrevo.vrschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import base.BaseListAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.ui.fragment.test.Question9Fragment;

import java.util.List;

public class Question9ChooseAdapter extends BaseListAdapter<Question9Fragment.ChosenWords, Question9ChooseAdapter.ViewHolder> {
    private OnActionListener onActionListener;

    public Question9ChooseAdapter(Context mContext, List<Question9Fragment.ChosenWords> mData) {
        super(mContext, mData);
    }

    @Override
    protected Question9ChooseAdapter.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void initView(final Question9Fragment.ChosenWords chosenWords, final ViewHolder viewHolder, final int position) {
        // The text is compared with the blank marker string. Any other text is wrapped in an
        // underline tag and rendered through Html.fromHtml.
        if ("　　".equals(chosenWords.getTextString())) {
            viewHolder.itemChoose.setText("____");
        } else {
            viewHolder.itemChoose.setText(Html.fromHtml("<u>" + chosenWords.getTextString() + "</u>"));
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank slots and the last slot ignore taps. The word is cleared only when a
                // listener is set, and this adapter does not rebind the row itself.
                if (!"　　".equals(chosenWords.getTextString()) && position != getItemCount() - 1) {
                    if (onActionListener != null) {
                        chosenWords.setTextString("　　");
                        onActionListener.onCancel(position);
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_question9_choose;
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    public interface OnActionListener {
        void onCancel(int position);

        void onChoose(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_choose)
        TextView itemChoose;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

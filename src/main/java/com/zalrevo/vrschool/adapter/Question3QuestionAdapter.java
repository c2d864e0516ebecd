/*
 * Lists fill-in rows, each a picture with a blank that holds the answer placed so far. Tapping the
 * picture plays the record's audio. A long press on a filled blank starts a drag through
 * listAnswer and reports the row's position. homeWorkQuestionList runs parallel to the records, so
 * it needs an entry for every position shown.
 */
package com.zalrevo.vrschool.adapter;

import android.content.ClipData;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseListAdapter;

import butterknife.ButterKnife;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.ui.fragment.test.bean.FillWordBean;
import com.zalrevo.vrschool.utils.MediaUtils;
import com.zalrevo.vrschool.utils.PicUtils;
import com.zalrevo.vrschool.utils.SoundPoolUtils;

import java.util.List;

public class Question3QuestionAdapter extends BaseListAdapter<FillWordBean, Question3QuestionAdapter.ViewHolder> {
    private OnDragListener onDragListener;
    private RecyclerView listAnswer;
    /**
     * Holds the text currently placed in each blank, indexed like the records. An empty entry
     * leaves the blank with no drag.
     */
    private List<String> homeWorkQuestionList;

    public interface OnDragListener {
        void dragIndex(int index);
    }

    public Question3QuestionAdapter(Context mContext, List<FillWordBean> mListRecords, List<String> homeWorkQuestionList, RecyclerView listAnswer) {
        super(mContext, mListRecords);
        this.homeWorkQuestionList = homeWorkQuestionList;
        this.listAnswer = listAnswer;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_question_3_question;
    }

    @Override
    protected ViewHolder getViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void initView(final FillWordBean bean, final ViewHolder viewHolder, final int position) {
        final String answer = homeWorkQuestionList.get(position);
        if (!TextUtils.isEmpty(answer)) {
            viewHolder.itemAnswerBlank.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClipData data = ClipData.newPlainText("question", "question");
                    // Uses the same drag pattern as the answer list, but started on listAnswer,
                    // with the pressed blank as local state and clip text "question".
                    listAnswer.startDrag(data, new View.DragShadowBuilder(v), v, 0);
                    if (onDragListener != null) {
                        onDragListener.dragIndex(position);
                    }
                    SoundPoolUtils.getInstance().playSound(R.raw.pick_up);
                    return true;
                }
            });
        } else {
            // A recycled view may still hold the long press of a filled row.
            viewHolder.itemAnswerBlank.setOnLongClickListener(null);
        }
        // Text is set on every bind, empty or not, so a recycled blank never shows a previous
        // row's answer.
        viewHolder.itemAnswerBlank.setText(answer);
        // A fresh click handler on each bind ties the tap to this row's audio rather than the
        // audio of the row the view showed last.
        viewHolder.itemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaUtils.getInstance(mContext).playVoice(bean.getAudio());
            }
        });
        PicUtils.setPic(viewHolder.itemImage, bean.getImage());
    }

    public void setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemAnswerBlank;
        ImageView itemImage;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

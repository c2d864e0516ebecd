/*
 * Lists the answer sentences of one question, keeps one row chosen, and keeps for each position a
 * done flag and the text to show. The first bind of a position caches its sentence in
 * question6ItemMap, and later binds show the cached text. A tap or choose() moves the choice and
 * rebinds every row. setDone marks a row done, stores nowTextView's text as that row's text, and
 * calls onOver once every row is done. nowTextView follows the chosen row's view across recycling,
 * and getAnswerTextView hands it out.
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
import com.zalrevo.vrschool.ui.fragment.test.bean.SceneFollowUpBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Question6AnswerAdapter extends BaseListAdapter<SceneFollowUpBean.ItemsBean, Question6AnswerAdapter.ViewHolder> {
    /**
     * Position of the chosen row. At -1 no row shows its check frame until choose runs.
     */
    private int chooseIndex = -1;
    /**
     * Keyed by adapter position. An entry is added the first time a position is bound and is never
     * removed.
     */
    private Map<Integer, Question6Item> question6ItemMap = new HashMap<>();
    private OnChooseListener onChooseListener;
    /**
     * Text view whose current text setDone copies into the row's cached entry: the chosen row's
     * view, or a copy of its text while that row has no view.
     */
    private TextView nowTextView = null;

    public Question6AnswerAdapter(Context mContext, List<SceneFollowUpBean.ItemsBean> mData) {
        super(mContext, mData);
    }

    @Override
    protected Question6AnswerAdapter.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void initView(final SceneFollowUpBean.ItemsBean sentencesBean, final ViewHolder viewHolder, final int position) {
        // The chosen row's view is about to show another row: a copy keeps the chosen row's text
        // for the recording and setDone until that row is bound again.
        if (viewHolder.itemQuestion6AnswerTextView == nowTextView && position != chooseIndex) {
            nowTextView = new TextView(mContext);
            nowTextView.setText(viewHolder.itemQuestion6AnswerTextView.getText());
        }
        if (question6ItemMap.containsKey(position)) {
            viewHolder.itemQuestion6AnswerTextView.setText(question6ItemMap.get(position).getCharSequence());
        } else {
            viewHolder.itemQuestion6AnswerTextView.setText(sentencesBean.getSentence());
            // The entry starts as not done. Later binds read this entry instead of the sentence,
            // so text stored by setDone survives recycling.
            question6ItemMap.put(position, new Question6Item(false, viewHolder.itemQuestion6AnswerTextView.getText()));
        }
        // Row 0's view is the default target for setDone, taken on the first bind. The chosen
        // row's view replaces it whenever that row is bound; a tap replaces it too.
        if (position == chooseIndex || (position == 0 && nowTextView == null)) {
            nowTextView = viewHolder.itemQuestion6AnswerTextView;
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nowTextView = viewHolder.itemQuestion6AnswerTextView;
                // nowTextView is set before choose, so getAnswerTextView already returns this
                // row's view when the listener's onChosen runs inside choose.
                choose(position);
            }
        });
        if (chooseIndex == position) {
            viewHolder.itemCheckFrame.setVisibility(View.VISIBLE);
        } else {
            viewHolder.itemCheckFrame.setVisibility(View.GONE);
        }
        viewHolder.itemDisplayStatus.setVisibility(question6ItemMap.get(position).isDone() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_question_6_answer;
    }

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    /**
     * Lets the host pick a row without a tap. Unlike a tap, it leaves nowTextView unchanged until
     * the chosen row is next bound. Any int is stored; a value that matches no position hides
     * every check frame.
     */
    public void choose(int position) {
        chooseIndex = position;
        if (onChooseListener != null) {
            onChooseListener.onChosen(chooseIndex);
        }
        notifyDataSetChanged();
    }

    /**
     * Precondition: position has been bound, otherwise get returns null and this throws.
     * nowTextView must also be non-null, which holds once row 0 or the chosen row has been bound.
     * Example: with 3 rows bound and rows 0 and 2 done, setDone(1) makes isOver true, so onOver
     * runs before the rebind.
     */
    public void setDone(int position) {
        question6ItemMap.get(position).setDone(true);
        question6ItemMap.get(position).setCharSequence(nowTextView.getText());
        if (onChooseListener != null && isOver()) {
            onChooseListener.onOver();
        }
        notifyDataSetChanged();
    }

    public boolean isDone(int position) {
        if (!question6ItemMap.containsKey(position)) {
            return false;
        } else {
            return question6ItemMap.get(position).isDone();
        }
    }

    /**
     * A position never bound yet has no entry and is not done.
     */
    public boolean isOver() {
        // Keys are positions, so the size equals the item count only after every position from 0
        // to count-1 has been bound. Example: 5 items with rows 0 to 3 bound gives 4 < 5, which is
        // false even if all four are done.
        if (question6ItemMap.size() < getItemCount()) {
            return false;
        }
        for (Question6Item question6Item : question6ItemMap.values()
                ) {
            if (!question6Item.isDone()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Null until a row is bound, or a detached copy while the chosen row is off screen. Whatever
     * text it holds when setDone runs becomes that row's stored text.
     */
    public TextView getAnswerTextView() {
        return nowTextView;
    }

    public interface OnChooseListener {
        void onChosen(int position);

        void onOver();
    }

    /**
     * charSequence starts as the bound sentence and setDone replaces it. isDone only goes from
     * false to true in this adapter.
     */
    private class Question6Item {
        private boolean isDone;
        private CharSequence charSequence;

        public Question6Item(boolean isDone, CharSequence charSequence) {
            this.isDone = isDone;
            this.charSequence = charSequence;
        }

        public boolean isDone() {
            return isDone;
        }

        public void setDone(boolean done) {
            isDone = done;
        }

        public CharSequence getCharSequence() {
            return charSequence;
        }

        public void setCharSequence(CharSequence charSequence) {
            this.charSequence = charSequence;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_home_work_6_answer)
        TextView itemQuestion6AnswerTextView;
        @BindView(R.id.item_check_frame)
        View itemCheckFrame;
        @BindView(R.id.item_display_status)
        ImageView itemDisplayStatus;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

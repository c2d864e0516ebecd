/*
 * Lists answer words as fixed-width tiles. A long press on a non-empty tile starts a drag on
 * listQuestion, reports the tile's position to onDragListener and plays a pick-up sound from the
 * adapter's own SoundPool. The adapter only starts drags; it sets no drop handling itself.
 */
package com.zalrevo.vrschool.adapter;

import android.content.ClipData;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import base.BaseListAdapter;

import butterknife.ButterKnife;

import com.zalrevo.vrschool.R;

import java.util.List;

import utils.ScreenUtil;

public class Question3AnswerAdapter extends BaseListAdapter<String, Question3AnswerAdapter.ViewHolder> {
    private OnDragListener onDragListener;
    private RecyclerView listQuestion;
    private SoundPool mSoundPool;
    private int soundId;

    public Question3AnswerAdapter(Context mContext, List<String> mListRecords, RecyclerView listQuestion) {
        super(mContext, mListRecords);
        this.listQuestion = listQuestion;
        // Allows up to 5 streams on the music stream. The sound is loaded once here and replayed
        // on each long press.
        mSoundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        soundId = mSoundPool.load(mContext, R.raw.pick_up, 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_question_3_answer;
    }

    @Override
    protected ViewHolder getViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void initView(String answer, final ViewHolder viewHolder, final int position) {
        // Two tiles fit across the screen. For example, a 1080 px screen with dip2px(64) returning
        // 192 gives (1080 - 192) / 2 = 444 px per tile.
        int newItemWidth = (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dip2px(mContext, 64)) / 2;
        ViewGroup.LayoutParams layoutParams = viewHolder.itemQuestion3Answer.getLayoutParams();
        layoutParams.width = newItemWidth;
        viewHolder.itemQuestion3Answer.setText(answer);
        // Empty answers are made INVISIBLE rather than GONE, so the tile still keeps its place in
        // the list.
        if (TextUtils.isEmpty(viewHolder.itemQuestion3Answer.getText().toString())) {
            viewHolder.itemQuestion3Answer.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.itemQuestion3Answer.setVisibility(View.VISIBLE);
        }
        viewHolder.itemQuestion3Answer.setLayoutParams(layoutParams);
        if (!TextUtils.isEmpty(answer)) {
            viewHolder.itemQuestion3Answer.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClipData data = ClipData.newPlainText("answer", "answer");
                    // The pressed view goes in as local state, so a drop handler can read it from
                    // DragEvent.getLocalState(). The clip text only marks what kind of drag this
                    // is.
                    listQuestion.startDrag(data, new View.DragShadowBuilder(v), v, 0);
                    if (onDragListener != null) {
                        onDragListener.dragIndex(position);
                    }
                    // Plays at full volume on both channels, with priority 0, no loop and normal
                    // rate.
                    mSoundPool.play(soundId, 1, 1, 0, 0, 1);
                    return true;
                }
            });
        }
    }

    public void setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemQuestion3Answer;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnDragListener {
        void dragIndex(int index);
    }
}

/*
 * Shows picture cards for a matching game. Tapping an unflipped card flips it with two animators,
 * plays a sound and the record's audio, and reports its position once the flip ends. Per-position
 * state lives in itemParamMap, which the constructor fills from getItemCount(), so every bound
 * position needs an entry there. The host replies through close(), which hides the card (status 2)
 * or flips it back. Flipping back uses the holder saved on the first tap, so that card must have
 * been tapped before.
 */
package com.zalrevo.vrschool.adapter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import base.BaseListAdapter;

import butterknife.ButterKnife;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.ui.fragment.test.bean.MatchBean;
import com.zalrevo.vrschool.utils.MediaUtils;
import com.zalrevo.vrschool.utils.PicUtils;
import com.zalrevo.vrschool.utils.SoundPoolUtils;

import java.util.List;
import java.util.Map;

public class Question2CardAdapter extends BaseListAdapter<MatchBean, Question2CardAdapter.ViewHolder> {
    private OnCheckListener onCheckListener;
    /**
     * Keyed by adapter position. Status 0 lets a tap flip the card, 1 is set once it is flipped,
     * and 2 hides the item on every bind.
     */
    private Map<Integer, ItemParam> itemParamMap = new ArrayMap<>();
    private int delayTime = 1500;

    public Question2CardAdapter(Context mContext, List<MatchBean> mListRecords) {
        super(mContext, mListRecords);
        initParam();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_question_2_card;
    }

    @Override
    protected ViewHolder getViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void initView(final MatchBean bean, final ViewHolder viewHolder, final int position) {
        PicUtils.setPic(viewHolder.itemCard, bean.getImage());
        // Visibility is set in both branches because a recycled item view may still carry its last
        // position's state.
        if (itemParamMap.get(position).getStatus() == 2) {
            viewHolder.itemView.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.itemView.setVisibility(View.VISIBLE);
        }
        viewHolder.itemContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ItemParam itemParam = itemParamMap.get(position);
                // The first tap stores a holder over this item view so that close() can reach its
                // images later.
                if (itemParam.getViewHolder() == null) {
                    itemParam.setViewHolder(new ViewHolder(viewHolder.itemView));
                }
                // Only status 0 flips, so further taps do nothing until close() stores 0 again.
                if (itemParam.getStatus() == 0) {
                    itemParam.setStatus(1);
                    SoundPoolUtils.getInstance().playSound(R.raw.card_rotation);
                    MediaUtils.getInstance(mContext).playVoice(bean.getAudio());
                    // Here card_anim_in drives the picture and card_anim_out drives the card back.
                    // close() swaps these targets to turn the card over again.
                    AnimatorSet setIn = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.card_anim_in);
                    AnimatorSet setOut = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.card_anim_out);
                    setIn.setTarget(viewHolder.itemCard);
                    setOut.setTarget(viewHolder.itemCardBg);
                    setIn.start();
                    setOut.start();
                    // checked() fires only after the back's animation ends, with the position
                    // stored in itemParam.
                    setOut.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (onCheckListener != null) {
                                onCheckListener.checked(itemParam.getPosition());
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Creates one ItemParam per current item: for example, 6 records give keys 0 to 5, all with
     * status 0.
     */
    private void initParam() {
        for (int i = 0; i < getItemCount(); i++) {
            ItemParam itemParam = new ItemParam();
            itemParam.setStatus(0);
            itemParam.setPosition(i);
            itemParamMap.put(i, itemParam);
        }
    }

    /**
     * Status 2 plays the success sound and rebinds the item so that initView makes it invisible.
     * Any other status flips the card back. For example, close(3, 0) turns card 3 back over and
     * makes it tappable again.
     */
    public void close(int index, int status) {
        final ItemParam itemParam = itemParamMap.get(index);
        itemParam.setStatus(status);
        if (status == 2) {
            SoundPoolUtils.getInstance().playSound(R.raw.card_rotation_right);
            notifyItemChanged(index);
        } else {
            AnimatorSet setIn = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.card_anim_in);
            AnimatorSet setOut = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.card_anim_out);
            setIn.setTarget(itemParam.getViewHolder().itemCardBg);
            setOut.setTarget(itemParam.getViewHolder().itemCard);
            setIn.start();
            setOut.start();
        }
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        FrameLayout itemContent;
        ImageView itemCardBg;
        ImageView itemCard;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Per-position card state: its status, its position and the holder captured on the first tap.
     */
    private class ItemParam {
        private int status;
        private int position;
        private ViewHolder viewHolder;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder getViewHolder() {
            return viewHolder;
        }

        public void setViewHolder(ViewHolder viewHolder) {
            this.viewHolder = viewHolder;
        }
    }

    public interface OnCheckListener {
        void checked(int index);
    }
}

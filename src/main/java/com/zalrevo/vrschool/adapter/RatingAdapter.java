/*
 * Shows each rating option as a checkbox labelled with its content, starting in the item's checked
 * state. A toggle reports the row's position and new state through OnCheckedListener.
 */
package com.zalrevo.vrschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import base.BaseListAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.dialog.RatingDialog;

import java.util.List;

public class RatingAdapter extends BaseListAdapter<RatingDialog.ItemClass, RatingAdapter.ViewHolder> {
    private RatingAdapter.OnCheckedListener onCheckedListener;

    public RatingAdapter(Context mContext, List<RatingDialog.ItemClass> mData) {
        super(mContext, mData);
    }

    public void setOnCheckedListener(RatingAdapter.OnCheckedListener onCheckedListener) {
        this.onCheckedListener = onCheckedListener;
    }

    @Override
    protected RatingAdapter.ViewHolder getViewHolder(View view) {
        return new RatingAdapter.ViewHolder(view);
    }

    @Override
    public void initView(final RatingDialog.ItemClass itemClass, final RatingAdapter.ViewHolder viewHolder, final int position) {
        viewHolder.itemCheckContent.setText(itemClass.getContent());
        // Reads the item's flag, but the toggle handler below never writes it back. A recycled
        // box drops the previous row's handler first, so this does not report to it.
        viewHolder.itemCheckContent.setOnCheckedChangeListener(null);
        viewHolder.itemCheckContent.setChecked(itemClass.isChecked());
        // The handler is installed after setChecked, so the checked state set during binding does
        // not reach onChecked.
        viewHolder.itemCheckContent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // setOnCheckedListener must be called before the user can toggle a box, since this
                // call has no null check. The position is the one captured when the row was bound.
                onCheckedListener.onChecked(position, isChecked);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_rating;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_check_content)
        CheckBox itemCheckContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnCheckedListener {
        /**
         * checked is the box's new state after the toggle.
         */
        public void onChecked(int position, boolean checked);
    }
}

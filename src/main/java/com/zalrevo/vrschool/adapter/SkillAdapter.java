/*
 * Binds a list of strings into item_skill rows, one per item, through the base adapter's layout,
 * holder and initView hooks.
 */
package com.zalrevo.vrschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import base.BaseListAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrevo.vrschool.R;

import java.util.List;

public class SkillAdapter extends BaseListAdapter<String, SkillAdapter.ViewHolder> {


    public SkillAdapter(Context context, List<String> mData) {
        super(context, mData);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_skill;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void initView(String s, ViewHolder holder, int position) {
        // Only the name is filled in. itemPercent and itemProgress are bound to the holder but
        // keep the values the layout gives them, since nothing here sets them.
        holder.itemName.setText(s);
    }

    /**
     * Holds the three row views, which ButterKnife.bind fills in through the matching binding
     * class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_percent)
        TextView itemPercent;
        @BindView(R.id.item_progress)
        ProgressBar itemProgress;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

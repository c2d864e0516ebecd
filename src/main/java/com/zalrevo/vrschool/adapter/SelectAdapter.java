/*
 * Renders a list of strings into item_select rows and passes row taps to an optional
 * AdapterView.OnItemClickListener. The base adapter takes the layout and the holder factory from
 * the overrides below, and initView fills one holder per item and installs its click handler.
 */
package com.zalrevo.vrschool.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import base.BaseListAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrevo.vrschool.R;

import java.util.List;

public class SelectAdapter extends BaseListAdapter<String, SelectAdapter.ViewHolder> {

    private AdapterView.OnItemClickListener onItemClickListener;

    public SelectAdapter(Context context, List<String> mData) {
        super(context, mData);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_select;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void initView(String s, ViewHolder holder,final int position) {
        holder.itemContent.setText(s);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(null, v, position, 0);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_content)
        AppCompatTextView itemContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

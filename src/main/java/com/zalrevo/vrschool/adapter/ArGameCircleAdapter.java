/*
 * Shows a list of plain strings, one per item_ar_game_circle row; getLayoutId and getViewHolder
 * answer the hooks of BaseListAdapter. Each row only sets its text and has no click handling.
 */
package com.zalrevo.vrschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import base.BaseListAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrevo.vrschool.R;

import java.util.List;

/**
 * Rows of the AR circle: a video cover with the entry's text under it.
 */
public class ArGameCircleAdapter extends BaseListAdapter<String, ArGameCircleAdapter.ViewHolder> {

    public ArGameCircleAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_ar_game_circle;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void initView(String text, ViewHolder holder, int position) {
        // The string is shown as given; a null entry leaves the text empty.
        holder.itemContent.setText(text);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_content)
        TextView itemContent;

        ViewHolder(View view) {
            super(view);
            // Fills itemContent through ArGameCircleAdapter$ViewHolder_ViewBinding; if the view
            // lacks item_content, construction throws.
            ButterKnife.bind(this, view);
        }
    }
}

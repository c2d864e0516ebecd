/*
 * Fills a drop-down list of plain strings, one text row per entry, with a divider under every row
 * except the last. Taps reach the caller through AdapterView.OnItemClickListener, carrying the
 * tapped row's position and its text view.
 */
package com.zalrevo.vrschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import base.BaseListAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrevo.vrschool.R;

import java.util.List;

public class Main1DropMenuAdapter extends BaseListAdapter<String, Main1DropMenuAdapter.ViewHolder> {
    /**
     * Optional; the click handler checks for null, so taps before setOnItemClickListener do
     * nothing.
     */
    private AdapterView.OnItemClickListener onItemClickListener;

    public Main1DropMenuAdapter(Context context, List<String> mDatas) {
        super(context, mDatas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_text;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void initView(String menu, final ViewHolder viewHolder, final int position) {
        viewHolder.itemText.setText(menu);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener!=null){
                    // No AdapterView is involved here, so parent is passed as null and id as 0; a
                    // listener can rely only on the view and the position.
                    onItemClickListener.onItemClick(null, viewHolder.itemText, position, 0);
                }
            }
        });
        // With 4 items, only position 3 hides its divider. Both branches are needed because a
        // recycled row may carry the other visibility.
        if(position == getItemCount()-1){
            viewHolder.itemDivide.setVisibility(View.GONE);
        }else {
            viewHolder.itemDivide.setVisibility(View.VISIBLE);
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_text)
        TextView itemText;
        @BindView(R.id.item_divide)
        View itemDivide;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces any earlier listener; rows already bound read this field at tap time, so they use
     * the new one too.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

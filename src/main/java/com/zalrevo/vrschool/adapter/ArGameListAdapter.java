/*
 * Binds each ArGameListBean to a cover cell of item_ar_game_list. The drawable comes from
 * coverRes, and the click handler captures the bean, so a tap carries that entry's AR key to the
 * detail screen. Entries are fixed pairs made by the constructor and have no setters.
 */
package com.zalrevo.vrschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import base.BaseListAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.ui.ArGameVideoDetailActivity;

import java.util.List;

/**
 * Grid of AR game covers. A tap opens ArGameVideoDetailActivity with the entry's AR key (which may
 * be empty; the detail screen then says there is no AR resource).
 */
public class ArGameListAdapter extends BaseListAdapter<ArGameListAdapter.ArGameListBean, ArGameListAdapter.ViewHolder> {

    public ArGameListAdapter(Context context, List<ArGameListBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_ar_game_list;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void initView(final ArGameListBean bean, ViewHolder holder, int position) {
        // coverRes is passed straight to setImageResource, so it must be a drawable resource id.
        holder.itemCover.setImageResource(bean.getCoverRes());
        // Each bind replaces the previous listener, so a recycled cell opens the entry it now
        // shows, not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // startActivity comes from BaseListAdapter and receives the target screen and the
                // key exactly as stored in the bean.
                startActivity(ArGameVideoDetailActivity.class, bean.getArKey());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_cover)
        ImageView itemCover;

        ViewHolder(View view) {
            super(view);
            // Fills itemCover through ArGameListAdapter$ViewHolder_ViewBinding; if the view lacks
            // item_cover, construction throws.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One AR game: its cover drawable and its AR key.
     */
    public static class ArGameListBean {
        private int coverRes;
        private String arKey;

        public ArGameListBean(int coverRes, String arKey) {
            this.coverRes = coverRes;
            this.arKey = arKey;
        }

        public int getCoverRes() {
            return coverRes;
        }

        public String getArKey() {
            return arKey;
        }
    }
}

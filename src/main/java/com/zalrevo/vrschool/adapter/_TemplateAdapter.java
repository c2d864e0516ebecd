/*
 * Adapter skeleton for a list of strings: each row is inflated from item_course_un_complete and
 * wrapped in a holder with no bound views.
 */
package com.zalrevo.vrschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import base.BaseListAdapter;

import butterknife.ButterKnife;

import com.zalrevo.vrschool.R;

import java.util.List;

public class _TemplateAdapter extends BaseListAdapter<String, _TemplateAdapter.ViewHolder> {

    public _TemplateAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_course_un_complete;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Binds nothing, so every row keeps the layout exactly as inflated.
     */
    @Override
    public void initView(String course, ViewHolder holder, final int position) {

    }

    /**
     * Has no view fields, so the bind call in the constructor has nothing to fill.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}

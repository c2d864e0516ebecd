/*
 * Shows one row per rating item, with its question, a description and a progress bar scaled from
 * the item's star count.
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
import com.zalrevo.vrschool.http.bean.CommentDetailBean;

import java.util.List;

public class EvaluateAdapter extends BaseListAdapter<CommentDetailBean.ResultBean.LearnStarBean, EvaluateAdapter.ViewHolder> {

    public EvaluateAdapter(Context context, List<CommentDetailBean.ResultBean.LearnStarBean> mDatas) {
        super(context, mDatas);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_evaluate;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void initView(CommentDetailBean.ResultBean.LearnStarBean bean, ViewHolder holder, int position) {
        holder.itemQuestion.setText(bean.getQuestion());
        holder.itemEvaluate.setText(bean.getDesc());
        // Integer maths turns a 0 to 5 star count into 0 to 100: 4 stars gives 4*100/5 = 80, and 3
        // gives 60. Multiplying before dividing matters, because dividing first (4/5 = 0) would
        // zero every value below five.
        holder.itemProgress.setProgress(bean.getStar()*100/5);
    }


    /**
     * Fields are filled by ButterKnife.bind in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_question)
        TextView itemQuestion;
        @BindView(R.id.item_evaluate)
        TextView itemEvaluate;
        @BindView(R.id.item_progress)
        ProgressBar itemProgress;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

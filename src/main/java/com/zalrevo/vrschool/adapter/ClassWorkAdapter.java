/*
 * Binds homework list entries to rows of the item_class_work layout. For each entry, initView
 * writes the chapter title, lesson number, deadline and correct rate. Then setStatus shows one of
 * the start block, the rate block or the not-committed mark for status 1, 2 or 3. Two click
 * handlers route the user onward: the start block opens HomeWorkActivity, and a tap on the whole
 * row opens ClassWorkDetailActivity only for statuses 2 and 3. Both pass the entry's ps_lesson_id
 * through the base adapter's startActivity helper.
 */
package com.zalrevo.vrschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.BaseListAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.http.bean.MyHomeWorkListBean;
import com.zalrevo.vrschool.ui.ClassWorkDetailActivity;
import com.zalrevo.vrschool.ui.HomeWorkActivity;
import com.zalrevo.vrschool.utils.TimeUtil;

import java.util.List;

public class ClassWorkAdapter extends BaseListAdapter<MyHomeWorkListBean.ResultBean.DataBean, ClassWorkAdapter.ViewHolder> {

    public ClassWorkAdapter(Context context, List<MyHomeWorkListBean.ResultBean.DataBean> mList) {
        super(context, mList);
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void initView(final MyHomeWorkListBean.ResultBean.DataBean bean, ViewHolder holder, final int position) {
        // Chapter mark and name are joined with one space, and the content line puts a prefix
        // before the lesson value, so lesson 5 gives Lesson 5.
        holder.itemName.setText(bean.getChapter_mark() + " " + bean.getChapter_name());
        holder.itemContent.setText("Lesson " + bean.getLesson());
        // The deadline timestamp is shown as year-month-day plus hours and minutes through
        // TimeUtil.
        holder.itemTime.setText(TimeUtil.stampToDate(bean.getDeadline_ts(), "yyyy-MM-dd HH:mm"));
        // The correct rate is printed unchanged with a percent sign, so a rate of 85 appears as
        // 85%.
        holder.itemRate.setText(bean.getCorrect_rate() + "%");
        setStatus(holder, bean.getStatus());

        holder.itemClassWorkStartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trailing 1 travels with the lesson id; CourseCompleteAdapter passes 1 to the
                // same activity for homework and 2 for previews.
                startActivity(HomeWorkActivity.class, bean.getPs_lesson_id(), 1);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //状态 1:未开始 2:未提交 3:已完成
                if (bean.getStatus() == 3 || bean.getStatus() == 2) {
                    startActivity(ClassWorkDetailActivity.class, bean.getPs_lesson_id());
                }
            }
        });
    }

    /**
     * A status outside 1 to 3 matches no case and leaves the three views with whatever visibility
     * they already had.
     */
    private void setStatus(ViewHolder holder, int status) {
        //状态 1:未开始 2:未提交 3:已完成
        switch (status) {
            case 1:
                holder.itemClassWorkStartLayout.setVisibility(View.VISIBLE);
                holder.itemClassWorkRateLayout.setVisibility(View.GONE);
                holder.itemClassWorkUnCommit.setVisibility(View.GONE);
                break;
            case 2:
                holder.itemClassWorkStartLayout.setVisibility(View.GONE);
                holder.itemClassWorkRateLayout.setVisibility(View.GONE);
                holder.itemClassWorkUnCommit.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.itemClassWorkStartLayout.setVisibility(View.GONE);
                holder.itemClassWorkRateLayout.setVisibility(View.VISIBLE);
                holder.itemClassWorkUnCommit.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_class_work;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_content)
        TextView itemContent;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_class_work_start_layout)
        LinearLayout itemClassWorkStartLayout;
        @BindView(R.id.item_class_work_rate_layout)
        LinearLayout itemClassWorkRateLayout;
        @BindView(R.id.item_class_work_un_commit)
        ImageView itemClassWorkUnCommit;
        @BindView(R.id.item_rate)
        TextView itemRate;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

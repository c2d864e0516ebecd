/*
 * Lists study plan entries as rows showing a cover, title, content, a course type tag and a time
 * range, and opens the course detail screen on tap. initView maps one StudyPlanModel onto the
 * holder's bound views and picks the tag text and background by type.
 */
package com.zalrevo.vrschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import base.BaseListAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.library.YLCircleImageView;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.http.model.StudyPlanModel;
import com.zalrevo.vrschool.ui.CourseDetailActivity;
import com.zalrevo.vrschool.utils.PicUtils;
import com.zalrevo.vrschool.utils.TimeUtil;

import java.util.List;

public class CoursePlanAdapter extends BaseListAdapter<StudyPlanModel, CoursePlanAdapter.ViewHolder> {

    public CoursePlanAdapter(Context context, List<StudyPlanModel> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void initView(final StudyPlanModel bean, ViewHolder holder, int position) {
        PicUtils.setPic(holder.itemCover, bean.getImg());
        holder.itemName.setText(bean.getTitle());
        holder.itemContent.setText(bean.getContent());
        // Type 0 gets the offline course label and the first tag shape, and every other type value
        // falls into the MR course branch. Both branches set the text and the background, because
        // a recycled holder would otherwise keep the previous row's tag.
        if (bean.getType() == 0) {
            holder.itemType.setText("线下课程");
            holder.itemType.setBackgroundResource(R.drawable.shape_course_plan_tag);
        } else {
            holder.itemType.setText("MR课程");
            holder.itemType.setBackgroundResource(R.drawable.shape_course_plan2_tag);
        }
        // The start pattern ends with a hyphen and the end pattern has only hours and minutes, so
        // the two strings join into a single range. A start at 09:00 and an end at 10:30 give the
        // month and day followed by 09:00-10:30.
        holder.itemTime.setText(TimeUtil.stampToDate(bean.getStartTime(), "MM月dd日 HH:mm-") + TimeUtil.stampToDate(bean.getEndTime(), "HH:mm"));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives the type together with ps_lesson_id, both read from
                // the bean captured at bind time.
                startActivity(CourseDetailActivity.class, bean.getType(), bean.getPs_lesson_id());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_course_plan;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_cover)
        YLCircleImageView itemCover;
        @BindView(R.id.item_type)
        TextView itemType;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_content)
        TextView itemContent;
        @BindView(R.id.item_time)
        TextView itemTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}

/*
 * Lists course tasks as rows with a date range, a type icon, a title, a description and up to
 * three action buttons for preview, homework and report. Each button and the row itself open a
 * screen chosen by the task's type. initView styles the row for type 0 or for any other type and
 * shows buttons according to the model's show flags. It then attaches click listeners that read
 * the same bean's type again to pick the target activity and ids.
 */
package com.zalrevo.vrschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseListAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.http.model.CourseTaskModel;
import com.zalrevo.vrschool.ui.ClassReportActivity;
import com.zalrevo.vrschool.ui.CourseDetailActivity;
import com.zalrevo.vrschool.ui.CourseReportActivity;
import com.zalrevo.vrschool.ui.HomeWorkActivity;
import com.zalrevo.vrschool.utils.TimeUtil;

import java.util.List;

public class CourseQuestAdapter extends BaseListAdapter<CourseTaskModel, CourseQuestAdapter.ViewHolder> {

    public CourseQuestAdapter(Context context, List<CourseTaskModel> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void initView(final CourseTaskModel bean, ViewHolder holder, int position) {
        holder.itemContent.setText(bean.getTitle());
        holder.itemContent2.setText(bean.getContent());
        // The start stamp is formatted with month, day and time and the end stamp with time only,
        // so the end's date never appears in the row.
        holder.itemDate.setText(TimeUtil.stampToDate(bean.getStartTime(), "MM月dd日 HH:mm") + "-" + TimeUtil.stampToDate(bean.getEndTime(), "HH:mm") + " 上课");

        // Every view state that one branch touches is also set in the other branch, because a
        // recycled holder keeps the visibility, colors, backgrounds and text left by the previous
        // row.
        if (bean.getType() == 0) {//线下课程
            holder.itemType.setImageResource(R.drawable.course_quest_underline);
            holder.itemDate.setBackgroundResource(R.drawable.shape_course_quest_time_bg);
            // For type 0 each button is shown only when its show flag is true. A false flag gives
            // GONE, so hidden buttons take no space in the row.
            if (bean.isShow_prep()) {
                holder.itemClickPreview.setVisibility(View.VISIBLE);
            } else {
                holder.itemClickPreview.setVisibility(View.GONE);
            }
            if (bean.isShow_hw()) {
                holder.itemClickWork.setVisibility(View.VISIBLE);
            } else {
                holder.itemClickWork.setVisibility(View.GONE);
            }
            if (bean.isShow_report()) {
                holder.itemClickReport.setVisibility(View.VISIBLE);
            } else {
                holder.itemClickReport.setVisibility(View.GONE);
            }
            holder.itemClickPreview.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            holder.itemClickPreview.setBackgroundResource(R.drawable.shape_get_code);
            holder.itemClickWork.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            holder.itemClickWork.setBackgroundResource(R.drawable.shape_get_code);
            holder.itemClickReport.setText("课堂报告");

        } else {//MR课程
            // All other types always show preview and hide homework and report, whatever the show
            // flags say.
            holder.itemClickPreview.setVisibility(View.VISIBLE);
            holder.itemClickWork.setVisibility(View.GONE);
            holder.itemClickReport.setVisibility(View.GONE);
            holder.itemType.setImageResource(R.drawable.course_quest_mr);
            holder.itemDate.setBackgroundResource(R.drawable.shape_course_quest_mr_time_bg);
            holder.itemClickPreview.setTextColor(mContext.getResources().getColor(R.color.colorAccentSecond));
            holder.itemClickPreview.setBackgroundResource(R.drawable.shape_get_code_yellow);
            holder.itemClickWork.setTextColor(mContext.getResources().getColor(R.color.colorAccentSecond));
            holder.itemClickWork.setBackgroundResource(R.drawable.shape_get_code_yellow);
            holder.itemClickReport.setText("课程报告");
        }

        // Listeners capture the final bean bound now and are replaced on each bind. Preview opens
        // HomeWorkActivity with ps_lesson_id and 2 for type 0, and with course_id and 3 for any
        // other type.
        holder.itemClickPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getType() == 0) {
                    startActivity(HomeWorkActivity.class, bean.getPs_lesson_id(),2);
                } else {
                    startActivity(HomeWorkActivity.class, bean.getCourse_id(),3);
                }
            }
        });
        holder.itemClickWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only type 0 starts anything here. For other types this button is GONE, and a tap
                // would do nothing.
                if (bean.getType() == 0) {
                    startActivity(HomeWorkActivity.class, bean.getPs_lesson_id(),1);
                }
            }
        });
        holder.itemClickReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 opens CourseReportActivity with ps_lesson_id and 1, and other types open
                // ClassReportActivity with lesson_id only.
                if (bean.getType() == 0) {
                    startActivity(CourseReportActivity.class, bean.getPs_lesson_id(),1);
                } else {
                    startActivity(ClassReportActivity.class, bean.getLesson_id());
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen gets the type plus an id that depends on it: ps_lesson_id for
                // type 0 and lesson_id otherwise, the same split the report button uses.
                if (bean.getType() == 0) {
                    startActivity(CourseDetailActivity.class, bean.getType(), bean.getPs_lesson_id());
                } else {
                    startActivity(CourseDetailActivity.class, bean.getType(), bean.getLesson_id());
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_course_quest;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_date)
        TextView itemDate;
        @BindView(R.id.item_type)
        ImageView itemType;
        @BindView(R.id.item_content)
        TextView itemContent;
        @BindView(R.id.item_content2)
        TextView itemContent2;
        @BindView(R.id.item_click_preview)
        TextView itemClickPreview;
        @BindView(R.id.item_click_work)
        TextView itemClickWork;
        @BindView(R.id.item_click_report)
        TextView itemClickReport;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}

/*
 * Binds lesson records into a timeline list: each row shows the lesson's time span, chapter and
 * lesson number, plus a prep status and an mr_lesson status taken from a per-position
 * CourseStatusModel map. initView fills a placeholder model for any position without one, renders
 * the row from the map, and finally reports the position to the listener's onShowed. setStatus is
 * how real status arrives: it stores the model and asks for that row to be rebound. Only the first
 * row is styled as current, with its card shown and coloured timeline, while later rows are grey
 * with the card hidden. Taps open homework or booking screens, or forward a cancel request to the
 * listener.
 */
package com.zalrevo.vrschool.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.BaseListAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.http.bean.PsLessonBean;
import com.zalrevo.vrschool.ui.HomeWorkActivity;
import com.zalrevo.vrschool.ui.OrderActivity;
import com.zalrevo.vrschool.ui.OrderCourseListActivity;
import com.zalrevo.vrschool.ui.fragment.test.model.CourseStatusModel;
import com.zalrevo.vrschool.utils.TimeUtil;

import java.util.HashMap;
import java.util.List;

public class CourseUnCompleteAdapter extends BaseListAdapter<PsLessonBean.ResultBean.DataBean, CourseUnCompleteAdapter.ViewHolder> {
    /**
     * Status is keyed by adapter position, not by lesson. Entries are dropped when the whole list
     * changes, so a row shows its placeholder until setStatus stores its own status.
     */
    private HashMap<Integer,CourseStatusModel> statusHashMap = new HashMap<>();
    /**
     * Optional; every use is null-checked, so without a listener cancel taps and onShowed reports
     * are dropped.
     */
    private OnActionListener onActionListener;

    public CourseUnCompleteAdapter(Context context, List<PsLessonBean.ResultBean.DataBean> mDatas) {
        super(context, mDatas);
        // A reloaded list puts other lessons at these positions, so their stored statuses go.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // Fires for notifyDataSetChanged; item-level notifications such as the
            // notifyItemChanged in setStatus go to other observer methods, so storing one status
            // does not wipe the map.
            @Override
            public void onChanged() {
                statusHashMap.clear();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_course_un_complete;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void initView(final PsLessonBean.ResultBean.DataBean bean, ViewHolder holder, final int position) {
        // The start is printed with date, time and a trailing dash and the end with time only, so
        // the two join into one line reading date, start time, dash, end time.
        holder.itemCourseTime.setText(TimeUtil.stampToDate(bean.getStart_ts(), "yyyy-MM-dd  HH:mm-")+TimeUtil.stampToDate(bean.getEnd_ts(),"HH:mm"));
        holder.itemCourseChapterName.setText(bean.getChapter_mark()+" "+bean.getChapter_name());
        holder.itemCourseLessonName.setText("Lesson "+bean.getLesson());
        //初始化状态
        if (!statusHashMap.containsKey(position)) {
                // Placeholder: prep -1 hides the prep row and mr_lesson 1 shows the grey status-1
                // text, so a row renders before its real status arrives, and later get(position)
                // calls in this bind never return null.
                CourseStatusModel model = new CourseStatusModel();
                model.setPrepStatus(-1);
                model.setMr_lessonStatus(1);
                model.setMr_lesson_start(0);
                model.setHw_status(-1);
                statusHashMap.put(position, model);
        }


        //预习作业
        holder.itemPrepStatus.setTextColor(mContext.getResources().getColor(R.color.colorAccentFail));
        // Accent colour and underline are applied first on every bind and only overridden for -1
        // and 0, because a recycled holder keeps whatever styling its previous row had.
        holder.itemPrepStatus.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        int prepStatus = statusHashMap.get(position).getPrepStatus();
        // -1 and 0 end with the prep layout GONE and grey, non-underlined text; 2 and 3 show the
        // layout with the underlined accent text.
        switch (prepStatus) {
            case -1:
            case 0:
                holder.itemPrepLayout.setVisibility(View.VISIBLE);
                holder.itemPrepStatus.setText("暂无");
                holder.itemPrepStatus.setTextColor(Color.parseColor("#FFB4B4B4"));
                holder.itemPrepStatus.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                holder.itemPrepLayout.setVisibility(View.GONE);
                break;
            case 2:
                holder.itemPrepLayout.setVisibility(View.VISIBLE);
                holder.itemPrepStatus.setText("未完成");
                break;
            case 3:
                holder.itemPrepLayout.setVisibility(View.VISIBLE);
                holder.itemPrepStatus.setText("已完成");
                break;
        }
        holder.itemPrepStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status is read from the map at tap time, so only a row whose current prep status
                // is 2 or 3 opens the homework screen; taps in other states do nothing.
                if (statusHashMap.get(position).getPrepStatus() == 2
                        || statusHashMap.get(position).getPrepStatus() == 3) {
                    startActivity(HomeWorkActivity.class, bean.getXid(), 2);

                }
            }
        });

        //预约课程
        holder.itemMrLesson.setTextColor(mContext.getResources().getColor(R.color.colorAccentFail));
        holder.itemMrLesson.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Hidden on each bind and shown only in case 3, so the cancel link appears only on a row
        // that has a booked start time.
        holder.itemClickCancel.setVisibility(View.GONE);
        int mr_lessonStatus = statusHashMap.get(position).getMr_lessonStatus();
        // -1 and 0 show empty grey text, 1 shows grey placeholder text, 2 shows the underlined
        // booking prompt, and 3 shows the booked start taken from mr_lesson_start.
        switch (mr_lessonStatus) {
            case -1:
            case 0:
                holder.itemMrLesson.setText("");
                holder.itemMrLesson.setTextColor(Color.parseColor("#FFB4B4B4"));
                holder.itemMrLesson.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                break;
            case 1:
                holder.itemMrLesson.setText("暂未开通");
                holder.itemMrLesson.setTextColor(Color.parseColor("#FFB4B4B4"));
                holder.itemMrLesson.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                break;
            case 2:
                holder.itemMrLesson.setText("待预约");
                break;
            case 3:
                // mr_lesson_start is a timestamp passed to TimeUtil.stampToDate with a pattern
                // that appends a literal suffix after the minutes.
                holder.itemMrLesson.setText(TimeUtil.stampToDate(statusHashMap.get(position).getMr_lesson_start(),
                        "yyyy-MM-dd HH:mm上课"));
                holder.itemClickCancel.setVisibility(View.VISIBLE);
                break;
        }
        holder.itemMrLesson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looked up again at tap time and null-checked, because a notifyDataSetChanged may
                // have cleared the map since this row was bound.
                CourseStatusModel model = statusHashMap.get(position);
                if(model!=null){
                    if(model.getMr_lessonStatus() == 2){
                        //跳转预约
                        if(TextUtils.isEmpty(model.getMr_course_id())){
                            startActivity(OrderCourseListActivity.class);
                        }else {
                            startActivity(OrderActivity.class,model.getMr_course_id());
                        }
                    }
                }
            }
        });
        holder.itemClickCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onActionListener!=null){
                    // Passes the position captured when this row was bound.
                    onActionListener.onCancel(position);
                }
            }
        });

        // The evaluate block is hidden on every bind in this adapter.
        holder.itemCourseEvaluate.setVisibility(View.GONE);


        //第一条 显示状态
        if (position == 0) {
            // Both branches set the card, dot, line and all three text colours, so a recycled row
            // switches cleanly between the first-row look and the other-row look.
            holder.itemCardView.setVisibility(View.VISIBLE);
            holder.itemCourseDot.setBackgroundResource(R.drawable.shape_course_dot_green);
            holder.itemCourseLine.setBackgroundColor(mContext.getResources().getColor(R.color.colorAccent));

            holder.itemCourseTime.setTextColor(mContext.getResources().getColor(R.color.wordMainColor01));
            holder.itemCourseChapterName.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            holder.itemCourseLessonName.setTextColor(mContext.getResources().getColor(R.color.colorAccent));

        } else {
            holder.itemCardView.setVisibility(View.GONE);
            holder.itemCourseDot.setBackgroundResource(R.drawable.shape_course_dot_gray);
            holder.itemCourseLine.setBackgroundColor(mContext.getResources().getColor(R.color.colorAccentGrey2));

            holder.itemCourseTime.setTextColor(mContext.getResources().getColor(R.color.colorAccentGrey));
            holder.itemCourseChapterName.setTextColor(mContext.getResources().getColor(R.color.colorAccentGrey));
            holder.itemCourseLessonName.setTextColor(mContext.getResources().getColor(R.color.colorAccentGrey));

        }
        // Runs last, after the row and its click handlers are set; a setStatus call for this
        // position stores a model and calls notifyItemChanged, which runs initView for the row
        // again.
        if(onActionListener!=null){
            onActionListener.onShowed(position);
        }
    }


    /**
     * Views are assigned by ButterKnife.bind in the constructor, through
     * CourseUnCompleteAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_course_dot)
        View itemCourseDot;
        @BindView(R.id.item_course_line)
        View itemCourseLine;
        @BindView(R.id.item_course_time)
        TextView itemCourseTime;
        @BindView(R.id.item_course_chapter_name)
        TextView itemCourseChapterName;
        @BindView(R.id.item_course_lesson_name)
        TextView itemCourseLessonName;
        @BindView(R.id.item_prep_layout)
        LinearLayout itemPrepLayout;
        @BindView(R.id.item_prep_status)
        TextView itemPrepStatus;
        @BindView(R.id.item_click_report)
        TextView itemClickReport;
        @BindView(R.id.item_course_evaluate)
        LinearLayout itemCourseEvaluate;
        @BindView(R.id.item_work_layout)
        LinearLayout itemWorkLayout;
        @BindView(R.id.item_click_work)
        TextView itemClickWork;
        @BindView(R.id.item_mr_lesson)
        TextView itemMrLesson;
        @BindView(R.id.item_card_view)
        CardView itemCardView;
        @BindView(R.id.item_click_cancel)
        TextView itemClickCancel;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    //设置状态
    public void setStatus(int position,CourseStatusModel model){
        // put alone would already replace an existing entry; notifyItemChanged then makes the row
        // rebind, so initView renders the new model.
        if(statusHashMap.containsKey(position))
            statusHashMap.remove(position);
        statusHashMap.put(position,model);
        notifyItemChanged(position);
    }

    /**
     * onShowed is called once at the end of each initView with that row's position; onCancel is
     * called when a row's cancel link is tapped.
     */
    public interface OnActionListener {
        void onShowed(int position);

        void onCancel(int position);
    }

}

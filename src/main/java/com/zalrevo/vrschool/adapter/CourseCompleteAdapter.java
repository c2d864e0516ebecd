/*
 * Shows finished lessons as a timeline of cards and tracks three per-lesson sub-states that arrive
 * after the row is drawn: preview, one-to-one booking and homework. On the first bind of a
 * position, initView stores a placeholder CourseStatusModel, renders all three as not available,
 * and calls the listener's onShowed so the caller can fetch the real state. The caller hands that
 * state back through setStatus, which replaces the entry and asks for that row to be redrawn.
 * Click handlers read the map when tapped, so they act on the latest stored status and open the
 * report, homework, detail or booking screens.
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
import com.zalrevo.vrschool.ui.ClassWorkDetailActivity;
import com.zalrevo.vrschool.ui.CourseReportActivity;
import com.zalrevo.vrschool.ui.HomeWorkActivity;
import com.zalrevo.vrschool.ui.OrderActivity;
import com.zalrevo.vrschool.ui.OrderCourseListActivity;
import com.zalrevo.vrschool.ui.fragment.test.model.CourseStatusModel;
import com.zalrevo.vrschool.utils.TimeUtil;

import java.util.HashMap;
import java.util.List;

import utils.LogUtil;

public class CourseCompleteAdapter extends BaseListAdapter<PsLessonBean.ResultBean.DataBean, CourseCompleteAdapter.ViewHolder> {

    /**
     * The field is typed as CourseUnCompleteAdapter's listener interface. It receives onShowed
     * after every bind and onCancel from the cancel button, and it may stay null.
     */
    private CourseUnCompleteAdapter.OnActionListener onActionListener;
    /**
     * Keys are adapter positions, so an entry belongs to a position rather than to a bean. Entries
     * are dropped when the whole list changes.
     */
    private HashMap<Integer, CourseStatusModel> statusHashMap = new HashMap<>();

    public CourseCompleteAdapter(Context context, List<PsLessonBean.ResultBean.DataBean> mList) {
        super(context, mList);
        // A reloaded list puts other lessons at these positions, so their stored statuses go.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                statusHashMap.clear();
            }
        });
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void initView(final PsLessonBean.ResultBean.DataBean bean, final ViewHolder holder, final int position) {
        // Start and end are joined into one range. The first pattern ends in a dash, so the result
        // reads as date, start time, dash, end time.
        holder.itemCourseTime.setText(TimeUtil.stampToDate(bean.getStart_ts(), "yyyy-MM-dd  HH:mm-") + TimeUtil.stampToDate(bean.getEnd_ts(), "HH:mm"));
        holder.itemCourseChapterName.setText(bean.getChapter_mark() + " " + bean.getChapter_name());
        holder.itemCourseLessonName.setText("Lesson " + bean.getLesson());

        //预习状态(-1/0 暂无 2:未完成 3:已完成)
        if (!statusHashMap.containsKey(position)) {
            CourseStatusModel courseStatusModel = new CourseStatusModel();
            courseStatusModel.setPrepStatus(-1);
            courseStatusModel.setHw_status(-1);
            courseStatusModel.setMr_lessonStatus(1);
            courseStatusModel.setMr_lesson_start(0);
            statusHashMap.put(position, courseStatusModel);
        }
        // Accent color and underline are set before the switch because a recycled holder may still
        // be grey and plain from an earlier row. Only the empty cases turn them back to grey
        // without underline.
        holder.itemPrepStatus.setTextColor(mContext.getResources().getColor(R.color.colorAccentFail));
        holder.itemPrepStatus.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Preview status 1, or any other unlisted value, matches no case, so the text and layout
        // visibility stay as the holder last had them.
        switch (statusHashMap.get(position).getPrepStatus()) {
            case -1:
            case 0:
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
        //点击未完成已完成可进入作业界面
        holder.itemPrepStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the two real states open HomeWorkActivity, passing the lesson xid and 2,
                // the value this file uses for previews.
                if (statusHashMap.get(position).getPrepStatus() == 2 || statusHashMap.get(position).getPrepStatus() == 3) {
                    startActivity(HomeWorkActivity.class, bean.getXid(), 2);
                }
            }
        });

        //一对一预约状态(-1/0/1 暂未开通 2待预约 3待上课)
        holder.itemMrLesson.setTextColor(mContext.getResources().getColor(R.color.colorAccentFail));
        holder.itemMrLesson.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The cancel button is hidden up front and shown again only for status 3, so a recycled
        // row does not keep it from an earlier bind.
        holder.itemClickCancel.setVisibility(View.GONE);
        switch (statusHashMap.get(position).getMr_lessonStatus()) {
            case -1:
            case 0:
            case 1:
                holder.itemMrLesson.setText("暂未开通");
                holder.itemMrLesson.setTextColor(Color.parseColor("#FFB4B4B4"));
                holder.itemMrLesson.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                break;
            case 2:
                holder.itemMrLesson.setText("待预约");
                break;
            case 3:
                // For status 3, the label becomes the stored start timestamp and the cancel button
                // appears.
                holder.itemMrLesson.setText(TimeUtil.stampToDate(statusHashMap.get(position).getMr_lesson_start(), "yyyy-MM-dd HH:mm上课"));
                holder.itemClickCancel.setVisibility(View.VISIBLE);
                break;
        }
        holder.itemMrLesson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other handlers, this one tolerates a missing entry. Only booking
                // status 2 reacts: with no stored course id it opens the course list, and
                // otherwise it opens the order screen for that id.
                CourseStatusModel model = statusHashMap.get(position);
                if (model != null) {
                    if (model.getMr_lessonStatus() == 2) {
                        if (TextUtils.isEmpty(model.getMr_course_id())) {
                            startActivity(OrderCourseListActivity.class);
                        } else {
                            startActivity(OrderActivity.class, model.getMr_course_id());
                        }
                    }
                }
            }
        });
        holder.itemClickCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionListener != null) {
                    // Cancelling is left to the listener, which receives only the row position,
                    // the same key that setStatus takes.
                    onActionListener.onCancel(position);
                }
            }
        });

        // These styles are set on every bind, giving each completed row the visible card, green
        // dot and accent colors whatever the recycled holder showed before.
        holder.itemCardView.setVisibility(View.VISIBLE);
        holder.itemCourseDot.setBackgroundResource(R.drawable.shape_course_dot_green);
        holder.itemCourseLine.setBackgroundColor(mContext.getResources().getColor(R.color.colorAccent));
        holder.itemCourseTime.setTextColor(mContext.getResources().getColor(R.color.wordMainColor01));
        holder.itemCourseChapterName.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        holder.itemCourseLessonName.setTextColor(mContext.getResources().getColor(R.color.colorAccent));

        holder.itemClickReport.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.itemClickReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report is opened with the lesson xid whatever the stored statuses are.
                startActivity(CourseReportActivity.class, bean.getXid());
            }
        });

        //作业状态(-1/0 暂无 1未发布 2未完成 3已完成 4到期未提交)

        holder.itemClickWork.setTextColor(mContext.getResources().getColor(R.color.colorAccentFail));
        holder.itemClickWork.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // Statuses 1 and -1/0 both grey the text and drop the underline, but 1 keeps the work
        // layout visible while -1/0 hides it.
        switch (statusHashMap.get(position).getHw_status()) {
            case -1:
            case 0:
                holder.itemClickWork.setText("暂无");
                holder.itemClickWork.setTextColor(Color.parseColor("#FFB4B4B4"));
                holder.itemClickWork.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                holder.itemWorkLayout.setVisibility(View.GONE);
                break;
            case 1:
                holder.itemClickWork.setText("未发布");
                holder.itemClickWork.setTextColor(Color.parseColor("#FFB4B4B4"));
                holder.itemClickWork.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                holder.itemWorkLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.itemClickWork.setText("未完成");
                holder.itemWorkLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.itemClickWork.setText("已完成");
                holder.itemWorkLayout.setVisibility(View.VISIBLE);
                break;
            case 4:
                holder.itemClickWork.setText("到期未提交");
                holder.itemWorkLayout.setVisibility(View.VISIBLE);
                break;
        }
        holder.itemClickWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unfinished (2) and overdue (4) both open the homework screen with xid and 1,
                // finished (3) opens the detail page, and 1 or the placeholders do nothing.
                switch (statusHashMap.get(position).getHw_status()) {
                    case 2:
                    case 4:
                        startActivity(HomeWorkActivity.class, bean.getXid(), 1);
                        break;
                    case 3:
                        startActivity(ClassWorkDetailActivity.class, bean.getXid());
                        break;
                }
            }
        });

        // Runs at the end of every bind, not only the first one for a position, so the listener is
        // told each time the row is drawn.
        if (onActionListener != null) {
            onActionListener.onShowed(position);
        }
    }

    public void setOnActionListener(CourseUnCompleteAdapter.OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    /**
     * Declares a bind callback and a cancel callback, each keyed by adapter position.
     */
    public interface OnActionListener {
        void onShowed(int position);

        void onCancel(int position);
    }

    /**
     * Stores the fetched model for a position and calls notifyItemChanged so RecyclerView rebinds
     * that row. put replaces any entry already kept for that position. A model set for a position
     * not yet bound is also kept and used on its first bind instead of the placeholder.
     */
    public void setStatus(int currentPosition, CourseStatusModel model) {
        LogUtil.e(getClass().getName(), "setStatus" + currentPosition);
        if (statusHashMap.containsKey(currentPosition)) {
            statusHashMap.remove(currentPosition);
        }
        statusHashMap.put(currentPosition, model);
        notifyItemChanged(currentPosition);
    }

    @Override
    protected int getLayoutId() {
        // Rows use the item_course_un_complete layout, which must contain every id the ViewHolder
        // binds.
        return R.layout.item_course_un_complete;
    }

    /**
     * Holds the row's fourteen views. ButterKnife.bind finds the matching ViewHolder_ViewBinding
     * class, whose constructor fills these fields.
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
        @BindView(R.id.item_prep_status)
        TextView itemPrepStatus;
        @BindView(R.id.item_prep_layout)
        LinearLayout itemPrepLayout;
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
}

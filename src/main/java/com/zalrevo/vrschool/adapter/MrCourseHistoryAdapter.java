/*
 * Fills the rows of a course history list, one per TeacherCommentBean.ResultBean.DataBean.
 * getLayoutId gives the base adapter the row layout, getViewHolder gives it a holder, and initView
 * binds a bean to a holder at its position. The lesson's status code picks the status label, its
 * color and which actions show, and a row without a comment never shows the report action. Report
 * and live clicks open activities through the base class's startActivity, while replay and
 * evaluate clicks only pass the row position to the OnActionListener set by setOnActionListener.
 */
package com.zalrevo.vrschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import base.BaseListAdapter;

import butterknife.ButterKnife;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.http.bean.TeacherCommentBean;
import com.zalrevo.vrschool.ui.ClassReportActivity;
import com.zalrevo.vrschool.ui.WebrtcActivity;
import com.zalrevo.vrschool.utils.PicUtils;
import com.zalrevo.vrschool.utils.TimeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MrCourseHistoryAdapter extends BaseListAdapter<TeacherCommentBean.ResultBean.DataBean, MrCourseHistoryAdapter.ViewHolder> {
    public MrCourseHistoryAdapter(Context mContext, List<TeacherCommentBean.ResultBean.DataBean> listData) {
        super(mContext, listData);
    }

    @Override
    protected ViewHolder getViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void initView(final TeacherCommentBean.ResultBean.DataBean bean, ViewHolder viewHolder, final int position) {
        // Rows are recycled, so every action view is hidden first. Each status case below then
        // shows only its own actions, and an unlisted status shows none and no status label.
        viewHolder.itemClickReport.setVisibility(View.GONE);
        viewHolder.itemClickReplay.setVisibility(View.GONE);
        viewHolder.itemClickEvaluate.setVisibility(View.GONE);
        viewHolder.itemClickLive.setVisibility(View.GONE);
        viewHolder.itemClickCancel.setVisibility(View.GONE);
        viewHolder.itemClickPreview.setVisibility(View.GONE);
        // start_time goes to stampToDate unscaled, and the pattern shows month, day, hour and
        // minute followed by a fixed suffix.
        viewHolder.itemTime.setText(TimeUtil.stampToDate(bean.getStart_time(), "MM月dd日 HH:mm 上课"));
        // Status 1 shows cancel and preview. Statuses 3, 5 and 18 show report, replay and
        // evaluate, each with its own label and color. Status 4 shows only live. For example,
        // status 4 sets the label 正在上课 in colorAccentSecond and leaves the other five actions
        // hidden.
        switch (bean.getStatus()) {
            default:
                viewHolder.itemStatus.setText("");
                break;
            case 1://未上课
                viewHolder.itemStatus.setText("未上课");
                viewHolder.itemStatus.setTextColor(mContext.getResources().getColor(R.color.orderDisable));
                viewHolder.itemClickCancel.setVisibility(View.VISIBLE);
                viewHolder.itemClickPreview.setVisibility(View.VISIBLE);
                break;
            case 3://上课成功
                viewHolder.itemStatus.setText("上课成功");
                viewHolder.itemStatus.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                viewHolder.itemClickReport.setVisibility(View.VISIBLE);
                viewHolder.itemClickReplay.setVisibility(View.VISIBLE);
                viewHolder.itemClickEvaluate.setVisibility(View.VISIBLE);
                break;
            case 4://直播中
                viewHolder.itemStatus.setText("正在上课");
                viewHolder.itemStatus.setTextColor(mContext.getResources().getColor(R.color.colorAccentSecond));
                viewHolder.itemClickLive.setVisibility(View.VISIBLE);
                break;
            case 18://上课异常
                viewHolder.itemStatus.setText("上课异常");
                viewHolder.itemStatus.setTextColor(mContext.getResources().getColor(R.color.colorAccentFail));
                viewHolder.itemClickReport.setVisibility(View.VISIBLE);
                viewHolder.itemClickReplay.setVisibility(View.VISIBLE);
                viewHolder.itemClickEvaluate.setVisibility(View.VISIBLE);
                break;
            case 5://上课失败
                viewHolder.itemStatus.setText("上课失败");
                viewHolder.itemStatus.setTextColor(mContext.getResources().getColor(R.color.colorAccentFail));
                viewHolder.itemClickReport.setVisibility(View.VISIBLE);
                viewHolder.itemClickReplay.setVisibility(View.VISIBLE);
                viewHolder.itemClickEvaluate.setVisibility(View.VISIBLE);
                break;
        }
        viewHolder.itemName.setText(bean.getSeries_name());
        viewHolder.itemContent.setText(bean.getCourse_name());
        PicUtils.setAvatar(viewHolder.itemAvatar,bean.getTeacher_id());
        viewHolder.itemTeacherName.setText(bean.getTeacher_name());
        // Runs after the switch so it overrides it: a status 3, 5 or 18 row whose comment is null
        // or empty shows only replay and evaluate.
        if (TextUtils.isEmpty(bean.getComment())) {
            viewHolder.itemClickReport.setVisibility(View.GONE);
        }
        // Click listeners are set again on every bind, so a recycled row's handlers capture the
        // current bean and not the one it showed before. Report opens ClassReportActivity for the
        // row's lesson id.
        viewHolder.itemClickReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(ClassReportActivity.class, bean.getLesson_id());
            }
        });
        // Joins the live class as the upcoming list does. End and start times come from the row.
        viewHolder.itemClickLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(WebrtcActivity.class, bean.getSeries_id(), bean.getCourse_id(), "live_address", bean.getTeacher_id(),
                        bean.getTeacher_name(), true, bean.getEnd_time(), bean.getStart_time(), bean.getLesson_id());
            }
        });
        // Replay starts nothing itself: it reports the bound position through onCheckLive, and
        // does nothing when no listener is set.
        viewHolder.itemClickReplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onActionListener != null) {
                    onActionListener.onCheckLive(position);
                }
            }
        });
        // Evaluate reports the bound position through onComment, with the same null check as
        // replay.
        viewHolder.itemClickEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onActionListener != null) {
                    onActionListener.onComment(position);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Row layout whose ids the generated binding class looks up.
        return R.layout.item_mr_course;
    }





    /**
     * The fields are package-private and stay unset until ButterKnife.bind in the constructor
     * fills them through the matching generated binding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemTime;
        TextView itemStatus;
        TextView itemName;
        TextView itemContent;
        CircleImageView itemAvatar;
        TextView itemTeacherName;
        TextView itemClickCancel;
        TextView itemClickPreview;
        TextView itemClickReport;
        TextView itemClickLive;
        TextView itemClickReplay;
        TextView itemClickEvaluate;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Null until setOnActionListener is called; the replay and evaluate clicks check for that.
     */
    private OnActionListener onActionListener;

    /**
     * Indices are the adapter positions captured when the row was bound, not looked up at click
     * time.
     */
    public interface OnActionListener {
        void onCheckLive(int index);
        void onComment(int index);
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }
}

/*
 * Shows the user's booked lessons in a list through BaseListAdapter with the item_mr_course
 * layout. For each row, initView first hides all six action labels and sets the start time. It
 * then fills the status label and shows the actions that match the lesson's status code, and last
 * fills in the names, the avatar and the preview label. Cancel and live taps go with the row
 * position to an OnActionListener set by the owner, while a preview tap hands HomeWorkActivity to
 * the base adapter's startActivity helper.
 */
package com.zalrevo.vrschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import base.BaseListAdapter;

import butterknife.ButterKnife;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.http.bean.MyLessonBean;
import com.zalrevo.vrschool.ui.HomeWorkActivity;
import com.zalrevo.vrschool.utils.PicUtils;
import com.zalrevo.vrschool.utils.TimeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import utils.LogUtil;

public class MrCourseAdapter extends BaseListAdapter<MyLessonBean.ResultBean, MrCourseAdapter.ViewHolder> {

    public MrCourseAdapter(Context context, List<MyLessonBean.ResultBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Implemented by the screen that owns the list; both methods receive the adapter position
     * captured when the row was bound.
     */
    public interface OnActionListener {
        void onCancel(int position);

        void onCheckLive(int position);
    }

    private OnActionListener onActionListener;

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    @Override
    public void initView(final MyLessonBean.ResultBean bean, ViewHolder holder, final int position) {
        // Every action is hidden first because holders are recycled. The switch below then shows
        // only the actions for this status, so a row never keeps the buttons of a lesson bound to
        // it earlier.
        holder.itemClickReport.setVisibility(View.GONE);
        holder.itemClickReplay.setVisibility(View.GONE);
        holder.itemClickEvaluate.setVisibility(View.GONE);
        holder.itemClickLive.setVisibility(View.GONE);
        holder.itemClickCancel.setVisibility(View.GONE);
        holder.itemClickPreview.setVisibility(View.GONE);
        holder.itemTime.setText(TimeUtil.stampToDate(bean.getStart_time(), "MM月dd日 HH:mm 上课"));
        // Status 1 offers cancel and preview, and 4 offers live. Statuses 3, 5 and 18 offer
        // report, replay and evaluate. Any other value shows no action and no status text.
        switch (bean.getStatus()) {
            default:
                holder.itemStatus.setText("");
                break;
            // Status 1, for example, shows the label in the orderDisable color and reveals cancel
            // and preview, whose wording is chosen after the switch from is_prep.
            case 1:
                holder.itemStatus.setText("未上课");
                holder.itemStatus.setTextColor(mContext.getResources().getColor(R.color.orderDisable));
                holder.itemClickCancel.setVisibility(View.VISIBLE);
                holder.itemClickPreview.setVisibility(View.VISIBLE);
                break;
            case 4:
                holder.itemStatus.setText("正在上课");
                holder.itemStatus.setTextColor(mContext.getResources().getColor(R.color.colorAccentSecond));
                holder.itemClickLive.setVisibility(View.VISIBLE);
                break;
            case 18:
                holder.itemStatus.setText("上课异常");
                holder.itemStatus.setTextColor(mContext.getResources().getColor(R.color.colorAccentFail));
                holder.itemClickReport.setVisibility(View.VISIBLE);
                holder.itemClickReplay.setVisibility(View.VISIBLE);
                holder.itemClickEvaluate.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.itemStatus.setText("上课成功");
                holder.itemStatus.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                holder.itemClickReport.setVisibility(View.VISIBLE);
                holder.itemClickReplay.setVisibility(View.VISIBLE);
                holder.itemClickEvaluate.setVisibility(View.VISIBLE);
                break;
            case 5:
                holder.itemStatus.setText("上课失败");
                holder.itemStatus.setTextColor(mContext.getResources().getColor(R.color.colorAccentFail));
                holder.itemClickReport.setVisibility(View.VISIBLE);
                holder.itemClickReplay.setVisibility(View.VISIBLE);
                holder.itemClickEvaluate.setVisibility(View.VISIBLE);
                break;

        }
        holder.itemName.setText(bean.getSeries_name());
        holder.itemContent.setText(bean.getCourse_name());

        // The avatar is loaded from the teacher id rather than from an image field on the lesson.
        PicUtils.setAvatar(holder.itemAvatar, bean.getTeacher_id());
        holder.itemTeacherName.setText(bean.getTeacher_name());
        // The preview label text is set on every bind, whether or not the switch made it visible;
        // is_prep picks between the done wording and the to-do wording.
        if (bean.isIs_prep()) {
            holder.itemClickPreview.setText("已完成预习");
        } else {
            holder.itemClickPreview.setText("课前预习");
        }
        // Listeners are attached to the actions on every bind and replace those from the holder's
        // previous row. A hidden label also gets a listener, but it cannot be tapped while it is
        // GONE.
        holder.itemClickLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no listener is set, the tap is only logged and nothing else happens.
                if (onActionListener != null) {
                    LogUtil.e(getClass().getName(), "onActionListener onClick");
                    onActionListener.onCheckLive(position);
                } else {
                    LogUtil.e(getClass().getName(), "onActionListener null");
                }
            }
        });
        holder.itemClickCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionListener != null) {
                    onActionListener.onCancel(position);
                }
            }
        });
        holder.itemClickPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the lesson's course_id and the fixed value 3 to the base adapter's
                // startActivity helper; this runs even when no OnActionListener is set.
                startActivity(HomeWorkActivity.class, bean.getCourse_id(), 3);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_mr_course;
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {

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
}

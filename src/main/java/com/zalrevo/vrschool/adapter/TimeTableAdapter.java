/*
 * Fills the rows of a lesson time-table list and reports button taps on them. BaseListAdapter
 * inflates item_time_table for each row and wraps it in a ViewHolder, whose views ButterKnife
 * binds. initView then copies one lesson's time, date, teacher, series and course into the row and
 * picks the buttons and status text from the lesson's status. Taps on the three buttons go through
 * onClickButton to the OnActionListener, if one has been set, as an action code plus the row
 * position.
 */
package com.zalrevo.vrschool.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseListAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.http.bean.MyLessonBean;
import com.zalrevo.vrschool.utils.PicUtils;
import com.zalrevo.vrschool.utils.TimeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TimeTableAdapter extends BaseListAdapter<MyLessonBean.ResultBean, TimeTableAdapter.ViewHolder> {

    /**
     * Receiver for button taps; it is null until setOnActionListener is called, and taps are
     * dropped while it stays null.
     */
    private OnActionListener onActionListener;

    public TimeTableAdapter(Context context, List<MyLessonBean.ResultBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_time_table;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void initView(MyLessonBean.ResultBean bean, ViewHolder holder, final int position) {
        // Start time is in seconds (see isNightTime). Night hours get the moon icon and day
        // hours get the sun.
        if (isNightTime(bean.getStart_time())) {
            holder.itemTimeStatus.setImageResource(R.drawable.moon);
        } else {
            holder.itemTimeStatus.setImageResource(R.drawable.sun);
        }
        holder.itemDisplayDate.setText(TimeUtil.getDate(bean.getStart_time()));
        // Only the first row's date gets the class_point color; every other row uses colorAccent.
        if (position == 0) {
            holder.itemDisplayDate.setTextColor(mContext.getResources().getColor(R.color.class_point));
        } else {
            holder.itemDisplayDate.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        }
        PicUtils.setAvatar(holder.displayAvatar, bean.getTeacher_id());
        // Start and end are each formatted with the pattern HH:mm and joined by a dash into one
        // range.
        holder.itemTime.setText(TimeUtil.stampToDate(bean.getStart_time(), "HH:mm") + "-"
                + TimeUtil.stampToDate(bean.getEnd_time(), "HH:mm"));
        holder.itemTeacherName.setText(bean.getTeacher_name());
        holder.itemCourseSeries.setText(bean.getSeries_name());
        holder.itemCourseCourse.setText(bean.getCourse_name());

        // Listeners are set on every bind so a recycled row reports its current position; the
        // actions are 0 for preview, 1 for modify and 2 for cancel.
        holder.clickStartPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickButton(0, position);
            }
        });

        holder.clickModifyOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickButton(1, position);
            }
        });
        holder.clickCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickButton(2, position);
            }
        });
        // Buttons and the status (shown, text, color) are reset before the switch so a recycled row
        // keeps nothing from its previous lesson. Any status the switch does not list keeps the
        // "无效课程" default in class_point color.
        holder.clickStartPreview.setVisibility(View.GONE);
        holder.clickModifyOrder.setVisibility(View.GONE);
        holder.clickCancelOrder.setVisibility(View.GONE);
        holder.itemStatus.setVisibility(View.VISIBLE);
        holder.itemStatus.setText("无效课程");
        holder.itemStatus.setTextColor(mContext.getResources().getColor(R.color.class_point));
        // Only status 1 hides the status text and shows buttons (preview and cancel); 2 and 3 only
        // change the text, and 4 also switches its color to colorAccent.
        switch (bean.getStatus()) {
            case 1://已预订, 可预览, 取消
                holder.clickStartPreview.setVisibility(View.VISIBLE);
                holder.clickCancelOrder.setVisibility(View.VISIBLE);
                holder.itemStatus.setVisibility(View.GONE);
                break;
            case 3:// 已结束
                holder.itemStatus.setText("课程已结束");
                break;
            case 2://已取消
                holder.itemStatus.setText("课程已取消");
                break;
            case 4://上课中
                holder.itemStatus.setText("上课进行中");
                holder.itemStatus.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                break;
        }
    }

    /**
     * Decides night from the hour of a timestamp in seconds, read in the device's default time
     * zone: hours 0 to 5 and 18 to 23 count as night, so 17:59 is day and 18:00 is night.
     */
    public boolean isNightTime(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH");
        // Multiplied by 1000 because Date takes milliseconds.
        Date date = new Date(time * 1000);
        int hour = Integer.parseInt(formatter.format(date));
        return (hour >= 0 && hour < 6) || (hour >= 18 && hour < 24);
    }

    /**
     * Holds the row's views; ButterKnife.bind in the constructor fills each annotated field from
     * the id above it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_time_status)
        ImageView itemTimeStatus;
        @BindView(R.id.item_display_date)
        TextView itemDisplayDate;
        @BindView(R.id.display_avatar)
        CircleImageView displayAvatar;
        @BindView(R.id.click_start_preview)
        TextView clickStartPreview;
        @BindView(R.id.click_modify_order)
        CardView clickModifyOrder;
        @BindView(R.id.click_cancel_order)
        CardView clickCancelOrder;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_teacher_name)
        TextView itemTeacherName;
        @BindView(R.id.item_series)
        TextView itemCourseSeries;
        @BindView(R.id.item_course)
        TextView itemCourseCourse;
        @BindView(R.id.item_status)
        TextView itemStatus;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Callback for row buttons: action is 0, 1 or 2 as set in initView, and position is the row
     * index captured when the row was bound.
     */
    public interface OnActionListener {
        void onAction(int action, int position);
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    /**
     * Forwards a tap only when a listener is set.
     */
    private void onClickButton(int action, int position) {
        if (onActionListener != null)
            onActionListener.onAction(action, position);
    }
}

/*
 * Renders one day's bookable time slots. Each bind reads the slot's status and the changing flag.
 * Status 1 gives an enabled cell with an amber label and a tap handler that forwards the position
 * to the item listener; every other status gives a grey, disabled cell with no handler. Calling
 * setChanging switches the label wording and rebinds every cell.
 */
package com.zalrevo.vrschool.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import base.BaseListAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.http.bean.SchedulerTimeTableBean;
import com.zalrevo.vrschool.utils.TimeUtil;

import java.util.List;

/**
 * Time slots of one day: each cell shows the start time ("HH:mm") and whether it can be booked
 * (status 1). Only bookable cells report taps to the listener.
 */
public class ClassTimeAdapter extends BaseListAdapter<SchedulerTimeTableBean.ResultBean.DataBean, ClassTimeAdapter.ViewHolder> {

    /**
     * Optional; while it is null, taps on bookable cells do nothing.
     */
    private AdapterView.OnItemClickListener onItemClickListener;
    // true while an existing booking is being moved to another time
    private boolean changing = false;

    public ClassTimeAdapter(Context context, List<SchedulerTimeTableBean.ResultBean.DataBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_class_time;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void initView(SchedulerTimeTableBean.ResultBean.DataBean bean, ViewHolder holder, final int position) {
        holder.itemTime.setText(TimeUtil.stampToDate(bean.getStart_time_ts(), "HH:mm"));
        if (bean.getStatus() == 1) {
            // With status 1, the label reads 可改签 when changing is true and 可预约 when it is false.
            holder.itemStatus.setText(changing ? "可改签" : "可预约");
            holder.itemTime.setTextColor(Color.parseColor("#333333"));
            holder.itemStatus.setTextColor(Color.parseColor("#FFB300"));
            holder.itemView.setEnabled(true);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // The listener gets null as the parent and the position twice, as both
                        // position and id; the position is the one captured when this cell was
                        // bound.
                        onItemClickListener.onItemClick(null, view, position, position);
                    }
                }
            });
        } else {
            holder.itemStatus.setText("不可约");
            holder.itemTime.setTextColor(Color.parseColor("#888888"));
            holder.itemStatus.setTextColor(Color.parseColor("#888888"));
            // Both disabling the view and removing the listener matter because holders are
            // recycled: a cell that last showed a bookable slot would otherwise keep that slot's
            // click handler.
            holder.itemView.setEnabled(false);
            holder.itemView.setOnClickListener(null);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setChanging(boolean changing) {
        this.changing = changing;
        // Redraws all cells so existing labels switch wording at once; the list itself is not
        // changed.
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_status)
        TextView itemStatus;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

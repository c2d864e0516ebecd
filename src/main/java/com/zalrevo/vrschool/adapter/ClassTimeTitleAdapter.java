/*
 * Renders the day cells and keeps one of them chosen through chooseIndex. A tap first calls
 * choose, which moves the highlight and rebinds every cell, and then tells the item listener which
 * position was tapped. choose can also be called directly to set the highlight without notifying
 * the listener. Each bind derives both the date text and the week day from the same timestamp.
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
import com.zalrevo.vrschool.constant.Constants;
import com.zalrevo.vrschool.http.bean.TimeTableTitleBean;
import com.zalrevo.vrschool.utils.TimeUtil;

import java.util.Calendar;
import java.util.List;

/**
 * Day strip of the booking screens: each cell shows the date ("MM-dd") and the week day of one
 * title timestamp (seconds). The chosen cell is highlighted.
 */
public class ClassTimeTitleAdapter extends BaseListAdapter<TimeTableTitleBean.ResultBean.DataBean, ClassTimeTitleAdapter.ViewHolder> {

    private AdapterView.OnItemClickListener onItemClickListener;
    /**
     * Starts at 0, so the first cell is highlighted before any tap; an index past the end of the
     * list highlights no cell.
     */
    private int chooseIndex = 0;

    public ClassTimeTitleAdapter(Context context, List<TimeTableTitleBean.ResultBean.DataBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_class_time_title;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void initView(TimeTableTitleBean.ResultBean.DataBean bean, ViewHolder holder, final int position) {
        holder.itemDate.setText(TimeUtil.stampToDate(bean.getTimestamp(), "MM-dd"));
        // Calendar.getInstance uses the device's default time zone, so the week day follows local
        // time.
        Calendar calendar = Calendar.getInstance();
        // The timestamp is in seconds; multiplying by 1000L makes the product a long even for an
        // int timestamp. For example, 1,700,000,000 s gives 1,700,000,000,000 ms, far beyond the
        // int range.
        calendar.setTimeInMillis(bean.getTimestamp() * 1000L);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7; Constants.weeks starts with Sunday.
        holder.itemWeek.setText(Constants.weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
        if (position == chooseIndex) {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFB300"));
            holder.itemDate.setTextColor(Color.WHITE);
            holder.itemWeek.setTextColor(Color.WHITE);
        } else {
            holder.itemView.setBackgroundColor(Color.WHITE);
            holder.itemDate.setTextColor(Color.parseColor("#333333"));
            holder.itemWeek.setTextColor(Color.parseColor("#888888"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // choose runs before the listener, so when the listener sees the tap, chooseIndex
                // and the highlight already point at this position.
                choose(position);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(null, view, position, position);
                }
            }
        });
    }

    /**
     * Highlights the cell at index; the others lose the highlight.
     */
    public void choose(int index) {
        chooseIndex = index;
        // Every cell is rebound because both the old and the new highlighted cells must change
        // colour.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_date)
        TextView itemDate;
        @BindView(R.id.item_week)
        TextView itemWeek;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows message entries in a RecyclerView list on top of BaseListAdapter, which uses the
 * item_message layout and hands each item, its holder and its position to initView. initView fills
 * the title, content, time and unread dot. A row tap passes the position to the registered
 * OnOpenListener, marks the item read and asks for that row to be redrawn, so the dot hides on the
 * next bind.
 */
package com.zalrevo.vrschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import base.BaseListAdapter;

import butterknife.ButterKnife;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.http.bean.MessageBean;
import com.zalrevo.vrschool.utils.TimeUtil;

import java.util.List;

public class MessageAdapter extends BaseListAdapter<MessageBean.ResultBean.DataBean, MessageAdapter.ViewHolder> {

    public MessageAdapter(Context context, List<MessageBean.ResultBean.DataBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Receives the adapter position of the row the user tapped.
     */
    public interface OnOpenListener {
        void onOpen(int position);
    }

    private OnOpenListener onOpenListener;

    public void setOnOpenListener(OnOpenListener onOpenListener) {
        this.onOpenListener = onOpenListener;
    }

    @Override
    public void initView(final MessageBean.ResultBean.DataBean bean, ViewHolder holder, final int position) {
        holder.itemTitle.setText(bean.getTitle());
        holder.itemContent.setText(bean.getContent());
        // The stored create time is scaled by 1000 before formatting, so a value of 1700000000
        // reaches the formatter as 1700000000000.
        holder.itemDatetime.setText(TimeUtil.stampToDate(bean.getCreate_time() * 1000L, "yyyy-MM-dd HH:mm"));
        if (bean.isIs_read()) {
            holder.itemRedDot.setVisibility(View.GONE);
        } else {
            holder.itemRedDot.setVisibility(View.VISIBLE);
        }
        // The listener keeps the position given at bind time. The item is marked read only when a
        // listener is set, but the row is redrawn either way.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOpenListener != null) {
                    onOpenListener.onOpen(position);
                    bean.setIs_read(true);
                }
                MessageAdapter.this.notifyItemChanged(position);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_message;
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView itemTitle;
        TextView itemDatetime;
        TextView itemClassName;
        TextView itemContent;
        View itemRedDot;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows a list of messages, one per MessageBean.ResultBean.DataBean, with title, content, send
 * time and an unread dot. Tapping a row tells the OnOpenListener which position was opened and
 * then asks the list to rebind that row.
 */
package com.zalrevo.vrschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.BaseListAdapter;

import butterknife.ButterKnife;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.http.bean.MessageBean;
import com.zalrevo.vrschool.utils.TimeUtil;

import java.util.List;

public class QuestMessageAdapter extends BaseListAdapter<MessageBean.ResultBean.DataBean, QuestMessageAdapter.ViewHolder> {
    public QuestMessageAdapter(Context mContext, List<MessageBean.ResultBean.DataBean> listData) {
        super(mContext, listData);
    }

    @Override
    protected ViewHolder getViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void initView(final MessageBean.ResultBean.DataBean bean, QuestMessageAdapter.ViewHolder viewHolder, final int position) {
        viewHolder.itemTitle.setText(bean.getTitle());
        ((TextView) viewHolder.itemContent1.findViewById(R.id.item_content)).setText(bean.getContent());
        // create_time is in seconds.
        viewHolder.itemDatetime.setText(TimeUtil.stampToDate(bean.getCreate_time() * 1000L, "yyyy-MM-dd HH:mm"));
        // The dot is visible only while is_read is false. Setting a state on every bind keeps
        // recycled rows correct.
        viewHolder.itemRedDot.setVisibility(bean.isIs_read() ? View.GONE : View.VISIBLE);
        // The listener runs before notifyItemChanged, so if it marks the bean read, the rebind
        // hides the dot at once. With no listener the row is still rebound, unchanged.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOpenListener != null) {
                    onOpenListener.onOpen(position);
                }
                notifyItemChanged(position);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_quest_message;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View itemRedDot;
        TextView itemTitle;
        TextView itemDatetime;
        TextView itemClassName;
        FrameLayout itemContent1;
        LinearLayout itemContent2;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Optional; while it is null, taps only rebind the row.
     */
    private OnOpenListener onOpenListener;

    /**
     * index is the adapter position captured when the row was bound.
     */
    public interface OnOpenListener {
        void onOpen(int index);
    }

    public void setOnOpenListener(OnOpenListener onOpenListener) {
        this.onOpenListener = onOpenListener;
    }
}

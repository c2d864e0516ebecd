/*
 * Binds a list of device records into rows that show the device id and a formatted bind time. Taps
 * on the row's two action links go to a listener supplied by the owner as left and right actions,
 * each carrying the row's position.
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
import com.zalrevo.vrschool.http.bean.DeviceBean;
import com.zalrevo.vrschool.utils.TimeUtil;

import java.util.List;

public class DeviceAdapter extends BaseListAdapter<DeviceBean.ResultBean.DataBean, DeviceAdapter.ViewHolder> {
    /**
     * Optional; both click handlers check for null, so taps made before setOnActionListener is
     * called do nothing.
     */
    private OnActionListener onActionListener;

    public DeviceAdapter(Context context, List<DeviceBean.ResultBean.DataBean> mDatas) {
        super(context, mDatas);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_device;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    @Override
    public void initView(DeviceBean.ResultBean.DataBean bean, ViewHolder holder, final int position) {
        holder.itemDisplaySn.setText(bean.getDevice_id());
        // create_time goes through TimeUtil.time2format with a pattern that stops at minutes.
        holder.itemDisplayBindDate.setText(TimeUtil.time2format(bean.getCreate_time(), "yyyy-MM-dd HH:mm"));

        // Listeners are set again on every bind, so a recycled row reports the position it was
        // most recently bound to.
        holder.itemClickAction1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onActionListener != null) {
                    onActionListener.onActionLeft(position);
                }
            }
        });

        holder.itemClickAction2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onActionListener != null) {
                    onActionListener.onActionRight(position);
                }
            }
        });
    }


    /**
     * Fields are filled by ButterKnife.bind in the constructor, through
     * DeviceAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_icon)
        ImageView itemIcon;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_display_sn)
        TextView itemDisplaySn;
        @BindView(R.id.item_display_bind_date)
        TextView itemDisplayBindDate;
        @BindView(R.id.item_display_bind_password)
        TextView itemDisplayBindPassword;
        @BindView(R.id.item_click_action_1)
        TextView itemClickAction1;
        @BindView(R.id.item_click_action_2)
        TextView itemClickAction2;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the position of the row whose first (left) or second (right) action link was
     * tapped.
     */
    public interface OnActionListener {
        void onActionLeft(int position);

        void onActionRight(int position);
    }
}

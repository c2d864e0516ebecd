/*
 * Shows lesson entries as teacher rows with an avatar, name, age, star rating, recommendation
 * index and a booking button. Taps on the button reach an OnActionListener only for bookable
 * entries. The base adapter takes the layout and holder factory from the overrides and calls
 * initView for each item. The listener field is read when a tap happens, so it can be set before
 * or after rows are bound. itemCountry is bound to the holder but never filled in here.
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

import com.hedgehog.ratingbar.RatingBar;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.http.bean.LessonsBean;
import com.zalrevo.vrschool.utils.PicUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TeacherListAdapter extends BaseListAdapter<LessonsBean.ResultBean.DataBean, TeacherListAdapter.ViewHolder> {

    /**
     * Null until setOnActionListener is called; while it is null, taps are ignored.
     */
    private OnActionListener onActionListener;

    public TeacherListAdapter(Context context, List<LessonsBean.ResultBean.DataBean> mData) {
        super(context, mData);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_teacher_mode_list;
    }

    @Override
    protected TeacherListAdapter.ViewHolder getViewHolder(View view) {
        return new TeacherListAdapter.ViewHolder(view);
    }

    @Override
    public void initView(final LessonsBean.ResultBean.DataBean bean, TeacherListAdapter.ViewHolder holder, final int position) {
        PicUtils.setAvatar(holder.itemAvatar, bean.getTeacher_id());
        holder.itemName.setText(bean.getTeacher_name());
        // The age gets the 岁 suffix, so an age of 25 shows as 25岁.
        holder.itemAge.setText(bean.getTeacher_age() + "岁");
        holder.itemRating.setStar(bean.getStar());
        // A recommend_index of 85 shows as 推荐指数 85%.
        holder.itemRecommendIndex.setText("推荐指数 " + bean.getRecommend_index() + "%");

        //status 1可预约 2已约 3约满 -1不可预约
        holder.itemClickText.setEnabled(false);
        // The button is disabled just above, and only status 1 turns it back on. This way a
        // recycled row that was bookable does not stay clickable after it is rebound to another
        // status. A status other than -1, 1, 2 or 3 matches no case and changes only the enabled
        // state.
        switch (bean.getStatus()) {
            case -1:
                holder.itemClickText.setBackgroundResource(R.drawable.shape_order_disable);
                holder.itemClickText.setText("不可约");
                holder.itemClickText.setTextColor(mContext.getResources().getColor(R.color.orderDisable));
                break;
            case 1:
                holder.itemClickText.setBackgroundResource(R.drawable.shape_order_enable);
                holder.itemClickText.setText("预约");
                holder.itemClickText.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                holder.itemClickText.setEnabled(true);
                break;
            case 2:
                holder.itemClickText.setBackgroundResource(R.drawable.shape_order_disable);
                holder.itemClickText.setText("已约");
                holder.itemClickText.setTextColor(mContext.getResources().getColor(R.color.orderDisable));
                break;
            case 3:
                holder.itemClickText.setBackgroundResource(R.drawable.shape_order_disable);
                holder.itemClickText.setText("约满");
                holder.itemClickText.setTextColor(mContext.getResources().getColor(R.color.orderDisable));
                break;
        }

        holder.itemClickText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read from the bean at tap time, not at bind time. Any value but 1
                // is ignored, even though the disabled state already stops taps on such rows.
                if (onActionListener != null && bean.getStatus() == 1) {
                    // Passes the position captured when the row was bound.
                    onActionListener.onOrder(position);
                }
            }
        });

        holder.itemAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_avatar)
        CircleImageView itemAvatar;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_age)
        TextView itemAge;
        @BindView(R.id.item_rating)
        RatingBar itemRating;
        @BindView(R.id.item_country)
        ImageView itemCountry;
        @BindView(R.id.item_recommend_index)
        TextView itemRecommendIndex;
        @BindView(R.id.item_click_text)
        TextView itemClickText;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns button taps off.
     */
    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    /**
     * Receives the adapter position of the row whose booking button was tapped.
     */
    public interface OnActionListener {
        void onOrder(int position);
    }
}

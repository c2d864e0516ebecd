/*
 * Lists the user's classes in a RecyclerView through BaseListAdapter, using the item_mine_class
 * layout. Each row shows the avatar, the class name, the teacher and educational admin labels, and
 * a closed marker once the class end time has passed. Tapping a row hands ClassDetailActivity and
 * that class's xid to the base adapter's startActivity helper.
 */
package com.zalrevo.vrschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import base.BaseListAdapter;

import butterknife.ButterKnife;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.http.bean.MyClassBean;
import com.zalrevo.vrschool.ui.ClassDetailActivity;
import com.zalrevo.vrschool.utils.PicUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MineClassAdapter extends BaseListAdapter<MyClassBean.ResultBean.DataBean, MineClassAdapter.ViewHolder> {

    public MineClassAdapter(Context context, List<MyClassBean.ResultBean.DataBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void initView(final MyClassBean.ResultBean.DataBean bean, ViewHolder holder, int position) {
        PicUtils.setPic(holder.itemAvatar, bean.getAvatar());
        holder.itemName.setText(bean.getName());
        holder.itemTeacherName.setText("任课老师：" + bean.getTeacher());
        holder.itemEducator.setText("教务老师：" + bean.getEdu_admin());
        // The current time in seconds is compared with end_ts, and an end_ts of 0 means no end is
        // set. For example, with now at 1700000000 an end_ts of 1600000000 shows the label, while
        // an end_ts of 0 keeps it hidden.
        if (System.currentTimeMillis() / 1000 > bean.getEnd_ts() && bean.getEnd_ts() != 0) {
            holder.itemStatus.setVisibility(View.VISIBLE);
            holder.itemStatus.setText("已结班");
        } else {
            // Hiding the label in this branch matters because holders are recycled and may still
            // show the label from a class bound earlier.
            holder.itemStatus.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ClassDetailActivity.class, bean.getXid());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_mine_class;
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView itemAvatar;
        TextView itemName;
        TextView itemTeacherName;
        TextView itemEducator;
        TextView itemStatus;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows a list of course materials, each row with a cover image and a name, and opens the
 * material's introduction screen when a row is tapped. BaseListAdapter gets the row layout from
 * getLayoutId and new holders from getViewHolder. initView then fills one holder from one
 * MaterialBean.ResultBean.DataBean.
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
import com.zalrevo.vrschool.http.bean.MaterialBean;
import com.zalrevo.vrschool.ui.MaterialIntroduceActivity;
import com.zalrevo.vrschool.utils.PicUtils;

import java.util.List;

public class CourseMaterialAdapter extends BaseListAdapter<MaterialBean.ResultBean.DataBean, CourseMaterialAdapter.ViewHolder> {

    public CourseMaterialAdapter(Context context, List<MaterialBean.ResultBean.DataBean> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void initView(MaterialBean.ResultBean.DataBean bean, ViewHolder holder, int position) {

        holder.itemMaterialName.setText(bean.getName());
        // The cover picture is set through PicUtils from the bean's img value.
        PicUtils.setPic(holder.itemMaterialCover,bean.getImg());

        // A new listener is set on every bind and replaces the one left on a recycled row, so a
        // tap opens the item currently shown and passes its xid.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MaterialIntroduceActivity.class, bean.getXid());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_course_material;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_material_cover)
        ImageView itemMaterialCover;
        @BindView(R.id.item_material_name)
        TextView itemMaterialName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}

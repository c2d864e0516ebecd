/*
 * Lists course records, one per MyMrCoursesBean.ResultBean.DataBean, showing the course name and
 * an order action that opens OrderActivity for that course.
 */
package com.zalrevo.vrschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import base.BaseListAdapter;

import butterknife.ButterKnife;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.http.bean.MyMrCoursesBean;
import com.zalrevo.vrschool.ui.OrderActivity;

import java.util.List;

public class OrderCourseAdapter extends BaseListAdapter<MyMrCoursesBean.ResultBean.DataBean, OrderCourseAdapter.ViewHolder> {
   public OrderCourseAdapter(Context mContext, List<MyMrCoursesBean.ResultBean.DataBean> listData) {
      super(mContext, listData);
   }

   @Override
   protected ViewHolder getViewHolder(View itemView) {
      return new ViewHolder(itemView);
   }

   @Override
   public void initView(final MyMrCoursesBean.ResultBean.DataBean bean, OrderCourseAdapter.ViewHolder viewHolder, int position) {
      viewHolder.itemName.setText(bean.getCourse_name());
      // Content is always cleared, so a recycled row never shows text from an earlier bean.
      viewHolder.itemContent.setText("");
      // The listener is replaced on each bind. It passes the row's mr_course_id and course name to
      // OrderActivity through the base class's startActivity.
      viewHolder.itemClickOrder.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            startActivity(OrderActivity.class, bean.getMr_course_id(), bean.getCourse_name());
         }
      });
   }

   @Override
   protected int getLayoutId() {
      return R.layout.item_order_course;
   }

   /**
    * ButterKnife.bind fills the three fields from the row view in the constructor.
    */
   static class ViewHolder extends RecyclerView.ViewHolder {
      TextView itemName;
      TextView itemContent;
      TextView itemClickOrder;

      ViewHolder(View view) {
         super(view);
         ButterKnife.bind(this, view);
      }
   }
}

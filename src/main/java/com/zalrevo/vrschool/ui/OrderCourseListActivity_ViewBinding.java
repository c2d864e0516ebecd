/*
 * Binds the list view of an OrderCourseListActivity. The constructor finds the view by id in the
 * given root, which by default is the window's decor view, and stores it in the activity's field.
 * unbind clears that field again.
 */
package com.zalrevo.vrschool.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zalrevo.vrschool.R;

public class OrderCourseListActivity_ViewBinding implements Unbinder {
  private OrderCourseListActivity target;

  @UiThread
  public OrderCourseListActivity_ViewBinding(OrderCourseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCourseListActivity_ViewBinding(OrderCourseListActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not an LRecyclerView.
    target.listOrderCourse = Utils.findRequiredViewAsType(source, R.id.list_order_course, "field 'listOrderCourse'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderCourseListActivity target = this.target;
    // target is nulled by the first unbind, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listOrderCourse = null;
  }
}

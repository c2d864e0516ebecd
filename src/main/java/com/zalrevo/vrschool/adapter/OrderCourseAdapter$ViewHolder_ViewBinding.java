/*
 * Binds the name, content and order views of one OrderCourseAdapter row to its ViewHolder fields
 * by id, and unbind nulls them again. unbind clears the stored target first, so a second call
 * throws.
 */
package com.zalrevo.vrschool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class OrderCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderCourseAdapter.ViewHolder target;

  @UiThread
  public OrderCourseAdapter$ViewHolder_ViewBinding(OrderCourseAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or names a view of another type.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.itemClickOrder = Utils.findRequiredViewAsType(source, R.id.item_click_order, "field 'itemClickOrder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCourseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemContent = null;
    target.itemClickOrder = null;
  }
}

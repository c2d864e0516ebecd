/*
 * Fills the view fields of a ClassWorkAdapter.ViewHolder from its row view and clears them again.
 * The constructor looks up each view by id under the row and casts it to the field's type. unbind
 * sets the same seven fields to null and drops the holder reference. It can run only once, because
 * a second call finds target null and throws.
 */
package com.zalrevo.vrschool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class ClassWorkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassWorkAdapter.ViewHolder target;

  @UiThread
  public ClassWorkAdapter$ViewHolder_ViewBinding(ClassWorkAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the quoted field when the id is missing or the view
    // has another type, so the row layout must contain all seven ids.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemClassWorkStartLayout = Utils.findRequiredViewAsType(source, R.id.item_class_work_start_layout, "field 'itemClassWorkStartLayout'", LinearLayout.class);
    target.itemClassWorkRateLayout = Utils.findRequiredViewAsType(source, R.id.item_class_work_rate_layout, "field 'itemClassWorkRateLayout'", LinearLayout.class);
    target.itemClassWorkUnCommit = Utils.findRequiredViewAsType(source, R.id.item_class_work_un_commit, "field 'itemClassWorkUnCommit'", ImageView.class);
    target.itemRate = Utils.findRequiredViewAsType(source, R.id.item_rate, "field 'itemRate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassWorkAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the views lets the holder outlive them without keeping the row layout reachable
    // through these fields.
    target.itemName = null;
    target.itemContent = null;
    target.itemTime = null;
    target.itemClassWorkStartLayout = null;
    target.itemClassWorkRateLayout = null;
    target.itemClassWorkUnCommit = null;
    target.itemRate = null;
  }
}

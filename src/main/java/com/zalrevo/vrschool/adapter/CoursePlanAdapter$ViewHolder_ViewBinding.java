/*
 * Connects the five views of a course plan row to CoursePlanAdapter.ViewHolder. The constructor
 * finds the cover, type tag, name, content and time views by id in the row and assigns them to the
 * holder, and unbind sets all five back to null.
 */
package com.zalrevo.vrschool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.zalrevo.vrschool.R;

public class CoursePlanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CoursePlanAdapter.ViewHolder target;

  @UiThread
  public CoursePlanAdapter$ViewHolder_ViewBinding(CoursePlanAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The cover is looked up as YLCircleImageView, so item_cover in the layout must be that view
    // class and not a plain ImageView.
    target.itemCover = Utils.findRequiredViewAsType(source, R.id.item_cover, "field 'itemCover'", YLCircleImageView.class);
    target.itemType = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'itemType'", TextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePlanAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind is caught by the check above.
    this.target = null;

    target.itemCover = null;
    target.itemType = null;
    target.itemName = null;
    target.itemContent = null;
    target.itemTime = null;
  }
}

/*
 * Binds the seven views of a course task row into CourseQuestAdapter.ViewHolder. The constructor
 * finds the date line, type icon, two content lines and the preview, homework and report buttons
 * by id and stores them in the holder, and unbind sets each one back to null.
 */
package com.zalrevo.vrschool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class CourseQuestAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseQuestAdapter.ViewHolder target;

  @UiThread
  public CourseQuestAdapter$ViewHolder_ViewBinding(CourseQuestAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'itemDate'", TextView.class);
    // item_type is read as an ImageView here, while the course plan binding reads the same id as a
    // TextView, so each binding only fits its own row layout.
    target.itemType = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'itemType'", ImageView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.itemContent2 = Utils.findRequiredViewAsType(source, R.id.item_content2, "field 'itemContent2'", TextView.class);
    target.itemClickPreview = Utils.findRequiredViewAsType(source, R.id.item_click_preview, "field 'itemClickPreview'", TextView.class);
    target.itemClickWork = Utils.findRequiredViewAsType(source, R.id.item_click_work, "field 'itemClickWork'", TextView.class);
    target.itemClickReport = Utils.findRequiredViewAsType(source, R.id.item_click_report, "field 'itemClickReport'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseQuestAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDate = null;
    target.itemType = null;
    target.itemContent = null;
    target.itemContent2 = null;
    target.itemClickPreview = null;
    target.itemClickWork = null;
    target.itemClickReport = null;
  }
}

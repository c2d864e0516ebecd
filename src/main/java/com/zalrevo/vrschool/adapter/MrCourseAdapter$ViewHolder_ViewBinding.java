/*
 * Binds the twelve views of one lesson row into a MrCourseAdapter.ViewHolder: time, status, lesson
 * and course names, teacher avatar and name, and six action labels (cancel, preview, report, live,
 * replay and evaluate). Each view is looked up by id in the row view with its type checked. unbind
 * clears them all along with the target and throws if it is called again.
 */
package com.zalrevo.vrschool.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MrCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MrCourseAdapter.ViewHolder target;

  /**
   * Every lookup is required, so all six action ids must stay in the row layout even though the
   * adapter hides most of them on any given row.
   */
  public MrCourseAdapter$ViewHolder_ViewBinding(MrCourseAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemStatus = Utils.findRequiredViewAsType(source, R.id.item_status, "field 'itemStatus'", TextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.itemAvatar = Utils.findRequiredViewAsType(source, R.id.item_avatar, "field 'itemAvatar'", CircleImageView.class);
    target.itemTeacherName = Utils.findRequiredViewAsType(source, R.id.item_teacher_name, "field 'itemTeacherName'", TextView.class);
    target.itemClickCancel = Utils.findRequiredViewAsType(source, R.id.item_click_cancel, "field 'itemClickCancel'", TextView.class);
    target.itemClickPreview = Utils.findRequiredViewAsType(source, R.id.item_click_preview, "field 'itemClickPreview'", TextView.class);
    target.itemClickReport = Utils.findRequiredViewAsType(source, R.id.item_click_report, "field 'itemClickReport'", TextView.class);
    target.itemClickLive = Utils.findRequiredViewAsType(source, R.id.item_click_live, "field 'itemClickLive'", TextView.class);
    target.itemClickReplay = Utils.findRequiredViewAsType(source, R.id.item_click_replay, "field 'itemClickReplay'", TextView.class);
    target.itemClickEvaluate = Utils.findRequiredViewAsType(source, R.id.item_click_evaluate, "field 'itemClickEvaluate'", TextView.class);
  }

  /**
   * Clearing the target first makes any later call fail the null check instead of nulling the
   * fields of a holder that was already released.
   */
  @Override
  public void unbind() {
    MrCourseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTime = null;
    target.itemStatus = null;
    target.itemName = null;
    target.itemContent = null;
    target.itemAvatar = null;
    target.itemTeacherName = null;
    target.itemClickCancel = null;
    target.itemClickPreview = null;
    target.itemClickReport = null;
    target.itemClickLive = null;
    target.itemClickReplay = null;
    target.itemClickEvaluate = null;
  }
}

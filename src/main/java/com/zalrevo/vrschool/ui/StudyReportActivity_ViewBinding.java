/*
 * Binds StudyReportActivity's displaySkillList to the display_skill_list RecyclerView, using the
 * given root view or the window's decor view. unbind sets that field to null and throws
 * IllegalStateException if called a second time.
 */
package com.zalrevo.vrschool.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class StudyReportActivity_ViewBinding implements Unbinder {
  private StudyReportActivity target;

  public StudyReportActivity_ViewBinding(StudyReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyReportActivity_ViewBinding(StudyReportActivity target, View source) {
    this.target = target;

    // A required lookup fails when display_skill_list is absent from the layout.
    target.displaySkillList = Utils.findRequiredViewAsType(source, R.id.display_skill_list, "field 'displaySkillList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StudyReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displaySkillList = null;
  }
}

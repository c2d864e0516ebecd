/*
 * Connects a CourseCompleteAdapter.ViewHolder to its row view and later releases it. The
 * constructor looks up fourteen views by id. The dot and line are taken as plain View, and each of
 * the others is cast to its field's declared type. unbind sets all fourteen fields back to null
 * and can be called once, because it clears target first and throws on the next call.
 */
package com.zalrevo.vrschool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class CourseCompleteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseCompleteAdapter.ViewHolder target;

  @UiThread
  public CourseCompleteAdapter$ViewHolder_ViewBinding(CourseCompleteAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView only checks that the id exists; the adapter only sets backgrounds on the
    // dot and line, so no cast is needed for them.
    target.itemCourseDot = Utils.findRequiredView(source, R.id.item_course_dot, "field 'itemCourseDot'");
    target.itemCourseLine = Utils.findRequiredView(source, R.id.item_course_line, "field 'itemCourseLine'");
    // Each typed lookup fails with the quoted field name in its message if the id is absent or the
    // view is of another class, so the row layout has to carry all these ids.
    target.itemCourseTime = Utils.findRequiredViewAsType(source, R.id.item_course_time, "field 'itemCourseTime'", TextView.class);
    target.itemCourseChapterName = Utils.findRequiredViewAsType(source, R.id.item_course_chapter_name, "field 'itemCourseChapterName'", TextView.class);
    target.itemCourseLessonName = Utils.findRequiredViewAsType(source, R.id.item_course_lesson_name, "field 'itemCourseLessonName'", TextView.class);
    target.itemPrepStatus = Utils.findRequiredViewAsType(source, R.id.item_prep_status, "field 'itemPrepStatus'", TextView.class);
    target.itemPrepLayout = Utils.findRequiredViewAsType(source, R.id.item_prep_layout, "field 'itemPrepLayout'", LinearLayout.class);
    target.itemClickReport = Utils.findRequiredViewAsType(source, R.id.item_click_report, "field 'itemClickReport'", TextView.class);
    target.itemCourseEvaluate = Utils.findRequiredViewAsType(source, R.id.item_course_evaluate, "field 'itemCourseEvaluate'", LinearLayout.class);
    target.itemWorkLayout = Utils.findRequiredViewAsType(source, R.id.item_work_layout, "field 'itemWorkLayout'", LinearLayout.class);
    target.itemClickWork = Utils.findRequiredViewAsType(source, R.id.item_click_work, "field 'itemClickWork'", TextView.class);
    target.itemMrLesson = Utils.findRequiredViewAsType(source, R.id.item_mr_lesson, "field 'itemMrLesson'", TextView.class);
    // The field is the support-library CardView, so the layout must use that class for this cast
    // to pass.
    target.itemCardView = Utils.findRequiredViewAsType(source, R.id.item_card_view, "field 'itemCardView'", CardView.class);
    target.itemClickCancel = Utils.findRequiredViewAsType(source, R.id.item_click_cancel, "field 'itemClickCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCompleteAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCourseDot = null;
    target.itemCourseLine = null;
    target.itemCourseTime = null;
    target.itemCourseChapterName = null;
    target.itemCourseLessonName = null;
    target.itemPrepStatus = null;
    target.itemPrepLayout = null;
    target.itemClickReport = null;
    target.itemCourseEvaluate = null;
    target.itemWorkLayout = null;
    target.itemClickWork = null;
    target.itemMrLesson = null;
    target.itemCardView = null;
    target.itemClickCancel = null;
  }
}

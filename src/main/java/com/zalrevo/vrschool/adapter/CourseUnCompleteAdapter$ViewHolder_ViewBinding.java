/*
 * Connects a CourseUnCompleteAdapter.ViewHolder to the views of one inflated row. The constructor
 * looks up each view by id in the source view and stores it in the matching holder field, and
 * unbind later sets those fields back to null. The holder's own constructor calls
 * ButterKnife.bind, which leads here, so every field is filled before the adapter's initView reads
 * it. unbind may run only once per binding.
 */
package com.zalrevo.vrschool.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class CourseUnCompleteAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  private CourseUnCompleteAdapter.ViewHolder target;

  @UiThread
  public CourseUnCompleteAdapter$ViewHolder_ViewBinding(CourseUnCompleteAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Dot and line are held as plain View, so no type is checked; findRequiredView throws when the
    // id is absent from the row, and the quoted field name goes into that error message.
    target.itemCourseDot = Utils.findRequiredView(source, R.id.item_course_dot, "field 'itemCourseDot'");
    target.itemCourseLine = Utils.findRequiredView(source, R.id.item_course_line, "field 'itemCourseLine'");
    // findRequiredViewAsType also checks that the view is a TextView, throwing on a mismatch, so a
    // layout that swaps widget types fails when the row is bound rather than at first use.
    target.itemCourseTime = Utils.findRequiredViewAsType(source, R.id.item_course_time, "field 'itemCourseTime'", TextView.class);
    target.itemCourseChapterName = Utils.findRequiredViewAsType(source, R.id.item_course_chapter_name, "field 'itemCourseChapterName'", TextView.class);
    target.itemCourseLessonName = Utils.findRequiredViewAsType(source, R.id.item_course_lesson_name, "field 'itemCourseLessonName'", TextView.class);
    target.itemPrepLayout = Utils.findRequiredViewAsType(source, R.id.item_prep_layout, "field 'itemPrepLayout'", LinearLayout.class);
    target.itemPrepStatus = Utils.findRequiredViewAsType(source, R.id.item_prep_status, "field 'itemPrepStatus'", TextView.class);
    target.itemClickReport = Utils.findRequiredViewAsType(source, R.id.item_click_report, "field 'itemClickReport'", TextView.class);
    target.itemCourseEvaluate = Utils.findRequiredViewAsType(source, R.id.item_course_evaluate, "field 'itemCourseEvaluate'", LinearLayout.class);
    target.itemWorkLayout = Utils.findRequiredViewAsType(source, R.id.item_work_layout, "field 'itemWorkLayout'", LinearLayout.class);
    target.itemClickWork = Utils.findRequiredViewAsType(source, R.id.item_click_work, "field 'itemClickWork'", TextView.class);
    target.itemMrLesson = Utils.findRequiredViewAsType(source, R.id.item_mr_lesson, "field 'itemMrLesson'", TextView.class);
    target.itemCardView = Utils.findRequiredViewAsType(source, R.id.item_card_view, "field 'itemCardView'", CardView.class);
    target.itemClickCancel = Utils.findRequiredViewAsType(source, R.id.item_click_cancel, "field 'itemClickCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseUnCompleteAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCourseDot = null;
    target.itemCourseLine = null;
    target.itemCourseTime = null;
    target.itemCourseChapterName = null;
    target.itemCourseLessonName = null;
    target.itemPrepLayout = null;
    target.itemPrepStatus = null;
    target.itemClickReport = null;
    target.itemCourseEvaluate = null;
    target.itemWorkLayout = null;
    target.itemClickWork = null;
    target.itemMrLesson = null;
    target.itemCardView = null;
    target.itemClickCancel = null;
  }
}

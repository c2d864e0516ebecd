/*
 * Connects CalendarModeFragment's view fields to views in its inflated layout by id, and sends
 * clicks on both arrow images to onViewClicked. unbind undoes this and may run only once.
 */
package com.zalrevo.vrschool.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zalrevo.vrschool.R;

public class CalendarModeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as released.
   */
  private CalendarModeFragment target;

  /**
   * Kept so unbind can detach the click listeners.
   */
  private View clickTimeLeftView;
  private View clickTimeRightView;

  @UiThread
  public CalendarModeFragment_ViewBinding(final CalendarModeFragment target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type.
    target.titleList = Utils.findRequiredViewAsType(source, R.id.title_list, "field 'titleList'", RecyclerView.class);
    target.timeList = Utils.findRequiredViewAsType(source, R.id.time_list, "field 'timeList'", RecyclerView.class);
    target.displayTimeContent = Utils.findRequiredViewAsType(source, R.id.display_time_content, "field 'displayTimeContent'", LinearLayout.class);
    target.timeTableList = Utils.findRequiredViewAsType(source, R.id.time_table_list, "field 'timeTableList'", LRecyclerView.class);
    target.displayTime = Utils.findRequiredViewAsType(source, R.id.display_time, "field 'displayTime'", TextView.class);
    target.displayClassTimetable = Utils.findRequiredViewAsType(source, R.id.display_class_timetable, "field 'displayClassTimetable'", TextView.class);
    View view;
    // The arrow is looked up as a plain View first, because it also needs a listener, and only
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.click_time_left, "field 'clickTimeLeft' and method 'onViewClicked'");
    target.clickTimeLeft = Utils.castView(view, R.id.click_time_left, "field 'clickTimeLeft'", ImageView.class);
    clickTimeLeftView = view;
    // The debouncing listener drops back-to-back repeat clicks; both arrows share onViewClicked,
    // which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_time_right, "field 'clickTimeRight' and method 'onViewClicked'");
    target.clickTimeRight = Utils.castView(view, R.id.click_time_right, "field 'clickTimeRight'", ImageView.class);
    clickTimeRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.displayDate = Utils.findRequiredViewAsType(source, R.id.display_date, "field 'displayDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarModeFragment target = this.target;
    // A second call fails here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleList = null;
    target.timeList = null;
    target.displayTimeContent = null;
    target.timeTableList = null;
    target.displayTime = null;
    target.displayClassTimetable = null;
    target.clickTimeLeft = null;
    target.clickTimeRight = null;
    target.displayDate = null;

    // Removing the listeners stops the views from holding a reference to the fragment.
    clickTimeLeftView.setOnClickListener(null);
    clickTimeLeftView = null;
    clickTimeRightView.setOnClickListener(null);
    clickTimeRightView = null;
  }
}

/*
 * Connects ClassReportActivity's five annotated view fields to views by id, either from a given
 * root or from the activity's decor view, and clears them again in unbind. No click handlers are
 * bound.
 */
package com.zalrevo.vrschool.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.ui.view.CircleProgressBar;
import com.zalrevo.vrschool.ui.view.ShamPieChartView;

public class ClassReportActivity_ViewBinding implements Unbinder {
  private ClassReportActivity target;

  @UiThread
  public ClassReportActivity_ViewBinding(ClassReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassReportActivity_ViewBinding(ClassReportActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.displayHold = Utils.findRequiredViewAsType(source, R.id.display_hold, "field 'displayHold'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", CircleProgressBar.class);
    target.displayEvaluateList = Utils.findRequiredViewAsType(source, R.id.display_evaluate_list, "field 'displayEvaluateList'", RecyclerView.class);
    target.displayPie = Utils.findRequiredViewAsType(source, R.id.display_pie, "field 'displayPie'", ShamPieChartView.class);
    target.displayClassEvaluate = Utils.findRequiredViewAsType(source, R.id.display_class_evaluate, "field 'displayClassEvaluate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassReportActivity target = this.target;
    // unbind may run only once; a second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayHold = null;
    target.progress = null;
    target.displayEvaluateList = null;
    target.displayPie = null;
    target.displayClassEvaluate = null;
  }
}

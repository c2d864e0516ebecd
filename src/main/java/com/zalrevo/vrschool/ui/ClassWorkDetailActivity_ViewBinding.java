/*
 * Connects ClassWorkDetailActivity's eleven annotated view fields to views by id and routes taps
 * on the click_action view to onViewClicked. The constructor keeps that view so unbind can later
 * detach its listener. unbind clears every field and can run only once.
 */
package com.zalrevo.vrschool.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class ClassWorkDetailActivity_ViewBinding implements Unbinder {
  private ClassWorkDetailActivity target;

  private View clickActionView;

  @UiThread
  public ClassWorkDetailActivity_ViewBinding(ClassWorkDetailActivity target) {
    // Without an explicit root, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassWorkDetailActivity_ViewBinding(final ClassWorkDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is of a different type; the quoted text
    // names the member in that message.
    target.listQuestResult = Utils.findRequiredViewAsType(source, R.id.list_quest_result, "field 'listQuestResult'", RecyclerView.class);
    target.listEvaluate = Utils.findRequiredViewAsType(source, R.id.list_evaluate, "field 'listEvaluate'", RecyclerView.class);
    target.displayCover = Utils.findRequiredViewAsType(source, R.id.display_cover, "field 'displayCover'", ImageView.class);
    target.displayName = Utils.findRequiredViewAsType(source, R.id.display_name, "field 'displayName'", TextView.class);
    target.displayTimeInfo = Utils.findRequiredViewAsType(source, R.id.display_time_info, "field 'displayTimeInfo'", TextView.class);
    target.displayRight = Utils.findRequiredViewAsType(source, R.id.display_right, "field 'displayRight'", TextView.class);
    target.displayTotal = Utils.findRequiredViewAsType(source, R.id.display_total, "field 'displayTotal'", TextView.class);
    target.displayRightRate = Utils.findRequiredViewAsType(source, R.id.display_right_rate, "field 'displayRightRate'", TextView.class);
    target.displayUseTime = Utils.findRequiredViewAsType(source, R.id.display_use_time, "field 'displayUseTime'", TextView.class);
    // clickActionText and the click_action view use separate ids; only the latter gets the click
    // listener below.
    target.clickActionText = Utils.findRequiredViewAsType(source, R.id.click_action_text, "field 'clickActionText'", TextView.class);
    target.displayWordCount = Utils.findRequiredViewAsType(source, R.id.display_word_count, "field 'displayWordCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.click_action, "method 'onViewClicked'");
    clickActionView = view;
    // Debounced, so a fast second tap does not start the homework screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassWorkDetailActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listQuestResult = null;
    target.listEvaluate = null;
    target.displayCover = null;
    target.displayName = null;
    target.displayTimeInfo = null;
    target.displayRight = null;
    target.displayTotal = null;
    target.displayRightRate = null;
    target.displayUseTime = null;
    target.clickActionText = null;
    target.displayWordCount = null;

    // Removes the listener, which reaches the activity through the captured target, before
    // dropping the view reference.
    clickActionView.setOnClickListener(null);
    clickActionView = null;
  }
}

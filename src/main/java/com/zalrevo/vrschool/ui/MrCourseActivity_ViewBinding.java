/*
 * Binds MrCourseActivity's eight view fields by id and connects the tip text to onViewClicked
 * through a debouncing click listener. The tip view is both a field and a click source. It is
 * found once with findRequiredView, cast to TextView for the field, and also kept in
 * clickTipsView. unbind clears all fields, detaches the listener and throws on a second call.
 */
package com.zalrevo.vrschool.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class MrCourseActivity_ViewBinding implements Unbinder {
  private MrCourseActivity target;

  /**
   * Kept apart from target.clickTips because unbind nulls the activity's fields before it removes
   * the listener.
   */
  private View clickTipsView;

  @UiThread
  public MrCourseActivity_ViewBinding(MrCourseActivity target) {
    // Searching the decor view requires the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MrCourseActivity_ViewBinding(final MrCourseActivity target, View source) {
    this.target = target;

    View view;
    // The description names both uses, so a missing-view error points at the field and at the
    // method.
    view = Utils.findRequiredView(source, R.id.click_tips, "field 'clickTips' and method 'onViewClicked'");
    // castView throws if the view found under this id is not a TextView.
    target.clickTips = Utils.castView(view, R.id.click_tips, "field 'clickTips'", TextView.class);
    clickTipsView = view;
    // The debouncing listener ignores a click that comes while an earlier one is still pending, so
    // one quick double tap opens a single screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.displayTab0Card = Utils.findRequiredViewAsType(source, R.id.display_tab_0_card, "field 'displayTab0Card'", CardView.class);
    target.displayTab1Card = Utils.findRequiredViewAsType(source, R.id.display_tab_1_card, "field 'displayTab1Card'", CardView.class);
    target.displayTab0 = Utils.findRequiredViewAsType(source, R.id.display_tab_0, "field 'displayTab0'", TextView.class);
    target.displayTab1 = Utils.findRequiredViewAsType(source, R.id.display_tab_1, "field 'displayTab1'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.displayOrderCount = Utils.findRequiredViewAsType(source, R.id.display_order_count, "field 'displayOrderCount'", TextView.class);
    target.displayStudyPoint = Utils.findRequiredViewAsType(source, R.id.display_study_point, "field 'displayStudyPoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MrCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.clickTips = null;
    target.displayTab0Card = null;
    target.displayTab1Card = null;
    target.displayTab0 = null;
    target.displayTab1 = null;
    target.viewpager = null;
    target.displayOrderCount = null;
    target.displayStudyPoint = null;

    // Uses the kept reference, since target.clickTips was already set to null above.
    clickTipsView.setOnClickListener(null);
    clickTipsView = null;
  }
}

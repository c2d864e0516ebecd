/*
 * Assigns OrderActivity's two tab cards, two tab labels and its pager from views found by id, and
 * clears them on unbind. No click listeners are attached here, because the activity sets its own
 * in initListener. Each lookup throws when the id is missing or the view has another type.
 */
package com.zalrevo.vrschool.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // Searches the whole window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    target.displayTab0Card = Utils.findRequiredViewAsType(source, R.id.display_tab_0_card, "field 'displayTab0Card'", CardView.class);
    target.displayTab1Card = Utils.findRequiredViewAsType(source, R.id.display_tab_1_card, "field 'displayTab1Card'", CardView.class);
    target.displayTab0 = Utils.findRequiredViewAsType(source, R.id.display_tab_0, "field 'displayTab0'", TextView.class);
    target.displayTab1 = Utils.findRequiredViewAsType(source, R.id.display_tab_1, "field 'displayTab1'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind throw at the check above instead of clearing
    // the fields again.
    this.target = null;

    target.displayTab0Card = null;
    target.displayTab1Card = null;
    target.displayTab0 = null;
    target.displayTab1 = null;
    target.viewPager = null;
  }
}

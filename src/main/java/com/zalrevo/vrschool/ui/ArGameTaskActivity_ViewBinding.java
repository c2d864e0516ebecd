/*
 * Connects ArGameTaskActivity to its layout. It looks up the title text, the pager and the start
 * button under the root view, stores the first two in the activity's fields and sends start clicks
 * to the no-argument onViewClicked. The one-argument constructor roots the lookup at the window's
 * decor view. unbind clears those fields and the button listener, and throws if called a second
 * time.
 */
package com.zalrevo.vrschool.ui;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class ArGameTaskActivity_ViewBinding implements Unbinder {
  private ArGameTaskActivity target;

  private View viewClickStart;

  @UiThread
  public ArGameTaskActivity_ViewBinding(ArGameTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArGameTaskActivity_ViewBinding(final ArGameTaskActivity target, View source) {
    this.target = target;

    View view;
    target.displayTitle = Utils.findRequiredViewAsType(source, R.id.display_title, "field 'displayTitle'", TextView.class);
    target.displayViewpager = Utils.findRequiredViewAsType(source, R.id.display_viewpager, "field 'displayViewpager'", ViewPager.class);
    // The start button is only used for its click, so it is kept here rather than on the activity,
    // which lets unbind remove its listener.
    view = Utils.findRequiredView(source, R.id.click_start, "method 'onViewClicked'");
    viewClickStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ArGameTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayTitle = null;
    target.displayViewpager = null;

    viewClickStart.setOnClickListener(null);
    viewClickStart = null;
  }
}

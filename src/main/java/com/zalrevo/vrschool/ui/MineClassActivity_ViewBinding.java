/*
 * Assigns MineClassActivity's refresh layout, title and list fields from views found by id. It
 * wires the join-class button to onViewClicked through a debouncing click listener. The button
 * view is kept in clickJoinClassView only so unbind can remove its listener. unbind clears the
 * fields and throws if called a second time.
 */
package com.zalrevo.vrschool.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class MineClassActivity_ViewBinding implements Unbinder {
  private MineClassActivity target;

  private View clickJoinClassView;

  @UiThread
  public MineClassActivity_ViewBinding(MineClassActivity target) {
    // Searching the decor view means the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineClassActivity_ViewBinding(final MineClassActivity target, View source) {
    this.target = target;

    View view;
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", SwipeRefreshLayout.class);
    target.displayTitle = Utils.findRequiredViewAsType(source, R.id.display_title, "field 'displayTitle'", TextView.class);
    target.listMineClass = Utils.findRequiredViewAsType(source, R.id.list_mine_class, "field 'listMineClass'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.click_join_class, "method 'onViewClicked'");
    clickJoinClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no arguments here, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind fail at the check above.
    this.target = null;

    target.mainContent = null;
    target.displayTitle = null;
    target.listMineClass = null;

    // Detaching the listener releases the anonymous object that holds the activity.
    clickJoinClassView.setOnClickListener(null);
    clickJoinClassView = null;
  }
}

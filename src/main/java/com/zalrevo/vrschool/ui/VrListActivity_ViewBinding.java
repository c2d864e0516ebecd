/*
 * Binds VrListActivity's list and empty label by id, and sends clicks on click_add to
 * onViewClicked through a debouncing listener; click_add has no field of its own. unbind may run
 * once: it nulls the activity's fields, detaches the listener and throws IllegalStateException on
 * a second call.
 */
package com.zalrevo.vrschool.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class VrListActivity_ViewBinding implements Unbinder {
  private VrListActivity target;

  private View viewClickAdd;

  public VrListActivity_ViewBinding(VrListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VrListActivity_ViewBinding(final VrListActivity target, View source) {
    this.target = target;

    View view;
    // The layout must declare this same support-library RecyclerView type, or binding throws.
    target.displayList = Utils.findRequiredViewAsType(source, R.id.display_list, "field 'displayList'", RecyclerView.class);
    target.displayEmpty = Utils.findRequiredViewAsType(source, R.id.display_empty, "field 'displayEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.click_add, "method 'onViewClicked'");
    viewClickAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VrListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayList = null;
    target.displayEmpty = null;

    viewClickAdd.setOnClickListener(null);
    viewClickAdd = null;
  }
}

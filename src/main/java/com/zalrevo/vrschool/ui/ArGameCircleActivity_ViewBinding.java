/*
 * Assigns ArGameCircleActivity's displayEmpty and displayList fields from the layout under a root
 * view, and sets them back to null on unbind.
 */
package com.zalrevo.vrschool.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class ArGameCircleActivity_ViewBinding implements Unbinder {
  private ArGameCircleActivity target;

  @UiThread
  public ArGameCircleActivity_ViewBinding(ArGameCircleActivity target) {
    // Searches from the decor view, so the activity's content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArGameCircleActivity_ViewBinding(ArGameCircleActivity target, View source) {
    this.target = target;

    // Each lookup also checks the view's class, and throws if the id is missing or the view is of
    // another type.
    target.displayEmpty = Utils.findRequiredViewAsType(source, R.id.display_empty, "field 'displayEmpty'", LinearLayout.class);
    target.displayList = Utils.findRequiredViewAsType(source, R.id.display_list, "field 'displayList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArGameCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayEmpty = null;
    target.displayList = null;
  }
}

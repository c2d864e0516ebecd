/*
 * Assigns ArGameListActivity's displayList from the layout when constructed and clears it on
 * unbind. A second unbind is rejected.
 */
package com.zalrevo.vrschool.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class ArGameListActivity_ViewBinding implements Unbinder {
  private ArGameListActivity target;

  @UiThread
  public ArGameListActivity_ViewBinding(ArGameListActivity target) {
    // Uses the decor view as the root, so the content view must be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArGameListActivity_ViewBinding(ArGameListActivity target, View source) {
    this.target = target;

    target.displayList = Utils.findRequiredViewAsType(source, R.id.display_list, "field 'displayList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArGameListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field drops the activity's reference to the RecyclerView.
    target.displayList = null;
  }
}

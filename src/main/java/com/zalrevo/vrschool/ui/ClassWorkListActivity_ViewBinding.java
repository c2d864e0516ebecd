/*
 * Binds the list_class_work view, found under a layout root that defaults to the activity's decor
 * view, into ClassWorkListActivity.listClassWork, and fails if that view is missing or of another
 * type. unbind clears the field and the target, and throws if it is called a second time.
 */
package com.zalrevo.vrschool.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zalrevo.vrschool.R;

public class ClassWorkListActivity_ViewBinding implements Unbinder {
  private ClassWorkListActivity target;

  public ClassWorkListActivity_ViewBinding(ClassWorkListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassWorkListActivity_ViewBinding(ClassWorkListActivity target, View source) {
    this.target = target;

    target.listClassWork = Utils.findRequiredViewAsType(source, R.id.list_class_work, "field 'listClassWork'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassWorkListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listClassWork = null;
  }
}

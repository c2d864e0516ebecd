/*
 * Wires the two views of a course material row into CourseMaterialAdapter.ViewHolder: the
 * constructor finds each one by id in the row view and stores it in the holder, and unbind clears
 * both so the holder stops referring to them.
 */
package com.zalrevo.vrschool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class CourseMaterialAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseMaterialAdapter.ViewHolder target;

  @UiThread
  public CourseMaterialAdapter$ViewHolder_ViewBinding(CourseMaterialAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemMaterialCover = Utils.findRequiredViewAsType(source, R.id.item_material_cover, "field 'itemMaterialCover'", ImageView.class);
    target.itemMaterialName = Utils.findRequiredViewAsType(source, R.id.item_material_name, "field 'itemMaterialName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseMaterialAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of silently clearing
    // nothing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMaterialCover = null;
    target.itemMaterialName = null;
  }
}

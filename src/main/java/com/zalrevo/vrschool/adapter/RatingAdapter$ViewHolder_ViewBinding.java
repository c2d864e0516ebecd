/*
 * Connects a RatingAdapter row holder to its checkbox. ButterKnife.bind in the holder's
 * constructor runs this constructor, which finds the box by id and throws if it is missing. unbind
 * nulls the field and throws if repeated.
 */
package com.zalrevo.vrschool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class RatingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RatingAdapter.ViewHolder target;

  @UiThread
  public RatingAdapter$ViewHolder_ViewBinding(RatingAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemCheckContent = Utils.findRequiredViewAsType(source, R.id.item_check_content, "field 'itemCheckContent'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RatingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCheckContent = null;
  }
}

/*
 * Connects a Question9ChooseAdapter row holder to its word text view. ButterKnife.bind in the
 * holder's constructor runs this constructor, which finds the view by id and throws if it is
 * missing. unbind nulls the field and throws on a second call.
 */
package com.zalrevo.vrschool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class Question9ChooseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Question9ChooseAdapter.ViewHolder target;

  @UiThread
  public Question9ChooseAdapter$ViewHolder_ViewBinding(Question9ChooseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemChoose = Utils.findRequiredViewAsType(source, R.id.item_choose, "field 'itemChoose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Question9ChooseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemChoose = null;
  }
}

/*
 * Connects a Question9Adapter row holder to its card and its text view. ButterKnife.bind in the
 * holder's constructor runs this constructor, which finds both views by id and throws if either is
 * missing from the layout. unbind nulls both fields and throws if called twice.
 */
package com.zalrevo.vrschool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class Question9Adapter$ViewHolder_ViewBinding implements Unbinder {
  private Question9Adapter.ViewHolder target;

  @UiThread
  public Question9Adapter$ViewHolder_ViewBinding(Question9Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", CardView.class);
    target.itemQuestResult = Utils.findRequiredViewAsType(source, R.id.item_quest_result, "field 'itemQuestResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Question9Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemContent = null;
    target.itemQuestResult = null;
  }
}

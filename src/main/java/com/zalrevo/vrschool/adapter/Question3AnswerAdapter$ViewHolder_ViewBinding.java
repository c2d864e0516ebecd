/*
 * Binds the answer TextView of a Question3AnswerAdapter row to the holder and clears it on unbind.
 * ButterKnife.bind in the holder's constructor runs this class.
 */
package com.zalrevo.vrschool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class Question3AnswerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Question3AnswerAdapter.ViewHolder target;

  @UiThread
  public Question3AnswerAdapter$ViewHolder_ViewBinding(Question3AnswerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemQuestion3Answer = Utils.findRequiredViewAsType(source, R.id.item_home_work_3_answer, "field 'itemQuestion3Answer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Question3AnswerAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemQuestion3Answer = null;
  }
}

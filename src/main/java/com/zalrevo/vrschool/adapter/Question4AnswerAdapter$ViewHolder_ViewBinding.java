/*
 * Binds the answer text and the selection frame of a Question4AnswerAdapter row to the holder and
 * clears both on unbind. ButterKnife.bind in the holder's constructor runs this class.
 */
package com.zalrevo.vrschool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class Question4AnswerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Question4AnswerAdapter.ViewHolder target;

  @UiThread
  public Question4AnswerAdapter$ViewHolder_ViewBinding(Question4AnswerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemQuestion4Answer = Utils.findRequiredViewAsType(source, R.id.item_home_work_4_answer, "field 'itemQuestion4Answer'", TextView.class);
    // The frame is looked up as a plain View, so only its presence is required and no type is
    // checked.
    target.itemCheckFrame = Utils.findRequiredView(source, R.id.item_check_frame, "field 'itemCheckFrame'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Question4AnswerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemQuestion4Answer = null;
    target.itemCheckFrame = null;
  }
}

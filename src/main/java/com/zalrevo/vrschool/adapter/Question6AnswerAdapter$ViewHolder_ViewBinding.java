/*
 * Connects a Question6AnswerAdapter row holder to its row's views. ButterKnife.bind in the
 * holder's constructor runs this constructor, which looks up the answer text, check frame and
 * status icon by id and stores them in the holder; unbind clears them again.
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

public class Question6AnswerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Question6AnswerAdapter.ViewHolder target;

  @UiThread
  public Question6AnswerAdapter$ViewHolder_ViewBinding(Question6AnswerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the row layout lacks the id, so a missing view fails when the
    // holder is built; the quoted string names the field in that error.
    target.itemQuestion6AnswerTextView = Utils.findRequiredViewAsType(source, R.id.item_home_work_6_answer, "field 'itemQuestion6AnswerTextView'", TextView.class);
    target.itemCheckFrame = Utils.findRequiredView(source, R.id.item_check_frame, "field 'itemCheckFrame'");
    target.itemDisplayStatus = Utils.findRequiredViewAsType(source, R.id.item_display_status, "field 'itemDisplayStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Question6AnswerAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so a binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemQuestion6AnswerTextView = null;
    target.itemCheckFrame = null;
    target.itemDisplayStatus = null;
  }
}

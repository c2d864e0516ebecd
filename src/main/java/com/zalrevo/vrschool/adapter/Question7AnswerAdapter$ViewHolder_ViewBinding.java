/*
 * Connects a Question7AnswerAdapter row holder to its row's views. ButterKnife.bind in the
 * holder's constructor runs this constructor, which stores the answer text, check frame and status
 * icon found by id. unbind nulls those fields.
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

public class Question7AnswerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Question7AnswerAdapter.ViewHolder target;

  @UiThread
  public Question7AnswerAdapter$ViewHolder_ViewBinding(Question7AnswerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // This id is also used by Question6AnswerAdapter's rows. Each required lookup throws if the
    // layout lacks its id, naming the field from the quoted string.
    target.itemQuestion6Answer = Utils.findRequiredViewAsType(source, R.id.item_home_work_6_answer, "field 'itemQuestion6Answer'", TextView.class);
    target.itemCheckFrame = Utils.findRequiredView(source, R.id.item_check_frame, "field 'itemCheckFrame'");
    target.itemStatus = Utils.findRequiredViewAsType(source, R.id.item_status, "field 'itemStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Question7AnswerAdapter.ViewHolder target = this.target;
    // Unbinding a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemQuestion6Answer = null;
    target.itemCheckFrame = null;
    target.itemStatus = null;
  }
}

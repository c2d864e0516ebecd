/*
 * Binds the answer blank and the picture of a Question3QuestionAdapter row to the holder and nulls
 * both on unbind. ButterKnife.bind in the holder's constructor runs this class.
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

public class Question3QuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Question3QuestionAdapter.ViewHolder target;

  @UiThread
  public Question3QuestionAdapter$ViewHolder_ViewBinding(Question3QuestionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another type. The quoted text
    // names the field in that error.
    target.itemAnswerBlank = Utils.findRequiredViewAsType(source, R.id.item_answer_blank, "field 'itemAnswerBlank'", TextView.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Question3QuestionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAnswerBlank = null;
    target.itemImage = null;
  }
}

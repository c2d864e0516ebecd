/*
 * Connects a Question8AnswerAdapter row holder to its single voice icon. ButterKnife.bind in the
 * holder's constructor runs this constructor, which finds the icon by id and throws if the layout
 * lacks it. unbind nulls the field and throws if repeated.
 */
package com.zalrevo.vrschool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class Question8AnswerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Question8AnswerAdapter.ViewHolder target;

  @UiThread
  public Question8AnswerAdapter$ViewHolder_ViewBinding(Question8AnswerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemVoice = Utils.findRequiredViewAsType(source, R.id.item_voice, "field 'itemVoice'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Question8AnswerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemVoice = null;
  }
}

/*
 * Binds the radio button, selection frame, picture and result mark of a Question5QuestionAdapter
 * row to the holder and nulls all four on unbind. ButterKnife.bind in the holder's constructor
 * runs this class.
 */
package com.zalrevo.vrschool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class Question5QuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Question5QuestionAdapter.ViewHolder target;

  @UiThread
  public Question5QuestionAdapter$ViewHolder_ViewBinding(Question5QuestionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemRadioButton = Utils.findRequiredViewAsType(source, R.id.item_radio_button, "field 'itemRadioButton'", RadioButton.class);
    // The frame is looked up as a plain View, so only its presence is required. The other lookups
    // also check the view's type.
    target.itemCheckFrame = Utils.findRequiredView(source, R.id.item_check_frame, "field 'itemCheckFrame'");
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.itemResult = Utils.findRequiredViewAsType(source, R.id.item_result, "field 'itemResult'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Question5QuestionAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRadioButton = null;
    target.itemCheckFrame = null;
    target.itemImage = null;
    target.itemResult = null;
  }
}

/*
 * Finds list_answer, display_image and click_next in source and stores them in the fragment's
 * answer list, image and next button fields, checking each view's type. unbind sets all three
 * fields back to null.
 */
package com.zalrevo.vrschool.ui.fragment.test;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.zalrevo.vrschool.R;

public class Question4Fragment_ViewBinding implements Unbinder {
  private Question4Fragment target;

  public Question4Fragment_ViewBinding(Question4Fragment target, View source) {
    this.target = target;

    target.listAnswer = Utils.findRequiredViewAsType(source, R.id.list_answer, "field 'listAnswer'", RecyclerView.class);
    target.displayImage = Utils.findRequiredViewAsType(source, R.id.display_image, "field 'displayImage'", YLCircleImageView.class);
    target.clickNext = Utils.findRequiredViewAsType(source, R.id.click_next, "field 'clickNext'", Button.class);
  }

  @Override
  public void unbind() {
    Question4Fragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listAnswer = null;
    target.displayImage = null;
    target.clickNext = null;
  }
}

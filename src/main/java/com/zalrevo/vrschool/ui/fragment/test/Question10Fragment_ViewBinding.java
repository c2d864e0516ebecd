/*
 * Binds Question10Fragment's two grids and its Next button by view id, failing at once if any
 * required view is missing or has the wrong type.
 */
package com.zalrevo.vrschool.ui.fragment.test;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class Question10Fragment_ViewBinding implements Unbinder {
  private Question10Fragment target;

  public Question10Fragment_ViewBinding(Question10Fragment target, View source) {
    this.target = target;

    target.listQuestion = Utils.findRequiredViewAsType(source, R.id.list_question, "field 'listQuestion'", RecyclerView.class);
    target.listAnswer = Utils.findRequiredViewAsType(source, R.id.list_answer, "field 'listAnswer'", RecyclerView.class);
    target.clickNext = Utils.findRequiredViewAsType(source, R.id.click_next, "field 'clickNext'", Button.class);
  }

  @Override
  public void unbind() {
    Question10Fragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listQuestion = null;
    target.listAnswer = null;
    target.clickNext = null;
  }
}

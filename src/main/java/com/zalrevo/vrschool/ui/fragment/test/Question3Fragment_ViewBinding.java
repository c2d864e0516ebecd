/*
 * Finds list_question, list_answer and click_next in source and stores them in the fragment's two
 * RecyclerView fields and its Button field, checking each view's type. unbind sets all three back
 * to null.
 */
package com.zalrevo.vrschool.ui.fragment.test;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class Question3Fragment_ViewBinding implements Unbinder {
  private Question3Fragment target;

  public Question3Fragment_ViewBinding(Question3Fragment target, View source) {
    this.target = target;

    target.listQuestion = Utils.findRequiredViewAsType(source, R.id.list_question, "field 'listQuestion'", RecyclerView.class);
    target.listAnswer = Utils.findRequiredViewAsType(source, R.id.list_answer, "field 'listAnswer'", RecyclerView.class);
    target.clickNext = Utils.findRequiredViewAsType(source, R.id.click_next, "field 'clickNext'", Button.class);
  }

  @Override
  public void unbind() {
    Question3Fragment target = this.target;
    // unbind may run only once per binding, because the first call sets target to null and a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listQuestion = null;
    target.listAnswer = null;
    target.clickNext = null;
  }
}

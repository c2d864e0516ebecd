/*
 * Finds the question, description and progress views of an EvaluateAdapter row by id and stores
 * them in its holder; unbind clears them again and may run only once.
 */
package com.zalrevo.vrschool.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class EvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EvaluateAdapter.ViewHolder target;

  @UiThread
  public EvaluateAdapter$ViewHolder_ViewBinding(EvaluateAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws while the row is being bound if the id is absent or the view has a different class.
    target.itemQuestion = Utils.findRequiredViewAsType(source, R.id.item_question, "field 'itemQuestion'", TextView.class);
    target.itemEvaluate = Utils.findRequiredViewAsType(source, R.id.item_evaluate, "field 'itemEvaluate'", TextView.class);
    target.itemProgress = Utils.findRequiredViewAsType(source, R.id.item_progress, "field 'itemProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    EvaluateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemQuestion = null;
    target.itemEvaluate = null;
    target.itemProgress = null;
  }
}

/*
 * Finds the two card RecyclerViews by id in source and assigns them to the fragment's
 * package-visible fields; unbind clears the same fields.
 */
package com.zalrevo.vrschool.ui.fragment.test;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class Question2Fragment_ViewBinding implements Unbinder {
  private Question2Fragment target;

  public Question2Fragment_ViewBinding(Question2Fragment target, View source) {
    this.target = target;

    target.listLeftCard = Utils.findRequiredViewAsType(source, R.id.list_left_card, "field 'listLeftCard'", RecyclerView.class);
    target.listRightCard = Utils.findRequiredViewAsType(source, R.id.list_right_card, "field 'listRightCard'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Question2Fragment target = this.target;
    // unbind may run only once per binding, because the first call sets target to null and any
    // later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listLeftCard = null;
    target.listRightCard = null;
  }
}

/*
 * Fills and clears the three view fields of a ClassWorkEvaluateAdapter.ViewHolder. The constructor
 * finds the name text, the percentage text and the progress bar by id and casts them. unbind sets
 * them to null after a once-only check on target.
 */
package com.zalrevo.vrschool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class ClassWorkEvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassWorkEvaluateAdapter.ViewHolder target;

  @UiThread
  public ClassWorkEvaluateAdapter$ViewHolder_ViewBinding(ClassWorkEvaluateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a mismatched view type fails here with the quoted field name in the message.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemProgressNumber = Utils.findRequiredViewAsType(source, R.id.item_progress_number, "field 'itemProgressNumber'", TextView.class);
    target.itemProgress = Utils.findRequiredViewAsType(source, R.id.item_progress, "field 'itemProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassWorkEvaluateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw rather than clear the fields a second
    // time.
    this.target = null;

    target.itemName = null;
    target.itemProgressNumber = null;
    target.itemProgress = null;
  }
}

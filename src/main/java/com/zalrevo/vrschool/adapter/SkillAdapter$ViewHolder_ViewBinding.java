/*
 * Looks up the name, percent and progress views of a SkillAdapter row when its ViewHolder is
 * built, and clears all three on unbind.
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

public class SkillAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SkillAdapter.ViewHolder target;

  @UiThread
  public SkillAdapter$ViewHolder_ViewBinding(SkillAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks that id or the view there has a different type, so
    // the row layout must hold all three views.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemPercent = Utils.findRequiredViewAsType(source, R.id.item_percent, "field 'itemPercent'", TextView.class);
    target.itemProgress = Utils.findRequiredViewAsType(source, R.id.item_progress, "field 'itemProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillAdapter.ViewHolder target = this.target;
    // Unbind works once: target is null afterwards, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemPercent = null;
    target.itemProgress = null;
  }
}

/*
 * Stores the text view and divider of a Main1DropMenuAdapter row in its holder, and clears them on
 * unbind.
 */
package com.zalrevo.vrschool.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class Main1DropMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Main1DropMenuAdapter.ViewHolder target;

  @UiThread
  public Main1DropMenuAdapter$ViewHolder_ViewBinding(Main1DropMenuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemText = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'itemText'", TextView.class);
    // The divider is kept as a plain View, so no type is checked.
    target.itemDivide = Utils.findRequiredView(source, R.id.item_divide, "field 'itemDivide'");
  }

  @Override
  public void unbind() {
    Main1DropMenuAdapter.ViewHolder target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemText = null;
    target.itemDivide = null;
  }
}

/*
 * Binds the three views of a Question2CardAdapter row to the holder's fields and clears them
 * again. ButterKnife.bind in the holder's constructor finds this class by name and runs its
 * constructor, and unbind can only follow that.
 */
package com.zalrevo.vrschool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class Question2CardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Question2CardAdapter.ViewHolder target;

  @UiThread
  public Question2CardAdapter$ViewHolder_ViewBinding(Question2CardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when source has no view with that id or the view is of another type. The
    // quoted text names the field in that error.
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", FrameLayout.class);
    target.itemCardBg = Utils.findRequiredViewAsType(source, R.id.item_card_bg, "field 'itemCardBg'", ImageView.class);
    target.itemCard = Utils.findRequiredViewAsType(source, R.id.item_card, "field 'itemCard'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Question2CardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemContent = null;
    target.itemCardBg = null;
    target.itemCard = null;
  }
}

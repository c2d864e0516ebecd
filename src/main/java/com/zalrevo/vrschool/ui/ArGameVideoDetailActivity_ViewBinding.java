/*
 * Connects ArGameVideoDetailActivity to its layout. It stores the cover as a YLCircleImageView in
 * itemCover and sends clicks on the repeat button to onViewClicked. The one-argument constructor
 * looks views up under the window's decor view. unbind clears the field and the listener, and
 * throws IllegalStateException if called twice.
 */
package com.zalrevo.vrschool.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.zalrevo.vrschool.R;

public class ArGameVideoDetailActivity_ViewBinding implements Unbinder {
  private ArGameVideoDetailActivity target;

  private View viewClickRepeat;

  @UiThread
  public ArGameVideoDetailActivity_ViewBinding(ArGameVideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArGameVideoDetailActivity_ViewBinding(final ArGameVideoDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with IllegalStateException if the layout has no item_cover or if that view is not a
    // YLCircleImageView.
    target.itemCover = Utils.findRequiredViewAsType(source, R.id.item_cover, "field 'itemCover'", YLCircleImageView.class);
    view = Utils.findRequiredView(source, R.id.click_repeat, "method 'onViewClicked'");
    viewClickRepeat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ArGameVideoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCover = null;

    viewClickRepeat.setOnClickListener(null);
    viewClickRepeat = null;
  }
}

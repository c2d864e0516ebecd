/*
 * Connects ArGameShareVideoActivity to its layout. It looks up the cover image and the four share
 * buttons under the given root view, stores the image in the activity's itemCover field and routes
 * every button's click to onViewClicked(View). The one-argument constructor uses the window's
 * decor view as root, so the content view must already be set. unbind undoes all of this and may
 * be called only once.
 */
package com.zalrevo.vrschool.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class ArGameShareVideoActivity_ViewBinding implements Unbinder {
  private ArGameShareVideoActivity target;

  /**
   * Each button is kept here so that unbind can detach its listener; the activity itself only sees
   * the clicks.
   */
  private View viewClickShare01;

  private View viewClickShare02;

  private View viewClickShare03;

  private View viewClickShare04;

  @UiThread
  public ArGameShareVideoActivity_ViewBinding(ArGameShareVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArGameShareVideoActivity_ViewBinding(final ArGameShareVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is missing
    // from the layout or the view is not an ImageView.
    target.itemCover = Utils.findRequiredViewAsType(source, R.id.item_cover, "field 'itemCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.click_share_01, "method 'onViewClicked'");
    viewClickShare01 = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the next
    // main-thread pass, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_share_02, "method 'onViewClicked'");
    viewClickShare02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_share_03, "method 'onViewClicked'");
    viewClickShare03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_share_04, "method 'onViewClicked'");
    viewClickShare04 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ArGameShareVideoActivity target = this.target;
    // The first call nulls target, so a second call fails here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field and the listeners drops the references between the views and the activity
    // after unbinding.
    target.itemCover = null;

    viewClickShare01.setOnClickListener(null);
    viewClickShare01 = null;
    viewClickShare02.setOnClickListener(null);
    viewClickShare02 = null;
    viewClickShare03.setOnClickListener(null);
    viewClickShare03 = null;
    viewClickShare04.setOnClickListener(null);
    viewClickShare04 = null;
  }
}

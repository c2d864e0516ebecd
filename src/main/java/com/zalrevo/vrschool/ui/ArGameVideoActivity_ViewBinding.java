/*
 * Connects ArGameVideoActivity to its layout. It stores the cover ImageView in itemCover and
 * routes clicks on the upload and replay buttons to onViewClicked(View), which tells them apart by
 * id. When only the activity is given, lookups are rooted at the window's decor view. unbind
 * clears the field and both listeners, and throws IllegalStateException on a second call.
 */
package com.zalrevo.vrschool.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class ArGameVideoActivity_ViewBinding implements Unbinder {
  private ArGameVideoActivity target;

  private View viewClickUpload;

  private View viewClickReplay;

  @UiThread
  public ArGameVideoActivity_ViewBinding(ArGameVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArGameVideoActivity_ViewBinding(final ArGameVideoActivity target, View source) {
    this.target = target;

    View view;
    target.itemCover = Utils.findRequiredViewAsType(source, R.id.item_cover, "field 'itemCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.click_upload, "method 'onViewClicked'");
    viewClickUpload = view;
    // Debounced, so a quick double tap calls onViewClicked once. For upload, a repeated call would
    // start a second share screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_replay, "method 'onViewClicked'");
    viewClickReplay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ArGameVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCover = null;

    viewClickUpload.setOnClickListener(null);
    viewClickUpload = null;
    viewClickReplay.setOnClickListener(null);
    viewClickReplay = null;
  }
}

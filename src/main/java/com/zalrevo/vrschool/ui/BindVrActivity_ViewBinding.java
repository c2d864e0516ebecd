/*
 * Attaches BindVrActivity's two click targets, the scan and manual-input views, to its
 * onViewClicked method through debouncing click listeners. It keeps those views so that unbind can
 * detach the listeners again.
 */
package com.zalrevo.vrschool.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class BindVrActivity_ViewBinding implements Unbinder {
  private BindVrActivity target;

  private View clickScanView;
  private View clickInputNumberView;

  @UiThread
  public BindVrActivity_ViewBinding(BindVrActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set, or the
    // required-view lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindVrActivity_ViewBinding(final BindVrActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string appears in that error.
    clickScanView =view = Utils.findRequiredView(source, R.id.click_scan, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    clickInputNumberView =view = Utils.findRequiredView(source, R.id.click_input_number, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    clickScanView.setOnClickListener(null);
    clickScanView = null;
    clickInputNumberView.setOnClickListener(null);
    clickInputNumberView = null;
  }

}

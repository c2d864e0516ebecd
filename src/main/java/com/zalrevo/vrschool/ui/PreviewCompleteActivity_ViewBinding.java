/*
 * Attaches a click listener to the click_img view of a PreviewCompleteActivity that forwards to
 * onViewClicked, and detaches it on unbind. The view is kept in a field only so that unbind can
 * reach it to remove the listener.
 */
package com.zalrevo.vrschool.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class PreviewCompleteActivity_ViewBinding implements Unbinder {
  private PreviewCompleteActivity target;

  private View view2131230852;

  @UiThread
  public PreviewCompleteActivity_ViewBinding(PreviewCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewCompleteActivity_ViewBinding(final PreviewCompleteActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.click_img, "method 'onViewClicked'");
    view2131230852 = view;
    // The debouncing listener ignores clicks that arrive too soon after the previous one, so a
    // double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled by the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the reference to the activity that the anonymous listener holds.
    view2131230852.setOnClickListener(null);
    view2131230852 = null;
  }
}

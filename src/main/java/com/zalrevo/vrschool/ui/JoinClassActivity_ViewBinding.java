/*
 * Connects JoinClassActivity's scan and manual-entry buttons to its onViewClicked, and removes
 * those listeners on unbind. The one-argument constructor binds against the activity's decor view,
 * and unbind may run only once.
 */
package com.zalrevo.vrschool.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class JoinClassActivity_ViewBinding implements Unbinder {
  private JoinClassActivity target;

  /**
   * Each button is held only so that unbind can detach its click listener.
   */
  private View view2131230878;

  private View view2131230853;

  public JoinClassActivity_ViewBinding(JoinClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JoinClassActivity_ViewBinding(final JoinClassActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.click_scan, "method 'onViewClicked'");
    view2131230878 = view;
    // Forwards the clicked view so that onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_input_number, "method 'onViewClicked'");
    view2131230853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131230878.setOnClickListener(null);
    view2131230878 = null;
    view2131230853.setOnClickListener(null);
    view2131230853 = null;
  }
}

/*
 * Binds MainActivity's view fields and click handlers to views found in a source view, and undoes
 * the binding on unbind. The constructor looks up each required view by id through ButterKnife's
 * Utils and stores three of them in the activity's fields. It gives four radio buttons a
 * debouncing click listener that passes the clicked view to onViewClicked. Those button views are
 * kept here so unbind can detach the listeners, and unbind throws if it is called a second time.
 */
package com.zalrevo.vrschool.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Held only so unbind can remove the listener, because the activity has no field for these
   * buttons.
   */
  private View rdoBotMenuHomeView;

  private View rdoBotMenuMyclassView;

  private View rdoBotMenuAnswerView;

  private View rdoBotMenuMineView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the window's decor view, so lookups cover the whole activity layout, and the
    // content view must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.layoutMenu = Utils.findRequiredViewAsType(source, R.id.layout_menu, "field 'layoutMenu'", LinearLayout.class);
    // All four buttons share one handler, and passing the clicked view p0 is what lets a single
    // method serve every button.
    view = Utils.findRequiredView(source, R.id.radio_button_1, "method 'onViewClicked'");
    rdoBotMenuHomeView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_button_2, "method 'onViewClicked'");
    rdoBotMenuMyclassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_button_3, "method 'onViewClicked'");
    rdoBotMenuAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_button_4, "method 'onViewClicked'");
    rdoBotMenuMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the check above instead of
    // touching the views again.
    this.target = null;

    target.radioGroup = null;
    target.viewpager = null;
    target.layoutMenu = null;

    // Removing each listener drops the anonymous listener object, which holds a reference to the
    // activity.
    rdoBotMenuHomeView.setOnClickListener(null);
    rdoBotMenuHomeView = null;
    rdoBotMenuMyclassView.setOnClickListener(null);
    rdoBotMenuMyclassView = null;
    rdoBotMenuAnswerView.setOnClickListener(null);
    rdoBotMenuAnswerView = null;
    rdoBotMenuMineView.setOnClickListener(null);
    rdoBotMenuMineView = null;
  }
}

/*
 * Connects nine buttons of ArGameActivity's layout to its onViewClicked handler and later
 * disconnects them. The constructor looks up each view by id under the given root, keeps a
 * reference to it, and installs a debouncing click listener that forwards the clicked view. unbind
 * clears the target, removes each listener and drops each stored view. After that, neither the
 * activity nor its views can be reached from this object.
 */
package com.zalrevo.vrschool.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class ArGameActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it as the marker that the bindings are
   * still live.
   */
  private ArGameActivity target;

  /**
   * Each view is kept only so that unbind can remove its listener later.
   */
  private View animalView;
  private View fruitView;
  private View vegetablesView;
  private View plantView;
  private View circleView;
  private View giftView;
  private View goView;
  private View reportView;
  private View musicView;

  @UiThread
  public ArGameActivity_ViewBinding(ArGameActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArGameActivity_ViewBinding(final ArGameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the id, so a renamed or removed button fails
    // at bind time instead of silently losing its click.
    view = Utils.findRequiredView(source, R.id.click_animal, "method 'onViewClicked'");
    animalView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_fruit, "method 'onViewClicked'");
    fruitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_vegetables, "method 'onViewClicked'");
    vegetablesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_plant, "method 'onViewClicked'");
    plantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_circle, "method 'onViewClicked'");
    circleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_gift, "method 'onViewClicked'");
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_go, "method 'onViewClicked'");
    goView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_report, "method 'onViewClicked'");
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_music, "method 'onViewClicked'");
    musicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws rather than passing, because the stored views below are already null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    animalView.setOnClickListener(null);
    animalView = null;
    fruitView.setOnClickListener(null);
    fruitView = null;
    vegetablesView.setOnClickListener(null);
    vegetablesView = null;
    plantView.setOnClickListener(null);
    plantView = null;
    circleView.setOnClickListener(null);
    circleView = null;
    giftView.setOnClickListener(null);
    giftView = null;
    goView.setOnClickListener(null);
    goView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    musicView.setOnClickListener(null);
    musicView = null;
  }
}

/*
 * Connects SettingsActivity to its layout. The constructor fills displayVersion and attaches a
 * DebouncingOnClickListener to three clickable views, each of which calls onViewClicked. Those
 * three views are held only here, not in the activity. unbind clears displayVersion and the three
 * listeners, and throws IllegalStateException on a second call.
 */
package com.zalrevo.vrschool.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View viewClickModifyPassword;

  private View viewClickVersion;

  private View viewClickLogout;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    target.displayVersion = Utils.findRequiredViewAsType(source, R.id.display_version, "field 'displayVersion'", TextView.class);
    // Bound for its click method only, so the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.click_modify_password, "method 'onViewClicked'");
    viewClickModifyPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_version, "method 'onViewClicked'");
    viewClickVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_logout, "method 'onViewClicked'");
    viewClickLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayVersion = null;

    // Each listener is removed before its reference is dropped so the views no longer point back
    // to the activity.
    viewClickModifyPassword.setOnClickListener(null);
    viewClickModifyPassword = null;
    viewClickVersion.setOnClickListener(null);
    viewClickVersion = null;
    viewClickLogout.setOnClickListener(null);
    viewClickLogout = null;
  }
}

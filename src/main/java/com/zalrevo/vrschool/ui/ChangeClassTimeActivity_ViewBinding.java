/*
 * Binds ChangeClassTimeActivity's view fields from the layout and sends the two arrow views'
 * clicks to onViewClicked through debouncing listeners. unbind reverses this: it nulls the
 * activity's view fields and removes the listeners.
 */
package com.zalrevo.vrschool.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class ChangeClassTimeActivity_ViewBinding implements Unbinder {
  private ChangeClassTimeActivity target;

  private View clickTimeLeftView;
  private View clickTimeRightView;

  @UiThread
  public ChangeClassTimeActivity_ViewBinding(ChangeClassTimeActivity target) {
    // The decor view is the lookup root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeClassTimeActivity_ViewBinding(final ChangeClassTimeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not the requested type.
    // The quoted field name appears in that error.
    target.titleList = Utils.findRequiredViewAsType(source, R.id.title_list, "field 'titleList'", RecyclerView.class);
    target.timeList = Utils.findRequiredViewAsType(source, R.id.time_list, "field 'timeList'", RecyclerView.class);
    target.displayTitle = Utils.findRequiredViewAsType(source, R.id.display_title, "field 'displayTitle'", TextView.class);
    // Each arrow is both a field and a click target: castView types it for the field, and the
    // untyped view is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.click_time_left, "field 'clickTimeLeft' and method 'onViewClicked'");
    target.clickTimeLeft = Utils.castView(view, R.id.click_time_left, "field 'clickTimeLeft'", ImageView.class);
    clickTimeLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_time_right, "field 'clickTimeRight' and method 'onViewClicked'");
    target.clickTimeRight = Utils.castView(view, R.id.click_time_right, "field 'clickTimeRight'", ImageView.class);
    clickTimeRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The date header is bound last; it has no click handler, so no separate reference is kept.
    target.displayDate = Utils.findRequiredViewAsType(source, R.id.display_date, "field 'displayDate'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local, then clears the binder's reference, so a second unbind
    // throws.
    ChangeClassTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops them from holding the view hierarchy after
    // unbinding. Code that runs after this point must not touch these fields.
    target.titleList = null;
    target.timeList = null;
    target.displayTitle = null;
    target.clickTimeLeft = null;
    target.clickTimeRight = null;
    target.displayDate = null;

    // The listeners are removed from the stored views because their anonymous classes hold a
    // reference to the activity.
    clickTimeLeftView.setOnClickListener(null);
    clickTimeLeftView = null;
    clickTimeRightView.setOnClickListener(null);
    clickTimeRightView = null;
  }

}

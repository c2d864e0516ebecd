/*
 * Connects ClassDetailActivity's annotated fields to views by id and routes taps on the
 * click_login view to its onViewClicked method. The constructor fills every field from the source
 * view. It also keeps the clicked view so that unbind can later detach its listener. unbind clears
 * all fields and can run only once.
 */
package com.zalrevo.vrschool.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClassDetailActivity_ViewBinding implements Unbinder {
  private ClassDetailActivity target;

  private View clickLoginView;

  @UiThread
  public ClassDetailActivity_ViewBinding(ClassDetailActivity target) {
    // With no view given, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassDetailActivity_ViewBinding(final ClassDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given type; the quoted text
    // names the field in that message.
    target.displayAvatar = Utils.findRequiredViewAsType(source, R.id.display_avatar, "field 'displayAvatar'", CircleImageView.class);
    target.displayName = Utils.findRequiredViewAsType(source, R.id.display_name, "field 'displayName'", TextView.class);
    target.displayMaterialName = Utils.findRequiredViewAsType(source, R.id.display_material_name, "field 'displayMaterialName'", TextView.class);
    target.displayStartTime = Utils.findRequiredViewAsType(source, R.id.display_start_time, "field 'displayStartTime'", TextView.class);
    target.displayEndTime = Utils.findRequiredViewAsType(source, R.id.display_end_time, "field 'displayEndTime'", TextView.class);
    target.displayDesc = Utils.findRequiredViewAsType(source, R.id.display_desc, "field 'displayDesc'", TextView.class);
    target.displayTeacher = Utils.findRequiredViewAsType(source, R.id.display_teacher, "field 'displayTeacher'", TextView.class);
    target.displayEduAdmin = Utils.findRequiredViewAsType(source, R.id.display_edu_admin, "field 'displayEduAdmin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.click_login, "method 'onViewClicked'");
    clickLoginView = view;
    // The debouncing listener ignores a repeat click that comes right after the previous one, so a
    // double tap does not open the exit dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDetailActivity target = this.target;
    // A second call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayAvatar = null;
    target.displayName = null;
    target.displayMaterialName = null;
    target.displayStartTime = null;
    target.displayEndTime = null;
    target.displayDesc = null;
    target.displayTeacher = null;
    target.displayEduAdmin = null;

    // Detaches the listener, which holds the activity, before dropping the view reference.
    clickLoginView.setOnClickListener(null);
    clickLoginView = null;
  }
}

/*
 * Binds the display_content TextView of UseTermActivity's layout to its displayContent field and
 * sets it back to null on unbind. The one-argument constructor searches the window's decor view,
 * and a second unbind throws IllegalStateException because target has been cleared.
 */
package com.zalrevo.vrschool.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class UseTermActivity_ViewBinding implements Unbinder {
  private UseTermActivity target;

  @UiThread
  public UseTermActivity_ViewBinding(UseTermActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseTermActivity_ViewBinding(UseTermActivity target, View source) {
    this.target = target;

    target.displayContent = Utils.findRequiredViewAsType(source, R.id.display_content, "field 'displayContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseTermActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayContent = null;
  }
}

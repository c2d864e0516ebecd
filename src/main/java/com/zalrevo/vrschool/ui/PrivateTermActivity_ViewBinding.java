/*
 * Finds the display_content TextView in the given root, which by default is the activity's decor
 * view, and assigns it to the activity's displayContent field. unbind sets that field to null
 * again.
 */
package com.zalrevo.vrschool.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class PrivateTermActivity_ViewBinding implements Unbinder {
  private PrivateTermActivity target;

  @UiThread
  public PrivateTermActivity_ViewBinding(PrivateTermActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateTermActivity_ViewBinding(PrivateTermActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a TextView.
    target.displayContent = Utils.findRequiredViewAsType(source, R.id.display_content, "field 'displayContent'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivateTermActivity target = this.target;
    // The first unbind sets target to null, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayContent = null;
  }
}

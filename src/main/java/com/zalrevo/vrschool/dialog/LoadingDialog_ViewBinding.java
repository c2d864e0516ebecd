/*
 * Looks up the message text view under the dialog's decor view and assigns it to the dialog's
 * field, then clears that field again on unbind. A missing or wrongly typed view makes the lookup
 * throw.
 */
package com.zalrevo.vrschool.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class LoadingDialog_ViewBinding implements Unbinder {
  private LoadingDialog target;

  @UiThread
  public LoadingDialog_ViewBinding(LoadingDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
    this.target = target;

    target.dialogTvMessage = Utils.findRequiredViewAsType(source, R.id.dialog_tv_message, "field 'dialogTvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    LoadingDialog target = this.target;
    // Calling unbind twice throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTvMessage = null;
  }
}

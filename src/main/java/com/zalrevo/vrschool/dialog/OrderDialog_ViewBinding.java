/*
 * Resolves the order dialog's six views by id under a root view, assigns them to the dialog's
 * fields, and clears the same fields on unbind. The lookups throw if an id is missing or the view
 * is not of the expected FrameLayout or TextView type, and the message names the field.
 */
package com.zalrevo.vrschool.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class OrderDialog_ViewBinding implements Unbinder {
  private OrderDialog target;

  @UiThread
  public OrderDialog_ViewBinding(OrderDialog target) {
    // Searches the dialog window's decor view, which holds these views only once the dialog's
    // content has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDialog_ViewBinding(OrderDialog target, View source) {
    this.target = target;

    target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", FrameLayout.class);
    target.dialogName = Utils.findRequiredViewAsType(source, R.id.dialog_name, "field 'dialogName'", TextView.class);
    target.dialogTeacher = Utils.findRequiredViewAsType(source, R.id.dialog_teacher, "field 'dialogTeacher'", TextView.class);
    target.dialogTime = Utils.findRequiredViewAsType(source, R.id.dialog_time, "field 'dialogTime'", TextView.class);
    target.dialogClickBack = Utils.findRequiredViewAsType(source, R.id.dialog_click_back, "field 'dialogClickBack'", TextView.class);
    target.dialogClickConfirm = Utils.findRequiredViewAsType(source, R.id.dialog_click_confirm, "field 'dialogClickConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDialog target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogContent = null;
    target.dialogName = null;
    target.dialogTeacher = null;
    target.dialogTime = null;
    target.dialogClickBack = null;
    target.dialogClickConfirm = null;
  }
}

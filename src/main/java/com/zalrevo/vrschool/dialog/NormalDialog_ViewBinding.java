/*
 * Finds the six views of the normal dialog under the given root view and stores them in the
 * dialog's package-visible fields, then nulls those fields on unbind. The divider is looked up as
 * a plain View with no cast, while the others are cast to FrameLayout or TextView. Any missing id
 * or wrong type makes the lookup throw with the quoted field description.
 */
package com.zalrevo.vrschool.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class NormalDialog_ViewBinding implements Unbinder {
  private NormalDialog target;

  @UiThread
  public NormalDialog_ViewBinding(NormalDialog target) {
    // Uses the window's decor view as the search root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NormalDialog_ViewBinding(NormalDialog target, View source) {
    this.target = target;

    target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", FrameLayout.class);
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.dialogTextContent = Utils.findRequiredViewAsType(source, R.id.dialog_text_content, "field 'dialogTextContent'", TextView.class);
    target.dialogClickLeft = Utils.findRequiredViewAsType(source, R.id.dialog_click_left, "field 'dialogClickLeft'", TextView.class);
    target.dialogDivide = Utils.findRequiredView(source, R.id.dialog_divide, "field 'dialogDivide'");
    target.dialogClickRight = Utils.findRequiredViewAsType(source, R.id.dialog_click_right, "field 'dialogClickRight'", TextView.class);
  }

  @Override
  public void unbind() {
    NormalDialog target = this.target;
    // Rejects a second unbind because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogContent = null;
    target.dialogTitle = null;
    target.dialogTextContent = null;
    target.dialogClickLeft = null;
    target.dialogDivide = null;
    target.dialogClickRight = null;
  }
}

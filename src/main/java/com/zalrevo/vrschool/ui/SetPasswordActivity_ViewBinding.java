/*
 * Connects SetPasswordActivity to its layout. The constructor fills the two password inputs and
 * the confirm button from the given root view and routes the button's clicks to onViewClicked
 * through DebouncingOnClickListener. unbind clears those fields and the listener, and throws
 * IllegalStateException if called twice.
 */
package com.zalrevo.vrschool.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  private View viewClickOk;

  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'inputPassword'", EditText.class);
    target.inputConfirmPassword = Utils.findRequiredViewAsType(source, R.id.input_confirm_password, "field 'inputConfirmPassword'", EditText.class);
    // A required lookup fails when click_ok is missing from the layout; the string describes the
    // field and method for the error.
    view = Utils.findRequiredView(source, R.id.click_ok, "field 'clickOk' and method 'onViewClicked'");
    target.clickOk = Utils.castView(view, R.id.click_ok, "field 'clickOk'", TextView.class);
    // The view is kept separately so unbind can still remove its listener after the activity's
    // field is nulled.
    viewClickOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SetPasswordActivity target = this.target;
    // target being null marks bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputPassword = null;
    target.inputConfirmPassword = null;
    target.clickOk = null;

    viewClickOk.setOnClickListener(null);
    viewClickOk = null;
  }
}

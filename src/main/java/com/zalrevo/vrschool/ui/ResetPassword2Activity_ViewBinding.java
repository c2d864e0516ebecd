/*
 * Binds ResetPassword2Activity's two password fields and OK button by id, and forwards OK clicks
 * through a debouncing listener to onViewClicked. Until a constructor runs, those activity fields
 * are null. unbind nulls them and removes the stored view's listener, and throws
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

public class ResetPassword2Activity_ViewBinding implements Unbinder {
  private ResetPassword2Activity target;

  private View viewClickOk;

  public ResetPassword2Activity_ViewBinding(ResetPassword2Activity target) {
    // With no source given, the one-argument form looks up the ids in the whole window through its
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPassword2Activity_ViewBinding(final ResetPassword2Activity target, View source) {
    this.target = target;

    View view;
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'inputPassword'", EditText.class);
    target.inputConfirmPassword = Utils.findRequiredViewAsType(source, R.id.input_confirm_password, "field 'inputConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.click_ok, "field 'clickOk' and method 'onViewClicked'");
    // castView throws if click_ok is not a TextView; a Button passes, being a TextView subclass.
    target.clickOk = Utils.castView(view, R.id.click_ok, "field 'clickOk'", TextView.class);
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
    ResetPassword2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputPassword = null;
    target.inputConfirmPassword = null;
    target.clickOk = null;

    viewClickOk.setOnClickListener(null);
    viewClickOk = null;
  }
}

/*
 * Wires LoginActivity's view fields and click handlers: two EditTexts, the show-password CheckBox
 * and five clickable views that all call onViewClicked. clear and login are both fields and click
 * targets, so one lookup supplies both the cast field and the listener. unbind nulls every field
 * and detaches every listener, and throws if called twice.
 */
package com.zalrevo.vrschool.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each clickable view is held only so that unbind can remove its listener.
   */
  private View view2131230873;

  private View view2131230857;

  private View view2131230839;

  private View view2131230845;

  private View view2131230866;

  /**
   * Binds against the decor view, so the activity's content view must already be set or the
   * required lookups fail.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", EditText.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'inputPassword'", EditText.class);
    // The description names both the field and the method; it is the text used in the error if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.click_clear, "field 'clickClear' and method 'onViewClicked'");
    // castView requires this view to be an ImageView, since LoginActivity toggles its visibility
    // through the typed field.
    target.clickClear = Utils.castView(view, R.id.click_clear, "field 'clickClear'", ImageView.class);
    view2131230839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field only; its checked-change listener is attached in LoginActivity.initListener.
    target.switchPassword = Utils.findRequiredViewAsType(source, R.id.switch_password, "field 'switchPassword'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.click_login, "field 'clickLogin' and method 'onViewClicked'");
    // Must be a TextView; setButton toggles its enabled state.
    target.clickLogin = Utils.castView(view, R.id.click_login, "field 'clickLogin'", TextView.class);
    view2131230857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Register, forgot-password and phone-login are click targets only, with no field in the
    // activity.
    view = Utils.findRequiredView(source, R.id.click_register, "method 'onViewClicked'");
    view2131230873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_forget_password, "method 'onViewClicked'");
    view2131230845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_phone_login, "method 'onViewClicked'");
    view2131230866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Local copy, so the activity's fields can be cleared after this.target is nulled.
    LoginActivity target = this.target;
    // Throws on a second unbind, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputPhone = null;
    target.inputPassword = null;
    target.clickClear = null;
    target.switchPassword = null;
    target.clickLogin = null;

    view2131230839.setOnClickListener(null);
    view2131230839 = null;
    view2131230857.setOnClickListener(null);
    view2131230857 = null;
    view2131230873.setOnClickListener(null);
    view2131230873 = null;
    view2131230845.setOnClickListener(null);
    view2131230845 = null;
    view2131230866.setOnClickListener(null);
    view2131230866 = null;
  }
}

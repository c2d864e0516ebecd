/*
 * Connects RegisterActivity's two inputs and two buttons to their views by id. It routes clicks on
 * get-code, next and both term links to onViewClicked, which switches on the clicked view's id.
 * The one-argument constructor searches the window's decor view. unbind clears the fields and
 * listeners once; a second call throws IllegalStateException.
 */
package com.zalrevo.vrschool.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept so unbind can remove each listener; the two term links have no field in the activity,
   * only these.
   */
  private View viewClickGetCode;

  private View viewClickNext;

  private View viewClickUseTerm;

  private View viewClickPrivateTerm;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or the view is not an EditText, so
    // a layout change fails at binding rather than later with a null field.
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", EditText.class);
    target.inputCode = Utils.findRequiredViewAsType(source, R.id.input_code, "field 'inputCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.click_get_code, "field 'clickGetCode' and method 'onViewClicked'");
    target.clickGetCode = Utils.castView(view, R.id.click_get_code, "field 'clickGetCode'", TextView.class);
    viewClickGetCode = view;
    // The debouncing listener ignores further clicks until it re-arms on the main thread, so a
    // quick double tap does not send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_next, "field 'clickNext' and method 'onViewClicked'");
    target.clickNext = Utils.castView(view, R.id.click_next, "field 'clickNext'", TextView.class);
    viewClickNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_use_term, "method 'onViewClicked'");
    viewClickUseTerm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_private_term, "method 'onViewClicked'");
    viewClickPrivateTerm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.inputPhone = null;
    target.inputCode = null;
    target.clickGetCode = null;
    target.clickNext = null;

    viewClickGetCode.setOnClickListener(null);
    viewClickGetCode = null;
    viewClickNext.setOnClickListener(null);
    viewClickNext = null;
    viewClickUseTerm.setOnClickListener(null);
    viewClickUseTerm = null;
    viewClickPrivateTerm.setOnClickListener(null);
    viewClickPrivateTerm = null;
  }
}

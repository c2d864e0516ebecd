/*
 * Wires an InputDialog's views into its fields and click handling, and undoes that wiring on
 * unbind. The constructor finds two clickable text views, an edit text and its layout under the
 * given root and assigns them to the dialog. Clicks on both text views go to the dialog's single
 * onViewClicked method. The two clicked views are also kept here so unbind can detach their
 * listeners after nulling the dialog's fields.
 */
package com.zalrevo.vrschool.dialog;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class InputDialog_ViewBinding implements Unbinder {
  private InputDialog target;

  /**
   * Kept only so unbind can remove this view's click listener; view2131230841 plays the same role
   * for the confirm view.
   */
  private View view2131230832;

  private View view2131230841;

  @UiThread
  public InputDialog_ViewBinding(InputDialog target) {
    // Searches the dialog window's decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputDialog_ViewBinding(final InputDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.click_cancel, "field 'clickCancel' and method 'onViewClicked'");
    target.clickCancel = Utils.castView(view, R.id.click_cancel, "field 'clickCancel'", TextView.class);
    view2131230832 = view;
    // Both views call the same onViewClicked, which must tell them apart by the view passed in;
    // the debouncing listener filters out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_confirm, "field 'clickConfirm' and method 'onViewClicked'");
    target.clickConfirm = Utils.castView(view, R.id.click_confirm, "field 'clickConfirm'", TextView.class);
    view2131230841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.inputTitle = Utils.findRequiredViewAsType(source, R.id.input_title, "field 'inputTitle'", TextInputEditText.class);
    target.displayTitleLayout = Utils.findRequiredViewAsType(source, R.id.display_title_layout, "field 'displayTitleLayout'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    InputDialog target = this.target;
    // A second unbind fails fast instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clickCancel = null;
    target.clickConfirm = null;
    target.inputTitle = null;
    target.displayTitleLayout = null;

    view2131230832.setOnClickListener(null);
    view2131230832 = null;
    view2131230841.setOnClickListener(null);
    view2131230841 = null;
  }
}

/*
 * Looks up the code field and the join button in the activity's view tree, assigns the field and
 * sends button clicks to onViewClicked. unbind clears both and may be called only once.
 */
package com.zalrevo.vrschool.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class JoinClassInputCodeActivity_ViewBinding implements Unbinder {
  private JoinClassInputCodeActivity target;

  private View view2131230854;

  public JoinClassInputCodeActivity_ViewBinding(JoinClassInputCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JoinClassInputCodeActivity_ViewBinding(final JoinClassInputCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout lacks this id or the view is not an EditText.
    target.inputClassNumber = Utils.findRequiredViewAsType(source, R.id.input_class_number, "field 'inputClassNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.click_join_class, "method 'onViewClicked'");
    view2131230854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no view, since this screen has a single click target.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Keeps a local copy so that the activity's field can still be nulled after this.target is
    // cleared.
    JoinClassInputCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputClassNumber = null;

    view2131230854.setOnClickListener(null);
    view2131230854 = null;
  }
}

/*
 * Looks up the five detail views of MaterialIntroduceActivity by id and assigns them to its
 * fields, then clears those fields on unbind. The one-argument constructor searches the window's
 * decor view. Each lookup throws if the id is missing or the view has the wrong type.
 */
package com.zalrevo.vrschool.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class MaterialIntroduceActivity_ViewBinding implements Unbinder {
  private MaterialIntroduceActivity target;

  @UiThread
  public MaterialIntroduceActivity_ViewBinding(MaterialIntroduceActivity target) {
    // The decor view spans the whole window, so the activity's content view must be set before
    // this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialIntroduceActivity_ViewBinding(MaterialIntroduceActivity target, View source) {
    this.target = target;

    target.displayCover = Utils.findRequiredViewAsType(source, R.id.display_cover, "field 'displayCover'", ImageView.class);
    target.displayName = Utils.findRequiredViewAsType(source, R.id.display_name, "field 'displayName'", TextView.class);
    target.displayGrade = Utils.findRequiredViewAsType(source, R.id.display_grade, "field 'displayGrade'", TextView.class);
    target.displayDesc = Utils.findRequiredViewAsType(source, R.id.display_desc, "field 'displayDesc'", TextView.class);
    target.displayMenu = Utils.findRequiredViewAsType(source, R.id.display_menu, "field 'displayMenu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialIntroduceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a second unbind throw rather than repeat silently.
    this.target = null;

    // After this the activity's view fields are null, so no code may use them once unbind has run.
    target.displayCover = null;
    target.displayName = null;
    target.displayGrade = null;
    target.displayDesc = null;
    target.displayMenu = null;
  }
}

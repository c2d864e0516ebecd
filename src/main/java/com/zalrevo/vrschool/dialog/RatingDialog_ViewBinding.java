/*
 * Finds the rating dialog's list, close icon, commit card, rating bar and description text under
 * the root view, casts each to its expected type and stores it in the dialog's fields; unbind
 * nulls them again. A missing id or mismatched type makes the lookup throw with the quoted field
 * description.
 */
package com.zalrevo.vrschool.dialog;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.zalrevo.vrschool.R;

public class RatingDialog_ViewBinding implements Unbinder {
  private RatingDialog target;

  @UiThread
  public RatingDialog_ViewBinding(RatingDialog target) {
    // The decor view only contains these views after the dialog has set its content, so this must
    // run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RatingDialog_ViewBinding(RatingDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.dialogClickClose = Utils.findRequiredViewAsType(source, R.id.dialog_click_close, "field 'dialogClickClose'", ImageView.class);
    target.dialogClickCommit = Utils.findRequiredViewAsType(source, R.id.dialog_click_commit, "field 'dialogClickCommit'", CardView.class);
    target.clickRating = Utils.findRequiredViewAsType(source, R.id.click_rating, "field 'clickRating'", RatingBar.class);
    target.dialogDesc = Utils.findRequiredViewAsType(source, R.id.dialog_desc, "field 'dialogDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    RatingDialog target = this.target;
    // Throws on a second unbind because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.dialogClickClose = null;
    target.dialogClickCommit = null;
    target.clickRating = null;
    target.dialogDesc = null;
  }
}

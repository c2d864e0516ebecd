/*
 * Connects Question5Fragment's view fields to the views of its inflated layout and routes clicks
 * on the check, next and play views to onViewClicked through debouncing listeners. The clickable
 * views are kept in fields so that unbind can detach their listeners. The target field also marks
 * the binding's state: once unbind clears it, a second unbind throws.
 */
package com.zalrevo.vrschool.ui.fragment.test;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class Question5Fragment_ViewBinding implements Unbinder {
  private Question5Fragment target;

  private View clickCheckView;

  private View clickNextView;

  private View clickPlayView;

  /**
   * Each required lookup fails if the id is absent from source, and the quoted string names the
   * field or method in that error.
   */
  public Question5Fragment_ViewBinding(final Question5Fragment target, View source) {
    this.target = target;

    View view;
    target.listQuestion = Utils.findRequiredViewAsType(source, R.id.list_question, "field 'listQuestion'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.click_check, "field 'clickCheck' and method 'onViewClicked'");
    target.clickCheck = Utils.castView(view, R.id.click_check, "field 'clickCheck'", Button.class);
    clickCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_next, "field 'clickNext' and method 'onViewClicked'");
    target.clickNext = Utils.castView(view, R.id.click_next, "field 'clickNext'", Button.class);
    clickNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.displayGifPlay = Utils.findRequiredViewAsType(source, R.id.display_gif_play, "field 'displayGifPlay'", ImageView.class);
    // The play view gets a click listener but no field, so the fragment holds no reference to it.
    view = Utils.findRequiredView(source, R.id.click_play, "method 'onViewClicked'");
    clickPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fragment's view fields and removes the three click listeners, so views from a
   * destroyed layout stay neither referenced nor clickable.
   */
  @Override
  public void unbind() {
    Question5Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listQuestion = null;
    target.clickCheck = null;
    target.clickNext = null;
    target.displayGifPlay = null;

    clickCheckView.setOnClickListener(null);
    clickCheckView = null;
    clickNextView.setOnClickListener(null);
    clickNextView = null;
    clickPlayView.setOnClickListener(null);
    clickPlayView = null;
  }
}

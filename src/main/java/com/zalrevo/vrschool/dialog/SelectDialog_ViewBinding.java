/*
 * Connects SelectDialog's views to its fields and click handler. The constructor fills
 * recyclerView and sends clicks on click_cancel to onViewClicked, and unbind clears both so the
 * dialog no longer holds the views.
 */
package com.zalrevo.vrschool.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class SelectDialog_ViewBinding implements Unbinder {
  private SelectDialog target;

  private View clickCancelView;

  public SelectDialog_ViewBinding(SelectDialog target) {
    // Searches the whole window's decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectDialog_ViewBinding(final SelectDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.click_cancel, "method 'onViewClicked'");
    clickCancelView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelectDialog target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    clickCancelView.setOnClickListener(null);
    clickCancelView = null;
  }
}

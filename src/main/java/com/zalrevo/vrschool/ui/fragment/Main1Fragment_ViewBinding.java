/*
 * Binds Main1Fragment's layout. The constructor stores nine typed views into the fragment's fields
 * and sends clicks on the drop-title and join-class views to onViewClicked. It keeps those two
 * views so unbind can remove their listeners. unbind may run once: it nulls the fields and
 * listener references, and a second call throws IllegalStateException.
 */
package com.zalrevo.vrschool.ui.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class Main1Fragment_ViewBinding implements Unbinder {
  private Main1Fragment target;

  private View viewClickDropTitle;

  private View viewClickJoinClass;

  public Main1Fragment_ViewBinding(final Main1Fragment target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong type makes Utils throw IllegalStateException quoting the field name,
    // stopping binding at that view.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.displayUnCompleteCard = Utils.findRequiredViewAsType(source, R.id.display_un_complete_card, "field 'displayUnCompleteCard'", CardView.class);
    target.displayCompleteCard = Utils.findRequiredViewAsType(source, R.id.display_complete_card, "field 'displayCompleteCard'", CardView.class);
    target.displayUnComplete = Utils.findRequiredViewAsType(source, R.id.display_un_complete, "field 'displayUnComplete'", TextView.class);
    target.displayComplete = Utils.findRequiredViewAsType(source, R.id.display_complete, "field 'displayComplete'", TextView.class);
    target.displayDropList = Utils.findRequiredViewAsType(source, R.id.display_drop_list, "field 'displayDropList'", TextView.class);
    target.displayArrow = Utils.findRequiredViewAsType(source, R.id.display_arrow, "field 'displayArrow'", ImageView.class);
    target.displayContent = Utils.findRequiredViewAsType(source, R.id.display_content, "field 'displayContent'", LinearLayout.class);
    target.displayEmpty = Utils.findRequiredViewAsType(source, R.id.display_empty, "field 'displayEmpty'", LinearLayout.class);
    // Both clickable views are bound for their click only, with no fragment field. They route to
    // the same onViewClicked, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.click_drop_title, "method 'onViewClicked'");
    viewClickDropTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_join_class, "method 'onViewClicked'");
    viewClickJoinClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Main1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.displayUnCompleteCard = null;
    target.displayCompleteCard = null;
    target.displayUnComplete = null;
    target.displayComplete = null;
    target.displayDropList = null;
    target.displayArrow = null;
    target.displayContent = null;
    target.displayEmpty = null;

    // Removing the listeners drops the views' hold on the fragment, which each anonymous listener
    // captures.
    viewClickDropTitle.setOnClickListener(null);
    viewClickDropTitle = null;
    viewClickJoinClass.setOnClickListener(null);
    viewClickJoinClass = null;
  }
}

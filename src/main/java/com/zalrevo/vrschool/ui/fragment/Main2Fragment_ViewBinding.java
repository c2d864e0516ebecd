package com.zalrevo.vrschool.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zalrevo.vrschool.R;

public class Main2Fragment_ViewBinding implements Unbinder {
  private Main2Fragment target;

  private View clickDropTitleView;

  @UiThread
  public Main2Fragment_ViewBinding(final Main2Fragment target, View source) {
    this.target = target;

    View view;
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.displayDropList = Utils.findRequiredViewAsType(source, R.id.display_drop_list, "field 'displayDropList'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.displayArrow = Utils.findRequiredViewAsType(source, R.id.display_arrow, "field 'displayArrow'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.click_drop_title, "method 'onViewClicked'");
    clickDropTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Main2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.displayDropList = null;
    target.appBarLayout = null;
    target.displayArrow = null;
    target.recyclerView = null;

    clickDropTitleView.setOnClickListener(null);
    clickDropTitleView = null;
  }
}

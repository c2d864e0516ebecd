package com.zalrevo.vrschool.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class Main2FragmentBk_ViewBinding implements Unbinder {
  private Main2FragmentBk target;

  @UiThread
  public Main2FragmentBk_ViewBinding(Main2FragmentBk target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.displayPromptCard = Utils.findRequiredViewAsType(source, R.id.display_prompt_card, "field 'displayPromptCard'", CardView.class);
    target.displayNoticeCard = Utils.findRequiredViewAsType(source, R.id.display_notice_card, "field 'displayNoticeCard'", CardView.class);
    target.displayPrompt = Utils.findRequiredViewAsType(source, R.id.display_prompt, "field 'displayPrompt'", TextView.class);
    target.displayNotice = Utils.findRequiredViewAsType(source, R.id.display_notice, "field 'displayNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Main2FragmentBk target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.displayPromptCard = null;
    target.displayNoticeCard = null;
    target.displayPrompt = null;
    target.displayNotice = null;
  }
}

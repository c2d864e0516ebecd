/*
 * Connects Question6Fragment's ten view fields to the views of its inflated layout. Clicks on the
 * listen, record, recording, play and next views are routed to onViewClicked through debouncing
 * listeners. Those five clickable views are kept in fields so that unbind can detach their
 * listeners. Clearing target marks the binding as finished, and a second unbind throws.
 */
package com.zalrevo.vrschool.ui.fragment.test;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.zalrevo.vrschool.R;

public class Question6Fragment_ViewBinding implements Unbinder {
  private Question6Fragment target;

  /**
   * The clickable views are kept here rather than read back from the fragment, so that unbind can
   * still reach them after it has nulled the fragment's fields.
   */
  private View clickListenView;

  private View clickRecordView;

  private View clickRecordingView;

  private View clickPlayView;

  private View clickNextView;

  /**
   * Looks up each view by id in source, throwing a descriptive error if a required one is missing,
   * and casts it to the declared field type. It then assigns the views to the fragment and
   * attaches the click listeners. The fragment's initView reads several of these views, so the
   * binding has to run before it.
   */
  public Question6Fragment_ViewBinding(final Question6Fragment target, View source) {
    this.target = target;

    View view;
    // Display-only views such as the listen GIF get a field but no listener.
    target.displayGifListen = Utils.findRequiredViewAsType(source, R.id.display_gif_listen, "field 'displayGifListen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.click_listen, "field 'clickListen' and method 'onViewClicked'");
    target.clickListen = Utils.castView(view, R.id.click_listen, "field 'clickListen'", ImageView.class);
    clickListenView = view;
    // The debouncing listener ignores repeat taps that arrive in quick succession before
    // forwarding the click, which keeps record and stop from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_record, "field 'clickRecord' and method 'onViewClicked'");
    target.clickRecord = Utils.castView(view, R.id.click_record, "field 'clickRecord'", ImageView.class);
    clickRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_recording, "field 'clickRecording' and method 'onViewClicked'");
    target.clickRecording = Utils.castView(view, R.id.click_recording, "field 'clickRecording'", ImageView.class);
    clickRecordingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.displayGifPlay = Utils.findRequiredViewAsType(source, R.id.display_gif_play, "field 'displayGifPlay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.click_play, "field 'clickPlay' and method 'onViewClicked'");
    target.clickPlay = Utils.castView(view, R.id.click_play, "field 'clickPlay'", ImageView.class);
    clickPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Next is bound for clicks too, although the fragment's onViewClicked has no case for its id.
    view = Utils.findRequiredView(source, R.id.click_next, "field 'clickNext' and method 'onViewClicked'");
    target.clickNext = Utils.castView(view, R.id.click_next, "field 'clickNext'", Button.class);
    clickNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tip text, answer list and scene image are bound last; they get fields only and take no
    // clicks.
    target.displayTip = Utils.findRequiredViewAsType(source, R.id.display_tip, "field 'displayTip'", TextView.class);
    target.listAnswer = Utils.findRequiredViewAsType(source, R.id.list_answer, "field 'listAnswer'", RecyclerView.class);
    target.displayImage = Utils.findRequiredViewAsType(source, R.id.display_image, "field 'displayImage'", YLCircleImageView.class);
  }

  /**
   * Nulls all ten fragment fields and removes the five click listeners, so a destroyed layout is
   * neither referenced nor clickable.
   */
  @Override
  public void unbind() {
    Question6Fragment target = this.target;
    // A second unbind finds target already null and throws instead of touching the cleared views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayGifListen = null;
    target.clickListen = null;
    target.clickRecord = null;
    target.clickRecording = null;
    target.displayGifPlay = null;
    target.clickPlay = null;
    target.clickNext = null;
    target.displayTip = null;
    target.listAnswer = null;
    target.displayImage = null;

    clickListenView.setOnClickListener(null);
    clickListenView = null;
    clickRecordView.setOnClickListener(null);
    clickRecordView = null;
    clickRecordingView.setOnClickListener(null);
    clickRecordingView = null;
    clickPlayView.setOnClickListener(null);
    clickPlayView = null;
    clickNextView.setOnClickListener(null);
    clickNextView = null;
  }
}

/*
 * Binds Question1Fragment's views by id and routes clicks on its five buttons to onViewClicked,
 * then undoes all of this in unbind.
 */
package com.zalrevo.vrschool.ui.fragment.test;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class Question1Fragment_ViewBinding implements Unbinder {
  private Question1Fragment target;

  /**
   * Clickable views are kept here only so unbind can detach their listeners.
   */
  private View clickListenView;

  private View clickRecordView;

  private View clickRecordingView;

  private View clickPlayView;

  private View clickNextView;

  /**
   * Each lookup throws if the id is missing or the view has the wrong type, so the layout must
   * contain every id listed. Clickable views get a DebouncingOnClickListener, which drops rapid
   * repeat clicks before they reach onViewClicked.
   */
  public Question1Fragment_ViewBinding(final Question1Fragment target, View source) {
    this.target = target;

    target.displayCard = Utils.findRequiredViewAsType(source, R.id.display_card, "field 'displayCard'", CardView.class);
    // The field clickImage is bound to the id display_image, not to a click id, and it gets no
    // click listener.
    target.clickImage = Utils.findRequiredViewAsType(source, R.id.display_image, "field 'clickImage'", ImageView.class);
    target.displayGifListen = Utils.findRequiredViewAsType(source, R.id.display_gif_listen, "field 'displayGifListen'", ImageView.class);
    View view;
    // Looked up as a plain View first so the same instance can be cast into the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.click_listen, "field 'clickListen' and method 'onViewClicked'");
    target.clickListen = Utils.castView(view, R.id.click_listen, "field 'clickListen'", ImageView.class);
    clickListenView = view;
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
    // Next is routed to onViewClicked like the others, where click_next takes no action.
    view = Utils.findRequiredView(source, R.id.click_next, "field 'clickNext' and method 'onViewClicked'");
    target.clickNext = Utils.castView(view, R.id.click_next, "field 'clickNext'", Button.class);
    clickNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.displayBody = Utils.findRequiredViewAsType(source, R.id.display_body, "field 'displayBody'", TextView.class);
    target.displayTip = Utils.findRequiredViewAsType(source, R.id.display_tip, "field 'displayTip'", TextView.class);
  }

  /**
   * Throws if called twice. Otherwise it clears the target reference, nulls every bound field and
   * removes each click listener, so no view keeps a reference to the fragment through its
   * listener.
   */
  @Override
  public void unbind() {
    Question1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayCard = null;
    target.clickImage = null;
    target.displayGifListen = null;
    target.clickListen = null;
    target.clickRecord = null;
    target.clickRecording = null;
    target.displayGifPlay = null;
    target.clickPlay = null;
    target.clickNext = null;
    target.displayBody = null;
    target.displayTip = null;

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

/*
 * Wires the views of one message list row into a MessageAdapter.ViewHolder's fields and later
 * clears them. The constructor looks up each view by id in the row view and stores it on the
 * holder; unbind drops the holder and nulls every field, and may run only once.
 */
package com.zalrevo.vrschool.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class MessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageAdapter.ViewHolder target;

  /**
   * Each lookup fails if the id is missing from source or the view found there has another type.
   */
  public MessageAdapter$ViewHolder_ViewBinding(MessageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemDatetime = Utils.findRequiredViewAsType(source, R.id.item_datetime, "field 'itemDatetime'", TextView.class);
    target.itemClassName = Utils.findRequiredViewAsType(source, R.id.item_class_name, "field 'itemClassName'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.itemRedDot = Utils.findRequiredView(source, R.id.item_red_dot, "field 'itemRedDot'");
  }

  @Override
  public void unbind() {
    MessageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitle = null;
    target.itemDatetime = null;
    target.itemClassName = null;
    target.itemContent = null;
    target.itemRedDot = null;
  }
}

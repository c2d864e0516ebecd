/*
 * Connects a DeviceAdapter.ViewHolder to one device row. The constructor finds each view by id and
 * stores it in the holder, checking its type, and unbind sets those fields back to null. It runs
 * from the holder constructor's ButterKnife.bind call, before initView reads any field.
 */
package com.zalrevo.vrschool.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class DeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as cleared.
   */
  private DeviceAdapter.ViewHolder target;

  @UiThread
  public DeviceAdapter$ViewHolder_ViewBinding(DeviceAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the given class;
    // the quoted field name goes into that error message.
    target.itemIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'itemIcon'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemDisplaySn = Utils.findRequiredViewAsType(source, R.id.item_display_sn, "field 'itemDisplaySn'", TextView.class);
    target.itemDisplayBindDate = Utils.findRequiredViewAsType(source, R.id.item_display_bind_date, "field 'itemDisplayBindDate'", TextView.class);
    target.itemDisplayBindPassword = Utils.findRequiredViewAsType(source, R.id.item_display_bind_password, "field 'itemDisplayBindPassword'", TextView.class);
    target.itemClickAction1 = Utils.findRequiredViewAsType(source, R.id.item_click_action_1, "field 'itemClickAction1'", TextView.class);
    target.itemClickAction2 = Utils.findRequiredViewAsType(source, R.id.item_click_action_2, "field 'itemClickAction2'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIcon = null;
    target.itemName = null;
    target.itemDisplaySn = null;
    target.itemDisplayBindDate = null;
    target.itemDisplayBindPassword = null;
    target.itemClickAction1 = null;
    target.itemClickAction2 = null;
  }
}

/*
 * Binds the views of one class row into a MineClassAdapter.ViewHolder, looking each one up by id
 * in the row view, with the avatar typed as a CircleImageView. unbind later clears the holder's
 * five fields and the stored target, and a second call throws because the target is already null.
 */
package com.zalrevo.vrschool.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineClassAdapter.ViewHolder target;

  /**
   * A missing id or a view of the wrong type makes the lookup fail at bind time, so the
   * item_mine_class layout must keep all five of these ids.
   */
  public MineClassAdapter$ViewHolder_ViewBinding(MineClassAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemAvatar = Utils.findRequiredViewAsType(source, R.id.item_avatar, "field 'itemAvatar'", CircleImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemTeacherName = Utils.findRequiredViewAsType(source, R.id.item_teacher_name, "field 'itemTeacherName'", TextView.class);
    target.itemEducator = Utils.findRequiredViewAsType(source, R.id.item_educator, "field 'itemEducator'", TextView.class);
    target.itemStatus = Utils.findRequiredViewAsType(source, R.id.item_status, "field 'itemStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    MineClassAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAvatar = null;
    target.itemName = null;
    target.itemTeacherName = null;
    target.itemEducator = null;
    target.itemStatus = null;
  }
}

/*
 * Connects the row views of one time-table item to its ViewHolder fields and later releases them.
 * The constructor is reached through ButterKnife.bind in the holder's constructor. It looks up
 * each view by id inside the row and stores it in the matching holder field. unbind clears those
 * same fields again, and a binding can be unbound only once.
 */
package com.zalrevo.vrschool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TimeTableAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind sets this to null, which is how a second unbind is detected.
     */
    private TimeTableAdapter.ViewHolder target;

    @UiThread
    public TimeTableAdapter$ViewHolder_ViewBinding(TimeTableAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or the view is not of the named
        // class; the quoted field name only goes into that error message.
        target.itemTimeStatus = Utils.findRequiredViewAsType(source, R.id.item_time_status, "field 'itemTimeStatus'", ImageView.class);
        target.itemDisplayDate = Utils.findRequiredViewAsType(source, R.id.item_display_date, "field 'itemDisplayDate'", TextView.class);
        target.displayAvatar = Utils.findRequiredViewAsType(source, R.id.display_avatar, "field 'displayAvatar'", CircleImageView.class);
        target.clickStartPreview = Utils.findRequiredViewAsType(source, R.id.click_start_preview, "field 'clickStartPreview'", TextView.class);
        target.clickModifyOrder = Utils.findRequiredViewAsType(source, R.id.click_modify_order, "field 'clickModifyOrder'", CardView.class);
        target.clickCancelOrder = Utils.findRequiredViewAsType(source, R.id.click_cancel_order, "field 'clickCancelOrder'", CardView.class);
        target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
        target.itemTeacherName = Utils.findRequiredViewAsType(source, R.id.item_teacher_name, "field 'itemTeacherName'", TextView.class);
        target.itemCourseSeries = Utils.findRequiredViewAsType(source, R.id.item_series, "field 'itemCourseSeries'", TextView.class);
        target.itemCourseCourse = Utils.findRequiredViewAsType(source, R.id.item_course, "field 'itemCourseCourse'", TextView.class);
        target.itemStatus = Utils.findRequiredViewAsType(source, R.id.item_status, "field 'itemStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimeTableAdapter.ViewHolder target = this.target;
        // The reference is cleared before the fields are nulled, so a repeated unbind fails here
        // instead of touching the holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemTimeStatus = null;
        target.itemDisplayDate = null;
        target.displayAvatar = null;
        target.clickStartPreview = null;
        target.clickModifyOrder = null;
        target.clickCancelOrder = null;
        target.itemTime = null;
        target.itemTeacherName = null;
        target.itemCourseSeries = null;
        target.itemCourseCourse = null;
        target.itemStatus = null;
    }
}

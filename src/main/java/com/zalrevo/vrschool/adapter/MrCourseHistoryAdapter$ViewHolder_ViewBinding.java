/*
 * Binds the twelve child views of one MrCourseHistoryAdapter row to the fields of its ViewHolder,
 * and releases them again. The constructor looks up each view by id in the row view and assigns it
 * to the holder. unbind clears the stored target first and then nulls every field, so it can run
 * only once per binding.
 */
package com.zalrevo.vrschool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MrCourseHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
	/**
	 * Holder being filled. The constructor sets it and unbind sets it to null, which is how a
	 * second unbind is detected.
	 */
	private MrCourseHistoryAdapter.ViewHolder target;

	@UiThread
	public MrCourseHistoryAdapter$ViewHolder_ViewBinding(MrCourseHistoryAdapter.ViewHolder target, View source) {
		this.target = target;

		// Each lookup throws if the id is missing from the row layout or the view there has
		// another type; the quoted field name goes into that error message.
		target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
		target.itemStatus = Utils.findRequiredViewAsType(source, R.id.item_status, "field 'itemStatus'", TextView.class);
		target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
		target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
		target.itemAvatar = Utils.findRequiredViewAsType(source, R.id.item_avatar, "field 'itemAvatar'", CircleImageView.class);
		target.itemTeacherName = Utils.findRequiredViewAsType(source, R.id.item_teacher_name, "field 'itemTeacherName'", TextView.class);
		target.itemClickCancel = Utils.findRequiredViewAsType(source, R.id.item_click_cancel, "field 'itemClickCancel'", TextView.class);
		target.itemClickPreview = Utils.findRequiredViewAsType(source, R.id.item_click_preview, "field 'itemClickPreview'", TextView.class);
		target.itemClickReport = Utils.findRequiredViewAsType(source, R.id.item_click_report, "field 'itemClickReport'", TextView.class);
		target.itemClickLive = Utils.findRequiredViewAsType(source, R.id.item_click_live, "field 'itemClickLive'", TextView.class);
		target.itemClickReplay = Utils.findRequiredViewAsType(source, R.id.item_click_replay, "field 'itemClickReplay'", TextView.class);
		target.itemClickEvaluate = Utils.findRequiredViewAsType(source, R.id.item_click_evaluate, "field 'itemClickEvaluate'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MrCourseHistoryAdapter.ViewHolder target = this.target;
		// A second unbind on the same binding fails here instead of doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields drops the holder's references to the row's views.
		target.itemTime = null;
		target.itemStatus = null;
		target.itemName = null;
		target.itemContent = null;
		target.itemAvatar = null;
		target.itemTeacherName = null;
		target.itemClickCancel = null;
		target.itemClickPreview = null;
		target.itemClickReport = null;
		target.itemClickLive = null;
		target.itemClickReplay = null;
		target.itemClickEvaluate = null;
	}
}

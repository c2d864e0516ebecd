/*
 * Binds the views of one QuestMessageAdapter row to its ViewHolder by id and nulls them again on
 * unbind. A second unbind throws because the stored target is cleared first.
 */
package com.zalrevo.vrschool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class QuestMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
	private QuestMessageAdapter.ViewHolder target;

	@UiThread
	public QuestMessageAdapter$ViewHolder_ViewBinding(QuestMessageAdapter.ViewHolder target, View source) {
		this.target = target;

		// The red dot is looked up as a plain View, so any view type at that id is accepted; only
		// its existence is required.
		target.itemRedDot = Utils.findRequiredView(source, R.id.item_red_dot, "field 'itemRedDot'");
		target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
		target.itemDatetime = Utils.findRequiredViewAsType(source, R.id.item_datetime, "field 'itemDatetime'", TextView.class);
		target.itemClassName = Utils.findRequiredViewAsType(source, R.id.item_class_name, "field 'itemClassName'", TextView.class);
		// The two content containers are bound as FrameLayout and LinearLayout, and the lookup
		// throws if the layout uses other types there.
		target.itemContent1 = Utils.findRequiredViewAsType(source, R.id.item_content1, "field 'itemContent1'", FrameLayout.class);
		target.itemContent2 = Utils.findRequiredViewAsType(source, R.id.item_content2, "field 'itemContent2'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		QuestMessageAdapter.ViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.itemRedDot = null;
		target.itemTitle = null;
		target.itemDatetime = null;
		target.itemClassName = null;
		target.itemContent1 = null;
		target.itemContent2 = null;
	}
}

/*
 * Binds the single result view of a QuestResultAdapter row by id and nulls it on unbind. A missing
 * id throws at bind time, and a second unbind throws because the stored target is cleared first.
 */
package com.zalrevo.vrschool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class QuestResultAdapter$ViewHolder_ViewBinding implements Unbinder {
	private QuestResultAdapter.ViewHolder target;

	@UiThread
	public QuestResultAdapter$ViewHolder_ViewBinding(QuestResultAdapter.ViewHolder target, View source) {
		this.target = target;

		target.itemQuestResult = Utils.findRequiredViewAsType(source, R.id.item_quest_result, "field 'itemQuestResult'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		QuestResultAdapter.ViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.itemQuestResult = null;
	}
}

/*
 * Binds the answer blank text view and the image view of a Question10QuestionAdapter row by id and
 * nulls them on unbind. Lookups throw if an id is missing or has another type, and a second unbind
 * throws because the stored target is cleared first.
 */
package com.zalrevo.vrschool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class Question10QuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
	private Question10QuestionAdapter.ViewHolder target;

	@UiThread
	public Question10QuestionAdapter$ViewHolder_ViewBinding(Question10QuestionAdapter.ViewHolder target, View source) {
		this.target = target;

		target.itemAnswerBlank = Utils.findRequiredViewAsType(source, R.id.item_answer_blank, "field 'itemAnswerBlank'", TextView.class);
		target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		Question10QuestionAdapter.ViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.itemAnswerBlank = null;
		target.itemImage = null;
	}
}

/*
 * Assigns Question8Fragment's three view fields from the root view by id and sets them back to
 * null on unbind.
 */
package com.zalrevo.vrschool.ui.fragment.test;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.zalrevo.vrschool.R;

public class Question8Fragment_ViewBinding implements Unbinder {
    private Question8Fragment target;

    public Question8Fragment_ViewBinding(Question8Fragment target, View source) {
        this.target = target;

        // A missing id or a view of another type raises an exception naming the field.
        target.listAnswer = Utils.findRequiredViewAsType(source, R.id.list_answer, "field 'listAnswer'", RecyclerView.class);
        target.displayImage = Utils.findRequiredViewAsType(source, R.id.display_image, "field 'displayImage'", YLCircleImageView.class);
        target.clickNext = Utils.findRequiredViewAsType(source, R.id.click_next, "field 'clickNext'", Button.class);
    }

    @Override
    public void unbind() {
        Question8Fragment target = this.target;
        // A second unbind throws, since the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listAnswer = null;
        target.displayImage = null;
        target.clickNext = null;
    }
}

/*
 * Connects ClassTimeTitleAdapter.ViewHolder to its day cell: the constructor, run when the holder
 * calls ButterKnife.bind, looks up itemDate and then itemWeek, and unbind empties both.
 */
package com.zalrevo.vrschool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

/**
 * Binds the day cell's fields by id and clears them on unbind.
 */
public class ClassTimeTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ClassTimeTitleAdapter.ViewHolder target;

    @UiThread
    public ClassTimeTitleAdapter$ViewHolder_ViewBinding(ClassTimeTitleAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming its field, if the id is missing or the view is not a
        // TextView; a failure here stops the binding before itemWeek is set.
        target.itemDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'itemDate'", TextView.class);
        target.itemWeek = Utils.findRequiredViewAsType(source, R.id.item_week, "field 'itemWeek'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassTimeTitleAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second unbind stops at the check above.
        this.target = null;

        target.itemDate = null;
        target.itemWeek = null;
    }
}

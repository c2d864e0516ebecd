/*
 * Connects ClassTimeAdapter.ViewHolder to its cell: the constructor, run when the holder calls
 * ButterKnife.bind, looks up itemTime and then itemStatus, and unbind empties both.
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
 * Binds the time cell's fields by id and clears them on unbind.
 */
public class ClassTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ClassTimeAdapter.ViewHolder target;

    @UiThread
    public ClassTimeAdapter$ViewHolder_ViewBinding(ClassTimeAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming its field, if the id is missing or the view is not a
        // TextView; a failure here stops the binding before itemStatus is set.
        target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
        target.itemStatus = Utils.findRequiredViewAsType(source, R.id.item_status, "field 'itemStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassTimeAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second unbind stops at the check above.
        this.target = null;

        target.itemTime = null;
        target.itemStatus = null;
    }
}

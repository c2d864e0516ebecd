/*
 * Connects ArGameCircleAdapter.ViewHolder to its row: the constructor, run when the holder calls
 * ButterKnife.bind, looks up itemContent, and unbind empties it again.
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
 * Binds the AR circle row's text by id and clears it on unbind.
 */
public class ArGameCircleAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ArGameCircleAdapter.ViewHolder target;

    @UiThread
    public ArGameCircleAdapter$ViewHolder_ViewBinding(ArGameCircleAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws, with field 'itemContent' in the message, when the row has no item_content view
        // or that view is not a TextView.
        target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArGameCircleAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field means a second unbind stops at the check above.
        this.target = null;

        target.itemContent = null;
    }
}

/*
 * Connects ArGameListAdapter.ViewHolder to its cell: the constructor, run when the holder calls
 * ButterKnife.bind, looks up itemCover, and unbind empties it again.
 */
package com.zalrevo.vrschool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

/**
 * Binds the AR game cell's cover by id and clears it on unbind.
 */
public class ArGameListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ArGameListAdapter.ViewHolder target;

    @UiThread
    public ArGameListAdapter$ViewHolder_ViewBinding(ArGameListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws, with field 'itemCover' in the message, when the cell has no item_cover view or
        // that view is not an ImageView.
        target.itemCover = Utils.findRequiredViewAsType(source, R.id.item_cover, "field 'itemCover'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArGameListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field means a second unbind stops at the check above.
        this.target = null;

        target.itemCover = null;
    }
}

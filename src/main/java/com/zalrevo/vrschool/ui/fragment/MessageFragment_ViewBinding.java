/*
 * Assigns the fragment's two view fields from the inflated layout, failing in
 * Utils.findRequiredViewAsType if either id is missing or has the wrong type, and clears both on
 * unbind.
 */
package com.zalrevo.vrschool.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zalrevo.vrschool.R;

public class MessageFragment_ViewBinding implements Unbinder {
    private MessageFragment target;

    @UiThread
    public MessageFragment_ViewBinding(MessageFragment target, View source) {
        this.target = target;

        target.listMessage = Utils.findRequiredViewAsType(source, R.id.list_message, "field 'listMessage'", LRecyclerView.class);
        target.displayEmpty = Utils.findRequiredViewAsType(source, R.id.display_empty, "field 'displayEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MessageFragment target = this.target;
        // A second unbind throws, because target is set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listMessage = null;
        target.displayEmpty = null;
    }
}

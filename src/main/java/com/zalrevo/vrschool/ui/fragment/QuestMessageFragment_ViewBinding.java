/*
 * Binds the fragment's two views from its inflated layout and clears them again. The constructor
 * looks up the list and the empty view by id, checks their types, and writes them into the
 * fragment's package-private fields.
 */
package com.zalrevo.vrschool.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zalrevo.vrschool.R;

public class QuestMessageFragment_ViewBinding implements Unbinder {
    private QuestMessageFragment target;

    public QuestMessageFragment_ViewBinding(QuestMessageFragment target, View source) {
        this.target = target;

        target.listMessage = Utils.findRequiredViewAsType(source, R.id.list_message, "field 'listMessage'", LRecyclerView.class);
        target.displayEmpty = Utils.findRequiredViewAsType(source, R.id.display_empty, "field 'displayEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        QuestMessageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping target first makes any second unbind call throw instead of clearing fields
        // again.
        this.target = null;

        target.listMessage = null;
        target.displayEmpty = null;
    }
}

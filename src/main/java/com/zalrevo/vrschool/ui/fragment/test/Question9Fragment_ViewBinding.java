/*
 * Sets Question9Fragment's two lists and its Next button from the root view by id, and clears them
 * on unbind.
 */
package com.zalrevo.vrschool.ui.fragment.test;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class Question9Fragment_ViewBinding implements Unbinder {
    private Question9Fragment target;

    public Question9Fragment_ViewBinding(Question9Fragment target, View source) {
        this.target = target;

        // A lookup throws with the field name if an id is missing or the view has another type.
        target.listWords = Utils.findRequiredViewAsType(source, R.id.list_words, "field 'listWords'", RecyclerView.class);
        target.listChoose = Utils.findRequiredViewAsType(source, R.id.list_choose, "field 'listChoose'", RecyclerView.class);
        target.clickNext = Utils.findRequiredViewAsType(source, R.id.click_next, "field 'clickNext'", Button.class);
    }

    @Override
    public void unbind() {
        Question9Fragment target = this.target;
        // Only the first unbind succeeds; later calls throw because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listWords = null;
        target.listChoose = null;
        target.clickNext = null;
    }
}

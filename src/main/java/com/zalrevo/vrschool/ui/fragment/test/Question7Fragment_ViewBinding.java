/*
 * Wires the six view fields of Question7Fragment to views found by id in the given root view, and
 * sets them back to null on unbind.
 */
package com.zalrevo.vrschool.ui.fragment.test;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class Question7Fragment_ViewBinding implements Unbinder {
    private Question7Fragment target;

    public Question7Fragment_ViewBinding(Question7Fragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the layout lacks that id or the
        // view has another type, so the layout must hold all six views.
        target.listAnswer = Utils.findRequiredViewAsType(source, R.id.list_answer, "field 'listAnswer'", RecyclerView.class);
        target.clickCheck = Utils.findRequiredViewAsType(source, R.id.click_check, "field 'clickCheck'", Button.class);
        target.displayContent = Utils.findRequiredViewAsType(source, R.id.display_content, "field 'displayContent'", TextView.class);
        target.clickNext = Utils.findRequiredViewAsType(source, R.id.click_next, "field 'clickNext'", Button.class);
        target.displayGifPlay = Utils.findRequiredViewAsType(source, R.id.display_gif_play, "field 'displayGifPlay'", ImageView.class);
        target.clickPlay = Utils.findRequiredViewAsType(source, R.id.click_play, "field 'clickPlay'", ImageView.class);
    }

    @Override
    public void unbind() {
        Question7Fragment target = this.target;
        // unbind works once: target is cleared first, so a second call throws instead of nulling
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the bound views.
        target.listAnswer = null;
        target.clickCheck = null;
        target.displayContent = null;
        target.clickNext = null;
        target.displayGifPlay = null;
        target.clickPlay = null;
    }
}

/*
 * Looks up ArGameFaiDialog's view fields by resource id in a view tree and clears them again. The
 * one-argument constructor searches the dialog window's decor view, so the dialog's content must
 * already be set. unbind releases every field and can be called only once.
 */
package com.zalrevo.vrschool.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class ArGameFaiDialog_ViewBinding implements Unbinder {
    private ArGameFaiDialog target;

    public ArGameFaiDialog_ViewBinding(ArGameFaiDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public ArGameFaiDialog_ViewBinding(ArGameFaiDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or, for the typed lookups, the view has the
        // wrong class; the quoted field name labels the error.
        target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", FrameLayout.class);
        target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
        target.dialogTextContent = Utils.findRequiredViewAsType(source, R.id.dialog_text_content, "field 'dialogTextContent'", TextView.class);
        target.dialogClickLeft = Utils.findRequiredViewAsType(source, R.id.dialog_click_left, "field 'dialogClickLeft'", TextView.class);
        target.dialogDivide = Utils.findRequiredView(source, R.id.dialog_divide, "field 'dialogDivide'");
        target.dialogClickRight = Utils.findRequiredViewAsType(source, R.id.dialog_click_right, "field 'dialogClickRight'", TextView.class);
    }

    @Override
    public void unbind() {
        ArGameFaiDialog target = this.target;
        // Nulling target on the first unbind makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogContent = null;
        target.dialogTitle = null;
        target.dialogTextContent = null;
        target.dialogClickLeft = null;
        target.dialogDivide = null;
        target.dialogClickRight = null;
    }
}

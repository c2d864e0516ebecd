/*
 * Looks up ArGameDialog's view fields by resource id in a view tree and clears them again. The
 * one-argument constructor searches the dialog window's decor view, so the content view must
 * already be set. unbind nulls every field and may be called only once.
 */
package com.zalrevo.vrschool.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class ArGameDialog_ViewBinding implements Unbinder {
    private ArGameDialog target;

    public ArGameDialog_ViewBinding(ArGameDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public ArGameDialog_ViewBinding(ArGameDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted field name goes into the message; dialogDivide uses findRequiredView because its
        // field is a plain View.
        target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", FrameLayout.class);
        target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
        target.dialogTextContent = Utils.findRequiredViewAsType(source, R.id.dialog_text_content, "field 'dialogTextContent'", TextView.class);
        target.dialogClickLeft = Utils.findRequiredViewAsType(source, R.id.dialog_click_left, "field 'dialogClickLeft'", TextView.class);
        target.dialogDivide = Utils.findRequiredView(source, R.id.dialog_divide, "field 'dialogDivide'");
        target.dialogClickRight = Utils.findRequiredViewAsType(source, R.id.dialog_click_right, "field 'dialogClickRight'", TextView.class);
    }

    @Override
    public void unbind() {
        ArGameDialog target = this.target;
        // Because the first unbind nulls target, a second call throws.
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

/*
 * Looks up ImageDialog's two view fields by resource id and clears them. The decor-view
 * constructor needs the dialog's content to be set already. A missing view or a view of the wrong
 * type makes findRequiredViewAsType throw, and unbind may be called only once.
 */
package com.zalrevo.vrschool.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

import pl.droidsonroids.gif.GifImageView;

public class ImageDialog_ViewBinding implements Unbinder {
    private ImageDialog target;

    public ImageDialog_ViewBinding(ImageDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public ImageDialog_ViewBinding(ImageDialog target, View source) {
        this.target = target;

        target.dialogImage = Utils.findRequiredViewAsType(source, R.id.dialog_image, "field 'dialogImage'", GifImageView.class);
        target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes any second unbind throw.
        ImageDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogImage = null;
        target.dialogContent = null;
    }
}

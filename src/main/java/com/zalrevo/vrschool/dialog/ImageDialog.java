/*
 * Shows one image resource in a full-screen, title-less dialog that closes when its content area
 * is tapped. setDisplayImage can be called before or after the dialog is created: it always stores
 * the id, and onCreate applies the stored id once the views are bound.
 */
package com.zalrevo.vrschool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zalrevo.vrschool.R;

import pl.droidsonroids.gif.GifImageView;

public class ImageDialog extends Dialog {

    /**
     * -1 means no image; only ids greater than zero are ever passed to dialogImage.
     */
    private int imageResourceId = -1;

    private Context mContext;

    public ImageDialog(Context context) {
        super(context, R.style.image_dialog);
        this.mContext = context;
    }

    public void setDisplayImage(int imageResourceId) {
        this.imageResourceId = imageResourceId;
        // dialogImage stays null until onCreate binds it, so earlier calls only store the id for
        // later.
        if (dialogImage != null && imageResourceId > 0) {
            dialogImage.setImageResource(imageResourceId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_image, null);
        // Requested before setContentView, which the framework requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        ButterKnife.bind(this);
        // Re-applies an id stored before creation, now that the view exists.
        if (dialogImage != null && imageResourceId > 0) {
            dialogImage.setImageResource(imageResourceId);
        }
        dialogContent.setOnClickListener(view1 -> dismiss());
    }

    /**
     * Set by ImageDialog_ViewBinding during ButterKnife.bind; null before onCreate.
     */
    GifImageView dialogImage;
    LinearLayout dialogContent;
}

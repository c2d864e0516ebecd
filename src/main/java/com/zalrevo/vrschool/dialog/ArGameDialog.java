/*
 * Shows a full-screen, title-less dialog with a title, a body text and up to two buttons. Callers
 * set texts, colors and listeners through the setters before the dialog is first shown. onCreate
 * then reads those fields once, binds the views through ButterKnife and wires the clicks. Each
 * button dismisses the dialog and then calls its listener, while a tap on the dialogContent area
 * only dismisses. setButton derives button and divider visibility from which listeners were set.
 */
package com.zalrevo.vrschool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrevo.vrschool.R;

public class ArGameDialog extends Dialog {

    /**
     * A null or empty title or content leaves the layout's own text in place, because onCreate
     * sets text only when TextUtils.isEmpty is false.
     */
    private String titleString;
    private String contentString;

    private String leftString;
    private String rightString;

    private OnRightClickListener onRightClickListener;
    private OnLeftClickListener onLeftClickListener;

    /**
     * Opaque ARGB defaults for the button text; only the three-argument listener setters replace
     * them.
     */
    private int leftColor = 0xff808080;
    private int rightColor = 0xfff8b856;

    private Context mContext;

    public ArGameDialog(Context context) {
        super(context, R.style.image_dialog);
        this.mContext = context;
    }

    /**
     * Overloads Dialog.setTitle rather than overriding it and only stores the value, so it must
     * run before the dialog is first shown; returning this lets setContent be chained.
     */
    public ArGameDialog setTitle(String title) {
        this.titleString = title;
        return this;
    }

    public ArGameDialog setContent(String content) {
        this.contentString = content;
        return this;
    }

    /**
     * Setting a listener is what makes the right button visible in setButton; a null listener
     * hides it, and the text is applied only if non-empty.
     */
    public void setOnRightClickListener(String string, OnRightClickListener onRightClickListener) {
        this.onRightClickListener = onRightClickListener;
        this.rightString = string;
    }

    public void setOnRightClickListener(String string, OnRightClickListener onRightClickListener, int color) {
        this.onRightClickListener = onRightClickListener;
        this.rightString = string;
        this.rightColor = color;
    }

    public void setOnLeftClickListener(String string, OnLeftClickListener onLeftClickListener) {
        this.onLeftClickListener = onLeftClickListener;
        this.leftString = string;
    }

    public void setOnLeftClickListener(String string, OnLeftClickListener onLeftClickListener, int color) {
        this.onLeftClickListener = onLeftClickListener;
        this.leftString = string;
        this.leftColor = color;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to come before setContentView or the framework throws, so the
        // inflated view is attached only after the title feature is removed.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_ar_game, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);

        // Resizes the window to MATCH_PARENT in both directions after the content is set, so the
        // dialog covers the whole screen.
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        // Fills the view fields below through ArGameDialog_ViewBinding; every field use after this
        // line depends on it.
        ButterKnife.bind(this);
        if (!TextUtils.isEmpty(titleString)) {
            dialogTitle.setText(titleString);
        }
        if (!TextUtils.isEmpty(contentString)) {
            dialogTextContent.setText(contentString);
        }
        // Taps on the dialogContent area close the dialog without calling either listener.
        dialogContent.setOnClickListener(view1 -> dismiss());
        dialogClickLeft.setTextColor(leftColor);
        // Dismisses first, then notifies, so the listener runs while the dialog is already
        // closing.
        dialogClickLeft.setOnClickListener(view12 -> {
            dismiss();
            if (onLeftClickListener != null) {
                onLeftClickListener.onClick();
            }
        });
        if (!TextUtils.isEmpty(leftString)) {
            dialogClickLeft.setText(leftString);
        }
        dialogClickRight.setTextColor(rightColor);
        dialogClickRight.setOnClickListener(view13 -> {
            dismiss();
            if (onRightClickListener != null) {
                onRightClickListener.onClick();
            }
        });
        if (!TextUtils.isEmpty(rightString)) {
            dialogClickRight.setText(rightString);
        }
        setButton();
    }

    /**
     * Each button is visible only when its listener is set, and the divider only when both are;
     * for example, a left listener alone gives one visible button and no divider.
     */
    private void setButton() {
        if (onLeftClickListener != null) {
            dialogClickLeft.setVisibility(View.VISIBLE);
        } else {
            dialogClickLeft.setVisibility(View.GONE);
        }
        if (onRightClickListener != null) {
            dialogClickRight.setVisibility(View.VISIBLE);
        } else {
            dialogClickRight.setVisibility(View.GONE);
        }

        if (onLeftClickListener != null && onRightClickListener != null) {
            dialogDivide.setVisibility(View.VISIBLE);
        } else {
            dialogDivide.setVisibility(View.GONE);
        }
    }

    /**
     * Assigned by ArGameDialog_ViewBinding during ButterKnife.bind and cleared by its unbind; null
     * before onCreate.
     */
    TextView dialogTitle;
    TextView dialogTextContent;
    TextView dialogClickLeft;
    View dialogDivide;
    TextView dialogClickRight;
    FrameLayout dialogContent;

    public interface OnRightClickListener {
        void onClick();
    }

    public interface OnLeftClickListener {
        void onClick();
    }
}

/*
 * Mirrors ArGameDialog: a full-screen, title-less dialog built from the same dialog_ar_game
 * layout, with a title, body text and up to two buttons. Setters only store values, and onCreate
 * applies them once after ButterKnife binds the views. A button click dismisses the dialog, then
 * calls that button's listener, and a tap on the content area just dismisses. setButton hides any
 * button without a listener and shows the divider only when both buttons are present.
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

public class ArGameFaiDialog extends Dialog {

    /**
     * Empty or null strings keep whatever text the layout defines, since each is applied only when
     * TextUtils.isEmpty is false.
     */
    private String titleString;
    private String contentString;

    private String leftString;
    private String rightString;

    private OnRightClickListener onRightClickListener;
    private OnLeftClickListener onLeftClickListener;

    /**
     * ARGB button text colors used unless a three-argument listener setter supplies another.
     */
    private int leftColor = 0xff808080;
    private int rightColor = 0xfff8b856;

    private Context mContext;

    public ArGameFaiDialog(Context context) {
        super(context, R.style.image_dialog);
        this.mContext = context;
    }

    /**
     * Stores the title for onCreate and returns this for chaining; values set after the dialog is
     * created are not applied.
     */
    public ArGameFaiDialog setTitle(String title) {
        this.titleString = title;
        return this;
    }

    public ArGameFaiDialog setContent(String content) {
        this.contentString = content;
        return this;
    }

    /**
     * The listener decides visibility: setButton shows the right button only if this listener is
     * non-null.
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
        // The no-title feature must be requested before setContentView, which is why the view is
        // inflated first and attached afterwards.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_ar_game, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);

        // Forces the window to MATCH_PARENT width and height so the dialog fills the screen.
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        // Populates the view fields through ArGameFaiDialog_ViewBinding; the field accesses below
        // need this to have run.
        ButterKnife.bind(this);
        if (!TextUtils.isEmpty(titleString)) {
            dialogTitle.setText(titleString);
        }
        if (!TextUtils.isEmpty(contentString)) {
            dialogTextContent.setText(contentString);
        }
        // Tapping the surrounding content area closes the dialog and calls no listener.
        dialogContent.setOnClickListener(view1 -> dismiss());
        dialogClickLeft.setTextColor(leftColor);
        // The dialog is dismissed before the left listener runs; with no listener the click only
        // dismisses.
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
     * Example: with only a right listener, the left button and divider are GONE and the right
     * button is VISIBLE.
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
     * Filled by ButterKnife in onCreate and nulled by unbind; null until the dialog is created.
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

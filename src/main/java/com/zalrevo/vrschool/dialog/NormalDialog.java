/*
 * Builds a full-screen two-button confirmation dialog that is configured through setters before it
 * is shown. The setters only store the title, content, button labels, colours and click callbacks.
 * onCreate binds the views, copies the stored values onto them and then calls setButton, which
 * shows a button only when a callback was registered for it. Values set after onCreate has run do
 * not reach the views. Each button and the backdrop frame dismiss the dialog, and the buttons then
 * call their callback if one is present.
 */
package com.zalrevo.vrschool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrevo.vrschool.R;

public class NormalDialog extends Dialog {

    FrameLayout dialogContent;
    TextView dialogTitle;
    TextView dialogTextContent;
    TextView dialogClickLeft;
    View dialogDivide;
    TextView dialogClickRight;
    private Context mContext;
    /**
     * Null or empty strings leave the layout's own text in place, because onCreate skips them.
     */
    private String titleString, contentString, leftString, rightString;
    /**
     * Used for the left label unless the three-argument setOnLeftClickListener overload replaces
     * it; rightColor works the same way for the right label.
     */
    private int leftColor = 0xff808080;
    private int rightColor = 0xfff8b856;
    private OnRightClickListener onRightClickListener;
    private OnLeftClickListener onLeftClickListener;

    public NormalDialog(Context context) {
        super(context, R.style.image_dialog);
        mContext = context;
    }

    /**
     * Overloads Dialog.setTitle with a String parameter, so a String argument picks this version,
     * which only stores the text for onCreate instead of setting a window title; it returns this
     * so calls can be chained.
     */
    public NormalDialog setTitle(String titleString) {
        this.titleString = titleString;
        return this;
    }

    public NormalDialog setContent(String contentString) {
        this.contentString = contentString;
        return this;
    }

    /**
     * Passing a null listener hides the right button in setButton, whatever the label.
     */
    public void setOnRightClickListener(String rightString, OnRightClickListener onRightClickListener) {
        this.onRightClickListener = onRightClickListener;
        this.rightString = rightString;
    }

    public void setOnRightClickListener(String rightString, OnRightClickListener onRightClickListener, int color) {
        this.onRightClickListener = onRightClickListener;
        this.rightString = rightString;
        this.rightColor = color;
    }

    public void setOnLeftClickListener(String leftString, OnLeftClickListener onLeftClickListener) {
        this.onLeftClickListener = onLeftClickListener;
        this.leftString = leftString;
    }

    public void setOnLeftClickListener(String leftString, OnLeftClickListener onLeftClickListener, int color) {
        this.onLeftClickListener = onLeftClickListener;
        this.leftString = leftString;
        this.leftColor = color;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_normal, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(v);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        ButterKnife.bind(this);
        if (!TextUtils.isEmpty(titleString)) {
            dialogTitle.setText(titleString);
        }
        if (!TextUtils.isEmpty(contentString)) {
            dialogTextContent.setText(contentString);
        }
        dialogContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        dialogClickLeft.setTextColor(leftColor);
        dialogClickLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss is requested before the callback runs, so the callback starts while the
                // dialog is already closing.
                dismiss();
                if (onLeftClickListener != null) {
                    onLeftClickListener.onClick();
                }
            }
        });
        if (!TextUtils.isEmpty(leftString)) {
            dialogClickLeft.setText(leftString);
        }
        dialogClickRight.setTextColor(rightColor);
        dialogClickRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (onRightClickListener != null) {
                    onRightClickListener.onClick();
                }
            }
        });
        if (!TextUtils.isEmpty(rightString)) {
            dialogClickRight.setText(rightString);
        }

        setButton();
    }

    /**
     * For example, with only a right listener set, left is GONE, right is VISIBLE and the divider
     * is GONE; the divider shows only when both buttons do.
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

    public interface OnRightClickListener {
        void onClick();
    }

    public interface OnLeftClickListener {
        void onClick();
    }
}

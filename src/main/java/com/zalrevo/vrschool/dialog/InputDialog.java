/*
 * Asks the user for one line of text, optionally limited to a given character set, and hands it to
 * OnConfirmListener when confirmed. The constructors store the title, default text and listener.
 * onCreate builds a full-width, wrap-height dialog, fills the field and installs the filter.
 * onViewClicked handles cancel and confirm by view id, and confirm refuses text longer than
 * maxLength. Any later edit clears the error shown by a refused confirm.
 */
package com.zalrevo.vrschool.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatDialog;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrevo.vrschool.R;

public class InputDialog extends AppCompatDialog {

    private OnConfirmListener onConfirmListener;
    private String title;
    private String defaultString;
    private String regular;

    /**
     * Leaves title, defaultString and onConfirmListener null, so onCreate skips the hint, counter
     * and default text, and confirm notifies nobody.
     */
    public InputDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Read by the counter setup in onCreate and by the length check in onViewClicked; only the
     * check sees changes made after creation.
     */
    private int maxLength = 16;

    public InputDialog(Context context, String titleText, String defaultText, OnConfirmListener onConfirmListener) {
        super(context);
        title = titleText;
        defaultString = defaultText;
        this.onConfirmListener = onConfirmListener;
    }

    public InputDialog(Context context, String titleText, String defaultText, OnConfirmListener onConfirmListener, String regular) {
        super(context);
        title = titleText;
        defaultString = defaultText;
        this.onConfirmListener = onConfirmListener;
        this.regular = regular;
    }

    /**
     * Changes the counter only if called before the dialog is created, but the confirm check
     * always uses the current value.
     */
    public void setCounterMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_input, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        setCancelable(true);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        ButterKnife.bind(this);
        // The hint, counter limit and default text are set together and only when a title exists;
        // without a title the field starts empty even if defaultString is set.
        if (!TextUtils.isEmpty(title)) {
            displayTitleLayout.setHint(title);
            displayTitleLayout.setCounterMaxLength(maxLength);
            inputTitle.setText(defaultString);
            // Moves the cursor to the end of the default text.
            inputTitle.setSelection(inputTitle.getText().length());
        }
        // Each character of regular is an allowed character, not a pattern. Typed characters
        // outside it are rejected. The keyboard is told the input is text of the password variation.
        if (regular != null) {
            inputTitle.setKeyListener(new DigitsKeyListener()
            {
                @Override
                protected char[] getAcceptedChars()
                {
                    return regular.toCharArray();
                }

                @Override
                public int getInputType()
                {
                    return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                }
            });
        }
        inputTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // Clears a previous length error as soon as the text changes.
                displayTitleLayout.setErrorEnabled(false);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_cancel:
                dismiss();
                break;
            case R.id.click_confirm:
                // With the default maxLength of 16, 17 characters show the error and keep the
                // dialog open, while 16 pass.
                if (inputTitle.getText().toString().length() > maxLength) {
                    displayTitleLayout.setError("超过设定长度范围");
                    return;
                }
                // Closes before calling onConfirm, and the text is read from the field after
                // dismiss.
                dismiss();
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm(inputTitle.getText().toString());
                }
                break;
            default:
        }
    }

    /**
     * Used only after ButterKnife.bind in onCreate.
     */
    TextInputEditText inputTitle;
    TextInputLayout displayTitleLayout;
    TextView clickCancel;
    TextView clickConfirm;

    public interface OnConfirmListener {
        void onConfirm(String string);
    }
}

/*
 * Shows a full-width message dialog that back presses cannot dismiss, and accepts its text either
 * before or after the dialog is created. setMessage stores the text and, once onCreate has bound
 * the text view, also writes it straight to the view. onCreate applies any stored text after
 * binding.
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
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrevo.vrschool.R;

public class LoadingDialog extends Dialog {

    TextView dialogTvMessage;
    private Context mContext;
    private String mMessage;

    public LoadingDialog(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Null or empty text is ignored, so a message cannot be cleared through this method.
     */
    public void setMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            mMessage = message;
            if (dialogTvMessage != null) {
                dialogTvMessage.setText(mMessage);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_loading, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(v);
        setCancelable(false);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // Binding must follow setContentView, because the lookups search the window's views.
        ButterKnife.bind(this);
        if (!TextUtils.isEmpty(mMessage)) {
            dialogTvMessage.setText(mMessage);
        }
    }
}

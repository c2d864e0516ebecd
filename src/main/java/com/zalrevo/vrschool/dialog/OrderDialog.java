/*
 * Shows a full-screen course booking confirmation with a course name, a teacher name and a class
 * time, and reports confirmation through a callback. Values set before onCreate are stored and
 * applied after binding, and values set afterwards are also written straight to the bound views.
 * Confirm, back and the backdrop frame all dismiss the dialog, and only confirm calls the
 * listener.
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
import com.zalrevo.vrschool.utils.TimeUtil;

public class OrderDialog extends Dialog {

    FrameLayout dialogContent;
    TextView dialogName;
    TextView dialogTeacher;
    TextView dialogTime;
    TextView dialogClickBack;
    TextView dialogClickConfirm;
    private Context mContext;
    /**
     * Empty defaults mean onCreate leaves the layout's text unless a name was set.
     */
    private String courseName = "", teacherName = "";
    /**
     * Captured when the dialog object is created, so an unset time shows the moment of
     * construction.
     */
    private long classTime = System.currentTimeMillis();
    private OnConfirmListener onConfirmListener;

    public OrderDialog(Context context) {
        super(context, R.style.image_dialog);
        mContext = context;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
        if (dialogName != null) {
            dialogName.setText(courseName);
        }
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
        if (dialogTeacher != null) {
            dialogTeacher.setText(teacherName);
        }
    }

    /**
     * Takes the same unit as the System.currentTimeMillis default; the pattern MM-dd HH:mm is
     * handed to TimeUtil.stampToDate for display, giving text such as 03-03 14:05.
     */
    public void setClassTime(long classTime) {
        this.classTime = classTime;
        if (dialogTime != null) {
            dialogTime.setText(TimeUtil.stampToDate(classTime, "MM-dd HH:mm"));
        }
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_order, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(v);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        // Binding has to follow setContentView so the lookups find the inflated views.
        ButterKnife.bind(this);
        if (!TextUtils.isEmpty(courseName)) {
            dialogName.setText(courseName);
        }
        if (!TextUtils.isEmpty(teacherName)) {
            dialogTeacher.setText(teacherName);
        }
        // Unlike the names, the time is always written, because classTime always holds a value.
        dialogTime.setText(TimeUtil.stampToDate(classTime, "MM-dd HH:mm"));

        dialogContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        dialogClickConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss is requested before the callback runs.
                dismiss();
                onConfirmListener.onClick();
            }
        });
        dialogClickBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    public interface OnConfirmListener {
        void onClick();
    }
}

/*
 * Takes the mobile and code handed over as intent data 0 and 1, and enables OK once both password
 * fields hold at least six characters. On click it checks that nothing is empty and the two
 * entries match, then sends mobile, verification and password to FORGET_PASSWORD as request 0. On
 * success it logs the user out and ends on LoginActivity.
 */
package com.zalrevo.vrschool.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.base.BaseNetActivity;
import com.zalrevo.vrschool.dao.DaoUtil;
import com.zalrevo.vrschool.http.URL;

import http.Bean.BaseBean;

import java.util.HashMap;
import java.util.Map;

import utils.MessageUtils;
import utils.MyActivityManager;

/**
 * Reset password step 2: receives (mobile, code) from ResetPasswordActivity, takes the new
 * password twice (same rules as SetPasswordActivity) and PUTs it to FORGET_PASSWORD.
 */
public class ResetPassword2Activity extends BaseNetActivity {
    EditText inputPassword;
    EditText inputConfirmPassword;
    TextView clickOk;

    private String passwordString;
    private String confirmPasswordString;
    private String phoneString;
    private String codeString;

    @Override
    protected int getLayoutResourceId() {
        // The binding class requires input_password, input_confirm_password and click_ok in this
        // layout.
        return R.layout.activity_set_password;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A null or empty value here makes resetPassword stop at its first check, before any
        // request is sent.
        phoneString = getIntentData(0, String.class);
        codeString = getIntentData(1, String.class);
        setButtonStatus();
    }

    @Override
    protected void initListener() {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setButtonStatus();
            }
        };
        inputPassword.addTextChangedListener(watcher);
        inputConfirmPassword.addTextChangedListener(watcher);
    }

    private void setButtonStatus() {
        // This is a length gate only: "abcdef" twice enables OK, and so do "abcdef" and "abcdeg",
        // which the equals check refuses later.
        if (inputPassword.getText().toString().length() >= 6 && inputConfirmPassword.getText().toString().length() >= 6) {
            clickOk.setEnabled(true);
        } else {
            clickOk.setEnabled(false);
        }
    }

    private void resetPassword() {
        passwordString = inputPassword.getText().toString();
        confirmPasswordString = inputConfirmPassword.getText().toString();

        if (TextUtils.isEmpty(phoneString)) {
            MessageUtils.showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(codeString)) {
            MessageUtils.showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(passwordString)) {
            MessageUtils.showToast("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(confirmPasswordString)) {
            MessageUtils.showToast("请确认密码");
            return;
        }
        // An exact, case-sensitive comparison, reached only once both fields are known to be
        // non-empty.
        if (!passwordString.equals(confirmPasswordString)) {
            MessageUtils.showToast("两次输入的密码不一致");
            return;
        }
        showLoading("提交中,请稍后");
        Map<String, Object> data = new HashMap<>();
        data.put("mobile", phoneString);
        // The SMS code travels under the key "verification"; put() gets this map with request id 0
        // and BaseBean as the reply class.
        data.put("verification", codeString);
        data.put("password", passwordString);
        put(URL.FORGET_PASSWORD, 0, data, BaseBean.class);
    }

    @Override
    public void onSuccess(Object data, int id) {
        // Only id 0 is ever sent from here, so any other id is ignored.
        if (id == 0) {
            MessageUtils.showToast("密码重置成功，请重新登录");
            // logged out as the settings' logout does; every other screen (a login screen too) closes
            DaoUtil.setLogin(false);
            // The 0 is the JPush request sequence number, echoed back in its callback, not a user
            // id.
            JPushInterface.deleteAlias(this, 0);
            MyActivityManager.getInstance().finishAllActivity(getClass().getName());
            startActivityFinish(LoginActivity.class);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_ok:
                resetPassword();
                break;
        }
    }
}

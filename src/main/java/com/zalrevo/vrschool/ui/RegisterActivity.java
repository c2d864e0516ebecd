/*
 * Turns the get-code and next buttons on and off as the phone and code fields change. It sends the
 * phone number to GET_CODE as request 0 and shows the reply's message, then hands the typed mobile
 * and code to SetPasswordActivity. Here the code is only checked for being non-empty. A 60-second
 * resend lockout is kept in a static start time, so it outlives this activity instance; initView,
 * setButtonStatus and the timer all read or reset the button from it.
 */
package com.zalrevo.vrschool.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.base.BaseNetActivity;
import com.zalrevo.vrschool.http.URL;

import http.Bean.BaseBean;

import java.util.HashMap;
import java.util.Map;

import utils.AccountValidatorUtils;
import utils.MessageUtils;

/**
 * Register step 1: phone number and SMS code (same rules as ResetPasswordActivity), links to the
 * terms, then SetPasswordActivity with (mobile, code).
 */
public class RegisterActivity extends BaseNetActivity {
    EditText inputPhone;
    EditText inputCode;
    TextView clickGetCode;
    TextView clickNext;

    /**
     * Static, so every instance in the process shares it; it is 0 until the first request, so at
     * start the lockout test (now - 0 >= 60000) passes.
     */
    private static long countDownStartTime;
    private String mobileString;
    private String codeString;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setButtonStatus();
        // Resumes a lockout begun by an earlier instance: a request sent 20 s ago leaves 60000 -
        // 20000 = 40000 ms, so the timer restarts at 40 s instead of freeing the button.
        if (System.currentTimeMillis() - countDownStartTime < 60 * 1000) {
            startGetCodeCountDown(60 * 1000 - System.currentTimeMillis() + countDownStartTime);
        }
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
        inputPhone.addTextChangedListener(watcher);
        inputCode.addTextChangedListener(watcher);
    }

    private void setButtonStatus() {
        if (inputPhone.getText().toString().length() == 11) {//手机号正确后才能获取验证码
            // The get-code button turns on only with 11 characters typed and no lockout running;
            // during a lockout this branch leaves it disabled until onFinish enables it.
            if (System.currentTimeMillis() - countDownStartTime >= 60 * 1000) {
                clickGetCode.setEnabled(true);
            }
        } else {
            clickGetCode.setEnabled(false);
        }
        // Next only needs both fields non-empty; the number's format is checked later, in next().
        if (inputPhone.getText().toString().length() > 0 && inputCode.getText()
                .toString().length() > 0) {
            clickNext.setEnabled(true);
        } else {
            clickNext.setEnabled(false);
        }
    }

    private void getCode() {
        mobileString = inputPhone.getText().toString();
        if (TextUtils.isEmpty(mobileString)) {
            MessageUtils.showToast("请输入手机号！");
            return;
        }
        if (!AccountValidatorUtils.isMobile(mobileString)) {
            MessageUtils.showToast("请输入正确的手机号！");
            return;
        }
        showLoading("获取验证码中,请稍后");
        // The lockout starts when the request is sent, not when it succeeds, so a failed request
        // still blocks a resend for 60 s.
        countDownStartTime = System.currentTimeMillis();
        startGetCodeCountDown(60 * 1000);
        Map<String, String> param = new HashMap<>();
        param.put("mobile", mobileString);
        get(URL.GET_CODE, 0, param, BaseBean.class);
    }

    private void next() {
        mobileString = inputPhone.getText().toString();
        codeString = inputCode.getText().toString();
        if (TextUtils.isEmpty(mobileString)) {
            MessageUtils.showToast("请输入手机号！");
            return;
        }
        if (!AccountValidatorUtils.isMobile(mobileString)) {
            MessageUtils.showToast("请输入正确的手机号！");
            return;
        }
        if (TextUtils.isEmpty(codeString)) {
            MessageUtils.showToast("请输入验证码！");
            return;
        }
        // Mobile and code go as intent data 0 and 1, in that order; finishing afterwards means
        // Back does not return to this screen.
        startActivity(SetPasswordActivity.class, mobileString, codeString);
        finish();
    }

    @Override
    public void onSuccess(Object data, int id) {
        BaseBean bean = (BaseBean) data;
        // Only request id 0 is sent from this screen; the toast shows the server's message text.
        if (id == 0) {//获取验证码成功
            MessageUtils.showToast(this, bean.getMessage());
        }
    }

    //验证码倒计时
    private void startGetCodeCountDown(long time) {
        clickGetCode.setEnabled(false);
        new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast binds before the division: 45300 ms becomes 45300 / 1000 = 45, so the
                // label reads 重新发送(45S).
                clickGetCode.setText("重新发送(" + (int) millisUntilFinished / 1000 + "S)");
            }

            @Override
            public void onFinish() {
                clickGetCode.setText("重新发送");
                clickGetCode.setEnabled(true);
            }
        }.start();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_get_code:
                getCode();
                break;
            case R.id.click_next:
                next();
                break;
            case R.id.click_use_term:
                startActivity(UseTermActivity.class);
                break;
            case R.id.click_private_term:
                startActivity(PrivateTermActivity.class);
                break;
        }
    }
}

/*
 * Collects a phone number and a verification code, then hands both to ResetPassword2Activity and
 * closes. Text watchers on both inputs call setButtonStatus, which decides when the get-code and
 * next buttons are enabled. getCode validates the number, records the static countDownStartTime,
 * starts a 60-second countdown and sends a GET request with id 0, whose reply onSuccess shows as a
 * toast. Because countDownStartTime is static, the cooldown outlives this screen, and initView
 * resumes whatever time is left when the screen is opened again.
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

public class ResetPasswordActivity extends BaseNetActivity {
    EditText inputPhone;
    EditText inputCode;
    TextView clickGetCode;
    TextView clickNext;

    /**
     * Static so it is shared by every instance; it stays zero until the first code request, so the
     * 60-second check passes on first use.
     */
    private static long countDownStartTime;
    private CountDownTimer countDownTimer;
    private String mobileString;
    private String codeString;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Resumes a cooldown begun on an earlier screen: if a code was requested 20 s ago, the
        // timer starts with 60000 - 20000 = 40000 ms left.
        if (System.currentTimeMillis() - countDownStartTime < 60 * 1000) {
            startGetCodeCountDown(60 * 1000 - System.currentTimeMillis() + countDownStartTime);
        }
    }

    @Override
    protected void initListener() {
        inputPhone.addTextChangedListener(new TextWatcher() {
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
        });
        inputCode.addTextChangedListener(new TextWatcher() {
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
        });
    }

    private void setButtonStatus() {
        // Only the length is checked here; the format check happens in getCode. While the cooldown
        // runs, an 11-character number does not re-enable the button, so typing cannot cut the
        // countdown short.
        if (inputPhone.getText().toString().length() == 11) {//手机号正确后才能获取验证码
            if (System.currentTimeMillis() - countDownStartTime >= 60 * 1000) {
                clickGetCode.setEnabled(true);
            }
        } else {
            clickGetCode.setEnabled(false);
        }
        // Next is enabled for any non-empty pair; the real checks run in next().
        if (inputPhone.getText().toString().length() > 0 && inputCode.getText()
                .toString().length() > 0) {
            clickNext.setEnabled(true);
        } else {
            clickNext.setEnabled(false);
        }
    }

    private void getCode() {
        mobileString = inputPhone.getText().toString();
        // A missing or badly formed number shows a toast and returns before the timer starts or
        // any request is sent.
        if (TextUtils.isEmpty(mobileString)) {
            MessageUtils.showToast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7\uff01");
            return;
        }
        if (!AccountValidatorUtils.isMobile(mobileString)) {
            MessageUtils.showToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\uff01");
            return;
        }
        showLoading("\u83b7\u53d6\u9a8c\u8bc1\u7801\u4e2d,\u8bf7\u7a0d\u540e");
        // The start time and the countdown are set before the request goes out, and nothing in
        // this class resets them, so the button stays locked for the full 60 s whatever the
        // request's outcome.
        countDownStartTime = System.currentTimeMillis();
        startGetCodeCountDown(60 * 1000);
        // Request id 0 is the id that onSuccess matches to show the server's message.
        Map<String, String> param = new HashMap<>();
        param.put("mobile", mobileString);
        get(URL.GET_CODE, 0, param, BaseBean.class);
    }

    private void next() {
        mobileString = inputPhone.getText().toString();
        codeString = inputCode.getText().toString();
        if (TextUtils.isEmpty(mobileString)) {
            MessageUtils.showToast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7\uff01");
            return;
        }
        // Repeats getCode's phone checks and adds a non-empty code check; the code is not verified
        // on this screen, only passed on with the number.
        if (!AccountValidatorUtils.isMobile(mobileString)) {
            MessageUtils.showToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\uff01");
            return;
        }
        if (TextUtils.isEmpty(codeString)) {
            MessageUtils.showToast("\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801\uff01");
            return;
        }
        startActivity(ResetPassword2Activity.class, mobileString, codeString);
        finish();
    }

    @Override
    public void onSuccess(Object data, int id) {
        BaseBean bean = (BaseBean) data;
        // Only id 0 is handled; other ids are ignored.
        if (id == 0) {//获取验证码成功
            MessageUtils.showToast(this, bean.getMessage());
        }
    }


    //验证码倒计时
    private void startGetCodeCountDown(long time) {
        clickGetCode.setEnabled(false);
        // Ticks every 1000 ms; each tick shows whole seconds left, truncated, so 39500 ms left
        // shows 39.
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                clickGetCode.setText("\u91cd\u65b0\u53d1\u9001(" + (int) millisUntilFinished / 1000 + "S)");
            }

            @Override
            public void onFinish() {
                clickGetCode.setText("\u91cd\u65b0\u53d1\u9001");
                // When the countdown ends, the button is enabled only if the field still holds 11
                // characters.
                clickGetCode.setEnabled(inputPhone.getText().toString().length() == 11);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A new screen starts the countdown again from countDownStartTime.
        if (countDownTimer != null) {
            // Cancelling stops further ticks from writing to clickGetCode after this screen is
            // destroyed.
            countDownTimer.cancel();
        }
    }

    public void onViewClicked(View view) {
        // Clicks from both bound buttons arrive here and are told apart by view id.
        switch (view.getId()) {
            case R.id.click_get_code:
                getCode();
                break;
            case R.id.click_next:
                next();
                break;
        }
    }
}

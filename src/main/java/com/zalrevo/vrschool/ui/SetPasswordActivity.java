/*
 * Takes a phone number and verification code from intent extras 0 and 1, asks for a password
 * twice, and posts all three to URL.REGISTER. The confirm button becomes enabled once both
 * password fields hold at least six characters; register then checks that each value is non-empty
 * and that the two passwords match. On a success with id 0, it saves a login record with the
 * returned token and uid, sets HttpUtils.token, sets the JPush alias from the saved uid, opens
 * FillProfileActivity and closes.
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
import com.zalrevo.vrschool.dao.model.LoginModel;
import com.zalrevo.vrschool.http.URL;
import com.zalrevo.vrschool.http.bean.RegisterBean;

import http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import utils.MessageUtils;

public class SetPasswordActivity extends BaseNetActivity {
    EditText inputPassword;
    EditText inputConfirmPassword;
    TextView clickOk;

    private static final int MODIFY_PASSWORD = 0x333;

    private String passwordString;
    private String confirmPasswordString;
    private String phoneString;
    private String codeString;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // register checks both values with TextUtils.isEmpty, which covers null as well as empty.
        phoneString = getIntentData(0, String.class);
        codeString = getIntentData(1, String.class);
        // Called once here so the button starts disabled before any text is typed.
        setButtonStatus();
    }

    @Override
    protected void initListener() {
        inputPassword.addTextChangedListener(new TextWatcher() {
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
        inputConfirmPassword.addTextChangedListener(new TextWatcher() {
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
        // The six-character minimum is enforced only through this button state; register itself
        // does not check length.
        if (inputPassword.getText().toString().length() >= 6 && inputConfirmPassword.getText().toString().length() >= 6) {
            clickOk.setEnabled(true);
        } else {
            clickOk.setEnabled(false);
        }
    }

    private void register() {
        passwordString = inputPassword.getText().toString();
        confirmPasswordString = inputConfirmPassword.getText().toString();

        // Checks run in order, phone, code, password, confirmation, match; the first failure shows
        // a toast and stops before showLoading.
        if (TextUtils.isEmpty(phoneString)) {
            MessageUtils.showToast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
            return;
        }
        if (TextUtils.isEmpty(codeString)) {
            MessageUtils.showToast("\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801");
            return;
        }
        if (TextUtils.isEmpty(passwordString)) {
            MessageUtils.showToast("\u8bf7\u8f93\u5165\u5bc6\u7801");
            return;
        }
        if (TextUtils.isEmpty(confirmPasswordString)) {
            MessageUtils.showToast("\u8bf7\u786e\u8ba4\u5bc6\u7801");
            return;
        }
        // The match is exact and case-sensitive, so "abc123" and "ABC123" are rejected as
        // different.
        if (!passwordString.equals(confirmPasswordString)) {
            MessageUtils.showToast("\u4e24\u6b21\u8f93\u5165\u7684\u5bc6\u7801\u4e0d\u4e00\u81f4");
            return;
        }
        showLoading("\u6ce8\u518c\u4e2d,\u8bf7\u7a0d\u540e");
        // The server receives the keys mobile, verification and password.
        Map<String, Object> data = new HashMap<>();
        data.put("mobile", phoneString);
        data.put("verification", codeString);
        data.put("password", passwordString);
        post(URL.REGISTER, 0, data, RegisterBean.class);
    }

    @Override
    public void onSuccess(Object data, int id) {
        if (id == 0) {
            RegisterBean bean = (RegisterBean) data;
            LoginModel model = new LoginModel();
            model.setUsername(phoneString);
            model.setPassword(passwordString);
            model.setToken(bean.getResult().getToken());
            model.setUid(bean.getResult().getUid());
            // saveLoginData must run before the JPush call below, because that call reads the uid
            // back through DaoUtil.getLoginData.
            DaoUtil.saveLoginData(model, true);
            // Setting the shared token here lets later requests from other screens use the new
            // session.
            HttpUtils.token = bean.getResult().getToken();
            JPushInterface.setAlias(this, 0, DaoUtil.getLoginData().getUid());
            startActivity(FillProfileActivity.class);
            finish();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only click_ok is handled; other ids fall through without action.
            case R.id.click_ok:
                register();
                break;
        }
    }
}

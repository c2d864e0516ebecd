/*
 * Password login screen. On start it fills in the username stored through DaoUtil and moves focus
 * to the password field. Text watchers keep the clear icon and the enabled state of the login
 * button in step with the two fields. login checks both fields and posts the credentials with
 * request code 0. On success the returned token and uid are saved with the username, the uid
 * becomes the JPush alias, HttpUtils.token is set, and MainActivity is opened. Any BaseEvent
 * reloads the stored username.
 */
package com.zalrevo.vrschool.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.base.BaseNetActivity;
import com.zalrevo.vrschool.dao.DaoUtil;
import com.zalrevo.vrschool.dao.model.LoginModel;
import com.zalrevo.vrschool.http.URL;
import com.zalrevo.vrschool.http.bean.LoginBean;

import event.BaseEvent;

import http.Bean.ErrorBean;
import http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import utils.MessageUtils;

public class LoginActivity extends BaseNetActivity {

    EditText inputPhone;
    EditText inputPassword;
    ImageView clickClear;
    CheckBox switchPassword;
    TextView clickLogin;

    /**
     * Kept in fields so that onSuccess saves the same username that was sent, read at the moment
     * login ran.
     */
    private String username;
    private String password;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        fetchViewData();
    }

    /**
     * With no stored login, both fields keep their layout contents.
     */
    private void fetchViewData() {
        LoginModel model = DaoUtil.getLoginData();
        if (model != null) {
            inputPhone.setText(model.getUsername());
            inputPassword.requestFocus();
        }
    }

    /**
     * Dispatch for the five clickable views bound by the view binding; clear empties only the
     * password field.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_register:
                startActivity(RegisterActivity.class);
                break;
            case R.id.click_login:
                login();
                break;
            case R.id.click_forget_password:
                startActivity(ResetPasswordActivity.class);
                break;
            case R.id.click_phone_login:
                startActivity(PhoneLoginActivity.class);
                break;
            case R.id.click_clear:
                inputPassword.setText("");
                break;
        }
    }

    public void login() {
        username = inputPhone.getText().toString();
        password = inputPassword.getText().toString();

        // The username is checked first, so with both fields empty only the username prompt
        // appears.
        if (TextUtils.isEmpty(username)) {
            MessageUtils.showToast("请输入用户名");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            MessageUtils.showToast("请输入密码");
            return;
        }

        // Besides the credentials, every login sends fixed values: domain 0, type "mobile",
        // project "ps" and platform "mobile".
        Map<String, Object> params = new HashMap<>();
        params.put("identifier", username);
        params.put("password", password);
        params.put("domain", 0);
        params.put("type", "mobile");
        params.put("project", "ps");
        params.put("platform", "mobile"); 

        showLoading("登陆中，请稍后");
        post(URL.LOGIN, 0, params, LoginBean.class);
    }

    @Override
    protected void initListener() {
        switchPassword.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton cb, boolean b) {
                // 密码文本框切换显示方式
                if (b){
                    // Checked shows the password as plain text; unchecked masks it again.
                    inputPassword.setTransformationMethod( HideReturnsTransformationMethod.getInstance());
                } else {
                    inputPassword.setTransformationMethod( PasswordTransformationMethod.getInstance());
                }
                // 切换后将EditText光标置于密码文本末尾
                inputPassword.setSelection(inputPassword.getText().length());
            }
        });
        inputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setButton();
            }
        });
        inputPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is visible only while the password field holds text.
                if (editable.length() > 0) {
                    clickClear.setVisibility(View.VISIBLE);
                } else {
                    clickClear.setVisibility(View.GONE);
                }
                setButton();
            }
        });
    }

    private void setButton() {
        // Enabled only when both fields are non-empty, e.g. "138" and "" leaves it disabled.
        // Spaces are not trimmed and count as content.
        clickLogin.setEnabled(inputPhone.getText().toString().length() > 0 && inputPassword.getText().toString().length() > 0);
    }

    @Override
    public void onEventMessage(BaseEvent event) {
        // Any BaseEvent, whatever its kind, re-reads the saved login and refills the username.
        fetchViewData();
    }

    @Override
    public void onSuccess(Object obj, int requestCode) {
        if (requestCode == 0) {
            LoginBean result = (LoginBean)obj;
            LoginModel data = new LoginModel();
            data.setUsername(username);
            data.setToken(result.getResult().getToken());
            data.setUid(result.getResult().getUid());
            // Saving must come before the next line, because setAlias reads the uid back through
            // DaoUtil.getLoginData() instead of from the response.
            DaoUtil.saveLoginData(data, true);
            JPushInterface.setAlias(this, 0, DaoUtil.getLoginData().getUid());

            // Stored in the static HttpUtils.token so that requests made after login can use it.
            HttpUtils.token = result.getResult().getToken();

            // Opens the main screen through startActivityFinish once the login data and token are
            // in place.
            startActivityFinish(MainActivity.class);
        }
    }

    @Override
    public void onFail(ErrorBean bean, int requestCode, int code) {
        if (requestCode == 0) {
            MessageUtils.showToast(bean.getMessage());
        }
    }
}

/*
 * Shows the app version and handles three taps. The change-password item opens
 * ResetPasswordActivity, the version item registers a PgyUpdateManager with forced updates off,
 * and the logout item asks for confirmation in a NormalDialog. Confirming logout clears the login
 * flag, opens LoginActivity, deletes the JPush alias and calls MyActivityManager.finishAllActivity
 * with LoginActivity's class name.
 */
package com.zalrevo.vrschool.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.pgyersdk.update.PgyUpdateManager;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.base.BaseNetActivity;
import com.zalrevo.vrschool.constant.Version;
import com.zalrevo.vrschool.dao.DaoUtil;
import com.zalrevo.vrschool.dialog.NormalDialog;

import utils.MyActivityManager;

public class SettingsActivity extends BaseNetActivity {
    TextView displayVersion;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Version.appVersion is shown with a "V" prefix.
        displayVersion.setText("V" + Version.appVersion);
    }

    @Override
    protected void initListener() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_modify_password://修改密码

                startActivity(ResetPasswordActivity.class);
                break;
            case R.id.click_version://版本更新
                // setForced(false) lets the user decline an update instead of being required to
                // take it.
                new PgyUpdateManager.Builder()
                        .setForced(false)
                        .register();
                break;
            case R.id.click_logout://退出登录
                final NormalDialog normalDialog = new NormalDialog(this);
                normalDialog.setTitle("\u9000\u51fa\u767b\u5f55")
                        .setContent("\u70b9\u51fb\u786e\u5b9a\u9000\u51fa\u767b\u5f55");
                normalDialog.setOnRightClickListener("\u786e\u5b9a", new NormalDialog.OnRightClickListener() {
                    @Override
                    public void onClick() {
                        normalDialog.dismiss();
                        // With the flag cleared, DaoUtil.isLogin returns false, so SplashActivity
                        // sends the next launch to LoginActivity.
                        DaoUtil.setLogin(false);
                        startActivity(LoginActivity.class);
                        JPushInterface.deleteAlias(SettingsActivity.this, 0);
                        MyActivityManager.getInstance().finishAllActivity(LoginActivity.class.getName());
                    }
                });
                normalDialog.setOnLeftClickListener("\u53d6\u6d88", new NormalDialog.OnLeftClickListener() {
                    @Override
                    public void onClick() {
                        // Cancel only dismisses the dialog; the login state is left as it is.
                        normalDialog.dismiss();
                    }
                });
                normalDialog.show();
                break;
        }
    }
}

/*
 * Lets the user join a class, either by scanning a QR code here or by moving to a screen where a
 * code is typed in. A scan first asks for the camera permission and then opens the zxing capture
 * screen. onActivityResult Base64-decodes the scanned text and parses it as JSON into a QcodeBean.
 * After the user confirms, it posts the id as "xid" to URL.MY_CLASSES with request code 0.
 * onSuccess and onFail react only to that code: success sends refresh events and closes the
 * screen, and failure shows the server message in a dialog titled with className, which the last
 * scan set.
 */
package com.zalrevo.vrschool.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.andsync.xpermission.XPermissionUtils;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.base.BaseNetActivity;
import com.zalrevo.vrschool.dialog.NormalDialog;
import com.zalrevo.vrschool.event.TypeEvent;
import com.zalrevo.vrschool.http.URL;
import com.zalrevo.vrschool.ui.fragment.Main0Fragment;
import com.zalrevo.vrschool.ui.fragment.Main1Fragment;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import http.Bean.BaseBean;
import http.Bean.ErrorBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import utils.DialogUtil;
import utils.MessageUtils;

public class JoinClassActivity extends BaseNetActivity {
    /**
     * Name taken from the most recent decoded QR payload; set in onActivityResult and reused as
     * the title of the failure dialog.
     */
    private String className;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_join_class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * Click target for both buttons, wired by the view binding; branches on the clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_scan:
                doMorePermission();
                break;
            case R.id.click_input_number:
                startActivity(JoinClassInputCodeActivity.class);
                break;
        }
    }

    /**
     * 自动权限获取
     */
    private void doMorePermission() {
        // Skips the request while DialogUtil reports a dialog as showing, so repeated taps do not
        // start another permission request.
        if(DialogUtil.isIsDialogShowing()) return;
        // Request code 16 tags this camera-only request for XPermissionUtils; exactly one of the
        // two callbacks below runs with the outcome.
        XPermissionUtils.requestPermissions(this, 16,
                new String[]{Manifest.permission.CAMERA},
                new XPermissionUtils.OnPermissionListener() {

                    @Override
                    public void onPermissionGranted() {
                        //扫描二维码
                        Intent intent = new Intent(JoinClassActivity.this, CaptureActivity.class);
                        // 全屏扫描
                        ZxingConfig config = new ZxingConfig();
                        config.setFullScreenScan(true);

                        // The scanner reads its settings from the "zxingConfig" extra, and its
                        // result comes back through onActivityResult.
                        intent.putExtra("zxingConfig", config);
                        startActivityForResult(intent, 0);
                    }

                    @Override
                    public void onPermissionDenied(final String[] deniedPermissions,
                                                   boolean alwaysDenied) {
                        // Builds a readable list of denied permissions, each followed by a
                        // separator; only CAMERA is mapped, so other denied permissions add
                        // nothing.
                        StringBuilder permissionText = new StringBuilder();
                        for (String permission : deniedPermissions) {
                            if (permission.equals(Manifest.permission.CAMERA)) {
                                permissionText.append("相机、");
                            }
                        }

                        // Drops the trailing separator, e.g. "相机、" becomes "相机"; the length guard
                        // covers the case where CAMERA was not among the denied permissions and
                        // the builder is empty.
                        if (permissionText.length() > 0) permissionText.deleteCharAt(permissionText.length() - 1);

                        MessageUtils.showToast("获取" + permissionText.toString() + "权限失败");

                        // Only when the user has chosen never to be asked again does it show a
                        // dialog that points to permission management, because the system prompt
                        // will not appear again.
                        if (alwaysDenied) {
                            DialogUtil.showPermissionManagerDialog(JoinClassActivity.this, permissionText.toString());
                        }
                    }
                });
    }

    @Override
    public void onSuccess(Object obj, int requestCode) {
        if (requestCode == 0) {
            MessageUtils.showToast("加入班级成功！");
            // Sends a type-0 TypeEvent tagged with each listener's class name, to the two main
            // fragments and MineClassActivity, before finish closes this screen.
            EventBus.getDefault().post(new TypeEvent(Main0Fragment.class.getName(), 0));
            EventBus.getDefault().post(new TypeEvent(Main1Fragment.class.getName(), 0));
            EventBus.getDefault().post(new TypeEvent(MineClassActivity.class.getName(), 0));
            finish();
        }
    }

    @Override
    public void onFail(ErrorBean bean, int requestCode, int code) {
        if (requestCode == 0) {
            NormalDialog dialog = new NormalDialog(this);
            // Uses the class name decoded from the last scan as the title, so the user sees which
            // class the server refused.
            dialog.setTitle(className);
            dialog.setContent(bean.getMessage());
            // The single button's handler does nothing more than close the dialog.
            dialog.setOnRightClickListener("我知道了", new NormalDialog.OnRightClickListener() {
                @Override
                public void onClick() {

                }
            });
            dialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null intent means the capture screen returned no data, so the else branch treats it as
        // a cancelled scan.
        if (null != data) {

            try {
                String resultMsg = data.getStringExtra("codedContent");
                // The scanned text is expected to be Base64 of a JSON object; any decode or parse
                // error jumps to the catch below.
                QcodeBean qcodeBean = JSON.parseObject(new String(Base64.decode(resultMsg, Base64.DEFAULT)), QcodeBean.class);

                className = qcodeBean.getName();

                // Both id and name must be non-empty; a payload missing either is rejected without
                // any request being sent.
                if (TextUtils.isEmpty(qcodeBean.getId()) || TextUtils.isEmpty(className)) {
                    MessageUtils.showToast("无效的二维码");
                } else {
                    NormalDialog dialog = new NormalDialog(this);
                    dialog.setTitle("加入" + className);
                    dialog.setContent("请确认是否要加入新班级，如果加错班级将不能收到班级动态");
                    dialog.setOnRightClickListener("确认加入", new NormalDialog.OnRightClickListener() {
                        @Override
                        public void onClick() {
                            Map<String, Object> params = new HashMap<>();
                            // qcodeBean is captured by the listener, and request code 0 routes the
                            // response to onSuccess and onFail above.
                            params.put("xid", qcodeBean.getId());

                            post(URL.MY_CLASSES, 0, params, BaseBean.class);
                        }
                    });
                    // Declining sends nothing; the empty handler only lets the dialog close.
                    dialog.setOnLeftClickListener("暂不加入", new NormalDialog.OnLeftClickListener() {
                        @Override
                        public void onClick() {

                        }
                    });
                    dialog.show();
                }
            } catch (Exception e) {
                // Any exception from decoding, parsing or building the dialog ends here with a
                // single generic scan-failed toast.
                MessageUtils.showToast("二维码扫描失败");
            }
        } else {
            MessageUtils.showToast("取消扫描");
        }
    }
}

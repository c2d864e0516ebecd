/*
 * Binds a VR device to the account, either from an SN number typed into an input dialog or from an
 * SN scanned with the camera. The scan path requests camera permission and opens the ZXing
 * CaptureActivity with request code 0. onActivityResult then asks the user to confirm before
 * posting. Both paths post device_id to URL.DEVICE under request code 0, so onSuccess and onFail
 * handle them the same way. On success the activity broadcasts refresh events, optionally opens
 * VrListActivity, and finishes.
 */
package com.zalrevo.vrschool.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.andsync.xpermission.XPermissionUtils;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.base.BaseNetActivity;
import com.zalrevo.vrschool.dialog.InputDialog;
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

/**
 * 绑定VR
 */
public class BindVrActivity extends BaseNetActivity {

    /**
     * Set when the launching intent carries an extra keyed "0"; after a successful bind it decides
     * whether VrListActivity is opened before this screen closes.
     */
    private boolean isFromMain = false;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_bind_vr;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only the presence of the key matters; its value is never read.
        if (getIntent().hasExtra("0")) {
            isFromMain = true;
        }
    }

    /**
     * 权限申请
     */
    private void doMorePermission() {
        // Returns without requesting anything while DialogUtil reports a dialog as showing.
        if (DialogUtil.isIsDialogShowing()) {
            return;
        }
        // Request code 16 belongs to this permission request only; the scanner it launches uses
        // request code 0, which onActivityResult receives.
        XPermissionUtils.requestPermissions(BindVrActivity.this, 16,
                new String[]{Manifest.permission.CAMERA}, new XPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        Intent intent = new Intent(BindVrActivity.this, CaptureActivity.class);
                        ZxingConfig config = new ZxingConfig();
                        config.setTitleString("扫描SN码");
                        config.setHintString("将VR设备的SN码放入框内，自动扫描");
                        config.setFullScreenScan(false);
                        intent.putExtra("zxingConfig", config);
                        startActivityForResult(intent, 0);
                    }

                    @Override
                    public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                        // Builds a list of denied permission names joined by "、". For example, a
                        // denied camera permission gives "相机、", and deleting the last character
                        // leaves "相机". If the camera is not among the denied permissions, the name
                        // stays empty.
                        StringBuilder permissionName = new StringBuilder();
                        for (String permission : deniedPermissions) {
                            if (permission.equals(Manifest.permission.CAMERA)) {
                                permissionName.append("相机、");
                            }
                        }
                        if (permissionName.length() > 0) {
                            permissionName.deleteCharAt(permissionName.length() - 1);
                        }
                        MessageUtils.showToast("获取" + permissionName.toString() + "权限失败");
                        // When the user has permanently denied the permission, a dialog pointing
                        // to permission management is shown as well as the toast.
                        if (alwaysDenied) {
                            DialogUtil.showPermissionManagerDialog(BindVrActivity.this, permissionName.toString());
                        }
                    }
                });
    }


    @Override
    public void onSuccess(Object data, int requestCode) {
        switch (requestCode) {
            // Request code 0 is the bind POST, whether it came from manual entry or a confirmed
            // scan.
            case 0:
                MessageUtils.showToast("绑定设备成功！");
                // Four TypeEvents with type 0 are posted, each tagged with a receiver's class
                // name, so those screens can react to the new binding.
                EventBus.getDefault().post(new TypeEvent(Main0Fragment.class.getName(), 0));
                EventBus.getDefault().post(new TypeEvent(Main1Fragment.class.getName(), 0));
                EventBus.getDefault().post(new TypeEvent(MineClassActivity.class.getName(), 0));
                EventBus.getDefault().post(new TypeEvent(VrListActivity.class.getName(), 0));
                if (isFromMain) {
                    startActivity(VrListActivity.class);
                }
                // The activity finishes in both cases; when it came from the main screen, the
                // device list is opened first.
                finish();
                break;
        }
    }

    @Override
    public void onFail(ErrorBean errorBean, int requestCode, int errorCode) {
        switch (requestCode) {
            case 0:
                // The server's error message is shown in a dialog whose only button dismisses it.
                // VrListActivity is still sent a type 0 event.
                NormalDialog dialog = new NormalDialog(this);
                dialog.setTitle("绑定结果");
                dialog.setContent(errorBean.getMessage());
                dialog.setOnRightClickListener("我知道了", new NormalDialog.OnRightClickListener() {
                    @Override
                    public void onClick() {
                    }
                });
                dialog.show();
                EventBus.getDefault().post(new TypeEvent(VrListActivity.class.getName(), 0));
                break;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_input_number:
                InputDialog dialog = new InputDialog(this, "绑定设备", "", new InputDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String key) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("device_id", key);
                        // Whatever text the dialog returns is sent unchanged as device_id.
                        post(URL.DEVICE, 0, map, BaseBean.class);
                    }
                });
                dialog.show();
                break;
            case R.id.click_scan:
                // 扫码绑定
                doMorePermission();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Neither requestCode nor resultCode is checked: any result that carries data is treated
        // as a scan. A null intent, such as after backing out of the scanner, only shows a "scan
        // cancelled" toast.
        if (data != null) {
            // If the "codedContent" extra is missing, result is null, and the string concatenation
            // below shows it as "null".
            final String result = data.getStringExtra("codedContent");
            try {
                NormalDialog dialog1 = new NormalDialog(this);
                dialog1.setTitle("扫码成功");
                dialog1.setContent("当前设备SN码为：" + result + "，\n是否绑定该设备？");
                dialog1.setOnRightClickListener("绑定", new NormalDialog.OnRightClickListener() {
                    @Override
                    public void onClick() {
                        // 绑定设备
                        Map<String, Object> map = new HashMap<>();
                        // The bind request is sent only from the confirm button; the cancel button
                        // does nothing.
                        map.put("device_id", result);
                        post(URL.DEVICE, 0, map, BaseBean.class);
                    }
                });
                dialog1.setOnLeftClickListener("取消", new NormalDialog.OnLeftClickListener() {
                    @Override
                    public void onClick() {
                    }
                });
                dialog1.show();
            } catch (Exception e) {
                // Any exception while the confirmation dialog is built or shown ends in a toast
                // with the exception message, and nothing is posted.
                MessageUtils.showToast("无效的SN码" + e.getMessage());
            }
        } else {
            MessageUtils.showToast("取消扫描");
        }
    }

}

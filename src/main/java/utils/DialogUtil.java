/*
 * Shows an alert dialog naming the missing permissions, whose positive button opens this app's
 * page in system settings. One static flag records whether such a dialog is up. The flag is set
 * after show and cleared by the dismiss listener, which runs for either button and for a cancel.
 */
package utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

/**
 * 权限被永久拒绝时，提示用户到应用设置中打开权限
 */
public class DialogUtil {
    private static boolean isDialogShowing = false;

    /**
     * True from show until the dialog is dismissed by either button or by cancel.
     */
    public static boolean isIsDialogShowing() {
        return isDialogShowing;
    }

    public static void showPermissionManagerDialog(final Context context, String permissionNames) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage("当前应用缺少" + permissionNames + "权限，部分功能无法使用。\n请点击\"去设置\"-\"权限\"打开所需权限。")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.getPackageName(), null));
                        // NEW_TASK lets the settings screen start even when context is not an
                        // Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isDialogShowing = false;
            }
        });
        dialog.show();
        // The flag is set only after show returns, so a show that throws leaves it false.
        isDialogShowing = true;
    }
}

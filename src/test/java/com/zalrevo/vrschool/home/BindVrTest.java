/*
 * Tests binding a VR device for the NEWBIE account. Setup puts that student in class c102 through
 * the backend, opens MainActivity and taps the home card's bind button, which must be visible.
 * Each test then enters an SN, either typed into the input dialog or returned by a simulated
 * camera scan, and checks the toast, the device list that opens, and that the bind button is gone.
 * The refusals cover an over-long SN, one that is already bound, a cancelled scan and a denied
 * camera permission, after which the backend still lists no device for the student.
 */
package com.zalrevo.vrschool.home;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.dialog.InputDialog;
import com.zalrevo.vrschool.ui.BindVrActivity;
import com.zalrevo.vrschool.ui.MainActivity;
import com.zalrevo.vrschool.ui.VrListActivity;
import com.zalrevo.vrschool.ui.fragment.Main0Fragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Binding a VR device from the home card, by its typed or scanned SN. */
public class BindVrTest extends HomeTestBase {
    private View home;
    private BindVrActivity bind;

    @Before
    public void openBindScreen() throws Exception {
        logInAs(NEWBIE, NEWBIE_PASSWORD);
        // The student joins c102 before MainActivity is built, so the home tab loads with that
        // class already in place.
        call("POST", "/class/v1.0/my/classes", "{\"xid\":\"c102\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        home = fragment(main, Main0Fragment.class).getView();
        assertEquals(View.VISIBLE, home.findViewById(R.id.click_bind_vr).getVisibility());
        home.findViewById(R.id.click_bind_vr).performClick();
        bind = next(BindVrActivity.class);
    }

    @Test
    public void typedSnIsBoundAndTheDeviceListOpens() throws Exception {
        typeSn(bind, "VR2024B0002");
        assertEquals("绑定设备成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(bind.isFinishing());
        VrListActivity list = next(VrListActivity.class);
        assertEquals("VR2024B0002", text(row(list.getWindow().getDecorView(), R.id.display_list, 0), R.id.item_display_sn));
        // The home view from setup is read again after binding; once a device exists, the bind
        // button is expected to be GONE.
        assertEquals(View.GONE, home.findViewById(R.id.click_bind_vr).getVisibility());
    }

    @Test
    public void scannedSnIsBoundAfterConfirming() {
        scan(bind, R.id.click_scan, "VR2024B0003");
        // A scan does not bind at once: a confirm dialog quotes the scanned SN, and binding
        // happens only when its right-hand button is tapped.
        assertEquals("当前设备SN码为：VR2024B0003，\n是否绑定该设备？", dialogText(R.id.dialog_text_content));
        tapInDialog(R.id.dialog_click_right);
        assertEquals("绑定设备成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("VR2024B0003", text(row(next(VrListActivity.class).getWindow().getDecorView(), R.id.display_list, 0), R.id.item_display_sn));
    }

    @Test
    public void tooLongTakenOrNoSnIsRefused() throws Exception {
        // The 18-character SN is refused inside the input dialog itself, with the error set on its
        // TextInputLayout rather than shown as a toast, and the dialog stays open.
        typeSn(bind, "VR2024B0002-ABCDEF");
        assertEquals("超过设定长度范围", ((TextInputLayout) ShadowDialog.getLatestDialog().findViewById(R.id.display_title_layout)).getError());
        // Each refusal dialog is dismissed before the next try, so that
        // ShadowDialog.getLatestDialog() finds the dialog opened by that try.
        ShadowDialog.getLatestDialog().dismiss();
        // This SN is already bound, so the server's refusal comes back in a result dialog rather
        // than on the input field.
        typeSn(bind, "VR1903A0001");
        assertEquals("绑定结果", dialogText(R.id.dialog_title));
        assertEquals("该设备已被绑定", dialogText(R.id.dialog_text_content));
        ShadowDialog.getLatestDialog().dismiss();
        // A null code makes the scanner return as if the user backed out, which shows the cancel
        // toast.
        scan(bind, R.id.click_scan, null);
        assertEquals("取消扫描", ShadowToast.getTextOfLatestToast());
        // the user refuses the camera
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        bind.findViewById(R.id.click_scan).performClick();
        // The denial is delivered by calling onRequestPermissionsResult directly, with request
        // code 16 and PERMISSION_DENIED for the camera.
        bind.onRequestPermissionsResult(16, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        settle();
        assertEquals("获取相机权限失败", ShadowToast.getTextOfLatestToast());
        // None of the refused attempts bound anything, so the backend's device list for the
        // student is still empty.
        assertTrue(call("GET", "/device/v1.0/student/device", null).getJSONObject("result").getJSONArray("data").isEmpty());
        // never to be asked again: the way to the settings is offered
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        settle();
    }

    /** A dialog made with no default text and no listener opens and closes on confirm. */
    @Test
    public void inputDialogWithoutDefaultTextOrListenerOpensAndConfirms() {
        // Both the default text and the listener are null here, so confirming must close the
        // dialog without relying on either.
        InputDialog dialog = new InputDialog(bind, "绑定设备", null, null);
        dialog.show();
        ((EditText) dialog.findViewById(R.id.input_title)).setText("VR2024B0002");
        dialog.findViewById(R.id.click_confirm).performClick();
        assertFalse(dialog.isShowing());
    }
}

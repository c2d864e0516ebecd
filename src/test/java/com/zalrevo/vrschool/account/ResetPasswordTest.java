/*
 * Covers password reset by SMS code, reached from the login screen and from settings, and what
 * each path leaves open afterwards. resetPassword drives both reset screens with a code read from
 * the backend and a new password; each test then checks its own aftermath. From login, the new
 * password must log in; from settings, the session ends and only a login screen remains. The last
 * test builds the screens directly to check local validation and a code the backend refuses.
 */
package com.zalrevo.vrschool.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.dao.DaoUtil;
import com.zalrevo.vrschool.ui.LoginActivity;
import com.zalrevo.vrschool.ui.MainActivity;
import com.zalrevo.vrschool.ui.ResetPassword2Activity;
import com.zalrevo.vrschool.ui.ResetPasswordActivity;
import com.zalrevo.vrschool.ui.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** SMS code on the reset screen (from login and from settings), new password, login with it. */
public class ResetPasswordTest extends AccountTestBase {

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Code and new password 654321 on the reset screens; the reset then shows its toast. */
    private static void resetPassword() throws Exception {
        // as in a new process: no resend countdown left from an earlier test
        Field countDown = ResetPasswordActivity.class.getDeclaredField("countDownStartTime");
        // getDeclaredField with setAccessible reaches the field whatever its access; set(null,
        // ...) works only because the field is static, which is also why its value outlives a
        // single activity.
        countDown.setAccessible(true);
        countDown.set(null, 0L);
        ResetPasswordActivity reset = next(ResetPasswordActivity.class);
        type(reset, R.id.input_phone, MOBILE);
        TextView getCode = reset.findViewById(R.id.click_get_code);
        assertTrue(getCode.isEnabled());
        tap(reset, R.id.click_get_code);
        settle();
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // After sending, the button stays disabled and its label turns into a resend countdown.
        assertFalse(getCode.isEnabled());
        assertTrue(getCode.getText().toString().startsWith("重新发送("));
        // The code is read from the backend's record for MOBILE.
        type(reset, R.id.input_code, backend.smsCode(MOBILE));
        tap(reset, R.id.click_next);

        ResetPassword2Activity reset2 = next(ResetPassword2Activity.class);
        type(reset2, R.id.input_password, "654321");
        type(reset2, R.id.input_confirm_password, "654321");
        tap(reset2, R.id.click_ok);
        settle();
        assertEquals("密码重置成功，请重新登录", ShadowToast.getTextOfLatestToast());
        // A successful reset closes the second reset screen.
        assertTrue(reset2.isFinishing());
    }

    @Test
    public void codeFromLoginResetsThePasswordAndTheNewOneLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.click_forget_password);
        resetPassword();
        // one login screen stays: the one the reset opens
        assertTrue(login.isFinishing());
        // The login screen that the reset opened.
        login = next(LoginActivity.class);
        type(login, R.id.input_phone, MOBILE);
        type(login, R.id.input_password, "654321");
        tap(login, R.id.click_login);
        settle();
        // Reaching MainActivity with 654321 shows the backend stored the new password.
        next(MainActivity.class);
    }

    @Test
    public void resetFromSettingsLogsOut() throws Exception {
        Activity main = meTab().getActivity();
        tap(main, R.id.click_settings);
        SettingsActivity settings = next(SettingsActivity.class);
        tap(settings, R.id.click_modify_password);
        resetPassword();
        // From settings, the reset also finishes the main and settings screens and clears the
        // login.
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
        assertFalse(DaoUtil.isLogin());
        next(LoginActivity.class);
    }

    @Test
    public void wrongInputIsToldAndAWrongCodeIsRefused() {
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        // A ten-digit number is refused with a toast; the code "1" is filled only so that the next
        // button can be tapped.
        type(reset, R.id.input_phone, "2380000000");
        type(reset, R.id.input_code, "1");
        tap(reset, R.id.click_next);
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.input_phone, MOBILE);
        type(reset, R.id.input_code, "");
        // With an empty code the next button is disabled, so no toast is expected.
        assertFalse(reset.findViewById(R.id.click_next).isEnabled());

        ResetPassword2Activity reset2 = Robolectric.buildActivity(ResetPassword2Activity.class,
                new Intent().putExtra("0", "\"" + MOBILE + "\"").putExtra("1", "\"000000\"")).setup().get();
        type(reset2, R.id.input_password, "654321");
        type(reset2, R.id.input_confirm_password, "654320");
        tap(reset2, R.id.click_ok);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(reset2, R.id.input_confirm_password, "654321");
        tap(reset2, R.id.click_ok);
        settle();
        // The backend never issued 000000 for this number, so it refuses the reset and the screen
        // stays open.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(reset2.isFinishing());
    }
}

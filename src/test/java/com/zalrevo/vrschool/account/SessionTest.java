/*
 * Checks session handling: opening the phone login screen, version display and update check,
 * logout through a confirm dialog, and a token the backend rejects. Each test ends by expecting
 * LoginActivity to be started, except the first, which expects the phone login screen.
 */
package com.zalrevo.vrschool.account;

import android.app.Dialog;
import android.widget.TextView;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.dao.DaoUtil;
import com.zalrevo.vrschool.ui.LoginActivity;
import com.zalrevo.vrschool.ui.MainActivity;
import com.zalrevo.vrschool.ui.PhoneLoginActivity;
import com.zalrevo.vrschool.ui.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import http.HttpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Phone login screen, logout, version and update check, session expiry. */
public class SessionTest extends AccountTestBase {

    @Test
    public void phoneLoginScreenOpens() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.click_phone_login);
        next(PhoneLoginActivity.class);
    }

    @Test
    public void settingsShowsTheVersionFindsNoUpdateAndLogsOut() throws Exception {
        tap(meTab(), R.id.click_settings);
        SettingsActivity settings = next(SettingsActivity.class);
        assertEquals("V1.0", ((TextView) settings.findViewById(R.id.display_version)).getText().toString());
        tap(settings, R.id.click_version);
        // The update check writes to the log tag PgyUpdateManager; its first entry must report
        // that no newer version exists.
        assertTrue(ShadowLog.getLogsForTag("PgyUpdateManager").get(0).msg.contains("no newer version"));

        tap(settings, R.id.click_logout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("退出登录", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        // The right button of the dialog confirms the logout.
        dialog.findViewById(R.id.dialog_click_right).performClick();
        settle();
        assertFalse(DaoUtil.isLogin());
        assertTrue(settings.isFinishing());
        next(LoginActivity.class);
    }

    @Test
    public void tokenTheBackendNoLongerKnowsSendsTheUserToLogin() throws Exception {
        logIn();
        // After logIn the token is swapped for one the backend does not know, so MainActivity's
        // first requests are refused; the app then clears the login and finishes.
        HttpUtils.token = "expired";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertEquals("登录信息已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(DaoUtil.isLogin());
        assertTrue(main.isFinishing());
        next(LoginActivity.class);
    }
}

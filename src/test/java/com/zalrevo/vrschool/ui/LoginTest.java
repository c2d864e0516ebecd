/*
 * Drives the login screen against the backend: typeIn fills account and password, taps login and
 * waits, then each test checks where the app went and what DaoUtil and HttpUtils hold. One test
 * holds the backend's lock so the answer cannot arrive before the screen is destroyed, which
 * checks that the loading dialog closes with the screen.
 */
package com.zalrevo.vrschool.ui;

import android.app.Dialog;
import android.widget.EditText;

import com.zalrevo.vrschool.AppTestBase;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.dao.DaoUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import http.HttpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in with account and password. */
public class LoginTest extends AppTestBase {

    private LoginActivity typeIn(String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.input_phone)).setText(MOBILE);
        ((EditText) login.findViewById(R.id.input_password)).setText(password);
        // The login button must be enabled once both fields hold text, or the click would do
        // nothing.
        assertTrue(login.findViewById(R.id.click_login).isEnabled());
        login.findViewById(R.id.click_login).performClick();
        settle();
        return login;
    }

    @Test
    public void seededAccountOpensMainAndKeepsTheToken() {
        typeIn(PASSWORD);
        next(MainActivity.class);
        assertTrue(DaoUtil.isLogin());
        // The token is set in HttpUtils and saved with the login data, while the password is not
        // saved.
        assertFalse(HttpUtils.token.isEmpty());
        assertEquals(HttpUtils.token, DaoUtil.getLoginData().getToken());
        assertNull(DaoUtil.getLoginData().getPassword());
    }

    @Test
    public void leavingWhileLoggingInClosesTheLoadingDialog() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        ((EditText) controller.get().findViewById(R.id.input_phone)).setText(MOBILE);
        ((EditText) controller.get().findViewById(R.id.input_password)).setText(PASSWORD);
        synchronized (backend) {    // the backend answers only after the screen is gone
            controller.get().findViewById(R.id.click_login).performClick();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            // Pausing, stopping and destroying the screen while the request waits must close the
            // dialog.
            controller.pause().stop().destroy();
            assertFalse(loading.isShowing());
        }
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndStays() {
        LoginActivity login = typeIn("wrong");
        // The toast carries whatever message the server sent, so only that it is not empty is
        // checked; no screen starts and no login is saved.
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(DaoUtil.isLogin());
    }
}

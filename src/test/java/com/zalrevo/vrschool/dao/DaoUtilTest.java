/*
 * Checks that login data saved through DaoUtil is read back after DaoUtil is initialised again on
 * the application, with token and uid kept and the password coming back as null. It also checks
 * that clearing the logged-in flag survives a second re-initialisation while the saved username
 * stays readable.
 */
package com.zalrevo.vrschool.dao;

import com.zalrevo.vrschool.AppTestBase;
import com.zalrevo.vrschool.dao.model.LoginModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DaoUtilTest extends AppTestBase {

    @Test
    public void savedLoginSurvivesReopeningAndLogoutKeepsTheUsername() {
        LoginModel login = new LoginModel();
        login.setUsername("13800000000");
        login.setPassword("123456");
        login.setToken("t-1");
        login.setUid("u1001");
        DaoUtil.saveLoginData(login, true);

        DaoUtil.getInstance().init(RuntimeEnvironment.getApplication());
        assertTrue(DaoUtil.isLogin());
        assertEquals("t-1", DaoUtil.getLoginData().getToken());
        assertEquals("u1001", DaoUtil.getLoginData().getUid());
        assertNull(DaoUtil.getLoginData().getPassword());

        // Only the flag is cleared here, so the username asserted after the next init must still
        // be the one saved at the start.
        DaoUtil.setLogin(false);
        DaoUtil.getInstance().init(RuntimeEnvironment.getApplication());
        assertFalse(DaoUtil.isLogin());
        assertEquals("13800000000", DaoUtil.getLoginData().getUsername());
    }
}

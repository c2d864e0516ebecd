/*
 * Checks that logging in and a later push reconnect both set the logged-in student's uid as the
 * JPush alias, by finding the receiver's alias result line in Robolectric's log.
 */
package com.zalrevo.vrschool.push;

import android.os.Looper;
import android.widget.EditText;

import com.zalrevo.vrschool.AppTestBase;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.dao.DaoUtil;
import com.zalrevo.vrschool.jpush.JPushReceiver;
import com.zalrevo.vrschool.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push registration keeps the logged-in student's uid as the push alias. */
public class PushTest extends AppTestBase {

    /**
     * Builds the exact line logged under the JPushReceiver tag for an alias set with error code 0;
     * sequence 0 is the set after login and 1 the one after reconnecting, so the two are told
     * apart.
     */
    private static boolean aliasSet(String uid, int sequence) {
        String result = "onAliasOperatorResult JPushMessage{alias='" + uid + "', tags=null, errorCode=0, sequence=" + sequence + "}";
        return ShadowLog.getLogsForTag("JPushReceiver").stream().anyMatch(log -> log.msg.equals(result));
    }

    @Test
    public void aliasIsTheStudentsUidAfterLoginAndOnReconnect() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.input_phone)).setText(MOBILE);
        ((EditText) login.findViewById(R.id.input_password)).setText(PASSWORD);
        login.findViewById(R.id.click_login).performClick();
        waitUntil(DaoUtil::isLogin);
        String uid = DaoUtil.getLoginData().getUid();
        waitUntil(() -> aliasSet(uid, 0));

        // the push service connects again: the receiver sets the tags and the alias anew
        new JPushReceiver().onConnected(RuntimeEnvironment.getApplication(), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(aliasSet(uid, 1));
    }
}

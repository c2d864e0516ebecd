/*
 * Starts the splash screen with and without a saved login and checks which screen it opens next.
 */
package com.zalrevo.vrschool.ui;

import android.support.v4.view.ViewPager;

import com.zalrevo.vrschool.AppTestBase;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.http.bean.GlobalParam;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The splash screen loads the global settings and routes to login or home. */
public class StartTest extends AppTestBase {

    @Test
    public void freshAppGoesFromSplashToLogin() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitUntil(() -> GlobalParam.endpoint.equals(backend.address().replace("127.0.0.1", "localhost")));
        settle();
        next(LoginActivity.class);
    }

    @Test
    public void savedLoginGoesToMainWithItsFourTabs() throws Exception {
        logIn();
        Robolectric.buildActivity(SplashActivity.class).setup();
        settle();
        MainActivity main = next(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        // At least four fragments must exist, one for each tab of the pager; others may be present
        // too.
        assertTrue(main.getSupportFragmentManager().getFragments().size() >= 4);
    }
}

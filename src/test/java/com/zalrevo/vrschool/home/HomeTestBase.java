package com.zalrevo.vrschool.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.yzq.zxinglibrary.android.CaptureActivity;
import com.zalrevo.vrschool.AppTestBase;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the home-tab tests: backend calls for set-up and checks, rows, dialogs, the scanner. */
abstract class HomeTestBase extends AppTestBase {
    static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Checks the screen the app asked for last and its extras (JSON texts "0", "1", ...), leaving it to next(). */
    static void started(Class<?> screen, String... extras) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        for (int i = 0; i < extras.length; i++) assertEquals(extras[i], intent.getStringExtra(String.valueOf(i)));
    }

    static View row(View root, int listId, int index) {
        return ((RecyclerView) root.findViewById(listId)).getChildAt(index);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Drags the page down by its height, as a finger pulling to refresh, and lets the answers arrive. */
    static void pull(ViewGroup layout) throws Exception {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 0, 0));
        for (int y = 10; y <= layout.getHeight(); y += 10) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, layout.getHeight(), 0));
        // the spinner calls the listener when its animation ends in a drawn frame; nothing draws here
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i).getClass().getSimpleName().equals("CircleImageView")) animationEnd.invoke(layout.getChildAt(i));
        }
        settle();
    }

    static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /** Taps a view of the latest dialog and lets the answers arrive. */
    static void tapInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        settle();
    }

    /** Types the SN into the input dialog of the bind screen and confirms. */
    static void typeSn(Activity bind, String sn) {
        bind.findViewById(R.id.click_input_number).performClick();
        settle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.input_title)).setText(sn);
        tapInDialog(R.id.click_confirm);
    }

    /** Taps the scan button of the screen while the camera sees the code (null: the user backs out). */
    static void scan(Activity screen, int buttonId, String code) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CaptureActivity.setNextScan(code);
        screen.findViewById(buttonId).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), intent.getComponent().getClassName());
        ShadowActivity camera = shadowOf(Robolectric.buildActivity(CaptureActivity.class, intent).setup().get());
        settle();
        shadowOf(screen).receiveResult(intent, camera.getResultCode(), camera.getResultIntent());
        settle();
    }
}

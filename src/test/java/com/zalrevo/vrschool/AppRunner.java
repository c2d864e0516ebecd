/*
 * Walks the app's chain of screens under Robolectric. main starts the backend, points the app's
 * host properties at it, runs this class's one test, and exits with 0 or 1. The test builds
 * SplashActivity, then for each screen idles the main looper while replies arrive, prints its
 * visible texts, and renders it to a numbered PNG. It then builds the activity whose start was
 * recorded next, and stops when there is none.
 */
package com.zalrevo.vrschool;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrevo.vrschool.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way a device does, under Robolectric (its host here), against the backend stand-in:
 * SplashActivity first, then each activity the running one starts. Prints each screen's class and texts
 * and saves a PNG of it under target/screens. Run: mvn -q test-compile exec:exec@run-app [-Dbackend.port=N]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppRunner {

    public static void main(String[] args) {
        // Integer.getInteger returns 0 when backend.port is absent or not a number.
        Backend backend = Backend.start(Integer.getInteger("backend.port", 0));
        AppTestBase.pointAppAt(backend);
        System.out.println("backend stand-in at " + backend.address());
        Result result = JUnitCore.runClasses(AppRunner.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        backend.stop();
        // Exit status 1 reports any failed test, after each failure's trace has been printed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // n numbers the screens from 1 and names their files, e.g. 01-SplashActivity.png.
        for (int n = 1; activity != null; n++) {
            // the screen's requests answer over the network: let them arrive
            for (int i = 0; i < 30; i++) {
                // Each round advances the looper clock by 100 ms, running due posts, then sleeps
                // 30 ms of real time for replies from other threads. The 30 rounds make 3 s of
                // looper time.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(30);
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("== screen " + n + ": " + activity.getClass().getName());
            printTexts(root);
            File png = new File(dir, String.format("%02d-%s.png", n, activity.getClass().getSimpleName()));
            save(root, png);
            System.out.println("   saved " + png.getPath());
            // Null when this screen started nothing, which ends the loop once its PNG is saved.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Building from the very Intent the app sent lets its extras reach the new activity as
            // on a device.
            activity = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void printTexts(View view) {
        // A view that is not visible skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void save(View root, File png) throws Exception {
        // 1080 by 1920 pixels is the configured 360x640 dp at the xxhdpi factor of 3.
        int width = 1080, height = 1920;
        // EXACTLY specs force the whole tree to the bitmap's size before drawing.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

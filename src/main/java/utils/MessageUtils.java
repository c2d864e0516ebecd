/*
 * The one-argument form shows a short toast with the application context. The two-argument form
 * shows it at once on the main thread, or posts the same call to a main-looper Handler from any
 * other thread.
 */
package utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zalrevo.vrschool.VrSchoolApplication;

/**
 * Toast 提示。Toast 只能在主线程显示，其它线程的调用会转到主线程。
 */
public class MessageUtils {

    /**
     * Uses the application context, so it also works after the calling screen has closed.
     */
    public static void showToast(String message) {
        showToast(VrSchoolApplication.getContext(), message);
    }

    public static void showToast(final Context context, final String message) {
        // The thread is checked by comparing loopers. A background thread without a looper has a
        // null myLooper, which also takes the post path.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}

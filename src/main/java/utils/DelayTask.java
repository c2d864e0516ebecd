/*
 * The constructor does all the work. It calls start on the caller's thread, then posts end to the
 * main looper after delay ms. No Handler or Runnable is kept that could cancel it.
 */
package utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 延时任务：创建即开始，start() 立即执行，end() 在 delay 毫秒后于主线程执行
 */
public class DelayTask {

    public DelayTask(int delay, final OnActionListener listener) {
        listener.start();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.end();
            }
        }, delay);
    }

    public interface OnActionListener {
        void start();

        void end();
    }
}

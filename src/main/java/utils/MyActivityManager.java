/*
 * A lazily created singleton keeps weak references to activities in the order added, so a closed
 * screen can be collected without an explicit remove. Every public method is synchronized and
 * first prunes cleared, finishing or destroyed entries. The finish methods loop over a strong copy
 * from alive, so calling finish cannot change the list mid-loop.
 */
package utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 记录打开过的 Activity。只持有弱引用，已回收、正在结束或已销毁的 Activity 会被清除，不会再被操作。
 */
public class MyActivityManager {
    private static MyActivityManager instance;
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static synchronized MyActivityManager getInstance() {
        if (instance == null) {
            instance = new MyActivityManager();
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        prune();
        // A null or already finishing activity is ignored. Adding the same activity twice gives
        // two entries.
        if (activity != null && !activity.isFinishing()) {
            activities.add(new WeakReference<>(activity));
        }
    }

    /**
     * Finishes every live activity except those of the class named keepClassName.
     */
    public synchronized void finishAllActivity(String keepClassName) {
        for (Activity activity : alive()) {
            // Full class names are compared, so only instances of exactly that class are spared,
            // not its subclasses.
            if (!activity.getClass().getName().equals(keepClassName)) {
                activity.finish();
            }
        }
        // Pruning again removes the activities just finished from the list at once.
        prune();
    }

    /**
     * Finishes every live activity of exactly this class.
     */
    public synchronized void finishActivity(Class<?> clazz) {
        for (Activity activity : alive()) {
            if (activity.getClass() == clazz) {
                activity.finish();
            }
        }
        prune();
    }

    private List<Activity> alive() {
        prune();
        List<Activity> list = new ArrayList<>();
        for (WeakReference<Activity> ref : activities) {
            Activity activity = ref.get();
            if (activity != null) {
                list.add(activity);
            }
        }
        return list;
    }

    private void prune() {
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next().get();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                it.remove();
            }
        }
    }
}

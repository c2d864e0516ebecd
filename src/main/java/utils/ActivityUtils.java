package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * 启动 Activity。参数按位置放进 Intent：第 i 个参数的 JSON 文本放在 extra "i" 中，
 * 接收方用 JSON.parseObject(getIntent().getStringExtra("i"), 类型) 读回（见 BaseNetActivity.getIntentData）。
 */
public class ActivityUtils {

    public static void startActivity(Context context, Class<?> clazz) {
        context.startActivity(buildIntent(context, clazz));
    }

    public static void startActivity(Context context, Class<?> clazz, Object value) {
        context.startActivity(buildIntent(context, clazz, value));
    }

    public static void startActivity(Context context, Class<?> clazz, Object... values) {
        context.startActivity(buildIntent(context, clazz, values));
    }

    /**
     * className goes under "0" and the list under "1".
     */
    public static void startActivity(Context context, Class<?> clazz, String className, List<Object> list) {
        context.startActivity(buildIntent(context, clazz, className, list));
    }

    /**
     * Starts the activity and finishes the current one.
     */
    public static void startActivityFinish(Activity activity, Class<?> clazz) {
        activity.startActivity(buildIntent(activity, clazz));
        activity.finish();
    }

    public static void startActivityForResult(Activity activity, Class<?> clazz, int requestCode, Object... values) {
        activity.startActivityForResult(buildIntent(activity, clazz, values), requestCode);
    }

    /**
     * An instance of clazz already in the task is closed with everything above it, and clazz is made anew with the
     * new values.
     */
    public static void startOnlyActivity(Activity activity, Class<?> clazz, Object... values) {
        Intent intent = buildIntent(activity, clazz, values);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    private static Intent buildIntent(Context context, Class<?> clazz, Object... values) {
        Intent intent = new Intent(context, clazz);
        // Outside an Activity (application or adapter context) a new task is required.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (values != null) {
            for (int i = 0; i < values.length; i++) {
                intent.putExtra(String.valueOf(i), JSON.toJSONString(values[i]));
            }
        }
        return intent;
    }
}

/*
 * Converts dp and sp to whole pixels using the display's density factors, and reads the screen's
 * pixel width and height from the given context's metrics.
 */
package utils;

import android.content.Context;
import android.util.DisplayMetrics;

import com.zalrevo.vrschool.VrSchoolApplication;

/**
 * 尺寸换算与屏幕大小
 */
public class ScreenUtil {

    /**
     * dp 转 px，四舍五入
     */
    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, e.g. 10.5 dp
        // at density 1.5 gives 15.75 + 0.5, cast to 16.
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * sp 转 px，四舍五入
     */
    public static int sp2px(Context context, float spValue) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scaledDensity + 0.5f);
    }

    /**
     * dp 转 px，用应用的 Context，可在静态初始化中使用
     */
    public static int px(float dpValue) {
        return dip2px(VrSchoolApplication.getContext(), dpValue);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}

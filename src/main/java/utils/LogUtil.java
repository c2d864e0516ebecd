/*
 * Each method forwards to the Log call of the same level. Both arguments pass through
 * String.valueOf, so nulls arrive as the text null; no level filtering happens here.
 */
package utils;

import android.util.Log;

/**
 * 日志工具，null 的 tag 或信息记为 "null"（android.util.Log 不接受 null 信息）
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(String.valueOf(tag), String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(String.valueOf(tag), String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(String.valueOf(tag), String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(String.valueOf(tag), String.valueOf(msg));
    }
}

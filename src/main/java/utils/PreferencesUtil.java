/*
 * Reads and writes int values in a named private preferences file through the application context.
 * saveInt uses apply, so the disk write is asynchronous, while a later getInt already sees the new
 * value.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalrevo.vrschool.VrSchoolApplication;

/**
 * SharedPreferences 读写，file 为文件名
 */
public class PreferencesUtil {

    private static SharedPreferences getPreferences(String file) {
        return VrSchoolApplication.getContext().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static int getInt(String file, String key, int defValue) {
        return getPreferences(file).getInt(key, defValue);
    }

    public static void saveInt(String file, String key, int value) {
        getPreferences(file).edit().putInt(key, value).apply();
    }
}

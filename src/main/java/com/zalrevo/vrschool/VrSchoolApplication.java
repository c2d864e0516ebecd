/*
 * Sets up shared app services when the process starts. It keeps the application context in a
 * static field, initialises the database helper, and restores the saved login into HttpUtils and
 * Constants.uid. It then initialises the image, sound, image-picker and push helpers and records
 * the version name. The database helper goes first because the saved login is read through it.
 */
package com.zalrevo.vrschool;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.lzy.imagepicker.ImagePicker;
import com.zalrevo.vrschool.constant.Constants;
import com.zalrevo.vrschool.constant.Version;
import com.zalrevo.vrschool.dao.DaoUtil;
import com.zalrevo.vrschool.dao.model.LoginModel;
import com.zalrevo.vrschool.ui.view.GlideImageLoader;
import com.zalrevo.vrschool.utils.PicUtils;
import com.zalrevo.vrschool.utils.SoundPoolUtils;

import cn.jpush.android.api.JPushInterface;
import http.HttpUtils;

public class VrSchoolApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        DaoUtil.getInstance().init(this);
        // 已登录时恢复 token 和 uid
        LoginModel login = DaoUtil.getLoginData();
        // When there is no saved login, or it is not marked logged in, both the token and the uid
        // are null.
        HttpUtils.getInstance().init(this, login != null && login.isLogin() ? login.getToken() : null);
        Constants.uid = login != null && login.isLogin() ? login.getUid() : null;
        PicUtils.init(this);
        SoundPoolUtils.getInstance().init(this);
        ImagePicker.getInstance().setImageLoader(new GlideImageLoader());
        JPushInterface.init(this);
        try {
            Version.appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version is an empty string rather than null.
            Version.appVersion = "";
        }
    }

    /**
     * The application context, set in onCreate.
     */
    public static Context getContext() {
        return context;
    }
}

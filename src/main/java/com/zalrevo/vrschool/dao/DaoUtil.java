/*
 * Keeps one Realm database open in static fields and stores the login state in it. init must run
 * before any other method, because every static method uses the Realm it opens. Writes cancel any
 * transaction left open, begin a new one and commit it. Login writes also keep Constants.uid in
 * step with the stored flag.
 */
package com.zalrevo.vrschool.dao;

import android.content.Context;

import com.zalrevo.vrschool.constant.Constants;
import com.zalrevo.vrschool.dao.model.LoginModel;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;
import io.realm.RealmResults;

public class DaoUtil {
    public static final String databaseName = "zalreVoDoctorDataBase.realm";
    private static DaoUtil instance;
    private static Realm mRealm;
    private static RealmConfiguration mConfig;

    public static DaoUtil getInstance(){
        if (instance == null) {
            instance = new DaoUtil();
        }
        return instance;
    }

    public void init(Context context){
        Realm.init(context);
        // A migration mismatch deletes the database file instead of migrating it, so a schema
        // change drops all stored data, including the login row.
        mConfig = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name(databaseName)
                .schemaVersion(42)
                .build();
        mRealm = Realm.getInstance(mConfig);
    }

    public static <T extends RealmModel> void saveData( Class<T> cls, String key) {
        if (mRealm.isInTransaction()) mRealm.cancelTransaction();
        mRealm.beginTransaction();
        RealmResults<T> resultArray = getData(cls);
        for (RealmModel object : resultArray) {

        }
        mRealm.commitTransaction();
    }

    public static <T extends RealmModel> RealmResults<T> getData(Class<T> cls) {
        return mRealm.where(cls).findAll();
    }

    public static void saveLoginData(LoginModel loginModel, boolean isLogin) {
        if (mRealm.isInTransaction()) mRealm.cancelTransaction();
        mRealm.beginTransaction();
        LoginModel data = getLoginData();
        // Only one login row is kept: it is created with the primary key "id" when absent and
        // updated in place after that.
        if (data == null) {
            data = mRealm.createObject(LoginModel.class, "id");
        }
        data.setUsername(loginModel.getUsername());
        // the token restores the session; the password is never kept
        data.setPassword(null);
        data.setToken(loginModel.getToken());
        data.setUid(loginModel.getUid());
        data.setLogin(isLogin);
        mRealm.commitTransaction();
        // On logout Constants.uid becomes null; otherwise it takes the uid just saved, which
        // LoginModel returns as "" when unset.
        Constants.uid = isLogin ? loginModel.getUid() : null;
    }

    /**
     * Returns the first login row, or null when the table is empty.
     */
    public static LoginModel getLoginData() {
        RealmResults<LoginModel> loginArray = mRealm.where(LoginModel.class).findAll();
        if (loginArray.size() > 0) {
            return loginArray.first();
        } else {
            return null;
        }
    }

    public static void setLogin(boolean isLogin){
        if (mRealm.isInTransaction()) mRealm.cancelTransaction();
        mRealm.beginTransaction();
        LoginModel data = getLoginData();
        if (data == null) {
            data = mRealm.createObject(LoginModel.class, "id");
        }
        data.setLogin(isLogin);
        mRealm.commitTransaction();
        // On login the uid comes from the stored row, so setLogin(true) with no row yet gives an
        // empty uid.
        Constants.uid = isLogin ? data.getUid() : null;
    }

    /**
     * An empty table reads as logged out.
     */
    public static boolean isLogin(){
        RealmResults<LoginModel> loginArray = mRealm.where(LoginModel.class).findAll();
        boolean isLogin = false;
        if (loginArray.size() > 0) {
            isLogin = loginArray.first().isLogin();
        }
        return isLogin;
    }
}

/*
 * Realm record for the saved login: a flag for whether the user is logged in, plus username,
 * password, uid and token, under a string primary key.
 */
package com.zalrevo.vrschool.dao.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class LoginModel extends RealmObject {
    /**
     * DaoUtil creates the single login row with the key "id".
     */
    @PrimaryKey
    private String id;
    private boolean isLogin;

    /** 用户登录的用户名 */
    private String username;
    /** 用户登录的密码 */
    private String password;
    /** 登录后的uid */
    private String uid;
    /** 用户登录的Token */
    private String token;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUid() {
        // A null uid is returned as "", so callers never get null; setUid(null) followed by
        // getUid() gives "".
        return uid == null ? "" : uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}

/*
 * Models the login answer as a code and message envelope with a token and a uid in result.
 */
package com.zalrevo.vrschool.http.bean;

/**
 * Login answer (URL.LOGIN); RegisterBean has the same shape.
 */
public class LoginBean {

    private int code;
    private String message;
    /**
     * getResult() is null until set, so chaining getToken() straight off it throws
     * NullPointerException when no result came back.
     */
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String token;
        /**
         * A String, the same type as Constants.uid, so it can be stored there unchanged.
         */
        private String uid;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}

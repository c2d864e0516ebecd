/*
 * Models the student profile: names, a sex code and a birthday string inside a code and message
 * envelope. The loaded copy is the one kept in Constants.infoBean.
 */
package com.zalrevo.vrschool.http.bean;

/**
 * Student profile (URL.EDIT_INFO).
 */
public class InfoBean {

    private int code;
    private String message;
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

        private String name;
        private String en_name;
        /**
         * An absent sex field reads as 0, the same value as the first code in the mapping, so
         * missing data cannot be told from a real answer of 0.
         */
        private int sex; // 0 女, 1 男, 2 未知
        /**
         * Kept as text, so any date arithmetic means parsing it with that pattern first.
         */
        private String birthday; // "yyyy-MM-dd"

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEn_name() {
            return en_name;
        }

        public void setEn_name(String en_name) {
            this.en_name = en_name;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }
    }
}

/*
 * Wraps a single sugar gold count in the usual code, message and result envelope.
 */
package com.zalrevo.vrschool.http.bean;

/**
 * Sugar gold total (URL.MY_SUGAR_GOLD).
 */
public class SugarGoldBean {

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

        /**
         * An int count, 0 until set, so a missing value cannot be told from a zero balance. Counts
         * above 2147483647 do not fit.
         */
        private int gold;

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }
    }
}

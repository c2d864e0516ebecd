/*
 * Wraps a single point count in the usual code, message and result envelope.
 */
package com.zalrevo.vrschool.http.bean;

/**
 * Point total (URL.POINT).
 */
public class PointBean {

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
         * An int count, 0 until set, so a missing value cannot be told from zero points. Counts
         * above 2147483647 do not fit.
         */
        private int points;

        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }
    }
}

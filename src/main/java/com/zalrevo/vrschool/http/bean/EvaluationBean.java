/*
 * Models the student's rating of a lesson as a star count and a comma-separated tag string inside
 * a code and message envelope.
 */
package com.zalrevo.vrschool.http.bean;

/**
 * The student's rating of a lesson (URL.EVALUATION).
 */
public class EvaluationBean {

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
         * Starts at 0 until set, so a missing star reads the same as a zero rating.
         */
        private int star;
        /**
         * split(",") on "t1,t2" yields two tags; a null tags string has to be checked before
         * splitting.
         */
        private String tags; // "t1,t2"

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }
    }
}

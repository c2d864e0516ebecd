/*
 * Models one homework's questions: result.data lists them, each with an id, a type number that
 * picks its page, a title, an audio reference, a JSON body and the coursework id. Each entry
 * reaches its question page as JSON text, and that page reads body itself.
 */
package com.zalrevo.vrschool.http.bean;

import java.util.List;

/**
 * Questions of one homework (URL.MY_HOMEWORK).
 */
public class MyHomeWorkBean {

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

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Passed to the question pages as JSON text, so every field has a getter and a setter.
         */
        public static class DataBean {

            private String xid;
            /**
             * An int that defaults to 0 when absent, which falls outside the 1-11 range.
             */
            private int type; // 1-11, selects the question page
            private String title;
            /**
             * Because "none" is an empty string rather than null, test with isEmpty(), after a
             * null check for a missing key, before playing anything.
             */
            private String audio; // "" when none
            /**
             * A string that itself holds JSON, so it arrives as text inside the entry and needs a
             * second parse.
             */
            private String body; // JSON text, parsed by the question page
            /**
             * String, null until set; carried on each question rather than once on the result.
             */
            private String coursework_id;

            public String getXid() {
                return xid;
            }

            public void setXid(String xid) {
                this.xid = xid;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAudio() {
                return audio;
            }

            public void setAudio(String audio) {
                this.audio = audio;
            }

            public String getBody() {
                return body;
            }

            public void setBody(String body) {
                this.body = body;
            }

            public String getCoursework_id() {
                return coursework_id;
            }

            public void setCoursework_id(String coursework_id) {
                this.coursework_id = coursework_id;
            }
        }
    }
}

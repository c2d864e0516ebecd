/*
 * Models my joined classes as a code and message envelope whose result.data lists classes with id,
 * name, avatar, teacher, edu_admin and an end time.
 */
package com.zalrevo.vrschool.http.bean;

import java.util.List;

/**
 * Classes I joined (URL.MY_CLASSES).
 */
public class MyClassBean {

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
         * Null until set; check for null before iterating.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Each entry stands alone; nothing here orders the entries by end_ts.
         */
        public static class DataBean {

            /**
             * String id; compare with equals, not ==.
             */
            private String xid;
            private String name;
            /**
             * Image reference as given; null until set.
             */
            private String avatar;
            /**
             * teacher and edu_admin are plain strings, not nested objects.
             */
            private String teacher;
            private String edu_admin;
            /**
             * Test for 0 before comparing: a class with end_ts 1700000000 has ended once
             * System.currentTimeMillis() / 1000 passes that value, but 0 must not be treated as
             * already ended.
             */
            private long end_ts; // seconds, 0 = no end

            public String getXid() {
                return xid;
            }

            public void setXid(String xid) {
                this.xid = xid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getTeacher() {
                return teacher;
            }

            public void setTeacher(String teacher) {
                this.teacher = teacher;
            }

            public String getEdu_admin() {
                return edu_admin;
            }

            public void setEdu_admin(String edu_admin) {
                this.edu_admin = edu_admin;
            }

            public long getEnd_ts() {
                return end_ts;
            }

            public void setEnd_ts(long end_ts) {
                this.end_ts = end_ts;
            }
        }
    }
}

/*
 * Models one class's detail: avatar, name, textbook name, a start and an end time, a description,
 * teacher and edu_admin, inside a code and message envelope. It repeats several fields of
 * MyClassBean's list entry but is a separate type, so the two are not interchangeable.
 */
package com.zalrevo.vrschool.http.bean;

/**
 * One class (URL.MY_CLASSES_DETAIL).
 */
public class MyClassDetailBean {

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
         * Image reference as given; null until set.
         */
        private String avatar;
        private String name;
        /**
         * Only a name; no textbook id is carried.
         */
        private String textbook_name;
        /**
         * Both times are longs that start at 0 when unset. MyClassBean gives 0 on end_ts the
         * meaning of no end, but nothing in this class gives 0 a meaning, so a reader must decide
         * how to treat it.
         */
        private long start_ts;
        private long end_ts;
        /**
         * Free text; null until set.
         */
        private String desc;
        private String teacher;
        /**
         * The same plain-string form as teacher.
         */
        private String edu_admin;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTextbook_name() {
            return textbook_name;
        }

        public void setTextbook_name(String textbook_name) {
            this.textbook_name = textbook_name;
        }

        public long getStart_ts() {
            return start_ts;
        }

        public void setStart_ts(long start_ts) {
            this.start_ts = start_ts;
        }

        public long getEnd_ts() {
            return end_ts;
        }

        public void setEnd_ts(long end_ts) {
            this.end_ts = end_ts;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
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
    }
}

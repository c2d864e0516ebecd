/*
 * Carries a list of MR courses as a code, a message and a result. The result holds a total and
 * DataBean rows, each with an id and a name.
 */
package com.zalrevo.vrschool.http.bean;

import java.util.List;

/**
 * MR courses I can book (URL.MY_MR_COURSE).
 */
public class MyMrCoursesBean {

    private int code;
    private String message;
    /**
     * Null until set; check it before calling getTotal or getData.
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

        /**
         * total is stored as given and is never checked against data, so the two can differ. Loops
         * over the rows should use data.size().
         */
        private int total;
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * The course id sits under mr_course_id, unlike course_id in the lesson beans, so ids
             * from here must not be matched against those by field name.
             */
            private String mr_course_id;
            private String course_name;

            public String getMr_course_id() {
                return mr_course_id;
            }

            public void setMr_course_id(String mr_course_id) {
                this.mr_course_id = mr_course_id;
            }

            public String getCourse_name() {
                return course_name;
            }

            public void setCourse_name(String course_name) {
                this.course_name = course_name;
            }
        }
    }
}

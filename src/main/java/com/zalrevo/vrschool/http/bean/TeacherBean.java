/*
 * Carries the teachers to book as a code, a message and a list of DataBean cards. Each card has an
 * id, a name, an age, a star rating, a recommend index and a booking status. The envelope reads
 * the same way as the other answers: check the code, then walk result.data.
 */
package com.zalrevo.vrschool.http.bean;

import java.util.List;

/**
 * Teachers to book (URL.TEACHERS).
 */
public class TeacherBean {

    private int code;
    private String message;
    /**
     * Null until set; check it before reading data.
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
         * Null until set. No ordering is applied here, so rows keep the order in which they were
         * set.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Teacher card, shared with LessonsBean.ResultBean.DataBean.
         */
        public static class DataBean {

            /**
             * Teacher id as a string, the same kind of value as teacher_id in
             * MyLessonBean.ResultBean.
             */
            private String teacher_id;
            private String teacher_name;
            /**
             * Age as an int, 0 until set.
             */
            private int teacher_age;
            /**
             * Stored as a float, so decimal values such as 4.7 are held approximately. Format the
             * value before showing it: for example, String.format("%.1f", 4.7f) shows 4.7.
             */
            private float star;
            /**
             * An int index, 0 until set. This class does no sorting by it.
             */
            private int recommend_index;
            /**
             * Raw int. Values outside the listed codes, and 0 when never set, pass through
             * unchanged, so a switch on it needs a default branch.
             */
            private int status; // -1 不可约, 1 可约, 2 已约, 3 约满

            public String getTeacher_id() {
                return teacher_id;
            }

            public void setTeacher_id(String teacher_id) {
                this.teacher_id = teacher_id;
            }

            public String getTeacher_name() {
                return teacher_name;
            }

            public void setTeacher_name(String teacher_name) {
                this.teacher_name = teacher_name;
            }

            public int getTeacher_age() {
                return teacher_age;
            }

            public void setTeacher_age(int teacher_age) {
                this.teacher_age = teacher_age;
            }

            public float getStar() {
                return star;
            }

            public void setStar(float star) {
                this.star = star;
            }

            public int getRecommend_index() {
                return recommend_index;
            }

            public void setRecommend_index(int recommend_index) {
                this.recommend_index = recommend_index;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}

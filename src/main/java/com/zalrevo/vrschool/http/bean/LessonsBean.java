/*
 * Models the lessons open at one start time as a code and message envelope whose result.data lists
 * teacher cards, each extended with the id of the lesson to join.
 */
package com.zalrevo.vrschool.http.bean;

import java.util.List;

/**
 * Lessons open at one start time, one per teacher (URL.LESSONS).
 */
public class LessonsBean {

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
         * A teacher card plus the lesson to join.
         */
        public static class DataBean extends TeacherBean.ResultBean.DataBean {

            /**
             * Null until set; the one value here that ties a card to a lesson.
             */
            private String lesson_id;

            public String getLesson_id() {
                return lesson_id;
            }

            public void setLesson_id(String lesson_id) {
                this.lesson_id = lesson_id;
            }
        }
    }
}

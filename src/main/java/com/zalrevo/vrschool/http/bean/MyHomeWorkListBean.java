/*
 * Models a homework list response with code, message and result, where result.data holds one row
 * per homework, including its correct rate. It has the same shape as HomeWorkListBean but drops
 * the top-level id and adds correct_rate to each row. Values only pass through getters and
 * setters; unset references stay null and unset numbers stay 0.
 */
package com.zalrevo.vrschool.http.bean;

import java.util.List;

public class MyHomeWorkListBean {

    private int code;
    private String message;
    /**
     * Null until set, so getResult().getData() needs a null check at each level.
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
         * No default list, so it is null rather than empty when nothing was set.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Rows carry their ids as strings and their times as long values.
         */
        public static class DataBean {

            private String homework_id;
            private String coursework_id;
            private String ps_lesson_id;
            private String textbook_name;
            private String chapter_mark;
            private String chapter_name;
            /**
             * Primitive, so a missing lesson reads as 0.
             */
            private int lesson;
            /**
             * Long timestamps, as in the other homework beans.
             */
            private long submit_time_ts;
            private long deadline_ts;
            /**
             * Raw int with no mapping here.
             */
            private int status;
            /**
             * Declared after status; as an int it holds whole values only.
             */
            private int correct_rate;

            public String getHomework_id() {
                return homework_id;
            }

            public void setHomework_id(String homework_id) {
                this.homework_id = homework_id;
            }

            public String getCoursework_id() {
                return coursework_id;
            }

            public void setCoursework_id(String coursework_id) {
                this.coursework_id = coursework_id;
            }

            public String getPs_lesson_id() {
                return ps_lesson_id;
            }

            public void setPs_lesson_id(String ps_lesson_id) {
                this.ps_lesson_id = ps_lesson_id;
            }

            public String getTextbook_name() {
                return textbook_name;
            }

            public void setTextbook_name(String textbook_name) {
                this.textbook_name = textbook_name;
            }

            public String getChapter_mark() {
                return chapter_mark;
            }

            public void setChapter_mark(String chapter_mark) {
                this.chapter_mark = chapter_mark;
            }

            public String getChapter_name() {
                return chapter_name;
            }

            public void setChapter_name(String chapter_name) {
                this.chapter_name = chapter_name;
            }

            public int getLesson() {
                return lesson;
            }

            public void setLesson(int lesson) {
                this.lesson = lesson;
            }

            public long getSubmit_time_ts() {
                return submit_time_ts;
            }

            public void setSubmit_time_ts(long submit_time_ts) {
                this.submit_time_ts = submit_time_ts;
            }

            public long getDeadline_ts() {
                return deadline_ts;
            }

            public void setDeadline_ts(long deadline_ts) {
                this.deadline_ts = deadline_ts;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * Returns 0 when the value was never set.
             */
            public int getCorrect_rate() {
                return correct_rate;
            }

            public void setCorrect_rate(int correct_rate) {
                this.correct_rate = correct_rate;
            }
        }
    }
}

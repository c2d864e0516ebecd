/*
 * Models a response that wraps a list of homework rows: code, message and id sit at the top, and
 * result holds the rows under data. Field names, including the snake_case ones, match the
 * documented keys and are reached only through plain getters and setters, so the class holds no
 * logic. Unset references stay null and unset numbers stay 0.
 */
package com.zalrevo.vrschool.http.bean;

import java.util.List;

/**
 * homework_id	作业id
 * coursework_id	课程任务id
 * ps_lesson_id	PS课id
 * textbook_name	教材名字
 * chapter_mark	章节标识
 * chapter_name	章节名字
 * lesson	课程编号
 * submit_time_ts	作业提交时间戳
 * deadline_ts	作业截止时间戳
 * status	状态
 */

public class HomeWorkListBean {

    /**
     * Kept as the raw int from the response; this class does not interpret it.
     */
    private int code;
    private String message;
    /**
     * Present here but absent from MyHomeWorkListBean, whose rows otherwise differ only by adding
     * correct_rate.
     */
    private String id;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns null when no result was set; rows are reached through getResult().getData().
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Not defaulted to an empty list, so it is null until set and callers must check it before
         * iterating.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Has the same fields as MyHomeWorkListBean.ResultBean.DataBean except correct_rate.
         */
        public static class DataBean {

            private String homework_id;
            private String coursework_id;
            private String ps_lesson_id;
            private String textbook_name;
            private String chapter_mark;
            private String chapter_name;
            /**
             * Primitive, so a missing value reads as 0 rather than null.
             */
            private int lesson;
            /**
             * Both timestamps are long, as in the other homework beans, while PsLessonReportBean
             * uses int for its times.
             */
            private long submit_time_ts;
            private long deadline_ts;
            /**
             * Raw int status, with no mapping in this class.
             */
            private int status;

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
        }
    }
}

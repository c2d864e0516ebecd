/*
 * Holds the answer to a my-lessons request as a code, a message and a list of lesson rows. Each
 * row keeps ids, names, image, teacher, start and end seconds, a status and a flag. Callers read
 * getCode and getMessage first, then walk getResult. TeacherCommentBean.ResultBean.DataBean
 * extends the row type, so it carries every field here plus a comment.
 */
package com.zalrevo.vrschool.http.bean;

import java.util.List;

/**
 * My MR lessons (URL.MY_LESSON); result is the list itself.
 */
public class MyLessonBean {

    /**
     * Status of the whole answer. As an int it reads 0 until set, so a missing code cannot be told
     * from a code of 0.
     */
    private int code;
    private String message;
    /**
     * Unlike most answers in this package, the rows sit directly under result with no data
     * wrapper. The field stays null until set, so check it before iterating.
     */
    private List<ResultBean> result;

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

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One booked lesson; also passed between screens as JSON text.
     */
    public static class ResultBean {

        /**
         * All ids are strings, so compare them with equals, not ==.
         */
        private String lesson_id;
        private String course_id;
        private String series_id;
        private String course_name;
        private String series_name;
        private String course_img;
        private String teacher_id;
        private String teacher_name;
        /**
         * For millisecond APIs such as java.util.Date, multiply by 1000: for example, 1500 seconds
         * become 1500000 ms. end_time minus start_time gives the length in seconds.
         */
        private long start_time; // seconds
        private long end_time; // seconds
        /**
         * Kept as the raw int. A value outside the listed codes, or 0 when never set, reaches
         * callers unchanged, so a switch on it needs a default branch.
         */
        private int status; // 1 未上课, 2 取消, 3 成功, 4 上课中, 5 失败, 18 异常
        private boolean is_prep;

        public String getLesson_id() {
            return lesson_id;
        }

        public void setLesson_id(String lesson_id) {
            this.lesson_id = lesson_id;
        }

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public String getSeries_id() {
            return series_id;
        }

        public void setSeries_id(String series_id) {
            this.series_id = series_id;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public String getSeries_name() {
            return series_name;
        }

        public void setSeries_name(String series_name) {
            this.series_name = series_name;
        }

        public String getCourse_img() {
            return course_img;
        }

        public void setCourse_img(String course_img) {
            this.course_img = course_img;
        }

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

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * The getter takes the usual is-prefix for booleans in front of the field name is_prep,
         * hence the doubled Is. The flag is false until set.
         */
        public boolean isIs_prep() {
            return is_prep;
        }

        public void setIs_prep(boolean is_prep) {
            this.is_prep = is_prep;
        }
    }
}

/*
 * Holds a response made of a numeric code, a message, an id and a nested ResultBean of lesson
 * flags and status values. It has no logic: every getter returns exactly what the matching setter
 * last stored. Unset fields keep Java defaults (0, false or null), so a caller cannot tell an
 * absent value from a zero or false one.
 */
package com.zalrevo.vrschool.http.bean;

public class PsLessonTaskBean {

    private int code;
    private String message;
    private String id;
    /**
     * Null until setResult is called, so callers reading flags through getResult must handle that
     * case.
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be created without an outer PsLessonTaskBean instance. It groups
     * two booleans, two string ids and five int values, and none of them are range-checked.
     */
    public static class ResultBean {

        private boolean prepare;
        private boolean mr_lesson;
        /**
         * Any int is accepted here and in the other int fields; the bean gives no meaning to
         * particular values.
         */
        private int mr_lesson_status;
        private String mr_lesson_id;
        private String mr_course_id;
        private int mr_lesson_start;
        private int hw_status;
        private int report_status;
        private int prep_status;

        public boolean isPrepare() {
            return prepare;
        }

        public void setPrepare(boolean prepare) {
            this.prepare = prepare;
        }

        public boolean isMr_lesson() {
            return mr_lesson;
        }

        public void setMr_lesson(boolean mr_lesson) {
            this.mr_lesson = mr_lesson;
        }

        public int getMr_lesson_status() {
            return mr_lesson_status;
        }

        public void setMr_lesson_status(int mr_lesson_status) {
            this.mr_lesson_status = mr_lesson_status;
        }

        public String getMr_lesson_id() {
            return mr_lesson_id;
        }

        public void setMr_lesson_id(String mr_lesson_id) {
            this.mr_lesson_id = mr_lesson_id;
        }

        public String getMr_course_id() {
            return mr_course_id;
        }

        public void setMr_course_id(String mr_course_id) {
            this.mr_course_id = mr_course_id;
        }

        public int getMr_lesson_start() {
            return mr_lesson_start;
        }

        public void setMr_lesson_start(int mr_lesson_start) {
            this.mr_lesson_start = mr_lesson_start;
        }

        public int getHw_status() {
            return hw_status;
        }

        public void setHw_status(int hw_status) {
            this.hw_status = hw_status;
        }

        public int getReport_status() {
            return report_status;
        }

        public void setReport_status(int report_status) {
            this.report_status = report_status;
        }

        public int getPrep_status() {
            return prep_status;
        }

        public void setPrep_status(int prep_status) {
            this.prep_status = prep_status;
        }
    }
}

/*
 * Models the response for one homework. The envelope carries code, message and id, and result
 * holds a single record rather than a list, with timing, scoring and per-question outcomes. Each
 * question's outcome is a RecordsBean in records. The class only stores values through getters and
 * setters; unset references are null and unset numbers are 0.
 */
package com.zalrevo.vrschool.http.bean;

import java.util.List;

public class HomeWorkResultBean {

    /**
     * Raw response code; this class does not interpret it.
     */
    private int code;
    private String message;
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
     * Null when absent; the single result is reached through this getter.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * A single object, unlike the list beans, and a superset of the row fields in both of them;
     * beyond those it adds start and finish times, correct_count, oral_evaluation_result and
     * records.
     */
    public static class ResultBean {

        private String homework_id;
        private String coursework_id;
        private String ps_lesson_id;
        private String textbook_name;
        private String chapter_mark;
        private String chapter_name;
        private int lesson;
        /**
         * Four long timestamps, each 0 when unset.
         */
        private long start_time_ts;
        private long finish_time_ts;
        private long submit_time_ts;
        private long deadline_ts;
        /**
         * An int, so it holds whole numbers only; it is stored apart from correct_count and not
         * worked out from it here.
         */
        private int correct_rate;
        private int correct_count;
        private int status;
        /**
         * Kept as an unparsed string; any structure inside it is left to the caller.
         */
        private String oral_evaluation_result;
        /**
         * Null until set; each element holds one question's id, correctness flag and star count.
         */
        private List<RecordsBean> records;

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

        public long getStart_time_ts() {
            return start_time_ts;
        }

        public void setStart_time_ts(long start_time_ts) {
            this.start_time_ts = start_time_ts;
        }

        public long getFinish_time_ts() {
            return finish_time_ts;
        }

        public void setFinish_time_ts(long finish_time_ts) {
            this.finish_time_ts = finish_time_ts;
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

        public int getCorrect_rate() {
            return correct_rate;
        }

        public void setCorrect_rate(int correct_rate) {
            this.correct_rate = correct_rate;
        }

        public int getCorrect_count() {
            return correct_count;
        }

        public void setCorrect_count(int correct_count) {
            this.correct_count = correct_count;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getOral_evaluation_result() {
            return oral_evaluation_result;
        }

        public void setOral_evaluation_result(String oral_evaluation_result) {
            this.oral_evaluation_result = oral_evaluation_result;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * A flat holder with no link back to its parent result.
         */
        public static class RecordsBean {

            private String question_id;
            /**
             * Its getter is isIs_correct, so JavaBeans introspection gives the property name
             * is_correct, which matches the field.
             */
            private boolean is_correct;
            /**
             * Primitive int, 0 when unset.
             */
            private int star;

            public String getQuestion_id() {
                return question_id;
            }

            public void setQuestion_id(String question_id) {
                this.question_id = question_id;
            }

            public boolean isIs_correct() {
                return is_correct;
            }

            public void setIs_correct(boolean is_correct) {
                this.is_correct = is_correct;
            }

            public int getStar() {
                return star;
            }

            public void setStar(int star) {
                this.star = star;
            }
        }
    }
}

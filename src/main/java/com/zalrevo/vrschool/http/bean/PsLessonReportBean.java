/*
 * Models the report response for one PS lesson: code and message wrap a single result with the
 * textbook chapter, lesson number, teacher name, start and end times, award and game score. It
 * holds values only, with no derived fields.
 */
package com.zalrevo.vrschool.http.bean;

public class PsLessonReportBean {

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

    /**
     * Null when the response had no result.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * A single object, not a list; it shares textbook_name, chapter_mark, chapter_name and lesson
     * with the homework beans but has no ids.
     */
    public static class ResultBean {

        private String textbook_name;
        private String chapter_mark;
        private String chapter_name;
        private int lesson;
        private String teacher_en_name;
        /**
         * start_ts and end_ts are int, unlike the homework beans' long timestamps, and int holds
         * values only up to 2147483647.
         */
        private int start_ts;
        private int end_ts;
        /**
         * Primitive ints, so a missing award or score reads as 0.
         */
        private int ps_lesson_award;
        private int game_score;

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

        public String getTeacher_en_name() {
            return teacher_en_name;
        }

        public void setTeacher_en_name(String teacher_en_name) {
            this.teacher_en_name = teacher_en_name;
        }

        public int getStart_ts() {
            return start_ts;
        }

        public void setStart_ts(int start_ts) {
            this.start_ts = start_ts;
        }

        public int getEnd_ts() {
            return end_ts;
        }

        public void setEnd_ts(int end_ts) {
            this.end_ts = end_ts;
        }

        public int getPs_lesson_award() {
            return ps_lesson_award;
        }

        public void setPs_lesson_award(int ps_lesson_award) {
            this.ps_lesson_award = ps_lesson_award;
        }

        public int getGame_score() {
            return game_score;
        }

        public void setGame_score(int game_score) {
            this.game_score = game_score;
        }
    }
}

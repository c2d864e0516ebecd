/*
 * Carries the answer for a single lesson: a code, a message and one ResultBean. The ResultBean
 * holds ids, a name, an image list, a status, times, the teacher, a description, a knowledge block
 * and a flag. The knowledge field reuses CourseInfoBean.KnowledgeBean, so a change to that type
 * changes what this answer can hold. PsLessonDetailBean holds the same knowledge type and an
 * is_prep flag.
 */
package com.zalrevo.vrschool.http.bean;

import java.util.List;

/**
 * One of my MR lessons (URL.MY_LESSON_INFO).
 */
public class MyLessonInfoBean {

    private int code;
    private String message;
    /**
     * One object, not a list. It is null until set, so check it before reading lesson fields.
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

    /**
     * Overlaps MyLessonBean.ResultBean in its ids, times and teacher fields but is a separate
     * class. It has name instead of course_name and imgs instead of course_img, so copying between
     * the two must map those fields by hand.
     */
    public static class ResultBean {

        private String lesson_id;
        private String series_id;
        private String course_id;
        private String name;
        /**
         * Image addresses as a list that is null until set. Take an element only after checking
         * the size, since imgs.get(0) throws on an empty list.
         */
        private List<String> imgs;
        /**
         * Raw int status, 0 until set; this class gives its values no meaning.
         */
        private int status;
        /**
         * start_time and end_time are longs with no unit stated here. The same names in
         * MyLessonBean.ResultBean are marked as seconds.
         */
        private long start_time;
        private long end_time;
        private String teacher_id;
        private String teacher_name;
        private String description;
        /**
         * Uses the shared type from CourseInfoBean and stays null unless set.
         */
        private CourseInfoBean.KnowledgeBean knowledge;
        /**
         * False by default, so a missing value reads the same as false.
         */
        private boolean is_prep;

        public String getLesson_id() {
            return lesson_id;
        }

        public void setLesson_id(String lesson_id) {
            this.lesson_id = lesson_id;
        }

        public String getSeries_id() {
            return series_id;
        }

        public void setSeries_id(String series_id) {
            this.series_id = series_id;
        }

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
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

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public CourseInfoBean.KnowledgeBean getKnowledge() {
            return knowledge;
        }

        public void setKnowledge(CourseInfoBean.KnowledgeBean knowledge) {
            this.knowledge = knowledge;
        }

        public boolean isIs_prep() {
            return is_prep;
        }

        public void setIs_prep(boolean is_prep) {
            this.is_prep = is_prep;
        }
    }
}

/*
 * Carries the detail of one offline lesson as a code, a message and a ResultBean. The ResultBean
 * holds an image, chapter and class names, a status, start and end times, the teacher's avatar and
 * name, a teaching goal, a knowledge block and a flag. It shares CourseInfoBean.KnowledgeBean and
 * an is_prep flag with MyLessonInfoBean.ResultBean.
 */
package com.zalrevo.vrschool.http.bean;

/**
 * One offline lesson (URL.MY_PS_LESSON_DETAIL).
 */
public class PsLessonDetailBean {

    private int code;
    private String message;
    /**
     * One object, null until set.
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
     * Repeats field names from PsLessonBean.ResultBean.DataBean, such as img, chapter_name,
     * start_ts and end_ts, but does not extend that class. Neither type can stand in for the
     * other.
     */
    public static class ResultBean {

        private String img;
        private String chapter_name;
        /**
         * Raw int status with no meaning given in this class; it is 0 when never set.
         */
        private int status;
        private String class_name;
        /**
         * start_ts and end_ts share names with the seconds fields of PsLessonBean rows, but no
         * unit is stated in this class.
         */
        private long start_ts;
        private long end_ts;
        /**
         * Only the avatar and teacher_en_name describe the teacher; this class holds no teacher
         * id.
         */
        private String teacher_avatar;
        private String teacher_en_name;
        /**
         * Markup, not plain text. Shown in a plain text view the tags appear literally, so it must
         * be rendered as HTML. It is null until set.
         */
        private String teaching_goal; // HTML
        /**
         * Same KnowledgeBean type as MyLessonInfoBean.ResultBean, and null until set.
         */
        private CourseInfoBean.KnowledgeBean knowledge;
        /**
         * False by default, so a missing value reads the same as false.
         */
        private boolean is_prep;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getChapter_name() {
            return chapter_name;
        }

        public void setChapter_name(String chapter_name) {
            this.chapter_name = chapter_name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public long getStart_ts() {
            return start_ts;
        }

        public void setStart_ts(long start_ts) {
            this.start_ts = start_ts;
        }

        public long getEnd_ts() {
            return end_ts;
        }

        public void setEnd_ts(long end_ts) {
            this.end_ts = end_ts;
        }

        public String getTeacher_avatar() {
            return teacher_avatar;
        }

        public void setTeacher_avatar(String teacher_avatar) {
            this.teacher_avatar = teacher_avatar;
        }

        public String getTeacher_en_name() {
            return teacher_en_name;
        }

        public void setTeacher_en_name(String teacher_en_name) {
            this.teacher_en_name = teacher_en_name;
        }

        public String getTeaching_goal() {
            return teaching_goal;
        }

        public void setTeaching_goal(String teaching_goal) {
            this.teaching_goal = teaching_goal;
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

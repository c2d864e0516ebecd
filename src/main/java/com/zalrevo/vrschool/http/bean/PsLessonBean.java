/*
 * Carries offline lesson rows as a code, a message, and a result whose data is a list of DataBean
 * rows. The row type is the base of MyPsTasksBean.ResultBean.DataBean, and MyPsLessonsBean extends
 * this whole class. A field added here therefore shows up in both.
 */
package com.zalrevo.vrschool.http.bean;

import java.util.List;

/**
 * Offline lessons of my classes (URL.MY_PS_LESSONS).
 */
public class PsLessonBean {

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
         * Null until set; check both null and size before reading rows.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Base row for offline lessons. Its fields are private, so subclasses reach them only
         * through these getters and setters.
         */
        public static class DataBean {

            /**
             * Lesson identifier held under the name xid, as a string compared with equals.
             */
            private String xid;
            private String chapter_mark;
            private String chapter_name;
            /**
             * Lesson number as an int, 0 until set.
             */
            private int lesson;
            /**
             * Multiply by 1000 for milliseconds: for example, 90 seconds become 90000 ms. end_ts
             * minus start_ts gives the length in seconds.
             */
            private long start_ts; // seconds
            private long end_ts; // seconds
            /**
             * A single image address, unlike imgs in MyLessonInfoBean, which is a list.
             */
            private String img;

            public String getXid() {
                return xid;
            }

            public void setXid(String xid) {
                this.xid = xid;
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

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}

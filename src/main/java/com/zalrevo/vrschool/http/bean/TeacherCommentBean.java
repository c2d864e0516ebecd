/*
 * Carries past lessons with comments as a code, a message, and a result whose data list holds
 * DataBean rows. Each row extends MyLessonBean.ResultBean, so it has every lesson field and
 * accessor of that type plus a comment string.
 */
package com.zalrevo.vrschool.http.bean;

import java.util.List;

/**
 * My past MR lessons with the teacher's comment (URL.TEACHER_COMMENTS).
 */
public class TeacherCommentBean {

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

        /**
         * Typed with the DataBean subtype so each comment stays with its lesson fields. A row can
         * be passed wherever MyLessonBean.ResultBean is expected.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * A lesson row plus the comment.
         */
        public static class DataBean extends MyLessonBean.ResultBean {

            /**
             * Null until set. A row without a comment still keeps all its inherited lesson fields.
             */
            private String comment;

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }
        }
    }
}

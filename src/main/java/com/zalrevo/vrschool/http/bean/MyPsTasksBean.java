/*
 * Carries offline lesson rows that have tasks: a code, a message, and a result whose data list
 * holds DataBean rows. Each row extends PsLessonBean.ResultBean.DataBean, so it has xid, the
 * chapter fields, a lesson number, start and end seconds and an image. On top of those it adds
 * three flags, matching the three flags of CourseTaskModel.
 */
package com.zalrevo.vrschool.http.bean;

import java.util.List;

/**
 * Offline lessons with open tasks (URL.MY_PS_TASKS).
 */
public class MyPsTasksBean {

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
         * Declared with the subclass DataBean, not PsLessonBean's row type, so the three flags are
         * kept with each row. The list is null until set.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * A lesson row plus the tasks to show.
         */
        public static class DataBean extends PsLessonBean.ResultBean.DataBean {

            /**
             * Each flag is false unless set, so a row whose flags were never set has all three
             * false.
             */
            private boolean show_prep;
            private boolean show_hw;
            private boolean show_report;

            public boolean isShow_prep() {
                return show_prep;
            }

            public void setShow_prep(boolean show_prep) {
                this.show_prep = show_prep;
            }

            public boolean isShow_hw() {
                return show_hw;
            }

            public void setShow_hw(boolean show_hw) {
                this.show_hw = show_hw;
            }

            public boolean isShow_report() {
                return show_report;
            }

            public void setShow_report(boolean show_report) {
                this.show_report = show_report;
            }
        }
    }
}

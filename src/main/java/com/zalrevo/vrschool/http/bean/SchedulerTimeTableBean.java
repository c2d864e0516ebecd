/*
 * Carries the start slots of one day as a code, a message and a list of DataBean rows. Each row
 * has a start second, a lesson id and a status.
 */
package com.zalrevo.vrschool.http.bean;

import java.util.List;

/**
 * Start times of one day (URL.TIME_TABLE).
 */
public class SchedulerTimeTableBean {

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
         * Null until set; check both null and size before reading rows.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * Held as int seconds. Widen to long before multiplying by 1000: in int arithmetic,
             * 1500000000 * 1000 overflows, while 1500000000L * 1000 gives 1500000000000 ms.
             */
            private int start_time_ts; // seconds
            /**
             * The slot's lesson id as a string, compared with equals.
             */
            private String lesson_id;
            /**
             * Compare against 1 directly. The field is 0 when never set, and no other value is
             * named here.
             */
            private int status; // 1 = can be booked

            public int getStart_time_ts() {
                return start_time_ts;
            }

            public void setStart_time_ts(int start_time_ts) {
                this.start_time_ts = start_time_ts;
            }

            public String getLesson_id() {
                return lesson_id;
            }

            public void setLesson_id(String lesson_id) {
                this.lesson_id = lesson_id;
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

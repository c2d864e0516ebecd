/*
 * Carries a list of days as a code, a message and DataBean rows that each hold one timestamp.
 */
package com.zalrevo.vrschool.http.bean;

import java.util.List;

/**
 * Days that have start times (URL.TIME_TABLE_TITLE).
 */
public class TimeTableTitleBean {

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
             * Int seconds, like start_time_ts in SchedulerTimeTableBean. Widen to long before
             * multiplying by 1000: for example, 86400L * 1000 gives 86400000 ms.
             */
            private int timestamp; // seconds; date and week are shown from it

            public int getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(int timestamp) {
                this.timestamp = timestamp;
            }
        }
    }
}

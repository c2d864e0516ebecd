/*
 * Carries a replay address nested as result, then uris, then record, inside the usual code and
 * message envelope.
 */
package com.zalrevo.vrschool.http.bean;

/**
 * Replay of a lesson (URL.RECORD_STREAM).
 */
public class RecordStreamBean {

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
         * Both result and uris are null until set, so check each before calling getRecord.
         */
        private UrisBean uris;

        public UrisBean getUris() {
            return uris;
        }

        public void setUris(UrisBean uris) {
            this.uris = uris;
        }

        public static class UrisBean {

            /**
             * Check for null before isEmpty, since an unset field is null rather than empty.
             */
            private String record; // "" when there is no replay

            public String getRecord() {
                return record;
            }

            public void setRecord(String record) {
                this.record = record;
            }
        }
    }
}

/*
 * Models the app-wide settings response: string settings named for avatar path, bucket and
 * endpoint, two medal score thresholds, a translation API setting and a tip text. Every field is a
 * plain value with a getter and setter and no defaults beyond Java's, so an absent string is null
 * and an absent threshold is 0.
 */
package com.zalrevo.vrschool.http.bean;

/**
 * App-wide settings (URL.GET_GLOBAL); the fields are those of GlobalParam.
 */
public class GlobalBean {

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
         * avatar_path, bucket and endpoint are separate strings; nothing here joins them into one
         * address.
         */
        private String avatar_path;
        private String bucket;
        private String endpoint;
        /**
         * The two thresholds are independent ints; this bean keeps no order between them, and a
         * missing one reads as 0.
         */
        private int high_score_for_medal;
        private int low_score_for_medal;
        /**
         * Stored as a plain string, with no parsing or checking here.
         */
        private String translate_api;
        /**
         * Null until set, like every string field in this result.
         */
        private String not_joined_org_tips;

        public String getAvatar_path() {
            return avatar_path;
        }

        public void setAvatar_path(String avatar_path) {
            this.avatar_path = avatar_path;
        }

        public String getBucket() {
            return bucket;
        }

        public void setBucket(String bucket) {
            this.bucket = bucket;
        }

        public String getEndpoint() {
            return endpoint;
        }

        public void setEndpoint(String endpoint) {
            this.endpoint = endpoint;
        }

        public int getHigh_score_for_medal() {
            return high_score_for_medal;
        }

        public void setHigh_score_for_medal(int high_score_for_medal) {
            this.high_score_for_medal = high_score_for_medal;
        }

        public int getLow_score_for_medal() {
            return low_score_for_medal;
        }

        public void setLow_score_for_medal(int low_score_for_medal) {
            this.low_score_for_medal = low_score_for_medal;
        }

        public String getTranslate_api() {
            return translate_api;
        }

        public void setTranslate_api(String translate_api) {
            this.translate_api = translate_api;
        }

        public String getNot_joined_org_tips() {
            return not_joined_org_tips;
        }

        public void setNot_joined_org_tips(String not_joined_org_tips) {
            this.not_joined_org_tips = not_joined_org_tips;
        }
    }
}

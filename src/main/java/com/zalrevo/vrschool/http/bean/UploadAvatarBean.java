/*
 * Carries what a client needs to upload an avatar to object storage, inside the code and message
 * envelope. That is an endpoint, a bucket, a temporary key pair with a security token, and the
 * path to write to.
 */
package com.zalrevo.vrschool.http.bean;

/**
 * STS credentials for the avatar upload (URL.FILE_AVATAR).
 */
public class UploadAvatarBean {

    private int code;
    private String message;
    /**
     * Null until set; check it before reading any credential field.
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
     * The key id, key secret and security token form one temporary credential. Mixing values taken
     * from two different answers gives a set that does not match.
     */
    public static class ResultBean {

        /**
         * Storage endpoint address, which together with bucket names the upload target.
         */
        private String end_point;
        private String bucket;
        private String access_key_id;
        /**
         * Secret part of the key pair; keep it out of logs and any string output.
         */
        private String access_key_secret;
        private String security_token;
        /**
         * Object path inside the bucket, used exactly as given.
         */
        private String upload_path;

        public String getEnd_point() {
            return end_point;
        }

        public void setEnd_point(String end_point) {
            this.end_point = end_point;
        }

        public String getBucket() {
            return bucket;
        }

        public void setBucket(String bucket) {
            this.bucket = bucket;
        }

        public String getAccess_key_id() {
            return access_key_id;
        }

        public void setAccess_key_id(String access_key_id) {
            this.access_key_id = access_key_id;
        }

        public String getAccess_key_secret() {
            return access_key_secret;
        }

        public void setAccess_key_secret(String access_key_secret) {
            this.access_key_secret = access_key_secret;
        }

        public String getSecurity_token() {
            return security_token;
        }

        public void setSecurity_token(String security_token) {
            this.security_token = security_token;
        }

        public String getUpload_path() {
            return upload_path;
        }

        public void setUpload_path(String upload_path) {
            this.upload_path = upload_path;
        }
    }
}

/*
 * Mirrors the banner response as a code and message envelope around a result whose data list has
 * one image path and link per banner; every field is a plain getter and setter pair.
 */
package com.zalrevo.vrschool.http.bean;

import java.util.List;

/**
 * Home page banners (URL.BANNER).
 */
public class BannerBean {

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

    /**
     * Wraps the list so that the nested shape result.data maps onto nested classes.
     */
    public static class ResultBean {

        /**
         * Null until setData runs, so a response without data leaves callers nothing to iterate;
         * check for null before looping.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String img; // OSS path
            private String url; // may carry ?target=0 or ?target=AR

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}

/*
 * Models my textbook list: a code and message envelope with a result holding a total count and a
 * data list of books, each with an id, name and image.
 */
package com.zalrevo.vrschool.http.bean;

import java.util.List;

/**
 * My textbooks (URL.MY_TEXT_BOOKS).
 */
public class MaterialBean {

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
         * A separate number from data.size(); nothing here keeps the two equal, so a count shown
         * and the rows listed may differ.
         */
        private int total;
        /**
         * Null until set; check for null before iterating.
         */
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * Identifies the book; a String, so compare with equals, not ==.
             */
            private String xid;
            private String name;
            /**
             * Image reference as given; no URL is built here.
             */
            private String img;

            public String getXid() {
                return xid;
            }

            public void setXid(String xid) {
                this.xid = xid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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

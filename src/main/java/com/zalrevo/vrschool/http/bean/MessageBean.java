/*
 * Models the notice list: a code and message envelope whose result holds an unread count and the
 * notices, each with an id, title, content, a creation time and a read flag.
 */
package com.zalrevo.vrschool.http.bean;

import java.util.List;

/**
 * Notices (URL.MESSAGES).
 */
public class MessageBean {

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
         * A count of its own from the response, not derived from the is_read flags in data, so the
         * two can disagree.
         */
        private int unread_total;
        private List<DataBean> data;

        public int getUnread_total() {
            return unread_total;
        }

        public void setUnread_total(int unread_total) {
            this.unread_total = unread_total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * String id; compare with equals.
             */
            private String xid;
            private String title;
            private String content;
            /**
             * java.util.Date needs this value times 1000: 1600000000 becomes 1600000000000 ms,
             * while passing it unconverted gives a time about 18 days after the epoch.
             */
            private long create_time; // seconds
            /**
             * False until set, so a notice missing the flag counts as unread.
             */
            private boolean is_read;

            public String getXid() {
                return xid;
            }

            public void setXid(String xid) {
                this.xid = xid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public boolean isIs_read() {
                return is_read;
            }

            public void setIs_read(boolean is_read) {
                this.is_read = is_read;
            }
        }
    }
}

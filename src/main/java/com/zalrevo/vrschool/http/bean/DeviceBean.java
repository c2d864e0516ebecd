/*
 * Models the bound-device list as a code and message envelope whose result.data holds one entry
 * per device, each giving its id and the time it was bound as text.
 */
package com.zalrevo.vrschool.http.bean;

import java.util.List;

/**
 * Bound VR devices (URL.DEVICE).
 */
public class DeviceBean {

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
         * Null until set; check for null before iterating.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * create_time stays a string, so sorting or date arithmetic means first parsing it with
         * the pattern noted beside it, for example with SimpleDateFormat.
         */
        public static class DataBean {

            private String device_id;
            private String create_time; // "yyyy/MM/dd HH:mm:ss"

            public String getDevice_id() {
                return device_id;
            }

            public void setDevice_id(String device_id) {
                this.device_id = device_id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}

/*
 * Carries a tag list as a code, a message and a result whose data is a list of untyped objects.
 */
package com.zalrevo.vrschool.http.bean;

import java.util.List;

/**
 * My message tags (URL.MY_TAGS); data is sent back as it came.
 */
public class MyTagsBean {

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
         * Elements are plain Object, so no structure is assumed. Code that needs a field must
         * check the runtime type first. Passing the list on unchanged keeps whatever shape it
         * arrived in.
         */
        private List<Object> data;

        public List<Object> getData() {
            return data;
        }

        public void setData(List<Object> data) {
            this.data = data;
        }
    }
}

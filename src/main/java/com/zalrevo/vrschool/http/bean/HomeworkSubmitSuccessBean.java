package com.zalrevo.vrschool.http.bean;

/**
 * Answer of a homework submission (POST URL.MY_HOMEWORK); only the envelope is read.
 */
public class HomeworkSubmitSuccessBean {

    private int code;
    private String message;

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
}

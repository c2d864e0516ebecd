/*
 * Carries an int code and a message string with get/set pairs; code is 0 and message null until
 * they are set.
 */
package http.Bean;

/**
 * 用来读取返回体中的 code，判断请求是否成功
 */
public class BaseResultBean {
    private int code;
    private String message;

    public BaseResultBean() {
    }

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

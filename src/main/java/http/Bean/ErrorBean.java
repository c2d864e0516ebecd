/*
 * Stores an error's int code and message text, read and written only through get/set pairs with no
 * checks.
 */
package http.Bean;

/**
 * 请求失败时的错误信息
 */
public class ErrorBean {
    private int code;
    private String message;

    public ErrorBean() {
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

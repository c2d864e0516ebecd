/*
 * Holds a response's int code and message as a plain bean; the public no-argument constructor lets
 * it be created empty and filled through the setters.
 */
package http.Bean;

/**
 * 通用返回体，只含 code 和 message
 */
public class BaseBean {
    private int code;
    private String message;

    public BaseBean() {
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

package http;

/**
 * Raw-string callback. Success passes the result and the HTTP status code. Failure passes the message
 * and the exception.
 */
public interface CallBack {
    void onSuccess(String result, int code);

    void onFail(String message,Exception e);
}

package http;

/**
 * Raw-string callback. Success passes the result and the request code. Failure passes the message
 * and the exception.
 */
public interface CallBack {
    void onSuccess(String result, int requestCode);

    void onFail(String result,Exception e);
}

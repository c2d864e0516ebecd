/*
 * Abstract typed callback whose subclasses handle failure, unauthorized, JSON failure and success,
 * which delivers a T. The constructor keeps the Class<T> that gettClass returns, because T is
 * erased at runtime.
 */
package http;

import http.Bean.ErrorBean;

public abstract class HttpCallBack<T> {

    /**
     * 请求失败
     *
     * @param responseErrBean 错误信息
     * @param errorCode       错误码
     * @param e               异常
     */
    public abstract void onFail(ErrorBean responseErrBean, int errorCode, Exception e);

    public abstract void onUnauthorized(String message);

    public abstract void onJsonFail(Exception e);

    public abstract void onSuccess(T data, int code);

    public Class<T> tClass;

    public HttpCallBack(Class<T> tClass) {
        this.tClass = tClass;
    }

    public Class<T> gettClass() {
        return tClass;
    }
}

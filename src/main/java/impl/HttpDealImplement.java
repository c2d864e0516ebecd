package impl;

import android.os.Message;

import http.Bean.ErrorBean;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MultipartBody;

/**
 * 网络请求处理接口，由 BaseNetActivity 和 BaseFragment 实现
 */
public interface HttpDealImplement {

    void onSuccess(Object data, int requestId);

    void onFail(ErrorBean error, int requestId, int code);

    /**
     * Receives every response message of the handler and turns it into onSuccess or onFail.
     */
    void onMessage(Message msg);

    <T> Call post(String url, int requestId, Map<String, Object> params, Class<T> clazz);

    <T> Call post(String url, int requestId, MultipartBody.Builder builder, Class<T> clazz);
}

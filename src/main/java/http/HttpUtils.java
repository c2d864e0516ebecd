/*
 * Sends HTTP requests through one shared OkHttp client and routes each outcome back to the caller,
 * either through an HttpCallBack or as a Message on an Android Handler. init must run first: it
 * builds the client with timeouts, a cookie jar, the platform's default trust manager and a 10 MB
 * response cache, and it stores the Context and optional token that later calls read. The
 * lowercase get, post, put, patch and delete methods build the URL and body (a JSON map, a query
 * string or a multipart form) and wrap a Handler in an HttpCallBack. They hand that callback to
 * the capitalized Get, Post, Put, Patch or Delete, which enqueue the call and pass the body and
 * status to onResponseDeal. onResponseDeal sorts replies into success, business failure,
 * unauthorized and parse failure, and upload sends a file to object storage and reports through
 * the same Handler message codes.
 */
package http;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import http.Bean.BaseBean;
import http.Bean.BaseResultBean;
import http.Bean.ErrorBean;

import java.io.File;
import java.io.IOException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import utils.LogUtil;

/**
 * App 网络请求类
 */
public class HttpUtils {
    /**
     * Set by init; upload passes it to the OSS client, so init has to run before upload.
     */
    private static Context mContext;
    /**
     * Shared by every request method and null until init builds it, so init must be called before
     * any request is made.
     */
    private static OkHttpClient mOkHttpClient;
    /**
     * Created lazily by getInstance; every field is static, so this object carries no state of its
     * own and only serves as the receiver for init.
     */
    private static HttpUtils instance;
    /**
     * Filled by initSSL together with x509TrustManager, and init passes both to the client
     * builder.
     */
    private static SSLContext sslContext;
    private static X509TrustManager x509TrustManager;
    /**
     * Media type of the JSON bodies that the map-based put, patch, post and delete create.
     */
    public static final MediaType JSON_CONTENT_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * Sent as the authorization header by Get, Post, Put, Patch and Delete, and read at the moment
     * each request is built. init replaces it only when given a non-empty value, so a null or
     * empty token_ keeps the current one.
     */
    public static String token = "";

    /**
     * Returns the same object on every call after the first, which creates it.
     */
    public static HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }


    /**
     * Initializes without a token, so token keeps whatever value it already had.
     */
    public void init(Context context) {
        init(context, null);
    }

    public void init(Context context, String token_) {
        // Android returns null here when external storage is unavailable; the cache below then
        // takes the internal cache directory.
        File requestCache = context.getExternalCacheDir();
        if (requestCache == null) requestCache = context.getCacheDir();
        // Must run before the builder below reads sslContext and x509TrustManager.
        initSSL();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect gives up after 15 s, and write and read after 20 s each; cookies are stored and
        // sent through a CookiesManager built on the same Context.
        builder.connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .cookieJar(new CookiesManager(context));
        // The cache holds up to 1024 * 1024 * 10 = 10,485,760 bytes in the directory chosen above.
        builder.sslSocketFactory(sslContext.getSocketFactory(), x509TrustManager).cache(new Cache(requestCache.getAbsoluteFile(), 1024 * 1024 * 10));
        // A second call to init builds a new client, and every later request uses it.
        mOkHttpClient = builder.build();
        HttpUtils.mContext = context;
        if (!TextUtils.isEmpty(token_)) token = token_;
    }


    /**
     * Looks up the platform's default trust managers, keeps the X509 one and wraps it in an
     * SSLContext, so server certificates are checked against the system's trusted certificates.
     * Any exception is only printed, and the fields keep their previous values.
     */
    private static void initSSL() {
        try {
            // 使用系统默认的证书校验
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            // The loop keeps the first trust manager that is an X509TrustManager and then stops.
            for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    x509TrustManager = (X509TrustManager) trustManager;
                    break;
                }
            }
            sslContext = SSLContext.getInstance("SSL");
            // A null key-manager array means no client certificate is offered; only the server
            // side is verified.
            sslContext.init(null, new TrustManager[]{x509TrustManager}, new SecureRandom());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns one reply into exactly one callback in the normal case, choosing by HTTP status and,
     * for 200, by the code field in the body. Exceptions thrown from inside callBack.onSuccess or
     * onFail in the 200 branch are caught by the same catch, so onJsonFail then runs as well.
     */
    private static void onResponseDeal(String responseStr, int code, HttpCallBack callBack) throws IOException {
        // A 200 body is parsed twice: first as BaseResultBean to read the business code, then as
        // callBack.gettClass() for the caller.
        if (code == 200) {
            try {
                BaseResultBean baseResultBean = JSON.parseObject(responseStr, BaseResultBean.class);
                // A business code of ResultCode.successCode (200) or ResultCode.debugCode (0)
                // counts as success, so {"code":0,...} and {"code":200,...} both reach onSuccess
                // with the HTTP status 200.
                if (baseResultBean.getCode() == ResultCode.successCode) {
                    callBack.onSuccess(JSON.parseObject(responseStr, callBack.gettClass()), code);
                } else if (baseResultBean.getCode() == ResultCode.debugCode) {
                    callBack.onSuccess(JSON.parseObject(responseStr, callBack.gettClass()), code);
                } else {
                    // Any other business code, for example {"code":500,...} under HTTP 200,
                    // becomes onFail(errorBean, 500, null); the null exception makes the Handler
                    // wrappers send HTTP_FAIL.
                    ErrorBean errorBean = JSON.parseObject(responseStr, ErrorBean.class);
                    callBack.onFail(errorBean, baseResultBean.getCode(), null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception while parsing or reading the beans ends here and reaches the
                // caller only as onJsonFail.
                callBack.onJsonFail(e);
            }
        } else if (code == 403) {
            // An empty or non-JSON body still takes the unauthorized path, with no message.
            BaseBean bean = null;
            try {
                bean = JSON.parseObject(responseStr, BaseBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            callBack.onUnauthorized(bean == null ? null : bean.getMessage());
        } else {
            // For other statuses, the code passed on is the one inside the body, not the HTTP
            // status. For example, HTTP 500 with {"code":42,...} gives onFail(bean, 42, null).
            try {
                //处理异常参照ErrorBean
                ErrorBean errorBean = JSON.parseObject(responseStr, ErrorBean.class);
                callBack.onFail(errorBean, errorBean.getCode(), null);
            } catch (Exception e) {
                e.printStackTrace();
                // When the body can't be read as an ErrorBean, a local one carries the HTTP status
                // instead. For example, 502 gives code 502 and the message "访问错误,错误代码：502", and
                // because the exception is passed on, the Handler wrappers send HTTP_ERROR.
                ErrorBean errorBean = new ErrorBean();
                errorBean.setCode(code);
                errorBean.setMessage("访问错误,错误代码：" + code);
                callBack.onFail(errorBean, code, e);
            }

        }
    }

    /**
     * Handles a transport failure with no HTTP response. It calls onFail with
     * ResultCode.localError (10001), the exception's message and the exception itself, and the
     * non-null exception makes the Handler wrappers send HTTP_ERROR.
     */
    private static void onFailureDeal(IOException e, HttpCallBack callBack) {
        ErrorBean errorBean = new ErrorBean();
        errorBean.setCode(ResultCode.localError);
        errorBean.setMessage(e.getMessage());
        callBack.onFail(errorBean, ResultCode.localError, e);
    }


    //delete请求
    public static Call Delete(String url, RequestBody body, final HttpCallBack httpCallBack) {
        // All five raw methods send the same three headers, with authorization taken from token at
        // this point.
        Request request = new Request.Builder()
                .url(url)
                .delete(body)
                .addHeader("accept", "application/json")
                .addHeader("content-type", "application/json")
                .addHeader("authorization", token)
                .build();
        // The call is queued on OkHttp's worker threads and returned at once so the caller can
        // cancel it. Both callbacks below run on a worker thread, not the main thread.
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                onFailureDeal(e, httpCallBack);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body into memory and closes it; a body can be read only
                // once, so this one string is both logged and parsed.
                String stringBody = response.body().string();
                int code = response.code();
                LogUtil.e("HttpUtils", "Delete URL:" + url + "  code:" + code + "\nresult:\n" + stringBody);
                // Every status, including 4xx and 5xx, arrives here, and onResponseDeal decides
                // which callback runs.
                onResponseDeal(stringBody, code, httpCallBack);
            }
        });
        return call;
    }

    //put请求
    public static Call Put(String url, RequestBody body, final HttpCallBack httpCallBack) {
        Request request = new Request.Builder()
                .url(url)
                .put(body)
                .addHeader("accept", "application/json")
                .addHeader("content-type", "application/json")
                .addHeader("authorization", token)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Cancelling through the returned Call also ends in onFailure. That case is
                // dropped here, so the caller gets no failure callback after it cancels.
                if (!call.isCanceled()) {
                    e.printStackTrace();
                    onFailureDeal(e, httpCallBack);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String stringBody = response.body().string();
                int code = response.code();
                // Logs the URL, the status and the full body for every reply, at error level.
                LogUtil.e("HttpUtils", "Put URL:" + url + "  code:" + code + "\nresult:\n" + stringBody);
                onResponseDeal(stringBody, code, httpCallBack);
            }
        });
        return call;
    }

    //patch请求
    public static Call Patch(String url, RequestBody body, final HttpCallBack httpCallBack) {
        Request request = new Request.Builder()
                .url(url)
                .patch(body)
                .addHeader("accept", "application/json")
                .addHeader("content-type", "application/json")
                .addHeader("authorization", token)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Same rule as in Put: a cancelled call produces no callback.
                if (!call.isCanceled()) {
                    e.printStackTrace();
                    onFailureDeal(e, httpCallBack);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String stringBody = response.body().string();
                int code = response.code();
                LogUtil.e("HttpUtils", "Patch URL:" + url + "  code:" + code + "\nresult:\n" + stringBody);
                onResponseDeal(stringBody, code, httpCallBack);
            }
        });
        return call;
    }

    //post请求
    public static Call Post(String url, RequestBody body, final HttpCallBack httpCallBack) {
        // Sends whatever body it receives: JSON from the map-based post, or a multipart form from
        // the file post.
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .addHeader("accept", "application/json")
                .addHeader("content-type", "application/json")
                .addHeader("authorization", token)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A cancelled Post is silent, and any other transport error goes through
                // onFailureDeal.
                if (!call.isCanceled()) {
                    e.printStackTrace();
                    onFailureDeal(e, httpCallBack);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String stringBody = response.body().string();
                int code = response.code();
                LogUtil.e("HttpUtils", "Post URL:" + url + "  code:" + code + "\nresult:\n" + stringBody);
                onResponseDeal(stringBody, code, httpCallBack);
            }
        });
        return call;
    }

    //get请求
    public static Call Get(String url, final HttpCallBack httpCallBack) {
        // Sends no body, so any query string must already be in url, as the map-based get builds
        // it.
        Request request = new Request.Builder()
                .url(url)
                .get()
                .addHeader("accept", "application/json")
                .addHeader("content-type", "application/json")
                .addHeader("authorization", token)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Cancelled Get calls are dropped, as in Put, Patch and Post.
                if (!call.isCanceled()) {
                    e.printStackTrace();
                    onFailureDeal(e, httpCallBack);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String stringBody = response.body().string();
                int code = response.code();
                LogUtil.e("HttpUtils", "GET URL:" + url + "  code:" + code + "\nresult:\n" + stringBody);
                onResponseDeal(stringBody, code, httpCallBack);
            }
        });
        return call;
    }


    /**
     * delete请求
     *
     * @param map         请求携带的参数
     * @param requestCode 请求码 可用来标识请求
     * @param handler     用于消息回调的Handler
     * @param tClass      需要接收的类型
     */
    public static <T> Call delete(String url, Object[] urlItem, int requestCode, Map<String, Object> map, Class<T> tClass, final Handler handler) {
        // The whole map becomes the JSON body, so this DELETE sends a body.
        RequestBody body = RequestBody.create(JSON_CONTENT_TYPE, JSON.toJSONString(map));
        LogUtil.e("delete", JSON.toJSONString(map));
        // url is a String.format pattern filled from urlItem; for example, "/users/%s" with {7}
        // gives "/users/7". Too few items for the specifiers throws here, before any request is
        // made.
        return Delete(String.format(url, urlItem), body, new HttpCallBack<T>(tClass) {
            @Override
            public void onSuccess(T t, int code) {
                // Every Handler message carries requestCode in arg1 so one Handler can tell
                // several requests apart, and what holds a HandlerMessageCode. sendMessage moves
                // the result from OkHttp's worker thread onto the Handler's Looper thread.
                Message msg = handler.obtainMessage();
                msg.arg1 = requestCode;
                try {
                    msg.what = HandlerMessageCode.HTTP_SUCCESS;
                    msg.obj = t;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    msg.what = HandlerMessageCode.JSON_DATA_FAIL;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFail(ErrorBean errorBean, int code, Exception e) {
                Message msg = handler.obtainMessage();
                msg.arg1 = requestCode;
                msg.arg2 = code;
                if (e != null) {
                    msg.what = HandlerMessageCode.HTTP_ERROR;
                    handler.sendMessage(msg);
                } else {
                    msg.what = HandlerMessageCode.HTTP_FAIL;
                    msg.obj = errorBean;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onJsonFail(Exception e) {
                Message msg = handler.obtainMessage();
                msg.arg1 = requestCode;
                msg.what = HandlerMessageCode.JSON_FAIL;
                handler.sendMessage(msg);
            }

            @Override
            public void onUnauthorized(String message) {
                Message msg = handler.obtainMessage();
                msg.arg1 = requestCode;
                msg.obj = message;
                msg.what = HandlerMessageCode.UNAUTHORIZATION;
                handler.sendMessage(msg);
            }
        });
    }


    /**
     * put请求
     *
     * @param map         请求携带的参数
     * @param requestCode 请求码 可用来标识请求
     * @param handler     用于消息回调的Handler
     * @param tClass      需要接收的类型
     */
    public static <T> Call put(String url, Object[] urlItem, int requestCode, Map<String, Object> map, Class<T> tClass, final Handler handler) {
        // Same body as the map-based delete: the whole map serialized to JSON.
        RequestBody body = RequestBody.create(JSON_CONTENT_TYPE, JSON.toJSONString(map));
        // url is formatted from urlItem before the PUT is queued; the callback below posts the
        // same message layout as delete.
        return Put(String.format(url, urlItem), body, new HttpCallBack<T>(tClass) {
            @Override
            public void onSuccess(T t, int code) {
                Message msg = handler.obtainMessage();
                msg.arg1 = requestCode;
                try {
                    msg.what = HandlerMessageCode.HTTP_SUCCESS;
                    // On success obj is the body parsed as tClass.
                    msg.obj = t;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    msg.what = HandlerMessageCode.JSON_DATA_FAIL;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFail(ErrorBean errorBean, int code, Exception e) {
                Message msg = handler.obtainMessage();
                msg.arg1 = requestCode;
                msg.arg2 = code;
                if (e != null) {
                    msg.what = HandlerMessageCode.HTTP_ERROR;
                    handler.sendMessage(msg);
                } else {
                    msg.what = HandlerMessageCode.HTTP_FAIL;
                    msg.obj = errorBean;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onJsonFail(Exception e) {
                Message msg = handler.obtainMessage();
                msg.arg1 = requestCode;
                msg.what = HandlerMessageCode.JSON_FAIL;
                handler.sendMessage(msg);
            }

            @Override
            public void onUnauthorized(String message) {
                Message msg = handler.obtainMessage();
                msg.arg1 = requestCode;
                msg.obj = message;
                msg.what = HandlerMessageCode.UNAUTHORIZATION;
                handler.sendMessage(msg);
            }
        });
    }


    /**
     * patch请求
     *
     * @param map         请求携带的参数
     * @param requestCode 请求码 可用来标识请求
     * @param handler     用于消息回调的Handler
     * @param tClass      需要接收的类型
     */
    public static <T> Call patch(String url, Object[] urlItem, int requestCode, Map<String, Object> map, Class<T> tClass, final Handler handler) {
        // The map becomes the JSON body of the PATCH.
        RequestBody body = RequestBody.create(JSON_CONTENT_TYPE, JSON.toJSONString(map));
        // The format specifiers in url are filled from urlItem, and replies are mapped to Handler
        // messages exactly as in put.
        return Patch(String.format(url, urlItem), body, new HttpCallBack<T>(tClass) {
            @Override
            public void onSuccess(T t, int code) {
                Message msg = handler.obtainMessage();
                msg.arg1 = requestCode;
                try {
                    msg.what = HandlerMessageCode.HTTP_SUCCESS;
                    msg.obj = t;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    msg.what = HandlerMessageCode.JSON_DATA_FAIL;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFail(ErrorBean errorBean, int code, Exception e) {
                Message msg = handler.obtainMessage();
                msg.arg1 = requestCode;
                msg.arg2 = code;
                if (e != null) {
                    msg.what = HandlerMessageCode.HTTP_ERROR;
                    handler.sendMessage(msg);
                } else {
                    msg.what = HandlerMessageCode.HTTP_FAIL;
                    msg.obj = errorBean;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onJsonFail(Exception e) {
                Message msg = handler.obtainMessage();
                msg.arg1 = requestCode;
                msg.what = HandlerMessageCode.JSON_FAIL;
                handler.sendMessage(msg);
            }

            @Override
            public void onUnauthorized(String message) {
                Message msg = handler.obtainMessage();
                msg.arg1 = requestCode;
                msg.obj = message;
                msg.what = HandlerMessageCode.UNAUTHORIZATION;
                handler.sendMessage(msg);
            }
        });
    }



    /**
     * post请求
     *
     * @param map         请求携带的参数
     * @param requestCode 请求码 可用来标识请求
     * @param handler     用于消息回调的Handler
     * @param tClass      需要接收的类型
     */
    public static <T> Call post(String url, Object[] urlItem, int requestCode, Map<String, Object> map, Class<T> tClass, final Handler handler) {
        RequestBody body = RequestBody.create(JSON_CONTENT_TYPE, JSON.toJSONString(map));
        // Logs the JSON body before the request is queued.
        LogUtil.e("HttpUtils", JSON.toJSONString(map));
        // A format specifier in url without a matching urlItem entry throws here, before anything
        // is sent.
        return Post(String.format(url, urlItem), body, new HttpCallBack<T>(tClass) {
            @Override
            public void onSuccess(T t, int code) {
                Message msg = handler.obtainMessage();
                msg.arg1 = requestCode;
                try {
                    msg.what = HandlerMessageCode.HTTP_SUCCESS;
                    msg.obj = t;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    msg.what = HandlerMessageCode.JSON_DATA_FAIL;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFail(ErrorBean errorBean, int code, Exception e) {
                Message msg = handler.obtainMessage();
                msg.arg1 = requestCode;
                msg.arg2 = code;
                if (e != null) {
                    msg.what = HandlerMessageCode.HTTP_ERROR;
                    handler.sendMessage(msg);
                } else {
                    msg.what = HandlerMessageCode.HTTP_FAIL;
                    msg.obj = errorBean;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onJsonFail(Exception e) {
                Message msg = handler.obtainMessage();
                msg.arg1 = requestCode;
                msg.what = HandlerMessageCode.JSON_FAIL;
                handler.sendMessage(msg);
            }

            @Override
            public void onUnauthorized(String message) {
                Message msg = handler.obtainMessage();
                msg.arg1 = requestCode;
                msg.obj = message;
                msg.what = HandlerMessageCode.UNAUTHORIZATION;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Get请求
     *
     * @param params      请求携带的参数
     * @param requestCode 请求码 可用来标识请求
     * @param handler     用于消息回调的Handler
     * @param tClass      需要接收的类型
     */
    public static <T> Call get(String url, Object[] urlItem, int requestCode, Map<String, String> params, Class<T> tClass, final Handler handler) {
        // url is formatted before the query is appended, because encoded values contain '%' (for
        // example "%20") that String.format would otherwise read as specifiers.
        url = String.format(url, urlItem);
        // params must not be null; an empty map leaves url unchanged.
        if (!params.isEmpty()) {
            Iterator<String> keys = params.keySet().iterator();
            // The first pair follows "?" and the rest follow "&", in the map's iteration order.
            // For example, {a=1, b=2} gives "...?a=1&b=2". Keys are inserted verbatim, values
            // URL-encoded (UTF-8), so "a b&c" arrives as one value.
            String key = keys.next();
            url += "?" + key + "=" + Uri.encode(params.get(key));
            while (keys.hasNext()) {
                key = keys.next();
                url += "&" + key + "=" + Uri.encode(params.get(key));
            }
        }
        // The finished URL, query included, goes to Get, and replies come back as Handler messages
        // in the same layout as post.
        return Get(url, new HttpCallBack<T>(tClass) {
            @Override
            public void onSuccess(T t, int code) {
                Message msg = handler.obtainMessage();
                msg.arg1 = requestCode;
                try {
                    msg.what = HandlerMessageCode.HTTP_SUCCESS;
                    msg.obj = t;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    msg.what = HandlerMessageCode.JSON_DATA_FAIL;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFail(ErrorBean errorBean, int code, Exception e) {
                Message msg = handler.obtainMessage();
                msg.arg1 = requestCode;
                msg.arg2 = code;
                if (e != null) {
                    msg.what = HandlerMessageCode.HTTP_ERROR;
                    handler.sendMessage(msg);
                } else {
                    msg.what = HandlerMessageCode.HTTP_FAIL;
                    msg.obj = errorBean;
                    handler.sendMessage(msg);
                }
            }


            @Override
            public void onJsonFail(Exception e) {
                Message msg = handler.obtainMessage();
                msg.arg1 = requestCode;
                msg.what = HandlerMessageCode.JSON_FAIL;
                handler.sendMessage(msg);
            }

            @Override
            public void onUnauthorized(String message) {
                Message msg = handler.obtainMessage();
                msg.arg1 = requestCode;
                msg.obj = message;
                msg.what = HandlerMessageCode.UNAUTHORIZATION;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 文件Post请求 携带表单数据
     */
    public static <T> Call post(String url, int requestCode, MultipartBody.Builder builder, Class<T> tClass, final Handler handler) {
        // The form is built here, and url is used as given, without String.format.
        return Post(url, builder.build(), new HttpCallBack<T>(tClass) {

            @Override
            public void onSuccess(T t, int code) {
                Message msg = handler.obtainMessage();
                msg.arg1 = requestCode;
                try {
                    msg.what = HandlerMessageCode.HTTP_SUCCESS;
                    // obj is the body parsed as tClass, the same as in the JSON variants.
                    msg.obj = t;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    msg.what = HandlerMessageCode.JSON_DATA_FAIL;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFail(ErrorBean errorBean, int code, Exception e) {
                Message msg = handler.obtainMessage();
                msg.arg1 = requestCode;
                msg.arg2 = code;
                if (e != null) {
                    msg.what = HandlerMessageCode.HTTP_ERROR;
                    handler.sendMessage(msg);
                } else {
                    msg.what = HandlerMessageCode.HTTP_FAIL;
                    msg.obj = errorBean;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onJsonFail(Exception e) {
                Message msg = handler.obtainMessage();
                msg.what = HandlerMessageCode.JSON_FAIL;
                msg.arg1 = requestCode;
                handler.sendMessage(msg);
            }

            @Override
            public void onUnauthorized(String message) {
                Message msg = handler.obtainMessage();
                msg.arg1 = requestCode;
                msg.obj = message;
                msg.what = HandlerMessageCode.UNAUTHORIZATION;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 公共Get请求 返回为String
     */
    public static void get(String url, final CallBack callBack) {
        // Plain GET without the accept, content-type or authorization headers. callBack gets the
        // raw body and the status for any status code, and a transport failure goes to onFail.
        Request request = new Request.Builder().get().url(url).build();
        // Nothing is logged and the Call is not returned. Both callbacks run on OkHttp's worker
        // thread, so callBack has to switch threads itself before touching views.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFail(e.getMessage(), e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                callBack.onSuccess(responseStr, response.code());
            }
        });
    }


    /**
     * oss 上传
     */
    public static OSSAsyncTask upload(String endpoint, String bucketName,
                                      String accessKeyId, String accessKeySecret, String securityToken,
                                      String objectKey, String filePath, final int requestCode, final Handler handler) {
        // Uses temporary STS credentials given for each upload: key id, secret and security token.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        ClientConfiguration config = new ClientConfiguration();
        config.setConnectionTimeout(15 * 1000); // 连接超时15秒
        config.setSocketTimeout(15 * 1000); // socket超时15秒
        config.setMaxConcurrentRequest(5); // 最大并发请求数
        config.setMaxErrorRetry(2); // 失败后最大重试次数
        // Each upload builds a new client with these settings; nothing is kept between uploads.
        OSS oss = new OSSClient(mContext, endpoint, credentialProvider, config);
        // Uploads the local file at filePath as objectKey in bucketName in a single put request.
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, filePath);
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Progress is only logged; the Handler receives no progress messages.
                LogUtil.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        // Returns the task so the caller can cancel or wait on it. With a null handler, the
        // outcome is only logged.
        return oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtil.d("PutObject", "UploadSuccess");
                if (handler != null) {
                    Message msg = handler.obtainMessage();
                    msg.arg1 = requestCode;
                    try {
                        msg.what = HandlerMessageCode.HTTP_SUCCESS;
                        // On success obj is the PutObjectResult, and arg2 is not set.
                        msg.obj = result;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        msg.what = HandlerMessageCode.JSON_DATA_FAIL;
                        handler.sendMessage(msg);
                    }
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                LogUtil.d("PutObject", "onFailure");
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    LogUtil.e("ErrorCode", serviceException.getErrorCode());
                    LogUtil.e("RequestId", serviceException.getRequestId());
                    LogUtil.e("HostId", serviceException.getHostId());
                    LogUtil.e("RawMessage", serviceException.getRawMessage());
                }
                if (handler != null) {
                    Message msg = handler.obtainMessage();
                    msg.arg1 = requestCode;
                    // A client-side exception, such as a network error, gives HTTP_ERROR with no
                    // obj. Otherwise the server's raw error message goes out in obj as HTTP_FAIL.
                    if (clientException != null) {
                        msg.what = HandlerMessageCode.HTTP_ERROR;
                        handler.sendMessage(msg);
                    } else {
                        msg.what = HandlerMessageCode.HTTP_FAIL;
                        msg.obj = serviceException.getRawMessage();
                        handler.sendMessage(msg);
                    }
                }
            }
        });
    }
}

/*
 * View model base that sends HTTP requests through HttpUtils and receives their results as Handler
 * messages. Each wrapper stores the returned Call in httpCalls under its request code what. The
 * handler turns unauthorized responses into a toast and passes everything else through
 * HandlerUtil, which removes the stored call and invokes onSuccess or onFail. viewData is a
 * LiveData of string SparseArrays, created on first access.
 */
package base;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

import http.Bean.ErrorBean;
import http.HandlerMessageCode;
import http.HttpUtils;

import impl.HandlerDealImplement;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MultipartBody;

import utils.MessageUtils;

public class BaseViewModel extends ViewModel {
    /**
     * Null until getViewData is first called.
     */
    public MutableLiveData<SparseArray<String>> viewData;
    /**
     * Keyed by request code. A second request with the same what replaces the stored Call, so
     * onCleared cancels only the latest one.
     */
    public SparseArray<Call> httpCalls = new SparseArray<>();
    public MutableLiveData<SparseArray<String>> getViewData() {
        if (viewData == null) {
            viewData = new MutableLiveData<>();
            // setValue must run on the main thread, so the first getViewData call belongs there.
            viewData.setValue(new SparseArray<String>());
        }
        return viewData;
    }
    /**
     * The Handler(Callback) constructor binds it to the looper of the thread that creates the view
     * model.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                // An unauthorized response only shows a toast: onFail is not called and the call
                // stays in httpCalls.
                if (msg.what == HandlerMessageCode.UNAUTHORIZATION) {
                    MessageUtils.showToast("登录信息已失效，请重新登录");
                } else {
                    onMessage(msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // An exception anywhere in handling, including inside a subclass onSuccess,
                // becomes an ErrorBean with the exception message. It is reported with arg1 as
                // what and arg2 as code.
                ErrorBean error = new ErrorBean();
                error.setCode(msg.arg2);
                error.setMessage(e.getMessage());
                onFail(error,msg.arg1, msg.arg2);
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });
    /**
     * By default, shows the error message as a toast; subclasses override this for per-request
     * handling.
     */
    public void onFail(ErrorBean error, int what, int code) {
        MessageUtils.showToast(error.getMessage());
    }
    private void onMessage(Message msg) {
        HandlerUtil.dealMessage(msg, new HandlerDealImplement() {
            @Override
            public void onMessageSuccess(Object data, int what) {
                // The call is removed before the callback, so a new request stored under the same
                // what inside onSuccess or onFail is kept.
                httpCalls.remove(what);
                onSuccess(data, what);
            }

            @Override
            public void onMessageFail(ErrorBean error, int what, int code) {
                httpCalls.remove(what);
                onFail(error,what,code);
            }
        });
    }
    /**
     * Empty by default; data is the payload from msg.obj, and what is the request code from arg1.
     */
    public void onSuccess(Object data, int what) {

    }

    /**
     * The screen is gone: calls still in flight are cancelled and their answers dropped.
     */
    @Override
    protected void onCleared() {
        for (int i = 0; i < httpCalls.size(); i++) {
            httpCalls.valueAt(i).cancel();
        }
        // A null token removes every pending message, so results already queued never reach
        // onSuccess or onFail.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Each request wrapper stores its Call under what and returns it. Overloads without url items
     * pass an empty array, and those without params pass an empty map.
     */
    public <T> Call delete(String path, int what, Map<String, Object> params, final Class<T> clazz) {
        httpCalls.put(what, HttpUtils.delete(path, new String[0], what, params, clazz, handler));
        return httpCalls.get(what);
    }
    public <T> Call delete(String path, String[] urlItem, int what, Map<String, Object> params, final Class<T> clazz) {
        httpCalls.put(what, HttpUtils.delete(path, urlItem, what, params, clazz, handler));
        return httpCalls.get(what);
    }
    public <T> Call put(String path, int what, Map<String, Object> params, final Class<T> clazz) {
        httpCalls.put(what, HttpUtils.put(path, new String[0], what, params, clazz, handler));
        return httpCalls.get(what);
    }
   public <T> Call put(String path, String[] urlItem, int what, Map<String, Object> params, final Class<T> clazz) {
        httpCalls.put(what, HttpUtils.put(path, urlItem, what, params, clazz, handler));
        return httpCalls.get(what);
    }
    public <T> Call put(String path, String[] urlItem, int what, final Class<T> clazz) {
        Map<String, Object> params = new HashMap<>();
        httpCalls.put(what, HttpUtils.put(path, urlItem, what, params, clazz, handler));
        return httpCalls.get(what);
    }
    public <T> Call patch(String path, int what, Map<String, Object> params,final Class<T> clazz) {
        httpCalls.put(what,HttpUtils.patch(path, new String[0], what, params, clazz, handler));
        return httpCalls.get(what);
    }
    public <T> Call post(String path, int what, Map<String, Object> params, final Class<T> clazz) {
        httpCalls.put(what,HttpUtils.post(path, new String[0], what, params, clazz, handler));
        return httpCalls.get(what);
    }
    public <T> Call post(String path, String[] urlItem, int what, Map<String, Object> params, final Class<T> clazz) {
        httpCalls.put(what,HttpUtils.post(path, urlItem, what, params, clazz, handler));
        return httpCalls.get(what);
    }
    public <T> Call post(String path, String[] urlItem, int what, final Class<T> clazz) {
        httpCalls.put(what,HttpUtils.post(path, urlItem, what, new HashMap<String, Object>(), clazz, handler));
        return httpCalls.get(what);
    }
    public <T> Call get(String path, int what, final Class<T> clazz) {
        // get takes a map of String values, unlike the Object maps used by the other verbs.
        Map<String, String> params = new HashMap<>();
        httpCalls.put(what,HttpUtils.get(path, new String[0], what, params, clazz, handler));
        return httpCalls.get(what);
    }
    public <T> Call get(String path, int what, Map<String, String> params, final Class<T> clazz) {
        httpCalls.put(what,HttpUtils.get(path, new String[0], what, params, clazz, handler));
        return httpCalls.get(what);
    }
    public <T> Call get(String path, String[] urlItem, int what, final Class<T> clazz) {
        Map<String, String> params = new HashMap<>();
        httpCalls.put(what, HttpUtils.get(path, urlItem, what, params, clazz, handler));
        return httpCalls.get(what);
    }
    public <T> Call get(String path, String[] urlItem, int what, Map<String, String> params, final Class<T> clazz) {
        httpCalls.put(what, HttpUtils.get(path, urlItem, what, params, clazz, handler));
        return httpCalls.get(what);
    }
    /**
     * A multipart form goes through a separate HttpUtils.post overload that takes no url items.
     */
    public <T extends Object> Call post(String path, int what, MultipartBody.Builder params, final Class<T> clazz) {
        httpCalls.put(what,HttpUtils.post(path, what, params, clazz, handler));
        return httpCalls.get(what);
    }

    public interface OnNetResponse {
        void onSuccess(Object data);
        void onFail(ErrorBean errorBean, int what);
    }
}

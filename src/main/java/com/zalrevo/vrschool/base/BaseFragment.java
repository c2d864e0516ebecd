/*
 * Base for fragments that load data over HTTP, tying request tracking, a loading dialog, event
 * delivery and login expiry to the fragment's life. Subclasses supply the layout and init, then
 * start requests through the post, put and get helpers. Each helper stores its Call in httpCalls
 * under its requestId and hands the shared handler to HttpUtils. The handler either sends an
 * expired login to LoginActivity, or passes the message through onMessage, which removes the call
 * and then reaches onSuccess or onFail. onDestroy cancels the calls still held, and the visibility
 * flags choose whether data loads when the view is created or when the fragment is shown.
 */
package com.zalrevo.vrschool.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.HandlerUtil;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.zalrevo.vrschool.dao.DaoUtil;
import com.zalrevo.vrschool.dialog.LoadingDialog;
import com.zalrevo.vrschool.ui.LoginActivity;

import event.BaseEvent;

import http.Bean.ErrorBean;
import http.HandlerMessageCode;
import http.HttpUtils;

import impl.HandlerDealImplement;
import impl.HttpDealImplement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import utils.ActivityUtils;
import utils.LogUtil;
import utils.MessageUtils;
import utils.MyActivityManager;

public abstract class BaseFragment extends Fragment implements HttpDealImplement {
    protected View rootView;
    /**
     * When true, data is reloaded each time the fragment becomes visible to the user.
     */
    protected boolean isVisibleRefresh = false;
    /**
     * When true, the first load waits until the fragment is visible instead of running in
     * onCreateView; it is cleared after that load, so the load happens once.
     */
    protected boolean isVisibleLoad = false;
    /**
     * Pending calls keyed by requestId; a later request with the same id replaces the stored
     * entry. Its size decides whether dismissLoading closes the dialog.
     */
    public SparseArray<Call> httpCalls = new SparseArray<>();
    private LoadingDialog loadingDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept for the fragment's life, so a recreated view reuses it, and
        // binding, setup and the first load run only once.
        if (rootView == null) {
            rootView = inflater.inflate(getResource(), null);
            ButterKnife.bind(this,rootView);
            init(rootView);
            initListener();
            // With isVisibleLoad set, the first load waits until the fragment is visible; one
            // shown before its view existed loads now.
            if (!isVisibleLoad) {
                getDataFromServer();
            } else if (getUserVisibleHint()) {
                isVisibleLoad = false;
                visibleRefresh();
            }
        }
        // The check avoids registering the same subscriber twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A reused rootView may still be attached to its previous container; a view can have only
        // one parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.e("TAG", TAG + " isVisibleToUser:" + isVisibleToUser);
        // Before the view exists, onCreateView does the load.
        if (isVisibleToUser && rootView != null) {
            // Example: with setVisibleLoad(true) and no refresh flag, the first showing with the
            // view present loads and clears isVisibleLoad, so later showings load nothing; with
            // isVisibleRefresh set, each showing loads.
            if (isVisibleRefresh || isVisibleLoad) {
                isVisibleLoad = false;
                visibleRefresh();
            }
        }
    }

    protected abstract int getResource();

    protected void visibleRefresh() {
        getDataFromServer();
    }

    protected abstract void init(View view);

    protected void initListener() {
    }

    protected void getDataFromServer() {
    }

    public void setVisibleRefresh(boolean visibleRefresh) {
        isVisibleRefresh = visibleRefresh;
    }

    public void setVisibleLoad(boolean visibleLoad) {
        isVisibleLoad = visibleLoad;
    }

    public LoadingDialog showLoading(String msg) {
        // An existing dialog is reused: if it is open it is closed, then reopened with the new
        // message.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog.setMessage(msg);
            loadingDialog.show();
        } else {
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.setMessage(msg);
            loadingDialog.show();
        }
        return loadingDialog;
    }

    public void dismissLoading() {
        // The dialog stays open while any tracked call is still pending, so it closes only after
        // the last reply.
        if (httpCalls.size() == 0) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Subscribe
    public void onEventMainThread(Object o) {
        BaseEvent baseEvent = (BaseEvent) o;
        // Every event posted on the default bus reaches this subscriber; it is passed on only when
        // its class name equals this fragment's runtime class name.
        if (getClass().getName().equals(baseEvent.getClassName())) {
            onEventMessage(baseEvent);
        }
    }

    public void onEventMessage(BaseEvent baseEvent) {
    }

    @Override
    public void onDestroy() {
        // The dialog goes with the fragment, even while calls are still pending.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cancels every call still held in httpCalls, since their replies would target a fragment
        // that is going away.
        for (int i = 0; i < httpCalls.size(); i++) {
            int key = httpCalls.keyAt(i);
            httpCalls.get(key).cancel();
        }
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    public void startActivity(Class clazz) {
        ActivityUtils.startActivity(getActivity(), clazz);
    }

    public void startActivity(Class clazz, Object transferKey) {
        ActivityUtils.startActivity(getActivity(), clazz, transferKey);
    }

    public void startActivity(Class clazz, Object... transferParams) {
        ActivityUtils.startActivity(getActivity(), clazz, transferParams);
    }

    public void startActivity(Class clazz, String className, List<Object> list) {
        ActivityUtils.startActivity(getActivity(), clazz, className, list);
    }

    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                // An expired login shows a toast, removes the push alias when an activity is
                // attached, clears the stored login flag, opens LoginActivity and passes its class
                // name to finishAllActivity; the message goes no further.
                if (msg.what == HandlerMessageCode.UNAUTHORIZATION) {
                    MessageUtils.showToast("登录信息已失效，请重新登录");
                    if (getActivity()!=null){
                        JPushInterface.deleteAlias(getActivity(), 0);
                    }
                    DaoUtil.setLogin(false);
                    startActivity(LoginActivity.class);
                    MyActivityManager.getInstance().finishAllActivity(LoginActivity.class.getName());
                } else {
                    onMessage(msg);
                }
            } catch (Exception e) {
                Log.w(TAG, e);
                ErrorBean errorBean = new ErrorBean();
                errorBean.setMessage(e.toString());
                errorBean.setCode(msg.arg2);
                onFail(errorBean, msg.arg1, msg.arg2);
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    /**
     * Runtime simple class name, so log lines name the concrete subclass.
     */
    public String TAG = this.getClass().getSimpleName();


    @Override
    public void onMessage(Message msg) {
        HandlerUtil.dealMessage(msg, new HandlerDealImplement() {
            @Override
            public void onMessageSuccess(Object object, int requestCode) {
                // The call is removed before dismissLoading checks httpCalls, so the last reply
                // can close the dialog.
                httpCalls.remove(requestCode);
                dismissLoading();
                onSuccess(object, requestCode);
            }

            @Override
            public void onMessageFail(ErrorBean errorBean, int requestCode, int code) {
                httpCalls.remove(requestCode);
                dismissLoading();
                onFail(errorBean, requestCode, code);
            }
        });
    }

    @Override
    public void onSuccess(Object data, int requestId) {
    }

    @Override
    public void onFail(ErrorBean data, int requestId, int code) {
    }

    @Override
    public <T> Call post(String url, int requestId, Map<String, Object> params, Class<T> clazz) {
        // Each helper stores the Call from HttpUtils before returning it, and the overloads
        // without params send an empty map.
        httpCalls.put(requestId, HttpUtils.post(url, new String[]{}, requestId, params, clazz, handler));
        return httpCalls.get(requestId);
    }

    public <T> Call post(String url, String[] urlItem, int requestId, Map<String, Object> params, Class<T> clazz) {
        httpCalls.put(requestId, HttpUtils.post(url, urlItem, requestId, params, clazz, handler));
        return httpCalls.get(requestId);
    }

    public <T> Call post(String url, String[] urlItem, int requestId, Class<T> clazz) {
        HashMap<String, Object> params = new HashMap<>();
        httpCalls.put(requestId, HttpUtils.post(url, urlItem, requestId, params, clazz, handler));
        return httpCalls.get(requestId);
    }

    public <T> Call put(String url, String[] urlItem, int requestId, Class<T> clazz) {
        HashMap<String, Object> params = new HashMap<>();
        httpCalls.put(requestId, HttpUtils.put(url, urlItem, requestId, params, clazz, handler));
        return httpCalls.get(requestId);
    }

    public <T> Call put(String url, String[] urlItem, int requestId, Map<String, Object> params, Class<T> clazz) {
        httpCalls.put(requestId, HttpUtils.put(url, urlItem, requestId, params, clazz, handler));
        return httpCalls.get(requestId);
    }

    @Override
    public <T> Call post(String url, int requestId, MultipartBody.Builder builder, Class<T> clazz) {
        httpCalls.put(requestId, HttpUtils.post(url, requestId, builder, clazz, handler));
        return httpCalls.get(requestId);
    }

    public <T> Call get(String url, int requestId, Class<T> clazz) {
        HashMap<String, String> params = new HashMap<>();
        httpCalls.put(requestId, HttpUtils.get(url, new String[]{}, requestId, params, clazz, handler));
        return httpCalls.get(requestId);
    }

    public <T> Call get(String url, int requestId, Map<String, String> params, Class<T> clazz) {
        httpCalls.put(requestId, HttpUtils.get(url, new String[]{}, requestId, params, clazz, handler));
        return httpCalls.get(requestId);
    }

    public <T> Call get(String url, String[] urlItem, int requestId, Class<T> clazz) {
        HashMap<String, String> params = new HashMap<>();
        httpCalls.put(requestId, HttpUtils.get(url, urlItem, requestId, params, clazz, handler));
        return httpCalls.get(requestId);
    }

    public <T> Call get(String url, String[] urlItem, int requestId, Map<String, String> params, Class<T> clazz) {
        httpCalls.put(requestId, HttpUtils.get(url, urlItem, requestId, params, clazz, handler));
        return httpCalls.get(requestId);
    }

}

/*
 * Base screen that sends HTTP requests through HttpUtils and receives their replies on one
 * Handler. Each request method stores the returned Call in httpCalls under the caller's request
 * id. The handler logs the user out on an unauthorized reply and otherwise passes the message to
 * onMessage. onMessage removes that id, hides the loading dialog once no call remains, and calls
 * onSuccess or onFail. Subclasses override those two callbacks and call showLoading around
 * requests, and onDestroy cancels whatever calls are still pending.
 */
package com.zalrevo.vrschool.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import base.BaseActivity;
import base.HandlerUtil;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.dao.DaoUtil;
import com.zalrevo.vrschool.dialog.LoadingDialog;
import com.zalrevo.vrschool.ui.LoginActivity;

import http.Bean.ErrorBean;
import http.HandlerMessageCode;
import http.HttpUtils;

import impl.HandlerDealImplement;
import impl.HttpDealImplement;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MultipartBody;

import utils.ActivityUtils;
import utils.MessageUtils;
import utils.MyActivityManager;

public abstract class BaseNetActivity extends BaseActivity implements HttpDealImplement {

    /**
     * Pending calls keyed by request id. A key is removed only when its reply reaches onMessage,
     * so the size is the number of calls still waiting for an answer.
     */
    public SparseArray<Call> httpCalls = new SparseArray<>();

    /**
     * Created by the first showLoading and reused after that, so at most one loading dialog exists
     * per screen.
     */
    private LoadingDialog loadingDialog;

    /**
     * Receives the messages that HttpUtils and the upload task post for this screen. Returning
     * false lets the Handler's own handleMessage run as well.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try{
                // An unauthorized reply ends the session: the push alias is removed, the stored
                // login flag is cleared, the login screen opens, and the activity manager is asked
                // to finish activities, given the login screen's class name.
                if (msg.what == HandlerMessageCode.UNAUTHORIZATION ){ //登录信息失效
                    MessageUtils.showToast("登录信息已失效，请重新登录");
                    JPushInterface.deleteAlias(getApplicationContext(),0);
                    DaoUtil.setLogin(false);
                    startActivity(LoginActivity.class);
                    MyActivityManager.getInstance().finishAllActivity(LoginActivity.class.getName());
                }else {
                    onMessage(msg);
                }
            }catch (Exception e){
                // Any exception thrown while handling is turned into a failure, so the screen
                // still gets a callback; arg1 is passed as the request id and arg2 as the error
                // code.
                Log.w(TAG, e);
                ErrorBean error = new ErrorBean();
                error.setMessage(e.toString());
                error.setCode(msg.arg2);
                onFail(error, msg.arg1, msg.arg2);
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back view is optional; only layouts that contain tv_back get a click that behaves
        // like the system back key.
        if( findViewById(R.id.tv_back) != null ){
            findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    public void showLoading(String msg){
        // A dialog that is already showing is dismissed and shown again, so the new message is
        // displayed.
        if( loadingDialog != null ){
            if( loadingDialog.isShowing() ){
                loadingDialog.dismiss();
            }
            loadingDialog.setMessage(msg);
            loadingDialog.show();
        }else {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setMessage(msg);
            loadingDialog.show();
        }
    }

    public void dismissLoading(){
        // The dialog stays up while any call is still tracked. With requests 1 and 2 in flight,
        // the reply to 1 leaves one entry and keeps the dialog up; only the reply to 2 empties
        // httpCalls and hides it.
        if(httpCalls.size()==0){
            if( loadingDialog != null && loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
        }
    }

    public synchronized void startActivity(Class mClass) {
        ActivityUtils.startActivity(this, mClass);
    }

    public synchronized void startActivityFinish(Class mClass) {
        ActivityUtils.startActivityFinish(this, mClass);
    }

    public void startActivity(Class mClass, Object... value) {
        ActivityUtils.startActivity(this, mClass, value);
    }

    public synchronized void startActivityForResult(Class mClass, int requestCode, Object... value) {
        ActivityUtils.startActivityForResult(this, mClass, requestCode, value);
    }

    public void startOnlyActivity(Class mClass, Object... value) {
        ActivityUtils.startOnlyActivity(this, mClass, value);
    }

    /**
     * 读取以 key 为名的 Intent JSON 数据并转换成实体类
     */
    protected <T> T getIntentData(int key, Class<T> mClass){
        // The int key is turned into its decimal string, so key 3 reads the extra named "3", and
        // the stored string is parsed as JSON into mClass.
        return JSON.parseObject(getIntent().getStringExtra(String.valueOf(key)), mClass);
    }

    /**
     * Does nothing by default; subclasses override it to use the parsed reply for a request id.
     */
    @Override
    public void onSuccess(Object obj, int requestId) {

    }

    /**
     * By default a failure only shows the error message as a toast.
     */
    @Override
    public void onFail(ErrorBean error, int requestId, int code) {
        MessageUtils.showToast(error.getMessage());
    }

    @Override
    public void onMessage(Message msg) {
        // Both branches remove the id before calling dismissLoading. In the other order the
        // finished call would still be counted and the dialog would stay up.
        HandlerUtil.dealMessage(msg, new HandlerDealImplement() {
            @Override
            public void onMessageSuccess(Object obj, int id) {
                httpCalls.remove(id);
                dismissLoading();
                onSuccess(obj, id);
            }

            @Override
            public void onMessageFail(ErrorBean error, int id, int code) {
                httpCalls.remove(id);
                dismissLoading();
                onFail(error, id, code);
            }
        });
    }

    /**
     * 处理http
     */
    public <T> Call delete(String address, int id, Map<String, Object> param, Class<T> mClass) {
        // Storing under id replaces any earlier call with the same id, and that earlier call is
        // then not cancelled in onDestroy. The returned value is the call just stored; this
        // overload sends no URL items.
        httpCalls.put(
        id,
        HttpUtils.delete(address, new String[]{},
          id, param, mClass,
          handler));
        return httpCalls.get(id);
    }
    /**
     * Same as the overload above, but the caller's URL items are passed through to HttpUtils.
     */
    public <T> Call delete(String address, String[] urlItem,
        int id, Map<String, Object> param, Class<T> mClass) {
        httpCalls.put(
        id,
        HttpUtils.delete(address, urlItem,
          id, param, mClass,
          handler));
        return httpCalls.get(id);
    }

    public <T> Call delete(String address, String[] urlItem,
        int id, Class<T> mClass) {
        // An empty parameter map is sent when the caller gives none.
        Map<String, Object> param = new HashMap();
        httpCalls.put(
        id,
        HttpUtils.delete(address, urlItem,
          id, param, mClass,
          handler));
        return httpCalls.get(id);
    }

    public <T> Call put(String address, int id, Map<String, Object> param, Class<T> mClass) {
        httpCalls.put(
        id,
        HttpUtils.put(address,new String[]{},
          id,param,mClass,
          handler));
        return httpCalls.get(id);
    }

    public <T> Call put(String address, String[] urlItem, int id, Map<String, Object> param, Class<T> mClass) {
        httpCalls.put(
        id,
        HttpUtils.put(address,
        urlItem,
          id,param,mClass,
          handler));
        return httpCalls.get(id);
    }

    public <T> Call put(String address, String[] urlItem, int id, Class<T> mClass) {
        Map<String, Object> param = new HashMap();
        httpCalls.put(
        id,
        HttpUtils.put(address, urlItem,
          id, param, mClass,
          handler));
        return httpCalls.get(id);
    }

    public <T> Call patch(String address, int id, Map<String, Object> param, Class<T> mClass) {
        httpCalls.put(
        id,
        HttpUtils.patch(address,new String[]{},
          id,param,mClass,
          handler));
        return httpCalls.get(id);
    }

    @Override
    public <T> Call post(String address, int id, Map<String, Object> param, Class<T> mClass) {
        httpCalls.put(
                id,
                HttpUtils.post(address,new String[]{},
                        id,param,mClass,
                        handler));
        return httpCalls.get(id);
    }

    public <T> Call post(String address, String[] urlItem, int id, Map<String, Object> param, Class<T> mClass) {
        httpCalls.put(
        id,
        HttpUtils.post(address,
        urlItem,
          id,param,mClass,
          handler));
        return httpCalls.get(id);
    }

    public <T> Call post(String address, String[] urlItem, int id, Class<T> mClass) {
        Map<String, Object> param = new HashMap();
        httpCalls.put(
        id,
        HttpUtils.post(address,
        urlItem,
          id,param,mClass,
          handler));
        return httpCalls.get(id);
    }

    public <T> Call get(String address, int id, Class<T> mClass) {
        // Query parameters here are strings, unlike the object maps of delete, put, patch and
        // post. When no map is given an empty one is sent.
        Map<String, String> param = new HashMap<>();
        httpCalls.put(
        id,
        HttpUtils.get(address,new String[]{},
          id,param,mClass,
          handler));
        return httpCalls.get(id);
    }

    public <T> Call get(String address, int id, Map<String, String> param, Class<T> mClass) {
        httpCalls.put(
        id,
        HttpUtils.get(address,new String[]{},
          id,param,mClass,
          handler));
        return httpCalls.get(id);
    }

    public <T> Call get(String address, String[] urlItem, int id, Class<T> mClass) {
        Map<String, String> param = new HashMap<>();
        httpCalls.put(
        id,
        HttpUtils.get(address,
          urlItem,
          id,param,mClass,
          handler));
        return httpCalls.get(id);
    }

    public <T> Call get(String address, String[] urlItem, int id, Map<String, String> param,  Class<T> mClass) {
        httpCalls.put(
        id,
        HttpUtils.get(address,
          urlItem,
          id,param,mClass,
          handler));
        return httpCalls.get(id);
    }

    @Override
    public <T> Call post(String address, int id, MultipartBody.Builder param, Class<T> mClass) {
        // Multipart bodies go through a separate HttpUtils.post that takes no URL items.
        httpCalls.put(
                id,
                HttpUtils.post(address,
                        id, param, mClass, handler));
        return httpCalls.get(id);
    }

    public OSSAsyncTask upload(String endPoint, String bucket, String accessKeyId, String
            accessKeySecret, String securityToken, String objectName,
                               String filePath, int id) {
        // Upload tasks are not stored in httpCalls, so they neither keep the loading dialog up nor
        // get cancelled in onDestroy; their result still arrives on handler under id.
        return HttpUtils.upload(endPoint,bucket,accessKeyId,accessKeySecret,securityToken,objectName,
            filePath,id,handler);
    }

    @Override
    protected void onDestroy() {
        // The dialog goes with the screen, even while calls are still pending.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Entries are removed only when a reply is handled, so each call left here is still
        // pending and is cancelled before the activity goes away.
        for (int i = 0; i < httpCalls.size(); i++) {
            int key = httpCalls.keyAt(i);
            httpCalls.get(key).cancel();
        }
        super.onDestroy();
    }
}

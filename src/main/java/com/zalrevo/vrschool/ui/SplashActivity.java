/*
 * Loads global settings from URL.GET_GLOBAL into static GlobalParam fields, then routes to
 * MainActivity when DaoUtil reports a login and to LoginActivity otherwise. The splash stays up
 * for at least waitTime, measured from startTick. Success and failure both reach jumpToNextStep,
 * so a failed request shows its message and the app still moves on.
 */
package com.zalrevo.vrschool.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.base.BaseNetActivity;
import com.zalrevo.vrschool.dao.DaoUtil;
import com.zalrevo.vrschool.http.URL;
import com.zalrevo.vrschool.http.bean.GlobalBean;
import com.zalrevo.vrschool.http.bean.GlobalParam;

import http.Bean.ErrorBean;

import utils.DelayUtil;
import utils.MessageUtils;

public class SplashActivity extends BaseNetActivity {

    private long startTick = 0;
    //等待时间
    private long waitTime = 1000;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // startTick is taken before the request, so the request's own time counts toward the
        // minimum wait.
        startTick = System.currentTimeMillis();
        get(URL.GET_GLOBAL, new String[0], 0, GlobalBean.class);
    }

    @Override
    public void onSuccess(Object data, int id) {
        GlobalBean globalBean = (GlobalBean) data;
        GlobalBean.ResultBean result = globalBean.getResult();
        GlobalParam.avatar_path = result.getAvatar_path();
        GlobalParam.bucket = result.getBucket();
        GlobalParam.endpoint = result.getEndpoint();
        GlobalParam.high_score_for_medal = result.getHigh_score_for_medal();
        GlobalParam.low_score_for_medal = result.getLow_score_for_medal();
        GlobalParam.translate_api = result.getTranslate_api();
        // An empty or null tips value from the server leaves the existing GlobalParam value in
        // place.
        if(!TextUtils.isEmpty(result.getNot_joined_org_tips())){
            GlobalParam.not_joined_org_tips = result.getNot_joined_org_tips();
        }
        jumpToNextStep();
    }

    @Override
    public void onFail(ErrorBean bean, int id, int code) {
        // Only a message is shown; GlobalParam keeps whatever values it already had.
        MessageUtils.showToast(bean.getMessage());
        jumpToNextStep();
    }

    private void jumpToNextStep() {
        //超过等待时间就不等时间了，否则要等超过等待时间才进入下一步
        int   waitTime = (System.currentTimeMillis() - startTick) < this.waitTime ? (int) (this.waitTime - (System.currentTimeMillis() - startTick)) : 0;
        DelayUtil.delayDo(waitTime, new DelayUtil.OnActionListener() {
            @Override
            public void end() {
                // Login state is read when the delay ends, not when the response arrives.
                if(DaoUtil.isLogin()){
                    startActivityFinish(MainActivity.class);
                }else{
                    startActivityFinish(LoginActivity.class);
                }
            }

            @Override
            public void start() {
            }
        });


    }
}

/*
 * Receives JPush SDK callbacks. Each time the connection callback fires, it registers this device
 * under a fixed set of tags and, when a user id is known, an alias. The tag and alias requests are
 * asynchronous: their outcomes arrive later in onTagOperatorResult and onAliasOperatorResult,
 * which only log and then defer to the base class.
 */
package com.zalrevo.vrschool.jpush;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.zalrevo.vrschool.VrSchoolApplication;
import com.zalrevo.vrschool.constant.Constants;

import java.util.HashSet;
import java.util.Set;

import utils.LogUtil;

/**
 *  Jpush 接收类
 */
public class JPushReceiver extends JPushMessageReceiver {

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtil.e("JPushReceiver", "onTagOperatorResult " + jPushMessage.toString());
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtil.e("JPushReceiver", "onAliasOperatorResult " + jPushMessage.toString());
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onConnected(Context context, boolean connected) {
        LogUtil.e("JPushReceiver", "onConnected " + connected);
        // Runs on every connection callback, whether connected is true or false, so tags and alias
        // are sent again on each reconnect.
        setPushMessageTag();
        super.onConnected(context, connected);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        LogUtil.e("JPushReceiver", "onMessage " + customMessage.toString());
        super.onMessage(context, customMessage);
    }

    /**
     * 设置推送消息标签
     */
    private void setPushMessageTag() {
        Set<String> set = new HashSet<>();
        set.add("student");
        set.add("class");
        set.add("live");
        set.add("notice");
        // Sequence 0 here and 1 for setAlias let the two result callbacks tell the requests apart.
        JPushInterface.addTags(VrSchoolApplication.getContext(), 0, set);

        LogUtil.e("JPushReceiver", Constants.uid);
        // The alias is skipped while Constants.uid is null or empty, so such a device gets tags
        // only until a later connection callback finds a uid.
        if (!TextUtils.isEmpty(Constants.uid)) {
            JPushInterface.setAlias(VrSchoolApplication.getContext(), 1, Constants.uid);
        }

    }
}

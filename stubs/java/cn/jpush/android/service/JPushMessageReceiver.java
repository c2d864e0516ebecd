// Stand-in for JPush's JPushMessageReceiver: the app's subclass, declared in the manifest for the action
// cn.jpush.android.intent.RECEIVE_MESSAGE, hears the outcome of JPushInterface's alias and tag operations and the
// connection state of the push service stand-in. JPushInterface finds it through the PackageManager and calls these
// methods on the main looper (a new instance each time, as Android does for a broadcast).
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    /** The stand-in push service calls the methods below directly; it sends no broadcasts here. */
    @Override
    public final void onReceive(Context context, Intent intent) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    /** A custom message; with no push server none arrives. */
    public void onMessage(Context context, CustomMessage customMessage) {
    }
}

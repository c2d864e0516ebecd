// Stand-in for JPush's JPushInterface (push service; there is no push server). The service runs in the app's process:
// init() registers the device once per install (a random registration id kept in SharedPreferences, announced with
// the ACTION_REGISTRATION_ID broadcast) and reports the connection (onConnected(true), ACTION_CONNECTION_CHANGE).
// setAlias/deleteAlias/addTags keep the alias and tags in memory and report the outcome (JPush's error codes for bad
// input: 6001 empty, 6003/6005 illegal characters, 6004/6006 longer than 40 bytes) to the app's
// JPushMessageReceiver, found in the manifest through the PackageManager (action ACTION_RECEIVE_MESSAGE), on the main
// looper. No messages or notifications arrive.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    /** The action the app's JPushMessageReceiver is declared for. */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static final String TAG = "JPushInterface";
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static boolean debugMode;
    private static boolean connected;
    private static String alias;
    private static final Set<String> tags = new LinkedHashSet<>();

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static synchronized void init(Context context) {
        if (connected) {
            return;
        }
        connected = true;
        Context app = context.getApplicationContext();
        String registrationId = getRegistrationID(app);
        log("registered: " + registrationId);
        app.sendBroadcast(new Intent(ACTION_REGISTRATION_ID).setPackage(app.getPackageName())
                .putExtra(EXTRA_REGISTRATION_ID, registrationId));
        app.sendBroadcast(new Intent(ACTION_CONNECTION_CHANGE).setPackage(app.getPackageName())
                .putExtra(EXTRA_CONNECTION_CHANGE, true));
        deliver(app, (receiver, ctx) -> receiver.onConnected(ctx, true));
    }

    /** This install's registration id, made on first use. */
    public static synchronized String getRegistrationID(Context context) {
        // The id is made on the first call, even before init, and is never empty here, whereas
        // JPush's getRegistrationID returns an empty string until the device has registered with
        // its server.
        SharedPreferences preferences = context.getApplicationContext()
                .getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
        String id = preferences.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            preferences.edit().putString("registration_id", id).apply();
        }
        return id;
    }

    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        int error = newAlias == null || newAlias.isEmpty() ? 6001 : !isValid(newAlias) ? 6003 : tooLong(newAlias) ? 6004 : 0;
        if (error == 0) {
            alias = newAlias;
        }
        log("setAlias " + newAlias + " -> " + error);
        final JPushMessage message = new JPushMessage(newAlias, null, error, sequence);
        deliver(context, (receiver, ctx) -> receiver.onAliasOperatorResult(ctx, message));
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        String deleted = alias;
        alias = null;
        log("deleteAlias " + deleted);
        final JPushMessage message = new JPushMessage(deleted, null, 0, sequence);
        deliver(context, (receiver, ctx) -> receiver.onAliasOperatorResult(ctx, message));
    }

    public static synchronized void addTags(Context context, int sequence, Set<String> newTags) {
        // Only emptiness, characters and each tag's byte length are checked, so no limit on the
        // number of tags or on their total length applies here, unlike JPush, which rejects a set
        // past its limits.
        int error = newTags == null || newTags.isEmpty() ? 6001 : 0;
        for (String tag : error == 0 ? newTags : Collections.<String>emptySet()) {
            if (tag == null || tag.isEmpty() || !isValid(tag)) {
                error = 6005;
            } else if (tooLong(tag)) {
                error = 6006;
            }
        }
        if (error == 0) {
            tags.addAll(newTags);
        }
        log("addTags " + newTags + " -> " + error + ", tags now " + tags);
        final JPushMessage message = new JPushMessage(null,
                newTags == null ? null : new LinkedHashSet<>(newTags), error, sequence);
        deliver(context, (receiver, ctx) -> receiver.onTagOperatorResult(ctx, message));
    }

    /** JPush allows letters, digits, Chinese characters and _!@#$&*+=.| in aliases and tags. */
    private static boolean isValid(String value) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (!Character.isLetterOrDigit(c) && "_!@#$&*+=.|".indexOf(c) < 0) {
                return false;
            }
        }
        return true;
    }

    private static boolean tooLong(String value) {
        return value.getBytes(StandardCharsets.UTF_8).length > 40;
    }

    private interface ReceiverCall {
        void call(JPushMessageReceiver receiver, Context context);
    }

    /** Calls each JPushMessageReceiver the app declares for ACTION_RECEIVE_MESSAGE, on the main looper. */
    private static void deliver(Context context, final ReceiverCall call) {
        final Context app = context.getApplicationContext();
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName());
        for (ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            try {
                Class<?> type = Class.forName(info.activityInfo.name);
                if (JPushMessageReceiver.class.isAssignableFrom(type)) {
                    final JPushMessageReceiver receiver =
                            (JPushMessageReceiver) type.getDeclaredConstructor().newInstance();
                    handler.post(() -> call.call(receiver, app));
                }
            } catch (ReflectiveOperationException e) {
                Log.w(TAG, "cannot create receiver " + info.activityInfo.name, e);
            }
        }
    }

    private static void log(String text) {
        if (debugMode) {
            Log.d(TAG, text);
        }
    }
}

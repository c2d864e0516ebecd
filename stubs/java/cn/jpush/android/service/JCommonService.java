// Stand-in for JPush's JCommonService, the service the push SDK binds its core to. The stand-in push service runs in
// the app's process (see JPushInterface), so nothing binds to it.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

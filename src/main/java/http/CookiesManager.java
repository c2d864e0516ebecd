/*
 * Implements OkHttp's CookieJar with an in-memory map keyed by name, domain and path, and mirrors
 * persistent cookies into a private SharedPreferences file under the same key. The constructor
 * reloads each stored entry. saveFromResponse adds, replaces or deletes cookies as responses set
 * them. loadForRequest drops expired cookies from both stores and returns the ones that match the
 * URL. Each stored value is a serialized SerializableOkHttpCookies wrapper encoded as Base64. Both
 * callbacks synchronize on the instance, so map and file updates from concurrent calls do not
 * interleave.
 */
package http;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Cookie管理：内存中保存所有 cookie，持久 cookie 另存到 SharedPreferences，重启后仍然有效
 */
public class CookiesManager implements CookieJar {
    private static final String PREFS_NAME = "CookiesManager";

    private final SharedPreferences prefs;
    /** key = name|domain|path, the same key a newer cookie of that name replaces. */
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public CookiesManager(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            // Entries that fail to decode are skipped and never reach the map. Expired entries
            // still load, and the first loadForRequest removes them.
            Cookie cookie = decode(String.valueOf(entry.getValue()));
            if (cookie != null) {
                cookies.put(entry.getKey(), cookie);
            }
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        SharedPreferences.Editor editor = prefs.edit();
        long now = System.currentTimeMillis();
        for (Cookie cookie : list) {
            String key = key(cookie);
            // An expired cookie is the server's way of deleting it.
            if (cookie.expiresAt() < now) {
                cookies.remove(key);
                editor.remove(key);
                continue;
            }
            cookies.put(key, cookie);
            // Session cookies live only in memory.
            if (cookie.persistent()) {
                editor.putString(key, encode(cookie));
            } else {
                // This removes a stale persistent copy when a cookie with the same key comes back
                // as session-only.
                editor.remove(key);
            }
        }
        // apply writes asynchronously, after the in-memory map already shows the change.
        editor.apply();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        SharedPreferences.Editor editor = null;
        long now = System.currentTimeMillis();
        Iterator<Map.Entry<String, Cookie>> it = cookies.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Cookie> entry = it.next();
            Cookie cookie = entry.getValue();
            if (cookie.expiresAt() < now) {
                it.remove();
                // The editor is created only when needed, so a load with nothing expired writes
                // nothing.
                if (editor == null) editor = prefs.edit();
                editor.remove(entry.getKey());
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        if (editor != null) editor.apply();
        return result;
    }

    private static String key(Cookie cookie) {
        return cookie.name() + "|" + cookie.domain() + "|" + cookie.path();
    }

    private static String encode(Cookie cookie) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new SerializableOkHttpCookies(cookie));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // NO_WRAP keeps the text on one line and matches the flag decode uses.
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Returns null for a value that is not a stored cookie.
     */
    private static Cookie decode(String value) {
        try (ObjectInputStream in = new ObjectInputStream(
                new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)))) {
            // Any failure is caught below, including bad Base64, a bad stream header, or an object
            // of another class.
            return ((SerializableOkHttpCookies) in.readObject()).getCookies();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

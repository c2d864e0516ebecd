package com.zalrevo.vrschool;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalrevo.vrschool.dao.DaoUtil;
import com.zalrevo.vrschool.dao.model.LoginModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;
import http.HttpUtils;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up of the app's tests: the backend stand-in runs in this JVM and the app's host settings point at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String MOBILE = "13800000000";
    protected static final String PASSWORD = "123456";
    /** The seeded student without a class or a device. */
    protected static final String NEWBIE = "13800000001", NEWBIE_PASSWORD = "654321";
    protected static Backend backend;

    static void pointAppAt(Backend backend) {
        System.setProperty("vrschool.host", backend.address());
        System.setProperty("vrschool.host.release", backend.address());
        System.setProperty("vrschool.host.monitor", backend.address());
    }

    @BeforeClass
    public static void startBackend() {
        if (backend == null) {
            backend = Backend.start(0);
            pointAppAt(backend);
        }
    }

    @Before
    public void resetBackend() throws Exception {
        backend.reset();
        HttpUtils.token = "";
        // as in a new process: screens of earlier tests stay subscribed to the old EventBus, and a tap whose
        // re-enabling was still queued when a test ended keeps ButterKnife's click debouncer shut
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    /** Loads the backend's state from the seed as changed by edit; the next test's reset loads the seed again. */
    protected static void resetBackendWith(Consumer<JSONObject> edit) throws IOException {
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8));
        edit.accept(seed);
        File file = File.createTempFile("seed", ".json");
        Files.write(file.toPath(), seed.toJSONString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("backend.seed", file.getPath());
        try {
            backend.reset();
        } finally {
            System.clearProperty("backend.seed");
            file.delete();
        }
    }

    /** Logs the seeded student in on the backend and keeps the login as LoginActivity does. */
    protected static String logIn() throws Exception {
        return logInAs(MOBILE, PASSWORD);
    }

    /** Logs the given account in on the backend and keeps the login as LoginActivity does. */
    protected static String logInAs(String mobile, String password) throws Exception {
        JSONObject result = call("POST", "/account/v1.0/login",
                new JSONObject().fluentPut("identifier", mobile).fluentPut("password", password)).getJSONObject("result");
        LoginModel login = new LoginModel();
        login.setUsername(mobile);
        login.setPassword(password);
        login.setToken(result.getString("token"));
        login.setUid(result.getString("uid"));
        DaoUtil.saveLoginData(login, true);
        HttpUtils.token = login.getToken();
        return login.getToken();
    }

    /** A backend call with the app's token, as another device of the student would make it (null body: none). */
    protected static JSONObject call(String method, String path, Object body) throws IOException {
        String json = body == null || body instanceof String ? (String) body : JSON.toJSONString(body);
        Request request = new Request.Builder().url(backend.address() + path).header("authorization", HttpUtils.token)
                .method(method, json == null ? null : RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JSONObject.parseObject(response.body().string());
        }
    }

    /**
     * Runs the main looper (and its delayed tasks) until the condition holds; network answers arrive meanwhile. The
     * minute is only a bound for a condition that never comes: a loaded machine may take seconds for an answer.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the screen's requests answer. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The activity the app started last, started the way the device would; fails if none or of another class. */
    protected static <T extends Activity> T next(Class<T> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        settle();
        return activity;
    }
}

/*
 * Runs HttpUtils.get against a loopback HttpServer that gives a fixed answer per path, and records
 * in an Outcome what HandlerUtil.dealMessage hands on. get() builds the query map, sends the
 * request with a Handler on the main looper, and waits until the first message arrives, so each
 * call yields one outcome. The server starts once for the class on a port picked by the system,
 * and at() builds URLs to it.
 */
package http;

import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;
import com.zalrevo.vrschool.AppTestBase;
import com.zalrevo.vrschool.http.bean.GlobalBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import base.HandlerUtil;
import http.Bean.ErrorBean;
import impl.HandlerDealImplement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** HttpUtils' response rules against a real HTTP server on loopback. */
public class HttpUtilsTest extends AppTestBase {
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port; at() reads it back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answer("/ok", 200, "{\"code\":200,\"message\":\"ok\",\"result\":{\"bucket\":\"b1\"}}");
        answer("/debug", 200, "{\"code\":0,\"result\":{\"bucket\":\"b0\"}}");
        answer("/refused", 200, "{\"code\":4010,\"message\":\"不能取消\"}");
        answer("/expired", 403, "{\"code\":403,\"message\":\"token\"}");
        answer("/forbidden", 403, "");
        server.createContext("/echo", exchange -> {     // answers the bucket named by the query's q
            String q = "";
            // The raw query keeps its percent-encoding, so splitting on & and = still works when
            // the value holds them; each value is decoded only afterwards.
            for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
                if (pair.startsWith("q=")) q = URLDecoder.decode(pair.substring(2), "UTF-8");
            }
            byte[] bytes = new JSONObject().fluentPut("code", 200)
                    .fluentPut("result", new JSONObject().fluentPut("bucket", q)).toJSONString().getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count rather than the character count, since the value
            // may hold non-ASCII characters.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        answer("/broken", 500, "<html>oops</html>");
        server.start();
    }

    /**
     * The path answers with the same status and body on every request.
     */
    private static void answer(String path, int status, String body) {
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // For the empty body of /forbidden the length 0 makes the exchange use chunked
            // encoding, and closing the stream ends it with no bytes.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /** What reached the screen: the message kind, and the data or error handed on by HandlerUtil. */
    private static class Outcome {
        /**
         * -1 means no message yet; the first message sets it and ends the wait in get.
         */
        int what = -1;
        Object data;
        ErrorBean error;
        /**
         * The code is set only on the failure path.
         */
        int code;
    }

    private Outcome get(String url, String... query) {
        Outcome outcome = new Outcome();
        HashMap<String, String> params = new HashMap<>();
        // Query arguments are read as name/value pairs, so ("q", "x") gives {q=x}; a trailing name
        // without a value is dropped.
        for (int i = 0; i + 1 < query.length; i += 2) params.put(query[i], query[i + 1]);
        Handler handler = new Handler(Looper.getMainLooper(), msg -> {
            outcome.what = msg.what;
            // dealMessage calls one of the two callbacks or neither: a 403 message reaches
            // neither, which leaves data and error null.
            HandlerUtil.dealMessage(msg, new HandlerDealImplement() {
                @Override
                public void onMessageSuccess(Object data, int requestId) {
                    outcome.data = data;
                }

                @Override
                public void onMessageFail(ErrorBean error, int requestId, int code) {
                    outcome.error = error;
                    outcome.code = code;
                }
            });
            return true;
        });
        // The body is parsed into GlobalBean, whose result carries the bucket the tests check.
        HttpUtils.get(url, new String[]{}, 7, params, GlobalBean.class, handler);
        // The handler runs on the main looper, and waitUntil keeps waiting until it has seen a
        // message.
        waitUntil(() -> outcome.what != -1);
        return outcome;
    }

    private static String at(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Test
    public void bodyCode200Or0ReachesOnSuccessWithTheBean() {
        // A body code of 200 counts as success.
        Outcome ok = get(at("/ok"));
        assertEquals("b1", ((GlobalBean) ok.data).getResult().getBucket());
        // A body code of 0 counts as success too, with no error set.
        Outcome debug = get(at("/debug"));
        assertEquals("b0", ((GlobalBean) debug.data).getResult().getBucket());
        assertNull(debug.error);
    }

    @Test
    public void queryValuesArriveWhole() {
        // The value holds &, = and non-ASCII characters, so it only comes back whole if HttpUtils
        // encodes it.
        Outcome echo = get(at("/echo"), "q", "Tom & Jerry=猫");
        assertEquals("Tom & Jerry=猫", ((GlobalBean) echo.data).getResult().getBucket());
    }

    @Test
    public void initWithoutExternalStorageStillBuildsTheClient() {
        // With no external cache directory, init must still build a client that works.
        HttpUtils.getInstance().init(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public File getExternalCacheDir() {
                return null;
            }
        });
        assertEquals("b1", ((GlobalBean) get(at("/ok")).data).getResult().getBucket());
    }

    @Test
    public void otherBodyCodeReachesOnFailWithCodeAndMessage() {
        Outcome refused = get(at("/refused"));
        assertNull(refused.data);
        // Body code 4010 reaches onMessageFail with that code and the body's message.
        assertEquals(4010, refused.code);
        assertEquals("不能取消", refused.error.getMessage());
    }

    @Test
    public void status403TakesTheUnauthorizedPath() {
        Outcome expired = get(at("/expired"));
        // A 403 status arrives as message 403 with neither callback, whether its body is JSON or
        // empty.
        assertEquals(403, expired.what);
        assertNull(expired.data);
        assertNull(expired.error);
        assertEquals(403, get(at("/forbidden")).what);
    }

    @Test
    public void unparsableErrorPageAndNoServerGiveNetworkErrors() throws Exception {
        // A 500 with an HTML page cannot be parsed, and reaches onMessageFail with the HTTP status
        // 500 as its code.
        Outcome broken = get(at("/broken"));
        assertEquals(500, broken.code);
        int freePort;
        // A port bound and released at once is likely to have no listener, so the connection is
        // refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            freePort = socket.getLocalPort();
        }
        Outcome nobody = get("http://127.0.0.1:" + freePort + "/global");
        // Without a server the failure carries the network error message and code 10001.
        assertEquals("网络访问错误,请检查网络", nobody.error.getMessage());
        assertEquals(10001, nobody.code);
    }
}

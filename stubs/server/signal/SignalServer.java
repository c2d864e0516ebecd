// Stand-in for the live-class signalling server (socket.io, the events WebRtcClient uses): "join" answers
// {clients:{id:{audio,video,screen}}} with the others in the room, "message" is relayed to its "to" client (or to the
// room) with "from" set to the sender, "mute"/"unmute" likewise as {from, payload}, "leave" and disconnect send
// "remove" {id} to the rooms; "stunservers"/"turnservers" are pushed on connect from the system properties
// signal.stun / signal.turn (comma lists) with TURN REST credentials (expiry:user, HMAC-SHA1 of signal.turn.secret).
package signal;

import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keeps one socket.io server in static fields, so start, port, startTeacher and stop all act on a
 * single shared instance: a second start returns the port already bound, and startTeacher builds
 * its URL from that port, so it needs start first. The rooms map holds, per session id, the rooms
 * that client joined; connect creates the entry, join adds to it, relay without a target and leave
 * walk it, and disconnect runs leave before removing the entry. stop stops every Teacher, then the
 * server, and clears rooms, so a later start builds a fresh server.
 */
public class SignalServer {
    private static SocketIOServer server;
    private static int port;
    private static final Map<UUID, Set<String>> rooms = new ConcurrentHashMap<>();
    private static final List<Teacher> teachers = new CopyOnWriteArrayList<>();

    /** Starts the server on the port (0 = a free one) and returns the port. */
    public static synchronized int start(int wantedPort) {
        if (server != null) {
            return port;
        }
        port = wantedPort != 0 ? wantedPort : freePort();
        Configuration config = new Configuration();
        config.setPort(port);
        SocketIOServer s = new SocketIOServer(config);
        s.addConnectListener(client -> {
            rooms.put(client.getSessionId(), ConcurrentHashMap.newKeySet());
            client.sendEvent("stunservers", stunServers());
            client.sendEvent("turnservers", turnServers());
        });
        s.addEventListener("join", String.class, (client, room, ack) -> join(client, room, ack));
        s.addEventListener("message", Map.class, (client, message, ack) -> {
            message.put("from", client.getSessionId().toString());
            relay(client, "message", message.get("to"), message);
        });
        s.addEventListener("mute", Map.class, (client, data, ack) -> relay(client, "mute", data.get("id"), wrap(client, data)));
        s.addEventListener("unmute", Map.class, (client, data, ack) -> relay(client, "unmute", data.get("id"), wrap(client, data)));
        s.addEventListener("leave", Object.class, (client, data, ack) -> leave(client));
        s.addDisconnectListener(client -> {
            leave(client);
            rooms.remove(client.getSessionId());
        });
        s.start();
        server = s;
        return port;
    }

    public static int port() {
        return port;
    }

    public static synchronized void stop() {
        for (Teacher teacher : teachers) {
            teacher.stop();
        }
        teachers.clear();
        if (server != null) {
            server.stop();
            server = null;
        }
        rooms.clear();
    }

    /** A teacher that joins Teacher_<lessonId> (sends video) and <lessonId> (sends and hears audio). */
    public static Teacher startTeacher(String lessonId) {
        Teacher teacher = new Teacher("http://127.0.0.1:" + port + "/", lessonId);
        teachers.add(teacher);
        return teacher;
    }

    private static void join(SocketIOClient client, String room, AckRequest ack) {
        Map<String, Object> clients = new LinkedHashMap<>();
        for (SocketIOClient other : server.getRoomOperations(room).getClients()) {
            if (!other.getSessionId().equals(client.getSessionId())) {
                // clients do not announce their media: each is described with audio and video, no screen
                Map<String, Object> resources = new LinkedHashMap<>();
                resources.put("audio", true);
                resources.put("video", true);
                resources.put("screen", false);
                clients.put(other.getSessionId().toString(), resources);
            }
        }
        client.joinRoom(room);
        rooms.get(client.getSessionId()).add(room);
        if (ack.isAckRequested()) {
            ack.sendAckData(Collections.singletonMap("clients", clients));
        }
    }

    /** Sends to the client with the id "to", or to the others in the sender's rooms when there is none. */
    private static void relay(SocketIOClient client, String event, Object to, Map<String, Object> out) {
        if (to != null) {
            for (SocketIOClient target : server.getAllClients()) {
                if (target.getSessionId().toString().equals(to)) {
                    target.sendEvent(event, out);
                }
            }
            return;
        }
        for (String room : rooms.getOrDefault(client.getSessionId(), Collections.emptySet())) {
            server.getRoomOperations(room).sendEvent(event, client, out);
        }
    }

    private static Map<String, Object> wrap(SocketIOClient client, Map<String, Object> data) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("from", client.getSessionId().toString());
        out.put("payload", data);
        return out;
    }

    private static void leave(SocketIOClient client) {
        Set<String> joined = rooms.get(client.getSessionId());
        if (joined == null) {
            return;
        }
        for (String room : joined) {
            client.leaveRoom(room);
            server.getRoomOperations(room).sendEvent("remove", Collections.singletonMap("id", client.getSessionId().toString()));
        }
        joined.clear();
    }

    private static List<Map<String, Object>> stunServers() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String url : System.getProperty("signal.stun", "stun:127.0.0.1:3478").split(",")) {
            list.add(Collections.singletonMap("urls", url.trim()));
        }
        return list;
    }

    private static List<Map<String, Object>> turnServers() {
        String urls = System.getProperty("signal.turn", "turn:127.0.0.1:3478?transport=udp,turn:127.0.0.1:3478?transport=tcp");
        String username = (System.currentTimeMillis() / 1000 + 86400) + ":student";
        Map<String, Object> turn = new LinkedHashMap<>();
        turn.put("urls", Arrays.asList(urls.split(",")));
        turn.put("username", username);
        turn.put("credential", hmac(System.getProperty("signal.turn.secret", "signal"), username));
        return Collections.singletonList(turn);
    }

    private static String hmac(String secret, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

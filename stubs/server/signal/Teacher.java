// Stand-in for the teacher's app in a live class: a socket.io client (in this process) that joins Teacher_<lesson_id>
// sending its camera video and <lesson_id> sending and hearing audio, using the org.webrtc stand-in. It makes offers
// to the clients already in a room when it joins, answers offers from clients that join later, trades ICE candidates,
// and drops a connection on "remove".
package signal;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Opens one socket per room, each with its own handlers, but keeps every peer connection in one
 * links map keyed by remote socket id, so a "remove" on either socket drops the matching entry
 * whichever room it came from. Link is both the PeerConnection observer and the SDP observer: a
 * created offer or answer becomes the local description and goes back through the socket that made
 * the link, and each gathered ICE candidate takes the same route. The constructor is
 * package-private, so a Teacher comes from this package, as SignalServer.startTeacher does; stop
 * disconnects the sockets, disposes each connection and then the factory.
 */
public class Teacher {
    private final String uid;
    private final PeerConnectionFactory factory;
    private final List<Socket> sockets = new ArrayList<>();
    private final Map<String, Link> links = new ConcurrentHashMap<>();

    Teacher(String url, String lessonId) {
        uid = "Teacher " + lessonId;
        PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(null).createInitializationOptions());
        factory = PeerConnectionFactory.builder().createPeerConnectionFactory();
        MediaStream video = factory.createLocalMediaStream("teacher_video_" + lessonId);
        video.addTrack(factory.createVideoTrack("camera_" + lessonId, factory.createVideoSource(false)));
        MediaStream audio = factory.createLocalMediaStream("teacher_audio_" + lessonId);
        audio.addTrack(factory.createAudioTrack("microphone_" + lessonId, factory.createAudioSource(new MediaConstraints())));
        join(url, "Teacher_" + lessonId, video);
        join(url, lessonId, audio);
    }

    /** Remote socket ids this teacher is connected with, in any room. */
    public List<String> connectedIds() {
        List<String> ids = new ArrayList<>();
        for (Link link : links.values()) {
            if (link.pc.iceConnectionState() == PeerConnection.IceConnectionState.CONNECTED) {
                ids.add(link.remoteId);
            }
        }
        return ids;
    }

    /** Leaves both rooms (the server tells the others "remove"). */
    public void stop() {
        for (Socket socket : sockets) {
            socket.disconnect();
        }
        for (Link link : links.values()) {
            link.pc.dispose();
        }
        links.clear();
        factory.dispose();
    }

    private void join(String url, String room, MediaStream stream) {
        IO.Options options = new IO.Options();
        options.forceNew = true;
        final Socket socket;
        try {
            socket = IO.socket(url, options);
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(e);
        }
        sockets.add(socket);
        // the teacher hears the students where it speaks itself
        MediaConstraints constraints = new MediaConstraints();
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", String.valueOf(!stream.audioTracks.isEmpty())));
        socket.on(Socket.EVENT_CONNECT, args -> socket.emit("join", room, (Ack) ackArgs -> {
            try {
                JSONObject clients = new JSONObject(String.valueOf(ackArgs[0])).getJSONObject("clients");
                for (Iterator<String> ids = clients.keys(); ids.hasNext(); ) {
                    Link link = link(socket, ids.next(), stream);
                    link.pc.createOffer(link, constraints);
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        })).on("message", args -> {
            try {
                JSONObject message = (JSONObject) args[0];
                JSONObject payload = message.getJSONObject("payload");
                Link link = link(socket, message.getString("from"), stream);
                switch (message.getString("type")) {
                    case "offer":
                        link.pc.setRemoteDescription(link, new SessionDescription(SessionDescription.Type.OFFER, payload.getString("sdp")));
                        link.pc.createAnswer(link, constraints);
                        break;
                    case "answer":
                        link.pc.setRemoteDescription(link, new SessionDescription(SessionDescription.Type.ANSWER, payload.getString("sdp")));
                        break;
                    case "candidate":
                        JSONObject candidate = payload.getJSONObject("candidate");
                        link.pc.addIceCandidate(new IceCandidate(candidate.getString("sdpMid"),
                                candidate.getInt("sdpMLineIndex"), candidate.getString("candidate")));
                        break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }).on("remove", args -> {
            try {
                Link link = links.remove(((JSONObject) args[0]).getString("id"));
                if (link != null) {
                    link.pc.dispose();
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
        socket.connect();
    }

    private Link link(Socket socket, String remoteId, MediaStream stream) {
        return links.computeIfAbsent(remoteId, id -> new Link(socket, id, stream));
    }

    /** One peer connection to one student socket. */
    private class Link implements PeerConnection.Observer, SdpObserver {
        final Socket socket;
        final String remoteId;
        final PeerConnection pc;

        Link(Socket socket, String remoteId, MediaStream stream) {
            this.socket = socket;
            this.remoteId = remoteId;
            pc = factory.createPeerConnection(new PeerConnection.RTCConfiguration(new ArrayList<>()), this);
            pc.addStream(stream);
        }

        void send(String type, JSONObject payload) {
            socket.emit("message", json("to", remoteId, "type", type, "payload", payload, "uid", uid, "roomType", "video"));
        }

        @Override
        public void onCreateSuccess(SessionDescription sdp) {
            pc.setLocalDescription(this, sdp);
            send(sdp.type.canonicalForm(), json("type", sdp.type.canonicalForm(), "sdp", sdp.description));
        }

        @Override
        public void onIceCandidate(IceCandidate candidate) {
            send("candidate", json("type", "candidate", "candidate",
                    json("sdpMid", candidate.sdpMid, "sdpMLineIndex", candidate.sdpMLineIndex, "candidate", candidate.sdp)));
        }

        @Override
        public void onSetSuccess() {
        }

        @Override
        public void onCreateFailure(String error) {
            System.err.println(uid + " create failed for " + remoteId + ": " + error);
        }

        @Override
        public void onSetFailure(String error) {
            System.err.println(uid + " set failed for " + remoteId + ": " + error);
        }

        @Override
        public void onSignalingChange(PeerConnection.SignalingState newState) {
        }

        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState newState) {
        }

        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
        }

        @Override
        public void onAddStream(MediaStream stream) {
        }

        @Override
        public void onDataChannel(DataChannel dataChannel) {
        }
    }

    private static JSONObject json(Object... keysAndValues) {
        JSONObject object = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                object.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return object;
    }
}

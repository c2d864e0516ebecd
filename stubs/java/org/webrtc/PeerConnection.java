// Stand-in for the WebRTC native library (org.webrtc): a peer connection that makes and takes plain-text SDP offers and
// answers (one m= section per media kind with its direction, a=msid for what this side sends, m=application for data
// channels) and host ICE candidates. No media flows: setting a remote description in which the other side sends media
// reports a remote MediaStream with those tracks; ICE goes CHECKING -> CONNECTED once both descriptions are set and a
// remote candidate was added. Work runs on the factory's signaling thread, as with the native library.
package org.webrtc;

import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Supplier;

public class PeerConnection {
    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onAddStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);
    }

    public static class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;

        private IceServer(List<String> urls, String username, String password) {
            this.urls = urls;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String url) {
            return new Builder(Collections.singletonList(url));
        }

        public static Builder builder(List<String> urls) {
            return new Builder(urls);
        }

        @Override
        public String toString() {
            return urls + " [" + username + ":" + password + "]";
        }

        public static class Builder {
            private final List<String> urls;
            private String username = "";
            private String password = "";

            Builder(List<String> urls) {
                this.urls = urls;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(new ArrayList<>(urls), username, password);
            }
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    /** Connections by SDP session id, so data channels can reach the other end when it lives in this JVM. */
    private static final Map<String, PeerConnection> SESSIONS = new ConcurrentHashMap<>();
    private static final String[] KINDS = {MediaStreamTrack.AUDIO_TRACK_KIND, MediaStreamTrack.VIDEO_TRACK_KIND};

    private final PeerConnectionFactory factory;
    private final Observer observer;
    private final String sessionId = String.valueOf(ThreadLocalRandom.current().nextLong(1, Long.MAX_VALUE));
    private final int port = ThreadLocalRandom.current().nextInt(49152, 65000);
    private int sdpVersion = 1;
    private final List<MediaStream> localStreams = new ArrayList<>();
    private final List<DataChannel> channels = new ArrayList<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private MediaStream remoteStream;
    private int remoteCandidates;
    private boolean closed;
    private SignalingState signalingState = SignalingState.STABLE;
    private IceConnectionState iceConnectionState = IceConnectionState.NEW;
    private IceGatheringState iceGatheringState = IceGatheringState.NEW;

    /**
     * The configuration is ignored: no STUN or TURN server is contacted and only loopback host
     * candidates are made, whereas the native library gathers candidates through the configured
     * iceServers.
     */
    PeerConnection(PeerConnectionFactory factory, RTCConfiguration config, Observer observer) {
        this.factory = factory;
        this.observer = observer;
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        post(() -> create(sdpObserver, SessionDescription.Type.OFFER, constraints));
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        post(() -> create(sdpObserver, SessionDescription.Type.ANSWER, constraints));
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        post(() -> {
            if (closed) {
                sdpObserver.onSetFailure("Called in wrong state: closed");
                return;
            }
            localDescription = sdp;
            SESSIONS.put(sessionId, this);
            // No state check is made here, so a local answer is accepted even in STABLE; the
            // native library fails such an out-of-order call with a wrong-state error.
            setSignalingState(sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.STABLE);
            sdpObserver.onSetSuccess();
            // candidates are gathered after the caller has heard of the success
            post(this::gatherCandidates);
            checkConnected();
        });
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        post(() -> {
            if (closed) {
                sdpObserver.onSetFailure("Called in wrong state: closed");
                return;
            }
            // Only an answer is checked against the state; a remote offer is accepted even while
            // HAVE_LOCAL_OFFER, a case the native library rejects as a wrong-state call.
            if (sdp.type == SessionDescription.Type.ANSWER && signalingState != SignalingState.HAVE_LOCAL_OFFER) {
                sdpObserver.onSetFailure("Called in wrong state: " + signalingState);
                return;
            }
            remoteDescription = sdp;
            setSignalingState(sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.STABLE);
            // Only the first remote description that sends media reports a stream, and all its
            // sending sections go into one stream named by the first msid. For example, audio from
            // stream "a" and video from stream "b" both land in stream "a", and tracks added in
            // later renegotiations are never reported. The native library reports each remote
            // stream separately.
            if (remoteStream == null) {
                MediaStream stream = null;
                for (String[] section : sections(sdp.description)) {
                    if (section[0].equals("application") || !sends(section[2])) {
                        continue;
                    }
                    String[] msid = section[3] != null ? section[3].split(" ") : new String[]{"default", section[0] + "0"};
                    if (stream == null) {
                        stream = new MediaStream(msid[0]);
                    }
                    if (section[0].equals(MediaStreamTrack.VIDEO_TRACK_KIND)) {
                        stream.addTrack(new VideoTrack(msid[1], null));
                    } else {
                        stream.addTrack(new AudioTrack(msid[1], null));
                    }
                }
                if (stream != null) {
                    remoteStream = stream;
                    observer.onAddStream(stream);
                }
            }
            sdpObserver.onSetSuccess();
            checkConnected();
        });
    }

    /** false when there is no remote description yet (the candidate is dropped). */
    public boolean addIceCandidate(IceCandidate candidate) {
        return call(() -> {
            if (closed || remoteDescription == null) {
                return false;
            }
            // The candidate's content is never read; only the count matters, since checkConnected
            // needs at least one.
            remoteCandidates++;
            checkConnected();
            return true;
        });
    }

    public boolean addStream(MediaStream stream) {
        return call(() -> localStreams.add(stream));
    }

    /**
     * The Init settings (ordered, retransmits, protocol, negotiated, id) are all ignored. The
     * native library applies them to the channel it creates.
     */
    public DataChannel createDataChannel(String label, DataChannel.Init init) {
        return call(() -> {
            DataChannel channel = new DataChannel(this, label);
            channels.add(channel);
            return channel;
        });
    }

    public SessionDescription getLocalDescription() {
        return call(() -> localDescription);
    }

    public SessionDescription getRemoteDescription() {
        return call(() -> remoteDescription);
    }

    public SignalingState signalingState() {
        return call(() -> signalingState);
    }

    public IceConnectionState iceConnectionState() {
        return call(() -> iceConnectionState);
    }

    public void close() {
        call(() -> {
            if (!closed) {
                closed = true;
                SESSIONS.remove(sessionId, this);
                for (DataChannel channel : channels) {
                    channel.close();
                }
                setIceConnectionState(IceConnectionState.CLOSED);
                setSignalingState(SignalingState.CLOSED);
            }
            return null;
        });
    }

    public void dispose() {
        close();
        call(() -> {
            for (DataChannel channel : channels) {
                channel.dispose();
            }
            channels.clear();
            // The local streams are only dropped from the list, not disposed; the native library's
            // dispose also disposes each local stream.
            localStreams.clear();
            return null;
        });
    }

    // ---- SDP ----

    private void create(SdpObserver sdpObserver, SessionDescription.Type type, MediaConstraints constraints) {
        if (closed) {
            sdpObserver.onCreateFailure("Called in wrong state: closed");
            return;
        }
        StringBuilder sdp = new StringBuilder("v=0\r\no=- " + sessionId + " " + (++sdpVersion) + " IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        if (type == SessionDescription.Type.OFFER) {
            for (String kind : KINDS) {
                String receive = constraints == null ? null : constraints.get("OfferToReceive" + (kind.equals("audio") ? "Audio" : "Video"));
                boolean send = localTrackId(kind) != null;
                if (send || "true".equals(receive)) {
                    appendSection(sdp, kind, send, "true".equals(receive));
                }
            }
            if (!channels.isEmpty()) {
                appendSection(sdp, "application", true, true);
            }
        } else {
            // This only checks that the last remote description is an offer. After the answer has
            // been set locally and the state is back to STABLE, another createAnswer still
            // succeeds here, whereas the native library fails it.
            if (remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER) {
                sdpObserver.onCreateFailure("CreateAnswer can't be called before SetRemoteDescription.");
                return;
            }
            // the answer takes the offer's sections: this side sends what the offer receives, receives what it sends
            for (String[] offered : sections(remoteDescription.description)) {
                boolean send = receives(offered[2]) && (offered[0].equals("application") || localTrackId(offered[0]) != null);
                appendSection(sdp, offered[0], send, sends(offered[2]));
            }
        }
        sdpObserver.onCreateSuccess(new SessionDescription(type, sdp.toString()));
    }

    private void appendSection(StringBuilder sdp, String kind, boolean send, boolean receive) {
        if (kind.equals("application")) {
            sdp.append("m=application 9 UDP/DTLS/SCTP webrtc-datachannel\r\na=mid:data\r\n");
            return;
        }
        sdp.append("m=").append(kind).append(" 9 UDP/TLS/RTP/SAVPF ").append(kind.equals("audio") ? "111" : "96").append("\r\n");
        sdp.append("a=mid:").append(kind).append("\r\n");
        sdp.append("a=").append(send && receive ? "sendrecv" : send ? "sendonly" : receive ? "recvonly" : "inactive").append("\r\n");
        if (send) {
            sdp.append("a=msid:").append(localTrackId(kind)).append("\r\n");
        }
    }

    /** "streamId trackId" of the first local track of that kind, or null. */
    private String localTrackId(String kind) {
        for (MediaStream stream : localStreams) {
            List<? extends MediaStreamTrack> tracks = kind.equals("audio") ? stream.audioTracks : stream.videoTracks;
            if (!tracks.isEmpty()) {
                return stream.getId() + " " + tracks.get(0).id();
            }
        }
        return null;
    }

    /** The m= sections of an SDP as {kind, mid, direction, msid}. */
    private static List<String[]> sections(String sdp) {
        List<String[]> list = new ArrayList<>();
        String[] current = null;
        for (String line : sdp.split("\r?\n")) {
            if (line.startsWith("m=")) {
                current = new String[]{line.substring(2, line.indexOf(' ')), null, "sendrecv", null};
                list.add(current);
            } else if (current != null && line.startsWith("a=mid:")) {
                current[1] = line.substring(6);
            } else if (current != null && line.matches("a=(sendrecv|sendonly|recvonly|inactive)")) {
                current[2] = line.substring(2);
            } else if (current != null && line.startsWith("a=msid:")) {
                current[3] = line.substring(7);
            }
        }
        return list;
    }

    private static String sessionIdOf(SessionDescription sdp) {
        for (String line : sdp.description.split("\r?\n")) {
            if (line.startsWith("o=")) {
                return line.split(" ")[1];
            }
        }
        return null;
    }

    private static boolean sends(String direction) {
        return direction.equals("sendrecv") || direction.equals("sendonly");
    }

    private static boolean receives(String direction) {
        return direction.equals("sendrecv") || direction.equals("recvonly");
    }

    // ---- ICE ----

    private void gatherCandidates() {
        if (closed || iceGatheringState != IceGatheringState.NEW) {
            return;
        }
        // Gathering runs once per connection, because a later call finds the state is no longer
        // NEW. It reports one loopback host candidate per m= section, on port plus the section's
        // index (for example 50000, 50001, 50002). The native library gathers real interface, STUN
        // and TURN candidates.
        setIceGatheringState(IceGatheringState.GATHERING);
        String host = InetAddress.getLoopbackAddress().getHostAddress();
        List<String[]> sections = sections(localDescription.description);
        for (int i = 0; i < sections.size(); i++) {
            observer.onIceCandidate(new IceCandidate(sections.get(i)[1], i, "candidate:" + (i + 1) + " 1 udp 2122260223 "
                    + host + " " + (port + i) + " typ host generation 0"));
        }
        setIceGatheringState(IceGatheringState.COMPLETE);
    }

    private void checkConnected() {
        // No connectivity checks are run. CHECKING and CONNECTED are reported together as soon as
        // both descriptions and one remote candidate are present, so this state never reaches
        // FAILED, unlike the native library.
        if (iceConnectionState == IceConnectionState.NEW && localDescription != null && remoteDescription != null
                && remoteCandidates > 0) {
            setIceConnectionState(IceConnectionState.CHECKING);
            setIceConnectionState(IceConnectionState.CONNECTED);
            if (localDescription.description.contains("m=application") && remoteDescription.description.contains("m=application")) {
                for (DataChannel channel : channels) {
                    channel.setState(DataChannel.State.OPEN);
                }
            }
        }
    }

    private void setSignalingState(SignalingState state) {
        if (signalingState != state) {
            signalingState = state;
            observer.onSignalingChange(state);
        }
    }

    private void setIceConnectionState(IceConnectionState state) {
        if (iceConnectionState != state) {
            iceConnectionState = state;
            observer.onIceConnectionChange(state);
        }
    }

    private void setIceGatheringState(IceGatheringState state) {
        iceGatheringState = state;
        observer.onIceGatheringChange(state);
    }

    // ---- data channels ----

    /** Hands a sent message to the channel of the same label at the other end, if that end is in this JVM. */
    void deliver(String label, DataChannel.Buffer buffer) {
        PeerConnection other = call(() -> remoteDescription == null ? null : SESSIONS.get(sessionIdOf(remoteDescription)));
        if (other == null) {
            return;
        }
        ByteBuffer data = buffer.data.duplicate();
        byte[] bytes = new byte[data.remaining()];
        data.get(bytes);
        other.post(() -> {
            // Drops the message unless the far end still names this connection as its remote
            // session. A far end that has since negotiated with another peer gets nothing.
            if (other.closed || other.remoteDescription == null || !sessionId.equals(sessionIdOf(other.remoteDescription))) {
                return;
            }
            DataChannel target = null;
            for (DataChannel channel : other.channels) {
                if (channel.label().equals(label)) {
                    target = channel;
                }
            }
            // The far end learns of a channel only when the first message on that label arrives,
            // and then it opens and announces it. The native library announces such a channel
            // through onDataChannel as soon as it opens, before any message.
            if (target == null) {
                target = new DataChannel(other, label);
                other.channels.add(target);
                target.setState(DataChannel.State.OPEN);
                other.observer.onDataChannel(target);
            }
            target.receive(new DataChannel.Buffer(ByteBuffer.wrap(bytes), buffer.binary));
        });
    }

    // ---- signaling thread ----

    private void post(Runnable task) {
        factory.signaling.execute(task);
    }

    private <T> T call(Supplier<T> task) {
        if (Thread.currentThread() == factory.signalingThread) {
            return task.get();
        }
        FutureTask<T> future = new FutureTask<>(task::get);
        post(future);
        try {
            return future.get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException(e);
        }
    }
}

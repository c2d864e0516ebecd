/*
 * Wraps one WebRTC PeerConnection for one remote socket in one room and relays its events to a
 * PeerListener, tagged with that room and socket id. create must run first: it stores the
 * listener, builds the connection, adds the microphone stream when audio is on and opens a data
 * channel. The offer, answer, description and candidate methods all use the connection it builds.
 * A created offer or answer is set as the local description and handed to the listener, while
 * remote descriptions and candidates come back in through the setters. Both release and
 * data-channel sending are keyed by room.
 */
package com.leon.webrtcsdk;

import android.util.Log;

import com.leon.webrtcsdk.model.Payload;

import org.webrtc.AudioSource;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * One peer connection to one remote socket of a room. With audio on, the microphone is sent and the remote audio is
 * received; with video on, the remote video is received (this side has no camera).
 */
public class Peer implements SdpObserver, PeerConnection.Observer, DataChannel.Observer {
    private static final String TAG = "Peer";
    private static final String LOCAL_STREAM_ID = "stream1";
    private static final String AUDIO_TRACK_ID = "audio1";
    private static final String DATA_CHANNEL_LABEL = "dataChannel";

    String roomId;
    String remoteSocketId;
    private String uid;
    private final PeerConnectionFactory factory;
    private final boolean audioEnable;
    private final boolean videoEnable;
    /**
     * Built once in the constructor and passed to both createOffer and createAnswer, so the
     * receive flags are the same in either role.
     */
    private final MediaConstraints constraints = new MediaConstraints();
    private PeerConnection peerConnection;
    private DataChannel dataChannel;
    private AudioSource audioSource;
    private MediaStream localStream;
    private PeerListener listener;

    public interface PeerListener {
        void onOffer(String roomId, String id, Payload payload);

        void onAnswer(String roomId, String id, Payload payload);

        //数据通道收到的文本
        void onMessage(String roomId, String id, String payload);

        void onIceCandidate(String roomId, String id, IceCandidate candidate);

        void onAddStream(String roomId, String id, MediaStream mediaStream);

        void onIceConnectionChange(String roomId, String id, PeerConnection.IceConnectionState state);
    }

    public Peer(String roomId, String remoteSocketId, PeerConnectionFactory factory, boolean audioEnable, boolean videoEnable) {
        this.roomId = roomId;
        this.remoteSocketId = remoteSocketId;
        this.factory = factory;
        this.audioEnable = audioEnable;
        this.videoEnable = videoEnable;
        // The flags become the strings true or false: with audio on and video off, this gives
        // OfferToReceiveAudio=true and OfferToReceiveVideo=false.
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", String.valueOf(audioEnable)));
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", String.valueOf(videoEnable)));
    }

    public void create(List<PeerConnection.IceServer> iceServers, PeerListener listener) {
        this.listener = listener;
        // This object observes the connection, and the callbacks below use listener, which is why
        // listener is stored before the connection is built.
        peerConnection = factory.createPeerConnection(new PeerConnection.RTCConfiguration(iceServers), this);
        // audioSource and localStream are set only when audio is on; release relies on that
        // pairing when it disposes them.
        if (audioEnable) {
            // 麦克风
            audioSource = factory.createAudioSource(new MediaConstraints());
            localStream = factory.createLocalMediaStream(LOCAL_STREAM_ID);
            localStream.addTrack(factory.createAudioTrack(AUDIO_TRACK_ID, audioSource));
            peerConnection.addStream(localStream);
        }
        // The data channel is opened whatever the audio and video flags are, and this peer
        // observes it for state changes and messages.
        dataChannel = peerConnection.createDataChannel(DATA_CHANNEL_LABEL, new DataChannel.Init());
        dataChannel.registerObserver(this);
    }

    public void createOffer() {
        peerConnection.createOffer(this, constraints);
    }

    public void createAnswer() {
        peerConnection.createAnswer(this, constraints);
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Only the peer of the given room sends.
     */
    public void sendDataChannelMessage(String roomId, String message) {
        // A peer of another room, or one already released (dataChannel null), sends nothing.
        if (this.roomId.equals(roomId) && dataChannel != null) {
            // The text goes out as UTF-8 with binary false; the boolean that send returns is only
            // logged, not returned.
            boolean sent = dataChannel.send(new DataChannel.Buffer(ByteBuffer.wrap(message.getBytes(StandardCharsets.UTF_8)), false));
            Log.e(TAG, "数据通道发送 " + remoteSocketId + "(" + uid + "):" + sent);
        }
    }

    /**
     * Closes the connection when it belongs to the given room; false (nothing done) for a peer of another room.
     */
    public boolean release(String roomId) {
        if (!this.roomId.equals(roomId)) {
            return false;
        }
        // A second release skips this block, because the fields were nulled the first time, and
        // still returns true.
        if (peerConnection != null) {
            dataChannel.unregisterObserver();
            peerConnection.dispose();
            // localStream is non-null only when create ran with audio on, and in that case
            // audioSource is set too.
            if (localStream != null) {
                localStream.dispose();
                audioSource.dispose();
            }
            peerConnection = null;
            dataChannel = null;
        }
        return true;
    }

    public void setRemoteDescriptionOffer(Payload payload) {
        // Expects payload.getSdp() to hold the remote offer text; the type comes from the method
        // called, not from payload.getType().
        peerConnection.setRemoteDescription(this, new SessionDescription(SessionDescription.Type.OFFER, payload.getSdp()));
    }

    public void setRemoteDescriptionAnswer(Payload payload) {
        peerConnection.setRemoteDescription(this, new SessionDescription(SessionDescription.Type.ANSWER, payload.getSdp()));
    }

    public void addIceCandidate(IceCandidate candidate) {
        peerConnection.addIceCandidate(candidate);
    }

    // SdpObserver

    @Override
    public void onCreateSuccess(SessionDescription sdp) {
        // The description goes out before the local candidates, which come after setLocalDescription.
        peerConnection.setLocalDescription(this, sdp);
        Payload payload = new Payload();
        payload.setType(sdp.type.canonicalForm());
        payload.setSdp(sdp.description);
        // Any type other than OFFER, not only ANSWER, is reported through onAnswer.
        if (sdp.type == SessionDescription.Type.OFFER) {
            listener.onOffer(roomId, remoteSocketId, payload);
        } else {
            listener.onAnswer(roomId, remoteSocketId, payload);
        }
    }

    /**
     * A successful set needs no follow-up; failures of setLocalDescription and
     * setRemoteDescription arrive in onSetFailure and are only logged.
     */
    @Override
    public void onSetSuccess() {
    }

    @Override
    public void onCreateFailure(String error) {
        Log.e(TAG, "createSdp failed " + remoteSocketId + ":" + error);
    }

    @Override
    public void onSetFailure(String error) {
        Log.e(TAG, "setSdp failed " + remoteSocketId + ":" + error);
    }

    // PeerConnection.Observer

    @Override
    public void onSignalingChange(PeerConnection.SignalingState newState) {
        Log.e(TAG, "signaling " + remoteSocketId + ":" + newState);
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState newState) {
        listener.onIceConnectionChange(roomId, remoteSocketId, newState);
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
        Log.e(TAG, "ice gathering " + remoteSocketId + ":" + newState);
    }

    @Override
    public void onIceCandidate(IceCandidate candidate) {
        listener.onIceCandidate(roomId, remoteSocketId, candidate);
    }

    @Override
    public void onAddStream(MediaStream stream) {
        listener.onAddStream(roomId, remoteSocketId, stream);
    }

    @Override
    public void onDataChannel(DataChannel channel) {
        // A channel opened by the remote side gets this same observer, so its messages also reach
        // onMessage. dataChannel still refers only to the locally created channel, which is the
        // one sendDataChannelMessage uses and onStateChange reports.
        channel.registerObserver(this);
    }

    // DataChannel.Observer

    @Override
    public void onStateChange() {
        Log.e(TAG, "data channel " + remoteSocketId + ":" + (dataChannel == null ? "released" : dataChannel.state()));
    }

    @Override
    public void onMessage(DataChannel.Buffer buffer) {
        // duplicate gives an independent position, so reading here leaves the position of
        // buffer.data untouched.
        ByteBuffer data = buffer.data.duplicate();
        byte[] bytes = new byte[data.remaining()];
        data.get(bytes);
        listener.onMessage(roomId, remoteSocketId, new String(bytes, StandardCharsets.UTF_8));
    }
}

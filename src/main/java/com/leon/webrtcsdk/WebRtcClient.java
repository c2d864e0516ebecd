/*
 * Runs multi-party WebRTC calls over a socket.io signaling server, with one socket per room and
 * one Peer per remote client. joinRoom stores the room's audio and video flags and connects. On
 * connect, the room is joined, and the ack's client list makes this side create a Peer and an
 * offer for each client already there. Incoming offer, answer and candidate messages are routed to
 * the Peer keyed by the sender's socket id. Peer callbacks come back through the PeerListener
 * methods and go out through send. STUN and TURN servers pushed by the server collect in one list
 * handed to each Peer created afterwards, and results reach the app through OnWebrtcListener on
 * the UI thread.
 */
package com.leon.webrtcsdk;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.leon.webrtcsdk.bean.StunServersBean;
import com.leon.webrtcsdk.bean.TurnServersBean;
import com.leon.webrtcsdk.model.ClientModel;
import com.leon.webrtcsdk.model.Payload;
import com.leon.webrtcsdk.model.RTCMessage;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

/**
 * Serves as the listener of every Peer it creates, since addPeer passes this object to
 * Peer.create, so SDP and candidate callbacks come back here to be signaled.
 */
public class WebRtcClient implements Peer.PeerListener {
    private String TAG = "WebRtcClient";

    /**
     * Event names on the signaling socket; offer, answer and candidate are also the type values
     * inside a message event that select which handler runs.
     */
    private static final String CREATE = "create";
    private static final String JOIN = "join";
    private static final String OFFER = "offer";
    private static final String ANSWER = "answer";
    private static final String CANDIDATE = "candidate";
    private static final String MESSAGE = "message";
    private static final String REMOVE = "remove";
    private static final String STUNSERVERS = "stunservers";
    private static final String TURNSERVERS = "turnservers";
    private static final String ICE_FAILED = "iceFailed";
    private static final String CONNECTIVITY_ERROR = "connectivityError";
    private static final String CONNECT = "connect";
    private static final String MUTE = "mute";
    private static final String UNMUTE = "unmute";
    private static final String ERROR = "error";

    private static final String LOCAL_STREAM_ID = "stream1";
    private static final String VIDEO_TRACK_ID = "video1";
    private static final String AUDIO_TRACK_ID = "audio1";
    /**
     * Taken from the system property vrschool.signal when it is set, otherwise from the built-in
     * default; the value is fixed when the client is constructed.
     */
    private final String SIGNALING_URI = System.getProperty("vrschool.signal", "https://signal.example:443/");

    private EglBase eglBase;
    private Activity activity;
    private PeerConnectionFactory mPeerConnectionFactory;
    /**
     * Holds one socket per room id; whether a key is present is how joinRoom, leaveRoom, setVoice
     * and send tell if the room is currently joined.
     */
    private Map<String, Socket> socketHashMap = new HashMap<>();
    // Filled on the socket's event thread and read on the UI thread.
    private Map<String, Peer> peers = new ConcurrentHashMap<>();
    /**
     * Per-room audio and video flags from joinRoom, read by addPeer for each new Peer; a room must
     * have an entry here before any peer is created for it.
     */
    private Map<String, LiveSettings> socketSettingsMap = new HashMap<String, LiveSettings>();
    /**
     * STUN and TURN entries are appended as the server announces them. The list is never cleared,
     * is shared by all rooms, and is handed to each Peer when it is created.
     */
    private ArrayList<PeerConnection.IceServer> iceServers = new ArrayList<PeerConnection.IceServer>();
    private OnWebrtcListener onWebrtcListener;
    /**
     * Device brand and model joined by a space, sent as the uid of every outgoing message.
     */
    private String MY_UID = android.os.Build.BRAND + " " + android.os.Build.MODEL;
    /**
     * Clients reported by join acks; it is cleared on each joinRoom, so it reflects only clients
     * listed since the most recent join.
     */
    private List<ClientModel> clientModelList = new ArrayList<>();

    /**
     * Callbacks to the app; this class posts every one of them to the UI thread through the
     * activity.
     */
    public interface OnWebrtcListener {
        //加入房间
        void onJoinRoom(String room);

        //添加对方媒体
        void onAddStream(String room, String socketId, VideoTrack video);

        //移除房间
        void onRemoveRoom(String room, String socketId);

        /**
         * Receives the remote socket id and the data-channel text; the room id is not passed on.
         */
        void OnMessage(String socketId, String msg);
    }

    /**
     * Puts audio into communication mode with the speakerphone on, then initializes WebRTC
     * globally before building the factory, as the library requires. The shared EGL context backs
     * both the encoder and decoder factories and every renderer set up through initSurface;
     * release restores the audio settings.
     */
    public WebRtcClient(Activity activity) {
        this.activity = activity;
        eglBase = EglBase.create();
        AudioManager audioManager = ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE));
        // 切换到通话模式并打开扬声器
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(true);
        PeerConnectionFactory.InitializationOptions initializationOptions =
                PeerConnectionFactory.InitializationOptions.builder(activity).createInitializationOptions();
        PeerConnectionFactory.initialize(initializationOptions);

        //视频编码方式
        final PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
        final DefaultVideoEncoderFactory defaultVideoEncoderFactory =
                new DefaultVideoEncoderFactory(eglBase.getEglBaseContext(), true, true);
        final DefaultVideoDecoderFactory defaultVideoDecoderFactory =
                new DefaultVideoDecoderFactory(eglBase.getEglBaseContext());

        //创建PeerConnectionFactory
        mPeerConnectionFactory = PeerConnectionFactory
                .builder()
                .setOptions(options)
                .setVideoDecoderFactory(defaultVideoDecoderFactory)
                .setVideoEncoderFactory(defaultVideoEncoderFactory)
                .createPeerConnectionFactory();
    }

    /**
     * Binds a renderer to the same EGL context the decoders use so remote frames can be drawn; the
     * view must be initialized this way before a track is rendered into it.
     */
    public void initSurface(SurfaceViewRenderer view) {
        view.init(eglBase.getEglBaseContext(), null);
    }

    /**
     * Returns the cached socket for the room, or creates and caches one; the socket is not
     * connected here, joinRoom does that.
     */
    public Socket getSocket(final String roomId) {
        if (socketHashMap.containsKey(roomId)) {
            return socketHashMap.get(roomId);
        }

        Socket socket = createSocket(roomId);
        socketHashMap.put(roomId, socket);
        return socket;
    }

    /**
     * Builds a socket for the signaling URI and wires each server event to a handler that captures
     * roomId, so messages are routed to that room. Returns null if the URI cannot be parsed.
     */
    public Socket createSocket(final String roomId) {
        try {
            final Socket socket = IO.socket(SIGNALING_URI);
            socket.on(CONNECT, new Emitter.Listener() {
                @Override
                public void call(Object... argObjects) {
                    //客户端连接成功后
                    Log.e(TAG, "加入" + roomId + "成功:" + socket.id());
                    // The join request is emitted inside this check, so a listener must be set
                    // before joinRoom or the room is never joined after connecting.
                    if (onWebrtcListener != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onWebrtcListener.onJoinRoom(roomId);
                                // The ack lists the clients already in the room, and this newcomer
                                // creates a Peer and an offer for each listed client.
                                socket.emit(JOIN, roomId, new Ack() {
                                    @Override
                                    public void call(Object... args) {
                                        // Only the first non-null ack argument is parsed, because
                                        // of the break at the end of the loop body; that break
                                        // also runs after a JSON error, so later arguments are
                                        // never tried.
                                        for (Object obj : args) {
                                            Log.e(TAG, "JOIN ACK:" + obj);
                                            if (obj == null) {
                                                continue;
                                            }
                                            try {
                                                // The ack must carry a clients object keyed by
                                                // socket id, each value holding boolean audio, video
                                                // and screen fields; a missing key throws and ends
                                                // parsing of this ack.
                                                JSONObject clientsObj = (JSONObject) new JSONObject(obj.toString()).get("clients");
                                                //消息中是多个clients集合,表示当前房间内已有的客户端
                                                Iterator<?> clientKeys = clientsObj.keys();
                                                while (clientKeys.hasNext()) {
                                                    String clientId = (String) clientKeys.next();

                                                    JSONObject clientObj = (JSONObject) clientsObj.get(clientId);
                                                    ClientModel clientModel = new ClientModel();
                                                    clientModel.setClientId(clientId);
                                                    clientModel.setAudio((boolean) clientObj.get("audio"));
                                                    clientModel.setVideo((boolean) clientObj.get("video"));
                                                    clientModel.setScreen((boolean) clientObj.get("screen"));
                                                    clientModelList.add(clientModel);

                                                    // addPeer creates the Peer, and getPeer then finds
                                                    // it in the map, so both calls yield the same
                                                    // instance before the offer is created.
                                                    addPeer(roomId, clientId);
                                                    Peer peer = getPeer(roomId, clientId);
                                                    peer.createOffer();
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            break;
                                        }
                                    }
                                });
                            }
                        });
                    }
                }

            }).on(MESSAGE, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    // Only the first argument is read; it must be a JSONObject with from, type and
                    // a payload string that fastjson maps to Payload.
                    JSONObject obj = (JSONObject) args[0];
                    try {
                        String from = obj.getString("from");
                        String type = obj.getString("type");
                        Payload payload = JSON.parseObject(obj.getString("payload"), Payload.class);
                        // Types other than offer, answer and candidate are only logged.
                        switch (type) {
                            case OFFER:
                                //收到对方发送的SDP offer
                                Log.e(TAG, "信令服务器消息 OFFER: " + obj);
                                onReceiveOffer(roomId, from, payload);
                                break;
                            case ANSWER:
                                Log.e(TAG, "信令服务器消息 ANSWER: " + obj);
                                onReceiveAnswer(roomId, from, payload);
                                break;
                            case CANDIDATE:
                                Log.e(TAG, "信令服务器消息 CANDIDATE: " + obj);
                                onReceiveCandidate(roomId, from, payload);
                                break;
                            default:
                                Log.e(TAG, "信令服务器消息 : " + obj);
                                break;

                        }
                        // The sender's uid is stored only on a Peer that already exists. After an
                        // offer, answer or candidate, that includes the one getPeer may just have
                        // created. Peers are keyed by socket id alone, whatever their room.
                        if (obj.has("uid")) {
                            String uid = obj.getString("uid");
                            if (peers.containsKey(from)) {
                                Peer peer = peers.get(from);
                                peer.setUid(uid);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).on(REMOVE, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    // Each argument is a JSON object whose id is the socket id of the client that
                    // left; its Peer is released and the app is told through removePeer.
                    for (Object obj : args) {
                        try {
                            JSONObject jsonObject = new JSONObject(obj.toString());
                            Log.e(TAG, "信令服务器消息 REMOVE:" + obj);
                            Log.e(TAG, obj + ",退出房间");
                            removePeer(roomId, jsonObject.getString("id"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).on(MUTE, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    for (Object obj : args) {
                        Log.e(TAG, "信令服务器消息 MUTE:" + obj);
                        try {
                            JSONObject object = (JSONObject) obj;
                            String from = object.getString("from");
                            Payload payload = JSON.parseObject(object.getString("payload"), Payload.class);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).on(UNMUTE, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    for (Object obj : args) {
                        Log.e(TAG, "信令服务器消息 UNMUTE:" + obj);
                        try {
                            JSONObject object = (JSONObject) obj;
                            String from = object.getString("from");
                            Payload payload = JSON.parseObject(object.getString("payload"), Payload.class);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).on(ERROR, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    for (Object obj : args) {
                        Log.e(TAG, "信令服务器消息 ERROR:" + obj);
                    }
                }
            }).on(STUNSERVERS, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    for (Object obj : args) {
                        Log.e(TAG, "信令服务器消息 STUNSERVERS:" + obj);
                    }
                    // Each STUN entry in the first argument becomes an IceServer appended to the
                    // shared list with no duplicate check, so a repeated announcement adds the
                    // same servers again.
                    List<StunServersBean> stuns = JSON.parseArray(args[0].toString(), StunServersBean.class);
                    for (StunServersBean bean : stuns) {
                        Log.e(TAG, "+:" + bean.getUrls());
                        PeerConnection.IceServer iceServer = PeerConnection.IceServer.builder(bean.getUrls())
                                .createIceServer();
                        iceServers.add(iceServer);
                    }
                }
            }).on(TURNSERVERS, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    for (Object obj : args) {
                        Log.e(TAG, "信令服务器消息 TURNSERVERS:" + obj);
                        List<TurnServersBean> turns = JSON.parseArray(args[0].toString(), TurnServersBean.class);
                        for (TurnServersBean bean : turns) {
                            Log.e(TAG, "+:" + bean.toString());
                            for (String url : bean.getUrls()) {
                                Log.e(TAG, "+:" + url);
                            }
                            // TURN entries carry a username and credential, which become the
                            // IceServer's username and password.
                            PeerConnection.IceServer iceServer = PeerConnection.IceServer.builder(bean.getUrls())
                                    .setUsername(bean.getUsername())
                                    .setPassword(bean.getCredential())
                                    .createIceServer();
                            iceServers.add(iceServer);
                        }
                    }
                }
            }).on(ICE_FAILED, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    for (Object obj : args) {
                        Log.e(TAG, "信令服务器消息 ICE_FAILED:" + obj);
                    }
                }
            }).on(CONNECTIVITY_ERROR, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    for (Object obj : args) {
                        Log.e(TAG, "信令服务器消息 CONNECTIVITY_ERROR:" + obj);
                    }
                }
            });
            return socket;
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Per-room media flags captured at join time; each Peer in the room is built with them.
     */
    private class LiveSettings {
        boolean audioEnable;
        boolean videoEnable;

        public boolean isAudioEnable() {
            return audioEnable;
        }

        public void setAudioEnable(boolean audioEnable) {
            this.audioEnable = audioEnable;
        }

        public boolean isVideoEnable() {
            return videoEnable;
        }

        public void setVideoEnable(boolean videoEnable) {
            this.videoEnable = videoEnable;
        }
    }

    /**
     * Does nothing when the room already has a socket, so joining again needs leaveRoom first.
     * Settings are stored before connecting because the connect handler's addPeer calls read them.
     * connect then starts the join flow in that handler.
     */
    public void joinRoom(final String roomId, boolean audioEnable, boolean videoEnable) {
        if (socketHashMap.containsKey(roomId)) {
            return;
        }
        LiveSettings settings = new LiveSettings();
        settings.setAudioEnable(audioEnable);
        settings.setVideoEnable(videoEnable);
        socketSettingsMap.put(roomId, settings);
        final Socket socket = getSocket(roomId);
        clientModelList.clear();
        socket.connect();
    }

    /**
     * Collects the remote ids of every Peer in the map, whatever its room, and removes each one
     * with this roomId. The ids are copied into a list first so the map is not changed while its
     * values are being walked.
     */
    public void leaveRoom(final String roomId) {
        if (socketHashMap.containsKey(roomId)) {
            Socket socket = socketHashMap.get(roomId);
            List<String> keys = new ArrayList<>();
            for (Peer peer : peers.values()) {
                keys.add(peer.remoteSocketId);
            }
            for (String key : keys) {
                removePeer(roomId, key);
            }
            // "leave" is emitted only after the local peers are released, then the socket is
            // closed and dropped from the map so the room can be joined again.
            socket.emit("leave");
            socket.disconnect();
            socket.close();
            socketHashMap.remove(roomId);
        }
    }

    public void setOnWebrtcListener(OnWebrtcListener onWebrtcListener) {
        this.onWebrtcListener = onWebrtcListener;
    }

    /**
     * Wraps a payload in the RTCMessage envelope: from is this socket's id, to and broadcaster are
     * both the target id, and the room type is always video. fastjson serializes it and org.json
     * rebuilds it, so socket.io emits a JSON object rather than a string.
     */
    public void send(String roomId, String id, String type, Payload payload) {
        // A room already left has no socket; nothing is sent for it.
        Socket socket = socketHashMap.get(roomId);
        if (socket == null) {
            return;
        }
        RTCMessage rtcMessage = new RTCMessage();
        rtcMessage.setUid(MY_UID);
        rtcMessage.setFrom(socket.id());
        rtcMessage.setTo(id);
        rtcMessage.setRoomType("video");
        rtcMessage.setPayload(payload);
        rtcMessage.setType(type);
        rtcMessage.setBroadcaster(id);
        Log.e(TAG, "发送 " + type + ">>" + id + ":" + JSON.toJSONString(rtcMessage));
        try {
            socket.emit(MESSAGE, new JSONObject(JSON.toJSONString(rtcMessage)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends text over the data channel of every Peer in the map, whatever its room; roomId is only
     * passed through to each Peer.
     */
    public void send(String roomId, String message) {
        for (Peer peer : peers.values()) {
            peer.sendDataChannelMessage(roomId, message);
        }
    }

    /**
     * Emits mute or unmute once per Peer in this room, each carrying that peer's remote socket id.
     * One JSONObject is reused, and its id is overwritten before each emit. Does nothing when the
     * room has no socket.
     */
    public void setVoice(String roomId, boolean enable) {
        if (socketHashMap.containsKey(roomId)) {
            Socket socket = socketHashMap.get(roomId);
            Iterator<String> iterator = peers.keySet().iterator();
            String socketId;
            Peer peer;
            JSONObject json = new JSONObject();
            while (iterator.hasNext()) {
                socketId = iterator.next();
                peer = peers.get(socketId);
                if (roomId.equals(peer.roomId)) {
                    try {
                        json.put("id", peer.remoteSocketId);
                        if (enable) {
                            socket.emit("unmute", json);
                        } else {
                            socket.emit("mute", json);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public void setVideo(String roomId, boolean enable) {
        if (socketHashMap.containsKey(roomId)) {
            Iterator<String> iterator = peers.keySet().iterator();
            String socketId;
            Peer peer;
            JSONObject json = new JSONObject();
            while (iterator.hasNext()) {
                socketId = iterator.next();
                peer = peers.get(socketId);
                if (roomId.equals(peer.roomId)) {
                    try {
                        json.put("id", peer.remoteSocketId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Returns the Peer for a remote socket id, creating it if absent; since peers are keyed by
     * socket id alone, roomId matters only on creation.
     */
    private Peer getPeer(String roomId, String id) {
        Log.e(TAG, "getPeer:" + id);
        return peers.containsKey(id) ? peers.get(id) : addPeer(roomId, id);
    }

    /**
     * Requires joinRoom's settings for roomId, because their flags are read without a null check.
     * The peer is created with the current ICE server list and this object as its listener before
     * it is put in the map.
     */
    private Peer addPeer(String roomId, String id) {
        Log.e(TAG, "addPeer:" + id);
        Peer peer = new Peer(roomId, id, mPeerConnectionFactory, socketSettingsMap.get(roomId).audioEnable, socketSettingsMap.get(roomId).videoEnable);
        peer.create(iceServers, this);
        // A peer left from before a reconnect is released, not just overwritten.
        Peer old = peers.put(id, peer);
        if (old != null) {
            old.release(roomId);
        }
        return peer;
    }

    /**
     * If a Peer exists and its release reports failure, the method returns and the Peer stays in
     * the map with no callback. If no Peer exists for the id, the app is still told through
     * onRemoveRoom; for example, a remove event for an id never negotiated with reaches the app
     * without any Peer being released.
     */
    private void removePeer(final String roomId, final String id) {
        Log.e(TAG, "removePeer:" + id);
        Peer peer = peers.get(id);
        if (peer != null) {
            boolean success = peer.release(roomId);
            if (success) {
                peers.remove(id);
            } else {
                return;
            }
        }
        if (onWebrtcListener != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onWebrtcListener.onRemoveRoom(roomId, id);
                }
            });
        }
    }

    /**
     * Creates the Peer on first contact from that socket, then applies the remote offer before
     * creating the answer, since WebRTC needs the remote offer set before an answer can be made.
     */
    private void onReceiveOffer(String roomId, String otherSocketId, Payload payload) {
        Log.e(TAG, "onReceiveOffer uid:" + otherSocketId);
        Peer peer = getPeer(roomId, otherSocketId);
        peer.setRemoteDescriptionOffer(payload);
        peer.createAnswer();
    }

    /**
     * Applies the remote answer to the Peer for that socket; getPeer would create a fresh Peer if
     * none exists for the id.
     */
    private void onReceiveAnswer(String roomId, String otherSocketId, Payload payload) {
        Log.e(TAG, "onReceiveAnswer uid:" + otherSocketId);
        Peer peer = getPeer(roomId, otherSocketId);
        peer.setRemoteDescriptionAnswer(payload);
    }

    /**
     * Rebuilds an IceCandidate from the payload's sdpMid, sdpMLineIndex and candidate string, so
     * the payload must carry a candidate object.
     */
    private void onReceiveCandidate(String roomId, String otherSocketId, Payload payload) {
        Peer peer = getPeer(roomId, otherSocketId);
        peer.addIceCandidate(new IceCandidate(payload.getCandidate().getSdpMid(),
                payload.getCandidate().getSdpMLineIndex(), payload.getCandidate().getCandidate()));
    }

    /**
     * Reverse of onReceiveCandidate: the candidate's fields go into a Payload of type candidate,
     * sent to the remote socket through send.
     */
    private void sendCandidate(String roomId, String otherSocketId, IceCandidate candidate) {
        Payload.CandidateBean bean = new Payload.CandidateBean();
        bean.setSdpMid(candidate.sdpMid);
        bean.setSdpMLineIndex(candidate.sdpMLineIndex);
        bean.setCandidate(candidate.sdp);

        Payload payload = new Payload();
        payload.setType("candidate");
        payload.setCandidate(bean);
        send(roomId, otherSocketId, CANDIDATE, payload);
    }

    /**
     * Called by a Peer with its local offer; like onAnswer, it sets the payload type before
     * sending so the receiver can tell offer from answer.
     */
    @Override
    public void onOffer(String roomId, String id, Payload payload) {
        Log.e(TAG, "发送 offer");
        payload.setType("offer");
        send(roomId, id, OFFER, payload);
    }

    @Override
    public void onAnswer(String roomId, String id, Payload payload) {
        Log.e(TAG, "发送 answer");
        payload.setType("answer");
        send(roomId, id, ANSWER, payload);
    }

    /**
     * Posts data-channel text to the app on the UI thread; the roomId is dropped.
     */
    @Override
    public void onMessage(String roomId, String id, String payload) {
        if (onWebrtcListener != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onWebrtcListener.OnMessage(id, payload);
                }
            });
        }
    }

    @Override
    public void onIceCandidate(String roomId, String id, IceCandidate candidate) {
        sendCandidate(roomId, id, candidate);
    }

    /**
     * Only the first video track is forwarded, and audio-only streams never reach the app. The
     * count is checked again inside the runnable, so a stream with no video tracks by the time the
     * runnable runs sends nothing.
     */
    @Override
    public void onAddStream(String roomId, String id, MediaStream mediaStream) {
        if (mediaStream.videoTracks.size() > 0 && onWebrtcListener != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mediaStream.videoTracks.size() > 0) {
                        VideoTrack videoTrack = mediaStream.videoTracks.get(0);
                        onWebrtcListener.onAddStream(roomId, id, videoTrack);
                    }
                }
            });
        }
    }

    /**
     * Only logs the state; no state, including FAILED or DISCONNECTED, removes or restarts a Peer
     * here.
     */
    @Override
    public void onIceConnectionChange(String roomId, String id, PeerConnection.IceConnectionState iceConnectionState) {
        switch (iceConnectionState) {
            case NEW:
                Log.e(TAG, "ICE NEW");
                break;
            case CHECKING:
                Log.e(TAG, "ICE CHECKING");
                break;
            case CONNECTED:
                break;
            case COMPLETED:
                Log.e(TAG, "ICE COMPLETED");
                break;
            case FAILED:
                Log.e(TAG, "ICE FAILED");
                break;
            case DISCONNECTED:
                Log.e(TAG, "ICE DISCONNECTED");
                break;
            case CLOSED:
                Log.e(TAG, "ICE CLOSED");
                break;
        }
    }

    /**
     * For each room, releases every Peer whose release with that room id succeeds, then
     * disconnects and closes the socket. Afterwards it restores normal audio mode with the
     * speakerphone off, undoing the constructor. Peers whose release fails stay in the map, and no
     * leave event is emitted, unlike leaveRoom.
     */
    public void release() {
        Iterator<String> iterator = socketHashMap.keySet().iterator();
        String roomId;
        while (iterator.hasNext()) {
            roomId = iterator.next();
            // The room id comes from the map's own keys, so getSocket returns the cached socket
            // rather than creating one.
            Socket socket = getSocket(roomId);
            for (Peer peer : peers.values()) {
                if (peer.release(roomId)) {
                    peers.remove(peer.remoteSocketId);
                }
            }
            socket.disconnect();
            socket.close();
        }
        socketHashMap.clear();
        AudioManager audioManager = ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE));
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(false);
    }
}

// Stand-in for the WebRTC native library (org.webrtc): a data channel. It opens when its connection is connected with
// an m=application section; messages reach the other end only when that peer connection lives in this JVM.
package org.webrtc;

import java.nio.ByteBuffer;

public class DataChannel {
    public static class Init {
        public boolean ordered = true;
        public int maxRetransmitTimeMs = -1;
        public int maxRetransmits = -1;
        public String protocol = "";
        public boolean negotiated;
        public int id = -1;
    }

    public static class Buffer {
        public final ByteBuffer data;
        public final boolean binary;

        public Buffer(ByteBuffer data, boolean binary) {
            this.data = data;
            this.binary = binary;
        }
    }

    public interface Observer {
        void onStateChange();

        void onMessage(Buffer buffer);
    }

    public enum State { CONNECTING, OPEN, CLOSING, CLOSED }

    private final PeerConnection connection;
    private final String label;
    private volatile State state = State.CONNECTING;
    private volatile Observer observer;

    DataChannel(PeerConnection connection, String label) {
        this.connection = connection;
        this.label = label;
    }

    public void registerObserver(Observer observer) {
        this.observer = observer;
    }

    public void unregisterObserver() {
        observer = null;
    }

    public String label() {
        return label;
    }

    public State state() {
        return state;
    }

    /** false when the channel is not open. */
    public boolean send(Buffer buffer) {
        if (state != State.OPEN) {
            return false;
        }
        connection.deliver(label, buffer);
        return true;
    }

    public void close() {
        if (state != State.CLOSED) {
            setState(State.CLOSED);
        }
    }

    public void dispose() {
        close();
        observer = null;
    }

    void setState(State newState) {
        state = newState;
        Observer o = observer;
        if (o != null) {
            o.onStateChange();
        }
    }

    void receive(Buffer buffer) {
        Observer o = observer;
        if (o != null && state == State.OPEN) {
            o.onMessage(buffer);
        }
    }
}

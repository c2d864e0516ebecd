/*
 * Holds one signalling message: routing fields (uid, from, to, roomType, broadcaster) as plain
 * strings, and a Payload body whose shape the type field names. No field is checked or given a
 * default; unset fields stay null.
 */
package com.leon.webrtcsdk.model;

/**
 * A message sent over the signalling server ("message" event).
 */
public class RTCMessage {

    private String uid;
    private String from;
    private String to;
    private String roomType;
    /**
     * The body: with type offer or answer it carries sdp, and with type candidate it carries
     * candidate.
     */
    private Payload payload;
    private String type; // offer / answer / candidate
    private String broadcaster;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public Payload getPayload() {
        return payload;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBroadcaster() {
        return broadcaster;
    }

    public void setBroadcaster(String broadcaster) {
        this.broadcaster = broadcaster;
    }
}

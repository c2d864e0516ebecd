package com.leon.webrtcsdk.model;

/**
 * A client already in a room, from the join answer: its socket id and what it shares.
 */
public class ClientModel {

    private String clientId;
    private boolean audio;
    private boolean video;
    private boolean screen;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public boolean isAudio() {
        return audio;
    }

    public void setAudio(boolean audio) {
        this.audio = audio;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public boolean isScreen() {
        return screen;
    }

    public void setScreen(boolean screen) {
        this.screen = screen;
    }
}

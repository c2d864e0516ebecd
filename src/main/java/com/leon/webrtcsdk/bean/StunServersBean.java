package com.leon.webrtcsdk.bean;

/**
 * One entry of the "stunservers" event: {"urls":"stun:host:port"}.
 */
public class StunServersBean {

    private String urls;

    public String getUrls() {
        return urls;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }
}

/*
 * Holds one TURN server entry: a list of URLs (unlike the single string in StunServersBean) plus
 * the username and credential that go with them. It has only plain getters and setters, with no
 * checks, and fields stay null until set.
 */
package com.leon.webrtcsdk.bean;

import java.util.List;

/**
 * One entry of the "turnservers" event: {"urls":["turn:host:port"],"username":"...","credential":"..."}.
 */
public class TurnServersBean {

    private List<String> urls;
    private String username;
    private String credential;

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCredential() {
        return credential;
    }

    public void setCredential(String credential) {
        this.credential = credential;
    }
}

/*
 * Carries the body of a signalling message in one of two shapes: for an SDP, type and sdp are
 * filled; for an ICE candidate, candidate is. Peer fills type and sdp from a description it
 * created, and reads sdp back when a remote description arrives.
 */
package com.leon.webrtcsdk.model;

/**
 * The payload of a signalling message: an SDP (type offer/answer + sdp) or an ICE candidate (type candidate).
 */
public class Payload {

    private String type;
    private String sdp;
    private CandidateBean candidate;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSdp() {
        return sdp;
    }

    public void setSdp(String sdp) {
        this.sdp = sdp;
    }

    public CandidateBean getCandidate() {
        return candidate;
    }

    public void setCandidate(CandidateBean candidate) {
        this.candidate = candidate;
    }

    /**
     * Mirrors the three values of the IceCandidate constructor; sdpMLineIndex is an int, so it
     * reads 0 if never set.
     */
    public static class CandidateBean {
        private String sdpMid;
        private int sdpMLineIndex;
        private String candidate;

        public String getSdpMid() {
            return sdpMid;
        }

        public void setSdpMid(String sdpMid) {
            this.sdpMid = sdpMid;
        }

        public int getSdpMLineIndex() {
            return sdpMLineIndex;
        }

        public void setSdpMLineIndex(int sdpMLineIndex) {
            this.sdpMLineIndex = sdpMLineIndex;
        }

        public String getCandidate() {
            return candidate;
        }

        public void setCandidate(String candidate) {
            this.candidate = candidate;
        }
    }
}

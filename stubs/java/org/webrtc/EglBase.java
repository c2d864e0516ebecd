// Stand-in for the WebRTC native library (org.webrtc): the EGL context shared by codecs and renderers. There is no
// GPU here: a context is only an identity that renderers and codec factories are handed.
package org.webrtc;

public interface EglBase {
    interface Context {
    }

    static EglBase create() {
        final Context context = new Context() {
        };
        return () -> context;
    }

    Context getEglBaseContext();
}

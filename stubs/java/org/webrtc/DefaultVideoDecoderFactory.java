// Stand-in for the WebRTC native library (org.webrtc): the video decoder factory (no codecs run; it only keeps its setup).
package org.webrtc;

public class DefaultVideoDecoderFactory {
    final EglBase.Context eglContext;

    public DefaultVideoDecoderFactory(EglBase.Context eglContext) {
        this.eglContext = eglContext;
    }
}

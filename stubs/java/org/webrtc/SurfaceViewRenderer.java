// Stand-in for the WebRTC native library's video renderer (org.webrtc.SurfaceViewRenderer): a SurfaceView that keeps
// the track it is given and shows it as a solid black frame (there is no decoded video); clearImage empties it.
package org.webrtc;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    private EglBase.Context eglContext;
    private RendererCommon.RendererEvents rendererEvents;
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
    private VideoTrack track;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Frames are shown only after init, as with the real renderer. */
    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        this.eglContext = sharedContext;
        this.rendererEvents = rendererEvents;
        if (track != null) {
            onTrack(track);
        }
    }

    public void release() {
        clearImage();
        eglContext = null;
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        this.scalingType = scalingType;
        requestLayout();
    }

    public void clearImage() {
        track = null;
        setBackground(null);
    }

    @Override
    public void onTrack(VideoTrack videoTrack) {
        if (videoTrack == null) {
            clearImage();
            return;
        }
        track = videoTrack;
        if (eglContext != null) {
            setBackgroundColor(Color.BLACK);
            if (rendererEvents != null) {
                rendererEvents.onFirstFrameRendered();
            }
        }
    }
}

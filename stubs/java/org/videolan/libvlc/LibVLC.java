// Stand-in for libVLC's LibVLC (native media engine; cannot load on a JVM): holds the context the Media stand-in
// reads metadata with. The options (vout, rtsp-tcp, ...) have no effect on the stand-in.
package org.videolan.libvlc;

import android.content.Context;

import java.util.List;

public class LibVLC {
    final Context context;

    public LibVLC(Context context, List<String> options) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Nothing native to free in the stand-in. */
    public void release() {
    }
}

// Stand-in for ExoPlayer's DataSpec: which URI a DataSource opens (always from the start).
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

public final class DataSpec {

    public final Uri uri;

    public DataSpec(Uri uri) {
        this.uri = uri;
    }
}

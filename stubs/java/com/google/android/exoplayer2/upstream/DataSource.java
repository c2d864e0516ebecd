// Stand-in for ExoPlayer's DataSource: reads the bytes of a media URI.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;

public interface DataSource {

    /** Returned by read at the end of the data. */
    int RESULT_END_OF_INPUT = -1;

    /** Opens the data; returns its length in bytes, or -1 if not known. */
    long open(DataSpec dataSpec) throws IOException;

    int read(byte[] buffer, int offset, int readLength) throws IOException;

    Uri getUri();

    void close() throws IOException;

    interface Factory {
        DataSource createDataSource();
    }
}

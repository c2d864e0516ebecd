// Stand-in for ExoPlayer's RawResourceDataSource: reads an app res/raw resource named by a rawresource:///<id> URI.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public final class RawResourceDataSource implements DataSource {

    public static final String RAW_RESOURCE_SCHEME = "rawresource";

    private final Resources resources;
    private Uri uri;
    private InputStream inputStream;

    public RawResourceDataSource(Context context) {
        this.resources = context.getResources();
    }

    public static Uri buildRawResourceUri(int rawResourceId) {
        return Uri.parse(RAW_RESOURCE_SCHEME + ":///" + rawResourceId);
    }

    @Override
    public long open(DataSpec dataSpec) throws RawResourceDataSourceException {
        // Opening again (the player reads the source the app opened) starts from the beginning.
        close();
        uri = dataSpec.uri;
        int id;
        try {
            // The scheme is not checked, unlike ExoPlayer's raw resource source, which rejects a
            // URI whose scheme is not rawresource.
            id = Integer.parseInt(uri.getLastPathSegment());
        } catch (NumberFormatException e) {
            throw new RawResourceDataSourceException("Resource identifier must be an integer.");
        }
        try {
            inputStream = resources.openRawResource(id);
        } catch (Resources.NotFoundException e) {
            throw new RawResourceDataSourceException(e);
        }
        // Returns -1 (unknown length), where ExoPlayer's raw resource source reports the
        // resource's length.
        return -1;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws RawResourceDataSourceException {
        try {
            return inputStream.read(buffer, offset, readLength);
        } catch (IOException e) {
            throw new RawResourceDataSourceException(e);
        }
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws RawResourceDataSourceException {
        if (inputStream == null) {
            return;
        }
        try {
            inputStream.close();
        } catch (IOException e) {
            throw new RawResourceDataSourceException(e);
        } finally {
            inputStream = null;
        }
    }

    public static class RawResourceDataSourceException extends IOException {
        public RawResourceDataSourceException(String message) {
            super(message);
        }

        public RawResourceDataSourceException(Throwable cause) {
            super(cause);
        }
    }
}

// Stand-in for ExoPlayer's DefaultDataSource: opens a URI by its scheme - a plain path or file://, http(s)://
// (HttpURLConnection with the app's user agent), content:// / android.resource://, asset:/// and rawresource:///.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DefaultDataSource implements DataSource {
    private static final int TIMEOUT_MS = 8000;

    private final Context context;
    private final String userAgent;
    private Uri uri;
    private InputStream inputStream;
    private HttpURLConnection connection;
    private RawResourceDataSource rawResource;

    DefaultDataSource(Context context, String userAgent) {
        this.context = context;
        this.userAgent = userAgent;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        close();
        uri = dataSpec.uri;
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            inputStream = new FileInputStream(uri.getPath());
        } else if ("http".equals(scheme) || "https".equals(scheme)) {
            connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestProperty("User-Agent", userAgent);
            int code = connection.getResponseCode();
            // A non-2xx code gives a plain IOException here; ExoPlayer's HTTP source throws an
            // InvalidResponseCodeException that carries the code.
            if (code < 200 || code > 299) {
                throw new IOException("Response code: " + code + " for " + uri);
            }
            inputStream = connection.getInputStream();
            return connection.getContentLengthLong();
        } else if ("content".equals(scheme) || "android.resource".equals(scheme)) {
            inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                throw new IOException("Could not open " + uri);
            }
        } else if ("asset".equals(scheme)) {
            String path = uri.getPath();
            // Only a leading slash is dropped. ExoPlayer's asset source also drops an
            // /android_asset/ prefix, which here stays part of the asset name.
            inputStream = context.getAssets().open(path.startsWith("/") ? path.substring(1) : path);
        } else if (RawResourceDataSource.RAW_RESOURCE_SCHEME.equals(scheme)) {
            rawResource = new RawResourceDataSource(context);
            return rawResource.open(dataSpec);
        } else {
            throw new IOException("Unsupported URI scheme: " + uri);
        }
        return -1;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        if (rawResource != null) {
            return rawResource.read(buffer, offset, readLength);
        }
        return inputStream.read(buffer, offset, readLength);
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws IOException {
        try {
            if (rawResource != null) {
                rawResource.close();
            }
            if (inputStream != null) {
                inputStream.close();
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            rawResource = null;
            inputStream = null;
            connection = null;
        }
    }
}

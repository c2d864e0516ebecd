// Stand-in for ExoPlayer's DefaultDataSourceFactory: makes DefaultDataSources (files, http(s), content, raw resources).
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    private final Context context;
    private final String userAgent;

    /**
     * The bandwidth meter is ignored here; ExoPlayer's factory registers it to hear of transfers.
     */
    public DefaultDataSourceFactory(Context context, String userAgent, DefaultBandwidthMeter bandwidthMeter) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.userAgent = userAgent;
    }

    @Override
    public DefaultDataSource createDataSource() {
        return new DefaultDataSource(context, userAgent);
    }
}

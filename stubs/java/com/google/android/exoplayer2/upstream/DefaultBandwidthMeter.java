// Stand-in for ExoPlayer's DefaultBandwidthMeter: nothing in the app reads a bandwidth estimate, so it only exists
// to be handed to the factories.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter {
}

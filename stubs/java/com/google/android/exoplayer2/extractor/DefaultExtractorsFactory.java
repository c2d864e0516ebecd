// Stand-in for ExoPlayer's DefaultExtractorsFactory: reads the playing time of WAV (fmt/data chunks) and MPEG audio
// (mp3: first frame header, Xing/Info frame count if present, else size / bitrate); any other format is timed from its
// size at 128 kbit/s.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory implements ExtractorsFactory {

    private static final int FALLBACK_KBPS = 128;

    private static final int[][] BITRATES_KBPS = {
            {32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448}, // MPEG-1 layer I
            {32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384},    // MPEG-1 layer II
            {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320},     // MPEG-1 layer III
            {32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256},    // MPEG-2/2.5 layer I
            {8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160}};        // MPEG-2/2.5 layer II, III
    private static final int[][] SAMPLE_RATES = {
            {11025, 12000, 8000}, null, {22050, 24000, 16000}, {44100, 48000, 32000}}; // by version bits

    @Override
    public long readDurationMs(byte[] head, int headLength, long totalBytes) {
        long ms = -1;
        if (headLength >= 12 && isTag(head, 0, "RIFF") && isTag(head, 8, "WAVE")) {
            ms = wavDurationMs(head, headLength, totalBytes);
        }
        if (ms < 0) {
            ms = mpegDurationMs(head, headLength, totalBytes);
        }
        // Any format other than WAV or MPEG audio still gets a duration here, estimated from its
        // size at 128 kbit/s; ExoPlayer's extractors read the real duration of the formats they
        // know, and fail the load with an UnrecognizedInputFormatException for the ones they
        // don't.
        if (ms < 0) {
            ms = totalBytes * 8 / FALLBACK_KBPS;
        }
        return ms;
    }

    private static long wavDurationMs(byte[] b, int length, long totalBytes) {
        long byteRate = 0;
        int pos = 12;
        while (pos + 8 <= length) {
            long size = littleEndian32(b, pos + 4);
            if (isTag(b, pos, "fmt ") && pos + 20 <= length) {
                byteRate = littleEndian32(b, pos + 16);
            } else if (isTag(b, pos, "data")) {
                long dataBytes = Math.min(size, totalBytes - pos - 8);
                return byteRate > 0 ? dataBytes * 1000 / byteRate : -1;
            }
            pos += 8 + size + (size & 1);
        }
        return -1;
    }

    private static long mpegDurationMs(byte[] b, int length, long totalBytes) {
        int pos = 0;
        if (length >= 10 && isTag(b, 0, "ID3")) {
            int size = ((b[6] & 0x7F) << 21) | ((b[7] & 0x7F) << 14) | ((b[8] & 0x7F) << 7) | (b[9] & 0x7F);
            pos = 10 + size + ((b[5] & 0x10) != 0 ? 10 : 0);
        }
        for (; pos + 4 <= length; pos++) {
            int header = bigEndian32(b, pos);
            int frameBytes = frameBytes(header);
            if (frameBytes <= 0) {
                continue;
            }
            // A second header right after the first tells a frame from stray 0xFF bytes.
            if (pos + frameBytes + 4 <= length && frameBytes(bigEndian32(b, pos + frameBytes)) <= 0) {
                continue;
            }
            int version = (header >>> 19) & 3;
            int layer = 4 - ((header >>> 17) & 3);
            int sampleRate = SAMPLE_RATES[version][(header >>> 10) & 3];
            boolean mono = ((header >>> 6) & 3) == 3;
            if (layer == 3) {
                int xing = pos + 4 + (version == 3 ? (mono ? 17 : 32) : (mono ? 9 : 17));
                // Only a Xing or Info frame count is read here. A VBRI header, which ExoPlayer's
                // Mp3Extractor also reads, is ignored, so such a file is timed by its first
                // frame's bitrate.
                if (xing + 12 <= length && (isTag(b, xing, "Xing") || isTag(b, xing, "Info"))
                        && (bigEndian32(b, xing + 4) & 1) != 0) {
                    long frames = bigEndian32(b, xing + 8) & 0xFFFFFFFFL;
                    int samplesPerFrame = version == 3 ? 1152 : 576;
                    return frames * samplesPerFrame * 1000 / sampleRate;
                }
            }
            return (totalBytes - pos) * 8 / bitrateKbps(header);
        }
        return -1;
    }

    /** Length of the MPEG audio frame starting with this header, or -1 if it is no valid header. */
    private static int frameBytes(int header) {
        if ((header >>> 21) != 0x7FF) {
            return -1;
        }
        int version = (header >>> 19) & 3;
        int layerBits = (header >>> 17) & 3;
        int bitrateIndex = (header >>> 12) & 15;
        int rateIndex = (header >>> 10) & 3;
        if (version == 1 || layerBits == 0 || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) {
            return -1;
        }
        int layer = 4 - layerBits;
        int bitrate = bitrateKbps(header) * 1000;
        int sampleRate = SAMPLE_RATES[version][rateIndex];
        int padding = (header >>> 9) & 1;
        if (layer == 1) {
            return (12 * bitrate / sampleRate + padding) * 4;
        }
        return (layer == 3 && version != 3 ? 72 : 144) * bitrate / sampleRate + padding;
    }

    private static int bitrateKbps(int header) {
        int version = (header >>> 19) & 3;
        int layer = 4 - ((header >>> 17) & 3);
        int table = version == 3 ? layer - 1 : (layer == 1 ? 3 : 4);
        return BITRATES_KBPS[table][((header >>> 12) & 15) - 1];
    }

    private static boolean isTag(byte[] b, int pos, String tag) {
        for (int i = 0; i < tag.length(); i++) {
            if (b[pos + i] != tag.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    private static long littleEndian32(byte[] b, int pos) {
        return (b[pos] & 0xFFL) | (b[pos + 1] & 0xFFL) << 8 | (b[pos + 2] & 0xFFL) << 16 | (b[pos + 3] & 0xFFL) << 24;
    }

    private static int bigEndian32(byte[] b, int pos) {
        return (b[pos] & 0xFF) << 24 | (b[pos + 1] & 0xFF) << 16 | (b[pos + 2] & 0xFF) << 8 | (b[pos + 3] & 0xFF);
    }
}

// Stand-in for ExoPlayer's ExtractorsFactory. The stand-in decodes no audio: its extractor only reads how long the
// media plays from the first bytes and the total size.
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {

    /**
     * @param head       the first bytes of the media
     * @param headLength how many bytes of head are filled
     * @param totalBytes the size of the whole media
     * @return the playing time in ms
     */
    long readDurationMs(byte[] head, int headLength, long totalBytes);
}

// Stand-in for Tencent TAI's TAIOralEvaluationData: one piece of the recorded audio (mp3 bytes); bEnd marks the last.
package com.tencent.taisdk;

public class TAIOralEvaluationData {
    public int seqId;
    public boolean bEnd;
    public byte[] audio;
}

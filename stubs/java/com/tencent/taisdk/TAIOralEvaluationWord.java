// Stand-in for Tencent TAI's TAIOralEvaluationWord: one word of the evaluation. matchTag 0 = read, 1 = added
// (said but not in the reference), 2 = missed.
package com.tencent.taisdk;

public class TAIOralEvaluationWord {
    public String word;
    public int matchTag;
    public double pronAccuracy;
    public double pronFluency;
    public long beginTime;
    public long endTime;
}

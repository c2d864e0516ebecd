// Stand-in for Tencent TAI's TAIOralEvaluationRet: the score of one recording (see TAIOralEvaluation).
package com.tencent.taisdk;

import java.util.ArrayList;
import java.util.List;

public class TAIOralEvaluationRet {
    public String sessionId;
    /** 0..100: share of the spoken words that were words of the reference, in order. */
    public double pronAccuracy;
    /** 0..1: matched words / the longer of reference and spoken text. */
    public double pronFluency;
    /** 0..1: share of the reference words that were read. */
    public double pronCompletion;
    /** 0..100: 100 * read reference words / all reference words. */
    public double suggestedScore;
    public List<TAIOralEvaluationWord> words = new ArrayList<>();
}

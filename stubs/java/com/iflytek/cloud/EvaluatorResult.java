// Stand-in for iFlytek's EvaluatorResult: the ISE result XML.
package com.iflytek.cloud;

public class EvaluatorResult {
    private final String result;

    EvaluatorResult(String result) {
        this.result = result;
    }

    public String getResultString() {
        return result;
    }
}

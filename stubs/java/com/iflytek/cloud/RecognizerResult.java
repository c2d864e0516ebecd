// Stand-in for iFlytek's RecognizerResult: one piece of the recognition result as JSON
// ({"sn":..,"ls":..,"ws":[{"cw":[{"w":"word","sc":0}]},..]}).
package com.iflytek.cloud;

public class RecognizerResult {
    private final String result;

    RecognizerResult(String result) {
        this.result = result;
    }

    public String getResultString() {
        return result;
    }
}

// Stand-in for Tencent TAI's TAIError: the outcome of a call (code 0 = success).
package com.tencent.taisdk;

public class TAIError {
    public int code;
    public String desc;

    TAIError(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}

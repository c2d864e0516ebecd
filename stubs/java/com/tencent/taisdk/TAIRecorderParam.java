// Stand-in for Tencent TAI's TAIRecorderParam: fragEnable/fragSize split the recorded audio into pieces of fragSize
// bytes; vadEnable/vadInterval report the end of speech after vadInterval ms of silence.
package com.tencent.taisdk;

public class TAIRecorderParam {
    public boolean fragEnable = false;
    public int fragSize = 1024;
    public boolean vadEnable = false;
    public int vadInterval = 5000;
}

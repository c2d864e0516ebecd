// Stand-in for Tencent TAI's TAIOralEvaluationParam: the settings of one evaluation. The stand-in scores refText
// against what was said and keeps sessionId in the result; the account, server and mode settings have no effect.
package com.tencent.taisdk;

import android.content.Context;

public class TAIOralEvaluationParam {
    public Context context;
    public String appId;
    public String sessionId;
    public String refText;
    public String secretId;
    public String secretKey;
    public int timeout;
    public int retryTimes;
    public int workMode;
    public int evalMode;
    public int storageMode;
    public int serverType;
    public int fileType;
    public double scoreCoeff;
}

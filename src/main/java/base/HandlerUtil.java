/*
 * Turns a result Message into a success or failure callback: what gives the result kind, arg1 the
 * request code, and arg2 the status code.
 */
package base;

import android.os.Message;

import http.Bean.ErrorBean;
import http.HandlerMessageCode;

import impl.HandlerDealImplement;

public class HandlerUtil {
    public static void dealMessage(Message msg, HandlerDealImplement implement) {
        // An ErrorBean carrying arg2 as its code is built for every message, though only the
        // failure branches use it.
        ErrorBean error = new ErrorBean();
        error.setCode(msg.arg2);
        switch (msg.what) {
            case HandlerMessageCode.HTTP_SUCCESS:
                implement.onMessageSuccess(msg.obj, msg.arg1);
                break;
            case HandlerMessageCode.HTTP_ERROR:
                error.setMessage("网络访问错误,请检查网络");
                implement.onMessageFail(error,msg.arg1, msg.arg2);
                break;
            case HandlerMessageCode.JSON_FAIL:
                error.setMessage("Json解析错误");
                implement.onMessageFail(error,msg.arg1, msg.arg2);
                break;
            case HandlerMessageCode.JSON_DATA_FAIL:
                error.setMessage("Json Data解析错误");
                implement.onMessageFail(error,msg.arg1, msg.arg2);
                break;
            case HandlerMessageCode.HTTP_FAIL:
                // For HTTP_FAIL the sender puts its own ErrorBean in obj. Any other type there
                // throws ClassCastException, which BaseViewModel's handler catches and reports
                // through onFail.
                implement.onMessageFail((ErrorBean) msg.obj, msg.arg1, msg.arg2);
                break;
            case HandlerMessageCode.HTTP_CANCEL:
                error.setMessage("访问取消");
                implement.onMessageFail(error,msg.arg1, msg.arg2);
                break;
            // Unknown kinds are ignored: no callback runs, and the caller's stored call is not
            // removed.
            default:
                break;
        }
    }
}

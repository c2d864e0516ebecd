/*
 * Integer codes held as constants: request outcomes 1 to 6, 403 for unauthorized, and two UI-state
 * codes, 101 and 201. All nine values are distinct, so any one can be told apart from the others.
 */
package http;

public class HandlerMessageCode {
    /**
     * 请求成功
     **/
    public static final int HTTP_SUCCESS = 1;
    /**
     * 请求错误
     **/
    public static final int HTTP_ERROR = 2;
    /**
     * 未授权
     **/
    public static final int UNAUTHORIZATION = 403;
    /**
     * json_错误
     **/
    public static final int JSON_FAIL = 3;
    /**
     * json_数据错误
     **/
    public static final int JSON_DATA_FAIL = 4;
    /**
     * 请求失败
     **/
    public static final int HTTP_FAIL = 5;
    /**
     * 请求取消
     **/
    public static final int HTTP_CANCEL = 6;


    /**
     * view样式改变
     **/
    public static final int CHANGE_VIEW_STATE=201;

    /**
     * 状态切换
     **/
    public static final int ACTIVITY_CHANGE=101;

}

package http;

/**
 * 用作返回码的识别
 */
public class ResultCode {
    //请求返回markcode
    public static int debugCode = 0;//调试接口markCode
    /**
     * Compared with the body's code field. When the HTTP status is 200, successCode and debugCode
     * both count as success.
     */
    public static int successCode = 200;//正常时成功markCode

    //自定义返回markCode
    public static int localError = 10001;//本地异常code

}

package impl;

import http.Bean.ErrorBean;

/**
 * Callbacks of HandlerUtil.dealMessage: one of them runs for each handled message.
 */
public interface HandlerDealImplement {

    void onMessageSuccess(Object data, int requestId);

    void onMessageFail(ErrorBean error, int requestId, int code);
}

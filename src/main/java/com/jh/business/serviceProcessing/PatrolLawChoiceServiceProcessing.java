/*
 * Posts the given request to the inspect-search-param address through HttpRequestUtils and turns
 * the typed reply into exactly one onLawChoiceedFinished event, on either callback path.
 */
package com.jh.business.serviceProcessing;

import com.jh.business.net.PatrolManagerContants;
import com.jh.business.net.params.PatrolBaseOutParam;
import com.jh.business.net.returnDto.ReturnLawChoiceDto;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.patrol.net.EventHandler;

/**
 * Fetches the choices of the enforcement filter (locations, inspection types). The answer goes out
 * as the onLawChoiceedFinished event: (0, ReturnLawChoiceDto, source) on success, (1, message,
 * source) on failure.
 */
public class PatrolLawChoiceServiceProcessing {

    /**
     * source is final so the anonymous callback can use it; it is passed unchanged into every
     * event, so listeners can tell which request was answered.
     */
    public static void getInspectSearchParam(PatrolBaseOutParam param, final Object source) {
        HttpRequestUtils.postHttpData(param, PatrolManagerContants.GetInspectSearchParam(), new ICallBack<ReturnLawChoiceDto>() {
            @Override
            public void success(ReturnLawChoiceDto dto) {
                if (dto != null && dto.isSuccess()) {
                    EventHandler.notifyEvent(EventHandler.Event.onLawChoiceedFinished, 0, dto, source);
                } else {
                    // A reply that is null or flagged unsuccessful, and carries no message of its
                    // own, falls back to a fixed failure text.
                    String message = dto == null || dto.getMessage() == null ? "获取筛选条件失败" : dto.getMessage();
                    EventHandler.notifyEvent(EventHandler.Event.onLawChoiceedFinished, 1, message, source);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // With no network, a fixed network-error text replaces errMsg.
                EventHandler.notifyEvent(EventHandler.Event.onLawChoiceedFinished, 1, isNoNetWork ? "网络异常" : errMsg, source);
            }
        }, ReturnLawChoiceDto.class);
    }
}

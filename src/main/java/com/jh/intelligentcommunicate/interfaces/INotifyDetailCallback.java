package com.jh.intelligentcommunicate.interfaces;

import com.jh.intelligentcommunicate.dto.result.GetNotifyDetailRes;

/**
 * The detail of a sent notice.
 */
public interface INotifyDetailCallback {
    void getNotifyDetailSuccess(GetNotifyDetailRes res);

    void getNotifyDetailFail(String message, boolean isNoNetWork);
}

package com.jh.intelligentcommunicate.interfaces;

import com.jh.intelligentcommunicate.dto.result.GetSenderNotifyListRes;

/**
 * One page of the notices the user sent.
 */
public interface ISenderNotifyCallback {
    void getSenderNotifyListSuccess(GetSenderNotifyListRes data);

    void getSenderNotifyListFail(String errMsg, boolean isNoNetWork);
}

package com.jh.intelligentcommunicate.interfaces;

import com.jh.intelligentcommunicate.dto.result.GetNotifyReceiveListRes;
import com.jh.intelligentcommunicate.entity.BaseRequestRes;

/**
 * The receivers of a notice, and the outcome of sending it to them again.
 */
public interface INotifyReleaseList {
    void getReleaseListSuccessed(GetNotifyReceiveListRes res);

    void getReleaseListFailed(String errorMsg, boolean isNetWorkError);

    void submitAgainReleaseSuccess(BaseRequestRes res);

    void submitAgainReleaseFail(String errorMsg, boolean isNetWorkError);
}

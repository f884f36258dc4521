/*
 * Fetches the detail of one sent notice for the logged-in account and hands it to
 * INotifyDetailCallback. The release id must be stored with setReleaseId before getReleaseDetail
 * runs, because the request reads it from the field.
 */
package com.jh.intelligentcommunicate.presenter;

import com.jh.common.login.ILoginService;
import com.jh.intelligentcommunicate.dto.request.GetNotifyDetailReq;
import com.jh.intelligentcommunicate.dto.result.GetNotifyDetailRes;
import com.jh.intelligentcommunicate.interfaces.INotifyDetailCallback;
import com.jh.intelligentcommunicate.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

public class NotifyDetailPresenter {

    private INotifyDetailCallback mCallback;
    private String releaseId;

    public NotifyDetailPresenter(INotifyDetailCallback callBack) {
        mCallback = callBack;
    }

    public String getReleaseId() {
        return releaseId;
    }

    public void setReleaseId(String releaseId) {
        this.releaseId = releaseId;
    }

    /**
     * 获取通知详情
     */
    public void getReleaseDetail() {
        GetNotifyDetailReq request = new GetNotifyDetailReq();
        request.setReleaseId(releaseId);
        // The account is read from the login service at call time, so a request made after
        // switching accounts uses the new account.
        request.setAccount(ILoginService.getIntance().getAccount());
        HttpRequestUtils.postHttpData(request, HttpUtils.getReleaseDetail(), new ICallBack<GetNotifyDetailRes>() {
            @Override
            public void success(GetNotifyDetailRes res) {
                if (mCallback != null) {
                    // Success is reported when isIsSuccess is true. Failure carries the server
                    // message when it is false, and a fixed text when the reply is null. A null
                    // callback drops the result.
                    if (res != null) {
                        if (res.isIsSuccess()) {
                            mCallback.getNotifyDetailSuccess(res);
                        } else {
                            mCallback.getNotifyDetailFail(res.getMessage(), false);
                        }
                    } else {
                        mCallback.getNotifyDetailFail("获取信息失败", false);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (mCallback != null) {
                    mCallback.getNotifyDetailFail(errMsg, isNoNetWork);
                }
            }
        }, GetNotifyDetailRes.class);
    }


}

/*
 * Fetches title data for the current app and user and passes either the response or the error
 * message straight to the presenter through MyLetterListActivityCallBack. getPresenterCallback
 * obtains that callback by casting the base presenter callback, and it must run before a response
 * arrives.
 */
package com.jh.supervisecom.model;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.supervisecom.bases.BaseModel;
import com.jh.supervisecom.bases.IBasePresenterCallback;
import com.jh.supervisecom.entity.req.GetUserTitleReq;
import com.jh.supervisecom.entity.resp.GetUserTitleRes;
import com.jh.supervisecom.util.HttpUrl;

public class MyLetterListActivityModel extends BaseModel {


    private MyLetterListActivityCallBack mCallback;
    public MyLetterListActivityModel(IBasePresenterCallback pCallback) {
        super(pCallback);
    }
    @Override
    public void getPresenterCallback() {
        mCallback = (MyLetterListActivityCallBack) mBasePresenterCallback;
    }
    public void getUserTitle() {
        GetUserTitleReq params = new GetUserTitleReq();
        params.setAppId(AppSystem.getInstance().getAppId());
        // The user id is read from the current context at call time, so the request reflects
        // whoever is logged in then.
        params.setUserId(ContextDTO.getCurrentUserId());
        HttpRequestUtils.postHttpData(params, HttpUrl.getUserTitle(), new ICallBack<GetUserTitleRes>() {
            @Override
            public void success(GetUserTitleRes obj) {
                mCallback.getUserTitleResSuccess(obj);
            }
            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // The no-network flag is discarded; the presenter sees only the message.
                mCallback.getUserTitleResFail(errMsg);
            }
        }, GetUserTitleRes.class);
    }

    /**
     * The presenter must implement this for the cast in getPresenterCallback to succeed.
     */
    public interface MyLetterListActivityCallBack extends IBasePresenterCallback{
        void getUserTitleResSuccess(GetUserTitleRes obj);
        void getUserTitleResFail(String errMsg);
    }
}

/*
 * Fetches store title data for the store set through setStoreId and the current app and user. The
 * response or error message is forwarded to the presenter through UserLetterListActivityCallBack.
 * setStoreId must come before GetStoreTitle, since the request reads storeId when it is built.
 */
package com.jh.supervisecom.model;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.supervisecom.bases.BaseModel;
import com.jh.supervisecom.bases.IBasePresenterCallback;
import com.jh.supervisecom.entity.req.GetStoreTitleReq;
import com.jh.supervisecom.entity.resp.GetStoreTitleRes;
import com.jh.supervisecom.util.HttpUrl;

public class UserLetterListActivityModel extends BaseModel {

    private UserLetterListActivityCallBack mCallback;

    /**
     * Sent on each GetStoreTitle call; it stays null until setStoreId is called.
     */
    private String storeId;

    public UserLetterListActivityModel(IBasePresenterCallback pCallback) {
        super(pCallback);
    }


    @Override
    public void getPresenterCallback() {
        mCallback = (UserLetterListActivityCallBack) mBasePresenterCallback;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void GetStoreTitle() {
        GetStoreTitleReq params = new GetStoreTitleReq();
        params.setAppId(AppSystem.getInstance().getAppId());
        params.setStoreId(storeId);
        // Both the store and the logged-in user are sent, so the result is scoped to that pair.
        params.setUserId(ContextDTO.getCurrentUserId());

        HttpRequestUtils.postHttpData(params, HttpUrl.GetStoreTitle(), new ICallBack<GetStoreTitleRes>() {
            @Override
            public void success(GetStoreTitleRes obj) {
                // Passed on unchecked; the presenter handles any unsuccessful response body.
                mCallback.getStoreTitleSuccess(obj);
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // The no-network flag is dropped.
                mCallback.getStoreTitleFail(errMsg);
            }
        }, GetStoreTitleRes.class);
    }

    public interface UserLetterListActivityCallBack extends IBasePresenterCallback {
        void getStoreTitleSuccess(GetStoreTitleRes obj);

        void getStoreTitleFail(String errMsg);
    }
}

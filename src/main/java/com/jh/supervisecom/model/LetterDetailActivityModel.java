/*
 * Loads one complaint's detail and posts a store worker's reply to it, reporting each request's
 * result to the presenter through LetterDetailActivityCallBack. The two requests are independent
 * posts. Their handlers dereference mCallback, so getPresenterCallback must have run before any
 * response arrives.
 */
package com.jh.supervisecom.model;

import com.jh.common.login.ILoginService;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.supervisecom.bases.BaseModel;
import com.jh.supervisecom.bases.IBasePresenterCallback;
import com.jh.supervisecom.entity.req.GetComplaintDetailReq;
import com.jh.supervisecom.entity.req.StoreWorkComplaintReq;
import com.jh.supervisecom.entity.resp.GetComplaintDetailRes;
import com.jh.supervisecom.entity.resp.StoreWorkComplaintRes;
import com.jh.supervisecom.util.HttpUrl;
import com.jh.userinfo.UserInfoController;

import java.util.List;

public class LetterDetailActivityModel extends BaseModel {

    private LetterDetailActivityCallBack mCallback;

    public LetterDetailActivityModel(IBasePresenterCallback pCallback) {
        super(pCallback);
    }

    public void GetComplaintDetail(String id, String from){
        GetComplaintDetailReq params = new GetComplaintDetailReq();
        params.setId(id);
        // The value of from picks the endpoint: "0" reads a work complaint detail and "1" a user
        // complaint detail. Any other value keeps url at its initial value.
        String url = "";
        if ("0".equals(from)){
            url = HttpUrl.GetWorkComplaintDetail();
        }else if ("1".equals(from)){
            url = HttpUrl.GetUserComplaintDetail();
        }
        HttpRequestUtils.postHttpData(params, url, new ICallBack<GetComplaintDetailRes>() {
            @Override
            public void success(GetComplaintDetailRes obj) {
                mCallback.GetComplaintDetailSuccess(obj);
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                mCallback.GetComplaintDetailFail(errMsg);
            }
        }, GetComplaintDetailRes.class);
    }

    public void submitStoreWorkComplaint(String id, String replyContent, List<String> mImgs){
        StoreWorkComplaintReq params = new StoreWorkComplaintReq();
        params.setId(id);
        params.setWorkResponse(replyContent);
        // Images are set only for a non-empty list, so null and empty lists both leave the field
        // unset.
        if (mImgs != null && mImgs.size() > 0) {
            params.setWorkImgUrls(mImgs);
        }
        // The reply's author is the logged-in account; name and avatar are added only when basic
        // user info exists.
        params.setWorkAccount(ILoginService.getIntance().getAccount());
        if (UserInfoController.getDefault().getBasicUserInfo() != null) {
            params.setWorkName(UserInfoController.getDefault().getBasicUserInfo().getName());
            params.setWorkImg(UserInfoController.getDefault().getBasicUserInfo().getHeadIcon());
        }

        HttpRequestUtils.postHttpData(params, HttpUrl.StoreWorkComplaint(), new ICallBack<StoreWorkComplaintRes>() {
            @Override
            public void success(StoreWorkComplaintRes obj) {
                mCallback.StoreWorkComplaintSuccess(obj);
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                mCallback.StoreWorkComplaintFail(errMsg);
            }
        }, StoreWorkComplaintRes.class);
    }

    /**
     * One success/fail pair per request; fail receives only the message, without the no-network
     * flag.
     */
    public interface LetterDetailActivityCallBack extends IBasePresenterCallback{
        void GetComplaintDetailSuccess(GetComplaintDetailRes obj);

        void GetComplaintDetailFail(String errMsg);

        void StoreWorkComplaintSuccess(StoreWorkComplaintRes obj);

        void StoreWorkComplaintFail(String errMsg);
    }




    @Override
    public void getPresenterCallback() {
        // Throws ClassCastException unless the presenter callback implements
        // LetterDetailActivityCallBack.
        mCallback = (LetterDetailActivityCallBack) mBasePresenterCallback;
    }
}

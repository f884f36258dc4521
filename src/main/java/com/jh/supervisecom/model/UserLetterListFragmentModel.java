/*
 * Requests one page of a store's complaint summaries. The presenter sets storeId, type, pageIndex
 * and pageSize, then calls getWorkComplaintSummary, which reads them at call time and also uses
 * type to pick the endpoint. Both endpoints share one request and response shape, and the result
 * or error message goes to the presenter through UserLetterListFragmentCallBack.
 */
package com.jh.supervisecom.model;

import com.jh.common.app.application.AppSystem;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.supervisecom.bases.BaseModel;
import com.jh.supervisecom.bases.IBasePresenterCallback;
import com.jh.supervisecom.entity.req.GetWorkComplaintSummaryReq;
import com.jh.supervisecom.entity.resp.GetWorkComplaintSummaryRes;
import com.jh.supervisecom.util.HttpUrl;

public class UserLetterListFragmentModel extends BaseModel {

    private String storeId;
    private String type;
    /**
     * Both paging ints default to 0 and are sent unchecked.
     */
    private int pageIndex;
    private int pageSize;

    private UserLetterListFragmentCallBack mCallback;

    public UserLetterListFragmentModel(IBasePresenterCallback pCallback) {
        super(pCallback);
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setType(String type){
        this.type = type;
    }

    public void setPageIndex(int pageIndex){
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize){
        this.pageSize = pageSize;
    }

    public void getWorkComplaintSummary() {
        GetWorkComplaintSummaryReq params = new GetWorkComplaintSummaryReq();
        params.setAppId(AppSystem.getInstance().getAppId());
        params.setStoreId(storeId);
        params.setType(type);
        params.setPageIndex(pageIndex);
        params.setPageSize(pageSize);
        String url = "";
        // Type "3" posts to the store complaint show endpoint; every other value, including a null
        // type, since "3".equals(null) is false, posts to the work complaint summary endpoint with
        // the same parameters.
        if ("3".equals(type)){
            url = HttpUrl.GetStoreComplaintShow();
        }else {
            url = HttpUrl.getWorkComplaintSummary();
        }

        HttpRequestUtils.postHttpData(params, url, new ICallBack<GetWorkComplaintSummaryRes>() {
            @Override
            public void success(GetWorkComplaintSummaryRes obj) {
                // The response is forwarded without inspection, and both endpoints are parsed as
                // GetWorkComplaintSummaryRes.
                mCallback.getWorkComplaintSummarySuccess(obj);
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // The no-network flag is dropped; only the message reaches the presenter.
                mCallback.getWorkComplaintSummaryFail(errMsg);
            }
        }, GetWorkComplaintSummaryRes.class);
    }

    public interface UserLetterListFragmentCallBack extends IBasePresenterCallback{
        void getWorkComplaintSummarySuccess(GetWorkComplaintSummaryRes obj);
        void getWorkComplaintSummaryFail(String errMsg);
    }


    @Override
    public void getPresenterCallback() {
        // Throws ClassCastException unless the presenter callback implements this class's own
        // UserLetterListFragmentCallBack, which is a separate type from the one of the same name
        // in MyLetterListFragmentModel.
        mCallback = (UserLetterListFragmentCallBack) mBasePresenterCallback;
    }
}

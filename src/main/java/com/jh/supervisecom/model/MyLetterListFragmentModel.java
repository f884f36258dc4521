/*
 * Requests one page of complaint summaries for the current app and user. The presenter sets type,
 * pageIndex and pageSize, then calls getUserComplaintSummary, which reads them at call time.
 * Changing pageIndex between calls therefore pages through the list, and changing type switches
 * lists. The response or the error message goes unchanged to the presenter through
 * UserLetterListFragmentCallBack.
 */
package com.jh.supervisecom.model;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.supervisecom.bases.BaseModel;
import com.jh.supervisecom.bases.IBasePresenterCallback;
import com.jh.supervisecom.entity.req.GetUserComplaintSummaryReq;
import com.jh.supervisecom.entity.resp.GetUserComplaintSummaryRes;
import com.jh.supervisecom.util.HttpUrl;

public class MyLetterListFragmentModel extends BaseModel {

    private String type;
    /**
     * Both paging ints stay 0 until set and are sent as they are, with no range check here.
     */
    private int pageIndex;
    private int pageSize;

    private UserLetterListFragmentCallBack mCallback;

    public MyLetterListFragmentModel(IBasePresenterCallback pCallback) {
        super(pCallback);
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

    public void getUserComplaintSummary() {
        GetUserComplaintSummaryReq params = new GetUserComplaintSummaryReq();
        params.setAppId(AppSystem.getInstance().getAppId());
        // The user id comes from the current context; only type, pageIndex and pageSize are
        // supplied by the presenter.
        params.setUserId(ContextDTO.getCurrentUserId());
        params.setType(type);
        params.setPageIndex(pageIndex);
        params.setPageSize(pageSize);

        HttpRequestUtils.postHttpData(params, HttpUrl.getUserComplaintSummary(), new ICallBack<GetUserComplaintSummaryRes>() {
            @Override
            public void success(GetUserComplaintSummaryRes obj) {
                // The response is forwarded without inspection; the presenter must check it for
                // success itself.
                mCallback.getUserComplaintSummarySuccess(obj);
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                mCallback.getUserComplaintSummaryFail(errMsg);
            }
        }, GetUserComplaintSummaryRes.class);
    }

    public interface UserLetterListFragmentCallBack extends IBasePresenterCallback{
        void getUserComplaintSummarySuccess(GetUserComplaintSummaryRes obj);
        void getUserComplaintSummaryFail(String errMsg);
    }


    @Override
    public void getPresenterCallback() {
        // Throws ClassCastException unless the presenter callback implements
        // UserLetterListFragmentCallBack.
        mCallback = (UserLetterListFragmentCallBack) mBasePresenterCallback;
    }
}

/*
 * Pages through the complaint records of one app, shop and store. The three ids must be set
 * through the setters first, because each request copies them. refreshRecord restarts at page 1,
 * loadMoreRecord advances a page while the records loaded so far cannot cover the server's total,
 * and requestRecord posts the page and reports it with a flag telling whether it replaces or
 * extends the list. A failed or empty page steps the page index back so the same page is asked for
 * again next time.
 */
package com.jh.live.models;

import android.text.TextUtils;

import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.bases.BaseModel;
import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.personals.callbacks.IComplaintRecordCallback;
import com.jh.live.tasks.dtos.requests.ReqComplaintRecordDto;
import com.jh.live.tasks.dtos.requests.ReqComplaintRecordSubDto;
import com.jh.live.tasks.dtos.results.ResComplaintRecordDto;
import com.jh.live.utils.HttpUtils;

/**
 * 投诉记录界面model
 */
public class ComplaintRecordModel extends BaseModel{
    /**
     * Set in getPresenterCallback; every notification is skipped while it is null.
     */
    private IComplaintRecordCallback mCallback;

    private String appId;
    private String shopAppId;
    private String storeId;

    private int mPageSize = 10;
    private int mPageIndex = 1;
    /**
     * Total number of records from the last successful response, compared against mPageIndex *
     * mPageSize to decide whether more pages exist.
     */
    private int mTotalCount = 0;

    public ComplaintRecordModel(IBasePresenterCallback pCallback) {
        super(pCallback);
    }

    @Override
    public void getPresenterCallback() {
        mCallback = (IComplaintRecordCallback) mBasePresenterCallback;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getShopAppId() {
        return shopAppId;
    }

    public void setShopAppId(String shopAppId) {
        this.shopAppId = shopAppId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * 刷新记录列表
     */
    public void refreshRecord(){
        // Resetting the total to 0 blocks load-more until the first page answers.
        mPageIndex = 1;
        mTotalCount = 0;

        requestRecord(true);
    }

    /**
     * 加载更多记录列表
     */
    public void loadMoreRecord(){
        // With mPageSize 10 and mPageIndex 3, a total of 25 gives 30 >= 25 and reports "没有更多数据"
        // (no more data); a total of 31 lets page 4 be requested.
        if(mPageIndex * mPageSize >= mTotalCount){
            if(mCallback!=null){
                mCallback.requestRecordFailed("没有更多数据",false);
            }
        }else{
            mPageIndex++;
            requestRecord(false);
        }
    }

    /**
     * isRefresh is passed unchanged to requestRecordSuccessed, so the caller knows whether the
     * page starts the list.
     */
    private void requestRecord(boolean isRefresh){
        ReqComplaintRecordSubDto sub = new ReqComplaintRecordSubDto();
        sub.setAppId(appId);
        sub.setShopAppId(shopAppId);
        sub.setStoreId(storeId);

        sub.setPageIndex(mPageIndex);
        sub.setPageSize(mPageSize);

        ReqComplaintRecordDto req = new ReqComplaintRecordDto();
        req.setGetComplaintListDTO(sub);

        HttpRequestUtils.postHttpData(req, HttpUtils.getComplaintRecordUrl(), new ICallBack<ResComplaintRecordDto>() {
            @Override
            public void success(ResComplaintRecordDto obj) {
                // A successful response with an empty list is handled as a failure, so the total
                // is not updated and the index steps back.
                if(obj.isIsSuccess() && obj.getComplaintList().size() > 0){
                    mTotalCount = obj.getTotalCounts();

                    if(mCallback!=null){
                        mCallback.requestRecordSuccessed(obj,isRefresh);
                    }
                }else{
                    // The step back is clamped at 1: a failed refresh gives 1 - 1 = 0, which
                    // becomes 1 again, while a failed page 4 drops to 3.
                    mPageIndex--;
                    if(mPageIndex < 1){
                        mPageIndex = 1;
                    }

                    if(mCallback!=null){
                        mCallback.requestRecordFailed(obj.getMessage(),false);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // Transport failures roll back the same way, and an empty message becomes
                // "获取投诉记录失败" (failed to get complaint records).
                mPageIndex--;
                if(mPageIndex < 1){
                    mPageIndex = 1;
                }

                if(mCallback!=null){
                    mCallback.requestRecordFailed(TextUtils.isEmpty(errMsg)?"获取投诉记录失败":errMsg,isNoNetWork);
                }
            }
        }, ResComplaintRecordDto.class);
    }
}

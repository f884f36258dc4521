/*
 * Loads pages of replies to one store comment for a store-management view, sending the same reply
 * request as the detail screen but with isStoreManage set to 1. refreshReplay restarts from page
 * 1, loadMoreReplay advances a page while the server's total allows it, and the private request
 * sends mPageIndex and reports each page or failure to the ICommentManageDetailCallback. The
 * detail, shop app id and store id must be set before paging, since each request reads them and
 * mDetail is used without a null check.
 */
package com.jh.live.models;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.bases.BaseModel;
import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.personals.callbacks.ICommentManageDetailCallback;
import com.jh.live.tasks.dtos.requests.ReqStoreCommentReplayContentDto;
import com.jh.live.tasks.dtos.requests.ReqStoreCommentReplayDto;
import com.jh.einfo.displayInfo.tasks.dtos.results.LiveStoreCommentDetailPlus;
import com.jh.live.tasks.dtos.results.ResStoreCommentReplayDto;
import com.jh.live.utils.HttpUtils;

/**
 * mCallback stays null until getPresenterCallback runs, and every notification is skipped while it
 * is null.
 */
public class CommentManageDetailModel extends BaseModel{
    //回调
    private ICommentManageDetailCallback mCallback;
    //当前详情数据
    private LiveStoreCommentDetailPlus mDetail;
    //店铺appId
    private String mShopAppId;
    //门店Id
    private String mStoreId;
    //pageSize
    private int mPageSize = 10;
    //pageIndex
    private int mPageIndex = 1;
    //总页数
    private int mTotalPage = 0;

    public CommentManageDetailModel(IBasePresenterCallback pCallback) {
        super(pCallback);
    }

    @Override
    public void getPresenterCallback() {
        mCallback = (ICommentManageDetailCallback) mBasePresenterCallback;
    }

    public LiveStoreCommentDetailPlus getmDetail() {
        return mDetail;
    }

    public void setmDetail(LiveStoreCommentDetailPlus mDetail) {
        this.mDetail = mDetail;
    }

    public String getmShopAppId() {
        return mShopAppId;
    }

    public void setmShopAppId(String mShopAppId) {
        this.mShopAppId = mShopAppId;
    }

    public String getmStoreId() {
        return mStoreId;
    }

    public void setmStoreId(String mStoreId) {
        this.mStoreId = mStoreId;
    }

    /**
     * Resetting mTotalPage to 0 blocks load-more until this first page answers with a new total.
     */
    public void refreshReplay(){
        mPageIndex = 1;
        mTotalPage = 0;

        getCommentReplay();
    }

    public void loadMoreReplay(){
        // The total is used as a page count: with mTotalPage 2 and mPageIndex 2, "没有更多数据" (no more
        // data) is reported with isNoNetWork false and no request is sent.
        if(mPageIndex >= mTotalPage){
            if(mCallback!=null){
                mCallback.getReplayFailed("没有更多数据",false);
            }
        }else{
            // The index moves before sending; the response handlers step it back if this page
            // fails.
            mPageIndex++;
            getCommentReplay();
        }
    }

    /**
     * 获取评论回复
     */
    private void getCommentReplay(){
        final ReqStoreCommentReplayContentDto content = new ReqStoreCommentReplayContentDto();
        content.setAppId(AppSystem.getInstance().getAppId());
        content.setUserId(ContextDTO.getCurrentUserId());
        content.setShopAppId(mShopAppId);
        content.setStoreId(mStoreId);
        content.setCommentId(mDetail.getCommentId());
        content.setPageIndex(mPageIndex);
        // reqPageIndex keeps the page this request asked for, to compare with mPageIndex when the
        // response arrives.
        final int reqPageIndex = mPageIndex;
        content.setPageSize(mPageSize);
        // 1 marks the request as coming from store management.
        content.setIsStoreManage(1);

        final ReqStoreCommentReplayDto req = new ReqStoreCommentReplayDto();
        req.setCommentDetailDTO(content);

        HttpRequestUtils.postHttpData(req, HttpUtils.getStoreCommentReplayUrl(), new ICallBack<ResStoreCommentReplayDto>() {
            @Override
            public void success(ResStoreCommentReplayDto obj) {
                if(obj.isIsSuccess()){
                    // The server total is stored as the last page number that loadMoreReplay
                    // checks against.
                    mTotalPage = obj.getTotalCounts();
                    if (mCallback != null) {
                        // True is passed when the current index is 1, so the caller can treat the
                        // page as a fresh list.
                        mCallback.getReplaySuccessed(obj,mPageIndex == 1 ? true : false);
                    }
                }else{
                    // A failed page 2 with mPageIndex still 2 drops back to 1; page 1, or an index
                    // moved by a newer refresh or load-more, is not changed.
                    if(reqPageIndex > 1 && mPageIndex == reqPageIndex){
                        mPageIndex--;
                    }
                    if(mCallback != null){
                        mCallback.getReplayFailed(obj.getMessage(),false);
                    }
                }

            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // Transport failures apply the same rollback before reporting the message and the
                // no-network flag.
                if(reqPageIndex > 1 && mPageIndex == reqPageIndex){
                    mPageIndex--;
                }
                if(mCallback != null){
                    mCallback.getReplayFailed(errMsg,isNoNetWork);
                }
            }
        }, ResStoreCommentReplayDto.class);
    }
}

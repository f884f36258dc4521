/*
 * Holds the state of one store comment's detail screen and sends its network requests: posting a
 * reply, praising or cancelling a praise, paging through the comment's replies and reading its
 * praise status. The comment detail, shop app id and store id must be set through the setters
 * before any request, because every request reads them and mDetail is used without a null check.
 * Each response is handed to the ICommentDetailCallback taken in getPresenterCallback, and
 * successful replies and praises also update the counters and flags in the shared mDetail. The
 * paging fields mPageIndex and mTotalPage are shared by refresh, load-more and the response
 * handlers.
 */
package com.jh.live.models;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.bases.BaseModel;
import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.personals.callbacks.ICommentDetailCallback;
import com.jh.einfo.displayInfo.tasks.dtos.requests.ReqCommentPraiseStatusDto;
import com.jh.einfo.displayInfo.tasks.dtos.requests.ReqCommentPraiseStatusSubDto;
import com.jh.einfo.displayInfo.tasks.dtos.requests.ReqLiveCommentReplyDto;
import com.jh.einfo.displayInfo.tasks.dtos.requests.ReqLiveCommentReplySubDto;
import com.jh.einfo.displayInfo.tasks.dtos.requests.ReqLiveStoreCommentPraise;
import com.jh.einfo.displayInfo.tasks.dtos.requests.ReqLiveStoreCommentPraiseSub;
import com.jh.live.tasks.dtos.requests.ReqStoreCommentReplayContentDto;
import com.jh.live.tasks.dtos.requests.ReqStoreCommentReplayDto;
import com.jh.live.tasks.dtos.results.ResCommentPraiseStatusDto;
import com.jh.live.tasks.dtos.results.ResStoreCommentReplayDto;
import com.jh.live.tasks.dtos.results.ResulLivePraiseDto;
import com.jh.live.utils.HttpUtils;
import com.jh.liveinterface.dto.LiveStoreCommentDetail;
import com.jh.userinfo.BasicUserInfo;
import com.jh.userinfo.UserInfoController;

import java.util.List;

/**
 * 评论详情model
 */
public class CommentDetailModel extends BaseModel{
    //回调
    private ICommentDetailCallback mCallback;
    //当前详情数据
    private LiveStoreCommentDetail mDetail;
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

    public CommentDetailModel(IBasePresenterCallback pCallback) {
        super(pCallback);
    }

    @Override
    public void getPresenterCallback() {
        // mCallback stays null until this runs, and every notification below is skipped while it
        // is null; the cast fails if the base callback is not an ICommentDetailCallback.
        mCallback = (ICommentDetailCallback) mBasePresenterCallback;
    }

    public LiveStoreCommentDetail getmDetail() {
        return mDetail;
    }

    public void setmDetail(LiveStoreCommentDetail mDetail) {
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
     * 发送回复
     * @param replay
     */
    public void sendReplay(String replay){
        // The reply is tied to the comment by the id taken from mDetail, plus the shop, store and
        // current user ids.
        ReqLiveCommentReplySubDto answerDTO = new ReqLiveCommentReplySubDto();
        answerDTO.setAnswerContent(replay);
        answerDTO.setAppId(AppSystem.getInstance().getAppId());
        answerDTO.setCommentId(mDetail.getCommentId());
        answerDTO.setShopAppId(mShopAppId);
        answerDTO.setStoreId(mStoreId);
        answerDTO.setUserId(ContextDTO.getCurrentUserId());

        // 获取用户信息
        BasicUserInfo userInfo = UserInfoController.getDefault().getBasicUserInfo();
        answerDTO.setUserName(userInfo.getName());
        answerDTO.setUserIcon(userInfo.getHeadIcon());

        ReqLiveCommentReplyDto replyDto = new ReqLiveCommentReplyDto();
        replyDto.setAnswerDTO(answerDTO);

        // The response is parsed into ResulLivePraiseDto; a delivered response can still carry a
        // server-side failure, which isIsSuccess separates.
        HttpRequestUtils.postHttpData(replyDto, HttpUtils.LiveStoreCommentReply(), new ICallBack<ResulLivePraiseDto>() {
            @Override
            public void success(ResulLivePraiseDto obj) {
                // The local answer count is updated only when the server accepts the reply, and it
                // is stored back as a string.
                if (obj.isIsSuccess()) {
                    // 修改评论的回复数
                    mDetail.setAnswerNum(String.valueOf(mDetail.getAnswerNum() + 1));
                    if(mCallback!=null){
                        mCallback.replaySuccessed(obj);
                    }
                }else{
                    // Server rejections report the server's message with isNoNetWork false.
                    if(mCallback!=null){
                        mCallback.replayFailed(obj.getMessage(),false);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // When there is no network, the given message is replaced with "无网络" (no network)
                // before it is passed on.
                if(isNoNetWork){
                    errMsg = "无网络";
                }
                if(mCallback!=null){
                    mCallback.replayFailed(errMsg,isNoNetWork);
                }
            }
        }, ResulLivePraiseDto.class);
    }

    /**
     * 点赞
     */
    public void sendPraise(final boolean isCancelPraise){
        ReqLiveStoreCommentPraise commentPraise = new ReqLiveStoreCommentPraise();
        ReqLiveStoreCommentPraiseSub greateOperateDTO = new ReqLiveStoreCommentPraiseSub();
        greateOperateDTO.setAppId(AppSystem.getInstance().getAppId());
        greateOperateDTO.setCommentId(mDetail.getCommentId());
        // A cancel is sent as operate type "0" and a praise as "1".
        int operateType = isCancelPraise ? 0 : 1;
        greateOperateDTO.setOperateType(String.valueOf(operateType));
        greateOperateDTO.setShopAppId(mShopAppId);
        greateOperateDTO.setStoreId(mStoreId);
        greateOperateDTO.setUserId(ContextDTO.getCurrentUserId());
        commentPraise.setGreateOperateDTO(greateOperateDTO);

        HttpRequestUtils.postHttpData(commentPraise, HttpUtils.LiveStoreCommentPraise(), new ICallBack<ResulLivePraiseDto>() {
            @Override
            public void success(ResulLivePraiseDto obj) {
                if (obj.isIsSuccess()) {
                    // The hasGreated flag takes the same "0"/"1" as the operate type, so the
                    // stored state follows the operation that just succeeded.
                    mDetail.setHasGreated(isCancelPraise ? "0" : "1");

                    if (isCancelPraise) {
                        // getGreateNum is numeric here, so a cancel turns 3 into "2"; both
                        // branches then send the same praiseSuccessed notification.
                        mDetail.setGreateNum(String.valueOf(mDetail.getGreateNum() - 1));
                        if (mCallback != null) {
                            mCallback.praiseSuccessed(obj);
                        }
                    } else {
                        // A new praise turns 3 into "4".
                        mDetail.setGreateNum(String.valueOf(mDetail.getGreateNum() + 1));
                        if (mCallback != null) {
                            mCallback.praiseSuccessed(obj);
                        }
                    }
                }else{
                    if(mCallback!=null){
                        mCallback.praiseFailed(obj.getMessage(),false);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // The transport's message is dropped: no network gives "无网络", otherwise a cancel
                // gives "取消赞失败" (cancel praise failed) and a praise gives "赞失败" (praise failed).
                String message = "赞失败";
                if(isNoNetWork){
                    message = "无网络";
                }else if(isCancelPraise){
                    message = "取消赞失败";
                }
                if(mCallback!=null){
                    mCallback.praiseFailed(message,isNoNetWork);
                }
            }
        }, ResulLivePraiseDto.class);
    }

    /**
     * 刷新评论回复
     */
    public void refreshCommentReplay(){
        // With mTotalPage reset to 0, a load-more made before this response arrives sees 1 >= 0
        // and reports no more data.
        mPageIndex = 1;
        mTotalPage = 0;

        getCommentReplay();
    }

    /**
     * 加载更多评论回复
     */
    public void loadMoreCommentReplay(){
        // mTotalPage holds the server's getTotalCounts value and is compared here as the last page
        // number: with mTotalPage 3 and mPageIndex 3, "没有更多数据" (no more data) is reported and
        // nothing is sent.
        if(mPageIndex >= mTotalPage){
            if(mCallback!=null){
                mCallback.getReplayFailed("没有更多数据",false);
            }
        }else{
            // The index is advanced before the request is sent and is stepped back if the
            // request fails.
            mPageIndex++;
            getCommentReplay();
        }
    }

    /**
     * 获取评论回复
     */
    private void getCommentReplay(){
        // requestIndex records the page this request asked for, so the handlers can tell whether a
        // later refresh or load-more has moved mPageIndex in the meantime.
        final int requestIndex = mPageIndex;
        final ReqStoreCommentReplayContentDto content = new ReqStoreCommentReplayContentDto();
        content.setAppId(AppSystem.getInstance().getAppId());
        content.setUserId(ContextDTO.getCurrentUserId());
        content.setShopAppId(mShopAppId);
        content.setStoreId(mStoreId);
        content.setCommentId(mDetail.getCommentId());
        content.setPageIndex(mPageIndex);
        content.setPageSize(mPageSize);
        // This screen sends isStoreManage 0.
        content.setIsStoreManage(0);

        final ReqStoreCommentReplayDto req = new ReqStoreCommentReplayDto();
        req.setCommentDetailDTO(content);

        HttpRequestUtils.postHttpData(req, HttpUtils.getStoreCommentReplayUrl(), new ICallBack<ResStoreCommentReplayDto>() {
            @Override
            public void success(ResStoreCommentReplayDto obj) {
                if(obj.isIsSuccess()){
                    // The total from each successful page overwrites mTotalPage and decides what
                    // loadMoreCommentReplay allows next.
                    mTotalPage = obj.getTotalCounts();
                    if (mCallback != null) {
                        // The second argument is true when the current page index is 1, which
                        // marks the result as the first page; it reads the field at response time,
                        // not requestIndex.
                        mCallback.getReplaySuccessed(obj,mPageIndex == 1 ? true : false);
                    }
                }else{
                    // Roll back only a load-more page that is still current: a failed page 3 with
                    // mPageIndex still 3 sets it to 2, so the next load-more asks for page 3
                    // again; a page-1 failure or a page moved by a newer call is left alone.
                    if(requestIndex > 1 && mPageIndex == requestIndex){
                        mPageIndex = requestIndex - 1;
                    }
                    if(mCallback != null){
                        mCallback.getReplayFailed(obj.getMessage(),false);
                    }
                }

            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // The same rollback applies when the request fails in transport.
                if(requestIndex > 1 && mPageIndex == requestIndex){
                    mPageIndex = requestIndex - 1;
                }
                if(mCallback != null){
                    mCallback.getReplayFailed(errMsg,isNoNetWork);
                }
            }
        }, ResStoreCommentReplayDto.class);
    }

    /**
     * 获取点赞状态
     */
    public void getCommentPraiseStatus(List<String> commentIds){
        // The given comment ids are sent as they are, together with the shop, store, app and
        // current user ids.
        ReqCommentPraiseStatusSubDto sub = new ReqCommentPraiseStatusSubDto();
        sub.setAppId(AppSystem.getInstance().getAppId());
        sub.setShopAppId(mShopAppId);
        sub.setStoreId(mStoreId);
        sub.setUserId(ContextDTO.getCurrentUserId());
        sub.setCommentIds(commentIds);

        final ReqCommentPraiseStatusDto req = new ReqCommentPraiseStatusDto();
        req.setGreateStoreCommentDTO(sub);

        HttpRequestUtils.postHttpData(req, HttpUtils.getGreateStatusStoreCommentUrl(), new ICallBack<ResCommentPraiseStatusDto>() {
            @Override
            public void success(ResCommentPraiseStatusDto obj) {
                // Success requires a server success and a non-empty list; only the first entry's
                // greateStatus is copied into mDetail, while the whole response goes to the
                // callback.
                if(obj.isIsSuccess() && obj.getGreateComments() != null && obj.getGreateComments().size() > 0){

                    mDetail.setHasGreated(obj.getGreateComments().get(0).getGreateStatus());
                    if(mCallback != null){
                        mCallback.getPraiseStatusSuccessed(obj);
                    }

                }else{
                    // A server failure or an empty list is reported with the server's message and
                    // isNoNetWork false.
                    if(mCallback!=null){
                        mCallback.getPraiseStatusFailed(obj.getMessage(),false);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if(mCallback != null){
                    mCallback.getPraiseStatusFailed(errMsg,isNoNetWork);
                }
            }
        }, ResCommentPraiseStatusDto.class);
    }
}

/*
 * Holds the identifiers and paging state for one live store's comment list, and turns each user
 * action into an HTTP POST: listing, praising, replying, pinning and praise-status lookup. The
 * presenter calls the setters for app, store, shop-app and comment type first, because every
 * request copies those fields into its body. Results go back through mCallback, which is set only
 * in getPresenterCallback. getCommentList starts paging at 1, loadMoreCommentList moves forward a
 * page, and a failed request steps the page back. setItemReplyData and setItemPraiseData change a
 * list item in memory so the row can show a reply or praise without reloading the list.
 */
package com.jh.einfo.displayInfo.models;

import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.einfo.bases.BaseModel;
import com.jh.einfo.bases.IBasePresenterCallback;
import com.jh.einfo.displayInfo.personals.callbacks.ILiveCommentListCallback;
import com.jh.einfo.displayInfo.tasks.dtos.requests.ReqCommentPraiseStatusDto;
import com.jh.einfo.displayInfo.tasks.dtos.requests.ReqCommentPraiseStatusSubDto;
import com.jh.einfo.displayInfo.tasks.dtos.requests.ReqLiveCommentLisSubtDto;
import com.jh.einfo.displayInfo.tasks.dtos.requests.ReqLiveCommentListDto;
import com.jh.einfo.displayInfo.tasks.dtos.requests.ReqLiveCommentReplyDto;
import com.jh.einfo.displayInfo.tasks.dtos.requests.ReqLiveCommentReplySubDto;
import com.jh.einfo.displayInfo.tasks.dtos.requests.ReqLiveCommentTopDto;
import com.jh.einfo.displayInfo.tasks.dtos.requests.ReqLiveCommentTopSubDto;
import com.jh.einfo.displayInfo.tasks.dtos.requests.ReqLiveStoreCommentPraise;
import com.jh.einfo.displayInfo.tasks.dtos.requests.ReqLiveStoreCommentPraiseSub;
import com.jh.einfo.displayInfo.tasks.dtos.results.LiveStoreCommentDetailPlus;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResCommentPraiseStatusDto;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResLiveCommentListDto;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResulLivePraiseDto;
import com.jh.einfo.utils.DisplayUtils;
import com.jh.einfo.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.liveinterface.dto.LiveDetailCommentTag;
import com.jh.liveinterface.dto.LiveStoreCommentDetail;
import com.jh.userinfo.BasicUserInfo;
import com.jh.userinfo.UserInfoController;

import java.util.List;

/**
 * 直播留言列表数据模型层
 */

public class LiveCommentListModel extends BaseModel {

    /**
     * Stays null until getPresenterCallback runs. Several response handlers below call it without
     * a null check.
     */
    private ILiveCommentListCallback mCallback;
    /**
     * One-based page number. The two paging entry points set it and the list fail handler rolls it
     * back.
     */
    private int mPageIndex;
    /**
     * Fixed page size, sent as the string "10".
     */
    private int mPageSize = 10;
    private String mAppId;
    private String mStoreId;
    private String mShopAppId;
    private String mCommentType;
    private List<LiveDetailCommentTag> mCommentTags;
    /**
     * Only stored and returned here for the presenter. Nothing in this class reads it.
     */
    private boolean mFristSetTag;
    private String mStoreName;
    /**
     * Used as the reply icon when a reply is posted under a name the caller supplies.
     */
    private String mStorePic;

    @Override
    public void getPresenterCallback() {
        // The cast throws ClassCastException if the presenter callback does not implement
        // ILiveCommentListCallback.
        mCallback = (ILiveCommentListCallback) mBasePresenterCallback;
    }

    public LiveCommentListModel(IBasePresenterCallback pCallback){
        super(pCallback);
    }

    /**
     * 获取直播留言列表
     * @param isLoadMore --是否是加载更多
     * @param isManageList --是否是店管理列表
     */
    public void getLiveCommentList(final boolean isLoadMore, String isManageList){
        // "0" selects the public store list and "1" selects the management list. Any other value
        // leaves url as the empty string.
        String url = "";
        if("0".equals(isManageList)){
            url = HttpUtils.LiveStoreCommentListUrl();
        }else if("1".equals(isManageList)){
            url = HttpUtils.LiveStoreCommentManagerListUrl();
        }
        ReqLiveCommentListDto commentListDto = new ReqLiveCommentListDto();
        ReqLiveCommentLisSubtDto getCommentListDto = new ReqLiveCommentLisSubtDto();
        getCommentListDto.setAppId(mAppId);
        getCommentListDto.setCommentType(mCommentType);
        // Paging values are sent as strings, so page 3 becomes "3".
        getCommentListDto.setPageIndex(mPageIndex + "");
        getCommentListDto.setPageSize(mPageSize + "");
        getCommentListDto.setShopAppId(mShopAppId);
        getCommentListDto.setStoreId(mStoreId);
        getCommentListDto.setUserId(ContextDTO.getCurrentUserId());
        getCommentListDto.setIsManageList(isManageList);
        commentListDto.setGetCommentListDto(getCommentListDto);

        // Posts the request and parses the reply into ResLiveCommentListDto. success or fail is
        // then called on the returned ICallBack.
        HttpRequestUtils.postHttpData(commentListDto, url, new ICallBack<ResLiveCommentListDto>() {
            @Override
            public void success(ResLiveCommentListDto data) {
                // On a first-page load, a null response or a null comments list is reported as
                // null. On a load-more, the response is passed on without that check.
                if(!isLoadMore){
                    if(mCallback != null) {
                        if (data != null && data.getComments() != null) {
                            mCallback.getLiveCommentSuccessed(data);
                        } else {
                            mCallback.getLiveCommentSuccessed(null);
                        }
                    }
                }else{
                    if(mCallback != null){
                        mCallback.loadMoreCommentSuccessed(data);
                    }
                }
            }

            @Override
            public void fail(String errorMsg, boolean isNetWorkError) {
                // Undoes the increment done by loadMoreCommentList, so the next load-more asks for
                // the same page again. For example, page 3 fails, the index goes back to 2, and
                // the next call requests 3 again. Page 1 is never moved lower.
                if(mPageIndex > 1){
                    mPageIndex = mPageIndex - 1;
                }
                mCallback.getLiveCommentFailed(errorMsg, isNetWorkError);
            }
        }, ResLiveCommentListDto.class);
    }

    public void setAppId(String appId){
        this.mAppId = appId;
    }

    public String getAppId() {
        return mAppId;
    }

    public void setStoreId(String storeId){
        this.mStoreId = storeId;
    }

    public void setShopAppId(String shopAppId){
        this.mShopAppId = shopAppId;
    }

    public void setCommentType(String commentType){
        this.mCommentType = commentType;
    }

    public void setCommentTags(List<LiveDetailCommentTag> commentTags){
        this.mCommentTags = commentTags;
    }

    public List<LiveDetailCommentTag> getCommentTags(){
        return mCommentTags;
    }

    public String getCommentTpe() {
        return mCommentType;
    }

    /**
     * Refresh path: paging restarts at 1, and the result is delivered through
     * getLiveCommentSuccessed rather than loadMoreCommentSuccessed.
     */
    public void getCommentList(String isManageList) {
        mPageIndex = 1;
        getLiveCommentList(false, isManageList);
    }

    public void loadMoreCommentList(String isManageList) {
        // The index is raised before the request so the body carries the new page. The fail
        // handler reverses this.
        mPageIndex++;
        getLiveCommentList(true, isManageList);
    }

    /**
     * 直播留言点赞或者取消点赞
     * @param commentId --留言ID
     * @param isCancelPraise --true：取消点赞；false：点赞
     */
    public void liveStoreCommentPraise(final String commentId, final boolean isCancelPraise){
        ReqLiveStoreCommentPraise commentPraise = new ReqLiveStoreCommentPraise();

        ReqLiveStoreCommentPraiseSub greateOperateDTO = new ReqLiveStoreCommentPraiseSub();
        greateOperateDTO.setAppId(mAppId);
        greateOperateDTO.setCommentId(commentId);
        greateOperateDTO.setOperateType(isCancelPraise ? "0" : "1");//操作类型，是点赞还是取消点赞 ：1：点赞 0：取消点赞
        greateOperateDTO.setShopAppId(mShopAppId);
        greateOperateDTO.setStoreId(mStoreId);
        greateOperateDTO.setUserId(ContextDTO.getCurrentUserId());
        commentPraise.setGreateOperateDTO(greateOperateDTO);
        HttpRequestUtils.postHttpData(commentPraise, HttpUtils.LiveStoreCommentPraise(), new ICallBack<ResulLivePraiseDto>() {
            @Override
            public void success(ResulLivePraiseDto data) {
                // A reply that arrives but has isIsSuccess false is reported as a failure with the
                // server message and isNetWorkError false.
                if(data.isIsSuccess()) {
                    // Reports the resulting state: true after a praise, false after a cancel.
                    mCallback.praiseSuccessed(isCancelPraise ? false : true, commentId);
                }else{
                    mCallback.praiseFailed(data.getMessage(), false);
                }
            }

            @Override
            public void fail(String errorMsg, boolean isNetWorkError) {
                // Picks a fallback message in order. A network error wins ("no network").
                // Otherwise a cancel gets "cancel praise failed" and a praise gets "praise
                // failed".
                String errMsg = "赞失败";
                if(isNetWorkError){
                    errMsg = "无网络";
                }else if(isCancelPraise){
                    errMsg = "取消赞失败";
                }
                mCallback.praiseFailed(errMsg, isNetWorkError);
            }
        }, ResulLivePraiseDto.class);
    }

    /**
     * 直播留言添加评论
     * @param commentId --留言ID
     * @param commentContent --留言内容
     * @param userName --用户名称
     */
    public void liveStoreCommentReply(final String commentId, final String commentContent, String userName) {

        // An empty userName posts the reply as the logged-in user, with that user's name and head
        // icon. A non-empty userName posts under that name with the store picture.
        String answerUserName = userName;
        String answerUserIcon = "";
        BasicUserInfo userInfo = UserInfoController.getDefault().getBasicUserInfo();
        ReqLiveCommentReplyDto replyDto = new ReqLiveCommentReplyDto();
        ReqLiveCommentReplySubDto answerDTO = new ReqLiveCommentReplySubDto();
        answerDTO.setAnswerContent(commentContent);
        // The app id comes from AppSystem here, not from mAppId as in the list and praise
        // requests.
        answerDTO.setAppId(AppSystem.getInstance().getAppId());
        answerDTO.setCommentId(commentId);
        answerDTO.setShopAppId(mShopAppId);
        answerDTO.setStoreId(mStoreId);
        answerDTO.setUserId(ContextDTO.getCurrentUserId());
        if(TextUtils.isEmpty(userName)){
            answerUserName = userInfo.getName();
            answerUserIcon = userInfo.getHeadIcon();
        }else{
            answerUserIcon = mStorePic;
        }
        answerDTO.setUserName(answerUserName);
        answerDTO.setUserIcon(answerUserIcon);
        replyDto.setAnswerDTO(answerDTO);
        HttpRequestUtils.postHttpData(replyDto, HttpUtils.LiveStoreCommentReply(), new ICallBack<ResulLivePraiseDto>() {
            @Override
            public void success(ResulLivePraiseDto data) {
                // The server's success flag is forwarded together with the comment id and content.
                // The presenter can then add the reply to its row, for example through
                // setItemReplyData.
                mCallback.commentSuccessed(data.isIsSuccess(), commentId, commentContent);
            }

            @Override
            public void fail(String errorMsg, boolean isNetWorkError) {
                mCallback.commentFailed(errorMsg, isNetWorkError);
            }
        }, ResulLivePraiseDto.class);
    }

    /**
     * Changes the given item in place and returns it. The reply count goes up by one, stored as a
     * string, so 4 becomes "5". A detail holding the author name and content is appended to the
     * first-level comment list, which must not be null. The name falls back to the logged-in user
     * the same way as in liveStoreCommentReply, but no icon is set.
     */
    public LiveStoreCommentDetailPlus setItemReplyData(LiveStoreCommentDetailPlus item, String commentContent, String userName) {
        int answerNum = item.getAnswerNum();
        item.setAnswerNum((answerNum + 1) + "");

        LiveStoreCommentDetail object = new LiveStoreCommentDetail();
        BasicUserInfo userInfo = UserInfoController.getDefault().getBasicUserInfo();
        String userNameNew = userName;
        if(TextUtils.isEmpty(userName)){
            userNameNew = userInfo.getName();
        }
        object.setUserName(userNameNew);
        object.setContent(commentContent);
        item.getFirstLevelComments().add(object);
        return item;
    }

    /**
     * Changes the item in place to show a praise or a cancel. A praise adds one to the count. A
     * cancel subtracts one but never goes below zero. A count of zero is shown as the text "赞" and
     * any other count is formatted by DisplayUtils.getBigNum. For example, cancelling at 1 gives
     * 0, shown as "赞", and praising at 0 gives getBigNum(1). hasGreated is set to "1" or "0" to
     * match.
     */
    public LiveStoreCommentDetailPlus setItemPraiseData(boolean isPraise, LiveStoreCommentDetailPlus item) {
        int greateNum = item.getGreateNum();
        if(isPraise){
            greateNum++;
        }else{
            if(greateNum > 0){
                greateNum--;
            }
        }
        item.setHasGreated(isPraise ? "1" :"0");
        item.setSelect(isPraise);
        item.setGreateNum(greateNum == 0 ? "赞" : DisplayUtils.getBigNum(greateNum));
        return item;
    }

    public String getShoppAppId() {
        return mShopAppId;
    }

    public String getStoreId() {
        return mStoreId;
    }

    public void setStoreName(String storeName) {
        this.mStoreName = storeName;
    }

    public void setStorePic(String storePic) {
        this.mStorePic = storePic;
    }

    public String getStoreName() {
        return mStoreName;
    }

    public String getStorePic() {
        return mStorePic;
    }

    /**
     * operateType is sent as given. The success handler reports the server flag and message with
     * isNetWorkError false. The fail handler always reports false together with the error.
     */
    public void liveStoreCommentTop(final String commentId, String operateType) {
        ReqLiveCommentTopDto topDto = new ReqLiveCommentTopDto();
        ReqLiveCommentTopSubDto topSubDto = new ReqLiveCommentTopSubDto();
        topSubDto.setAppId(AppSystem.getInstance().getAppId());
        topSubDto.setCommentId(commentId);
        topSubDto.setShopAppId(mShopAppId);
        topSubDto.setStoreId(mStoreId);
        topSubDto.setOperateType(operateType);
        topDto.setSetCommentTopDTO(topSubDto);
        HttpRequestUtils.postHttpData(topDto, HttpUtils.LiveStoreCommentTop(), new ICallBack<ResulLivePraiseDto>() {
            @Override
            public void success(ResulLivePraiseDto data) {
                mCallback.setCommentTopState(data.isIsSuccess(), data.getMessage(), false);
            }

            @Override
            public void fail(String errorMsg, boolean isNetWorkError) {
                mCallback.setCommentTopState(false, errorMsg, isNetWorkError);
            }
        }, ResulLivePraiseDto.class);
    }

    public boolean isFristSetTags() {
        return mFristSetTag;
    }

    public void setFristSetTags(boolean fristSetTag) {
        this.mFristSetTag = fristSetTag;
    }

    /**
     * Asks the server which of the given comment ids the current user has praised. Success needs
     * both isIsSuccess and a non-null greateComments list; otherwise the server message is
     * reported as a failure. Unlike the praise, reply and pin handlers, every path here checks
     * mCallback for null first.
     */
    public void getCommentPraiseStatus(List<String> commentIds) {

        ReqCommentPraiseStatusSubDto sub = new ReqCommentPraiseStatusSubDto();
        sub.setAppId(AppSystem.getInstance().getAppId());
        sub.setShopAppId(mShopAppId);
        sub.setStoreId(mStoreId);
        sub.setUserId(ContextDTO.getCurrentUserId());
        sub.setCommentIds(commentIds);
        ReqCommentPraiseStatusDto req = new ReqCommentPraiseStatusDto();
        req.setGreateStoreCommentDTO(sub);
        HttpRequestUtils.postHttpData(req, HttpUtils.getGreateStatusStoreCommentUrl(), new ICallBack<ResCommentPraiseStatusDto>() {
            @Override
            public void success(ResCommentPraiseStatusDto obj) {
                // A response that arrives but has no greateComments list is treated as a failure,
                // not as an empty result.
                if(obj.isIsSuccess() && obj.getGreateComments() != null){
                    if(mCallback != null){
                        mCallback.getPraiseStatusSuccessed(obj);
                    }
                }else{
                    if(mCallback != null){
                        mCallback.getPraiseStatusFailed(obj.getMessage(), false);
                    }
                }
            }

            @Override
            public void fail(String errorMsg, boolean isNetWorkError) {
                if(mCallback != null){
                    mCallback.getPraiseStatusFailed(errorMsg, isNetWorkError);
                }
            }
        }, ResCommentPraiseStatusDto.class);
    }
}

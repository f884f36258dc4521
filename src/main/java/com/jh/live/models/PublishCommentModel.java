/*
 * Collects a store review (store id, shop app id, text, per-type star ratings and images) and
 * sends two HTTP POST requests: one loads the review page's initial data and one submits the
 * review. Both requests add the app id and the current user id from global context, wrap their
 * content DTO in an outer request DTO, and report to an IPublishCommentCallback taken from the
 * presenter callback. Callers fill the fields through the setters, addStarDto and addPic before
 * calling submitComment.
 */
package com.jh.live.models;

import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.bases.BaseModel;
import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.personals.callbacks.IPublishCommentCallback;
import com.jh.live.tasks.dtos.requests.ReqStoreCommentContentDto;
import com.jh.live.tasks.dtos.requests.ReqStoreCommentDto;
import com.jh.live.tasks.dtos.requests.ReqSubmitCommentContentDto;
import com.jh.live.tasks.dtos.requests.ReqSubmitCommentDto;
import com.jh.live.tasks.dtos.requests.ReqSubmitCommentStarDto;
import com.jh.live.tasks.dtos.results.ResStoreCommentDto;
import com.jh.live.tasks.dtos.results.ResStoreSubmitCommentDto;
import com.jh.live.utils.HttpUtils;
import com.jh.userinfo.BasicUserInfo;
import com.jh.userinfo.UserInfoController;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 提交评价页面model
 */
public class PublishCommentModel extends BaseModel {
    /**
     * Set only by getPresenterCallback; results are dropped while it is null.
     */
    private IPublishCommentCallback mCallback;
    private String mStoreId;//商家ID
    private String mShopAppId;//AppId
    private String mContentTxt;//文字评价
    /**
     * addStarDto keeps at most one entry per star type.
     */
    private List<ReqSubmitCommentStarDto> mStarModels = new ArrayList<>();
    private List<String> mImages = new ArrayList<>();

    public PublishCommentModel(IBasePresenterCallback presenterCallback) {
        super(presenterCallback);
    }

    @Override
    public void getPresenterCallback() {
        mCallback = (IPublishCommentCallback) mBasePresenterCallback;
    }

    /**
     * 获取评价信息
     */
    public void requestCommentData() {
        ReqStoreCommentContentDto reqContent = new ReqStoreCommentContentDto();
        reqContent.setAppId(AppSystem.getInstance().getAppId());
        reqContent.setUserId(ContextDTO.getCurrentUserId());
        reqContent.setShopAppId(mShopAppId);
        reqContent.setStoreId(mStoreId);

        ReqStoreCommentDto req = new ReqStoreCommentDto();
        req.setInitCommentDTO(reqContent);
        HttpRequestUtils.postHttpData(req, HttpUtils.getStoreInitCommentUrl(), new ICallBack<ResStoreCommentDto>() {
            @Override
            public void success(ResStoreCommentDto obj) {
                // obj is dereferenced without a null check; a response without the success flag
                // passes on the server message.
                if(obj.isIsSuccess()){
                    if(mCallback != null){
                        mCallback.initCommentSuccessed(obj);
                    }
                }else{
                    if(mCallback != null){
                        mCallback.initCommentFailed(obj.getMessage(), false);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if(mCallback != null){
                    // An empty error text is replaced with a default "failed to get comment init
                    // data" message.
                    mCallback.initCommentFailed(TextUtils.isEmpty(errMsg) ? "获取评价初始化数据失败" : errMsg, isNoNetWork);
                }
            }
        }, ResStoreCommentDto.class);
    }

    /**
     * 提交评价内容
     */
    public void submitComment() {
        ReqSubmitCommentContentDto reqContent = new ReqSubmitCommentContentDto();
        reqContent.setAppId(AppSystem.getInstance().getAppId());
        reqContent.setUserId(ContextDTO.getCurrentUserId());
        // The user's name and head icon are taken from the basic user info and sent with the
        // review; userInfo is dereferenced directly.
        BasicUserInfo userInfo = UserInfoController.getDefault().getBasicUserInfo();
        reqContent.setUserName(userInfo.getName());
        reqContent.setUserIcon(userInfo.getHeadIcon());
        reqContent.setShopAppId(mShopAppId);
        reqContent.setStoreId(mStoreId);
        reqContent.setContentTxt(mContentTxt);
        reqContent.setStarModels(mStarModels);
        reqContent.setImages(mImages);

        ReqSubmitCommentDto req = new ReqSubmitCommentDto();
        req.setCommentDTO(reqContent);
        HttpRequestUtils.postHttpData(req, HttpUtils.getStoreSubmitCommentUrl(), new ICallBack<ResStoreSubmitCommentDto>() {
            @Override
            public void success(ResStoreSubmitCommentDto obj) {
                if(obj.isIsSuccess()){
                    if(mCallback != null){
                        mCallback.submitCommentSuccessed(obj);
                    }
                }else{
                    if(mCallback != null){
                        mCallback.submitCommentFailed(obj.getMessage(), false);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if(mCallback != null){
                    // An empty error text is replaced with a default "submit comment failed"
                    // message.
                    mCallback.submitCommentFailed(TextUtils.isEmpty(errMsg) ? "提交评价失败" : errMsg, isNoNetWork);
                }
            }
        }, ResStoreSubmitCommentDto.class);
    }

    /************************************** 获取和设置各种评价参数 ******************************************************/
    public String getmStoreId() {
        return mStoreId;
    }

    public void setmStoreId(String mStoreId) {
        this.mStoreId = mStoreId;
    }

    public String getmShopAppId() {
        return mShopAppId;
    }

    public void setmShopAppId(String mShopAppId) {
        this.mShopAppId = mShopAppId;
    }

    /**
     * 评价星星添加或更改（如果有，则更改；如果没有，则添加）
     */
    public void addStarDto(ReqSubmitCommentStarDto dto){
        // Matches by star type using equals on the new dto's type, so a null type throws
        // NullPointerException. Example: with [A:3, B:4], adding A:5 removes A:3 and appends A:5,
        // giving [B:4, A:5]; an updated type always moves to the end.
        for (int i = 0; i < mStarModels.size(); i++) {
            if(dto.getStarType().equals(mStarModels.get(i).getStarType())) {
                mStarModels.remove(i);
            }
        }
        mStarModels.add(dto);
    }

    /**
     * 添加评价文字内容
     */
    public void setContentTxt(String content){
        this.mContentTxt = content;
    }

    /**
     * 添加图片
     */
    public void addPic(List<String> pics){
        // Replaces the whole image list rather than appending. Because clear runs first, passing
        // null empties the list and then throws NullPointerException from addAll.
        mImages.clear();
        mImages.addAll(pics);
    }

}

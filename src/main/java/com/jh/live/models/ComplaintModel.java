/*
 * Builds and submits a complaint, with text entered by the user. One ReqLiveCommentComplaintSubDto
 * instance is kept across calls: the constructor fills the app id, callers can fill further fields
 * through the getter or replace it with the setter, and submitComplaint adds the content, current
 * user id and user name before posting it. Whitespace-only text is rejected locally, and every
 * outcome is reported to the IComplaintCallback taken in getPresenterCallback.
 */
package com.jh.live.models;

import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.bases.BaseModel;
import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.personals.callbacks.IComplaintCallback;
import com.jh.live.tasks.dtos.requests.ReqLiveCommentComplaintDto;
import com.jh.live.tasks.dtos.requests.ReqLiveCommentComplaintSubDto;
import com.jh.live.tasks.dtos.results.ResulLivePraiseDto;
import com.jh.live.utils.HttpUtils;
import com.jh.userinfo.BasicUserInfo;
import com.jh.userinfo.UserInfoController;

/**
 * 投诉界面Model
 */
public class ComplaintModel extends BaseModel{
    //回调
    private IComplaintCallback mCallback;
    //投诉dto
    private ReqLiveCommentComplaintSubDto mReqSubDto = new ReqLiveCommentComplaintSubDto();

    public ComplaintModel(IBasePresenterCallback pCallback) {
        super(pCallback);

        // The app id is set only here, so a sub-DTO given to setmReqSubDto must carry its own.
        mReqSubDto.setAppId(AppSystem.getInstance().getAppId());
    }

    @Override
    public void getPresenterCallback() {
        mCallback = (IComplaintCallback) mBasePresenterCallback;
    }

    /**
     * The same instance is returned, so fields a caller sets on it are sent with the next
     * submission.
     */
    public ReqLiveCommentComplaintSubDto getmReqSubDto() {
        return mReqSubDto;
    }

    public void setmReqSubDto(ReqLiveCommentComplaintSubDto mReqSubDto) {
        this.mReqSubDto = mReqSubDto;
    }

    /**
     * 提交投诉
     * @param content
     */
    public void submitComplaint(String content){
        // Text made only of whitespace fails with "请输入投诉内容！" (please enter complaint content) and
        // no request is sent; the text that is accepted is stored untrimmed.
        if(TextUtils.isEmpty(content.trim())){
            if(mCallback!=null){
                mCallback.submitComplaintFailed("请输入投诉内容！",false);
            }
            return;
        }
        mReqSubDto.setContent(content);

        // 获取用户信息
        BasicUserInfo userInfo = UserInfoController.getDefault().getBasicUserInfo();

        ReqLiveCommentComplaintDto req = new ReqLiveCommentComplaintDto();

        // User id and name are filled at each submission, so they follow the user logged in at
        // that moment.
        mReqSubDto.setUserId(ContextDTO.getCurrentUserId());
        mReqSubDto.setUserName(userInfo.getName());
        req.setSetComplaintDTO(mReqSubDto);

        HttpRequestUtils.postHttpData(req, HttpUtils.LiveStoreCommentComplaint(), new ICallBack<ResulLivePraiseDto>() {
            @Override
            public void success(ResulLivePraiseDto obj) {
                if(mCallback!=null){
                    // mCallback is checked once, and server acceptance or rejection decides which
                    // notification goes out.
                    if(obj.isIsSuccess()){
                        mCallback.submitComplaintSuccessed();
                    }else{
                        mCallback.submitComplaintFailed(obj.getMessage(),true);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if(mCallback!=null){
                    // An empty transport message is replaced with "投诉失败" (complaint failed).
                    mCallback.submitComplaintFailed(TextUtils.isEmpty(errMsg) ? "投诉失败" : errMsg,isNoNetWork);
                }
            }
        }, ResulLivePraiseDto.class);
    }
}

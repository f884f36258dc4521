/*
 * Tracks completion flags for five store onboarding steps, plus the store state, audit failure
 * text, protocol URL and claim flag, and fetches the store's recruitment detail. getTipMessage
 * reads the flags to produce a prompt for the first unfinished step. getBusinessApplyDetail posts
 * a JSON body with the store id and current user id and forwards the result or error to an
 * IRecruitmentCallback taken from the presenter callback.
 */
package com.jh.live.models;

import com.google.gson.JsonObject;
import com.jh.common.bean.ContextDTO;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.bases.BaseModel;
import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.personals.callbacks.IRecruitmentCallback;
import com.jh.live.tasks.dtos.results.ResBusinessReplyDetail;
import com.jh.live.utils.HttpUtils;

/**
 * @Description: 招募活动入口
 */
public class RecruitmentModel extends BaseModel {

    private IRecruitmentCallback mCallback;
    private String mStoreId;
    /**
     * Only stored and returned; nothing in this class reads it.
     */
    private int mStoreState;
    private String mAuditFailMes;// 审核失败的提示语
    private String mProtocolUrl;
    private boolean mIsClaim;// 是否是认领跳入

    /**
     * These flags default to 0, so before any setter runs getTipMessage always returns the license
     * prompt. Any nonzero value counts as complete.
     */
    private int businessLicenseInfoStatus;// 经营许可证信息状态(0 未完成  1  已完成)
    private int baseInfoStatus;           // 门店基本信息状态(0 未完成  1  已完成)
    private int extInfoStatus;            // 门店分类信息状态(0 未完成  1  已完成)
    private int securityInfoStatus;       // 安全信息状态(0 未完成  1  已完成)
    private int liveInfoStatus;           // 直播信息状态(0 未完成  1  已完成)
    private int auditInfoStatus;          // 审核信息状态

    /**
     * Pairs the states 0 and 1 with display labels.
     */
    public enum InfoState{
        UNFINISHED(0, "未完成"),
        COMPLETE(1, "已完成");

        InfoState(int state, String value) {
            this.value = value;
            this.state = state;
        }
        private String value;
        private int state;

        public int getState() {
            return state;
        }
        public void setState(int state) {
            this.state = state;
        }
        public String getValue() {
            return value;
        }
        public void setValue(String value) {
            this.value = value;
        }

        /**
         * An int overload beside the enum's built-in valueOf(String). For example, valueOf(1)
         * returns COMPLETE's label and valueOf(2) returns "".
         */
        public static String valueOf(int state){
            String value;
            switch (state){
                case 0:
                    value = UNFINISHED.value;
                    break;
                case 1:
                    value = COMPLETE.value;
                    break;
                default:
                    value = "";
            }
            return value;
        }
    }

    /**
     * 获取提示信息
     */
    public String getTipMessage(int index) {
        // Only the first unfinished step, in the order license, base, category, security, live, is
        // checked. An unfinished license always yields its prompt. A later step's prompt appears
        // only when index is past that step's position. Example: license 1, base 0: index 2 gives
        // "" and index 3 gives the store-info prompt. With index 2, later unfinished steps are
        // never examined.
        String message = "";
        if(businessLicenseInfoStatus == 0){//经营许可证信息
            message = "请先维护经营许可证信息";
        }else if(baseInfoStatus == 0){//门店基本信息
            if(index > 2)
                message = "请先填写门店信息";
        }else if(extInfoStatus == 0){//门店分类信息
            if(index > 3)
                message = "请先维护门店归类";
        }else if(securityInfoStatus == 0){//安全信息
            if(index > 4)
                message = "请先维护安全信息";
        }else if(liveInfoStatus == 0){//直播信息
            if(index > 5)
                message = "请先添加直播";
        }

        return message;
    }

    /**
     * 审核信息状态
     * @param auditInfoStatus
     */
    public void setAuditInfoStatus(int auditInfoStatus) {
        this.auditInfoStatus = auditInfoStatus;
    }

    /**
     * 经营许可证信息状态(0 未完成  1  已完成)
     * @param blInfoStatus
     */
    public void setBusinessLicenseInfoStatus(int blInfoStatus){
        this.businessLicenseInfoStatus = blInfoStatus;
    }

    /**
     * 门店基本信息状态(0 未完成  1  已完成)
     * @param baseInfoStatus
     */
    public void setBaseInfoStatus(int baseInfoStatus){
        this.baseInfoStatus = baseInfoStatus;
    }

    /**
     * 门店分类信息状态(0 未完成  1  已完成)
     * @param extInfoStatus
     */
    public void setExtInfoStatus(int extInfoStatus){
        this.extInfoStatus = extInfoStatus;
    }

    /**
     * 直播信息状态(0 未完成  1  已完成)
     * @param liveInfoStatus
     */
    public void setLiveInfoStatus(int liveInfoStatus){
        this.liveInfoStatus = liveInfoStatus;
    }

    /**
     * 安全信息状态(0 未完成  1  已完成)
     * @param securityInfoStatus
     */
    public void setSecurityInfoStatus(int securityInfoStatus){
        this.securityInfoStatus = securityInfoStatus;
    }




    public RecruitmentModel(IBasePresenterCallback presenterCallback) {
        super(presenterCallback);
    }

    @Override
    public void getPresenterCallback() {
        mCallback = (IRecruitmentCallback) mBasePresenterCallback;
    }

    /**
     * 获取商家招募门店详情
     */
    public void getBusinessApplyDetail(){

        // The body is a Gson JsonObject sent as a string, not a DTO.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("storeId", mStoreId);
        jsonObject.addProperty("userId", ContextDTO.getCurrentUserId());

        HttpRequestUtils.postHttpData(jsonObject.toString(), HttpUtils.BusinessDetailUrl(), new ICallBack<ResBusinessReplyDetail>() {
            @Override
            public void success(ResBusinessReplyDetail obj) {
                // The response is forwarded without checking any success flag.
                if(mCallback != null){
                    mCallback.successed(obj);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if(mCallback != null){
                    mCallback.failed(errMsg, isNoNetWork);
                }
            }
        }, ResBusinessReplyDetail.class);
    }

    /************************************************** 属性获取、设置 **********************************************************************/
    /**
     * 设置门店Id
     * @param storeId
     */
    public void setStoreId(String storeId){
        // Must be set before getBusinessApplyDetail, which reads mStoreId at call time.
        this.mStoreId = storeId;
    }

    /**
     * 获取门店Id
     */
    public String getStoreId(){
        return this.mStoreId;
    }

    /**
     * 设置门店状态
     * @param storeState
     */
    public void setStoreState(int storeState){
        this.mStoreState = storeState;
    }

    /**
     * 获取门店状态
     */
    public int getStoreState(){
        return this.mStoreState;
    }

    /**
     * 设置审核失败提示信息
     * @param auditFailMes
     */
    public void setAuditMsg(String auditFailMes){
        this.mAuditFailMes = auditFailMes;
    }

    /**
     * 获取审核失败提示信息
     */
    public String getAuditFailMes(){
        return this.mAuditFailMes;
    }

    /**
     * 设置协议Url
     * @param url
     */
    public void setProtocolUrl(String url){
        this.mProtocolUrl = url;
    }

    /**
     * 获取协议Url
     */
    public String getProtocolUrl(){
        return this.mProtocolUrl;
    }

    /**
     * 返回是否是认领跳入
     */
    public boolean ismIsClaim() {
        return mIsClaim;
    }

    /**
     * 设置是否是认领跳入
     */
    public void setmIsClaim(boolean mIsClaim) {
        this.mIsClaim = mIsClaim;
    }
}

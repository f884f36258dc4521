/*
 * Holds the store id, store status and license form for the food business license step, and talks
 * to the server in two calls. requestLicense posts the store id, status, claim flag and current
 * user id, then hands the reply to the presenter callback. submitLicense first checks the form
 * locally, then posts a trimmed copy of it. Every outcome, local or remote, reaches the presenter
 * through the success or failed method of that call, and each use of mCallback is guarded for
 * null. A successful submit stores the store id the server returns, so later calls use it.
 */
package com.jh.live.storeenter.model;

import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.bases.BaseModel;
import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.storeenter.dto.req.ReqBusinessLicenseDto;
import com.jh.live.storeenter.dto.req.ReqSubmitBusinessLicenseDto;
import com.jh.live.storeenter.dto.req.ReqSubmitBusinessLicenseInfoDto;
import com.jh.live.storeenter.dto.resp.ResBusinessLicenseDto;
import com.jh.live.storeenter.dto.resp.ResBusinessLicenseInfoDto;
import com.jh.live.storeenter.presenter.callback.ISubmitBusinessLicenseCallback;
import com.jh.live.utils.HttpUtils;

public class SubmitBusinessLicenseModel extends BaseModel{

    private String mStoreId;
    /**
     * Both requests send this value as is; it stays 0 until setmStoreStatus is called.
     */
    private int    mStoreStatus = 0;
    private ISubmitBusinessLicenseCallback mCallback;
    private ReqSubmitBusinessLicenseInfoDto mInfo = new ReqSubmitBusinessLicenseInfoDto();

    public SubmitBusinessLicenseModel(IBasePresenterCallback pCallback) {
        super(pCallback);
    }

    @Override
    public void getPresenterCallback() {
        // The presenter behind this model must implement ISubmitBusinessLicenseCallback, or this
        // cast throws ClassCastException.
        mCallback = (ISubmitBusinessLicenseCallback) mBasePresenterCallback;
    }

    public String getmStoreId() {
        return mStoreId;
    }

    public void setmStoreId(String mStoreId) {
        this.mStoreId = mStoreId;
    }

    public int getmStoreStatus() {
        return mStoreStatus;
    }

    public void setmStoreStatus(int mStoreStatus) {
        this.mStoreStatus = mStoreStatus;
    }

    /**
     * Returns the live form object rather than a copy, so callers fill it in place before
     * submitLicense reads and validates it.
     */
    public ReqSubmitBusinessLicenseInfoDto getmInfo() {
        return mInfo;
    }

    public void requestLicense() {

        ReqBusinessLicenseDto req = new ReqBusinessLicenseDto();

        req.setStoreId(mStoreId);
        req.setStoreStatus(mStoreStatus);
        // The claim flag comes from the form, so set it through getmInfo() before requesting.
        req.setIsClaim(mInfo.getIsClaim());

        req.setUserId(ContextDTO.getCurrentUserId());

        HttpRequestUtils.postHttpData(req, HttpUtils.getBusinessLicense(), new ICallBack<ResBusinessLicenseInfoDto>() {
            @Override
            public void success(ResBusinessLicenseInfoDto obj) {
                // A reply that arrives but reports failure goes to requestLicenseFailed with the
                // server message and isNoNetWork false. A transport failure keeps the flag it was
                // given, and gets a default message when errMsg is empty.
                if(obj.isIsSuccess()){

                    if (mCallback != null){
                        mCallback.requestLicenseSuccessed(obj);
                    }

                }else{
                    if (mCallback != null){
                        mCallback.requestLicenseFailed(obj.getMessage(), false);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (mCallback != null){
                    mCallback.requestLicenseFailed(TextUtils.isEmpty(errMsg) ? "获取食品经营许可证失败" : errMsg, isNoNetWork);
                }
            }
        }, ResBusinessLicenseInfoDto.class);

    }

    public void submitLicense() {
        // With licenseReplying "0", the image URL, license code and validity date are required and
        // are checked in that order. The first one missing reports its prompt and returns before
        // any request.
        if (mInfo.getLicenseReplying().equals("0")) {
            if (TextUtils.isEmpty(mInfo.getLicenseUrl())){
                if (mCallback != null){
                    mCallback.submitLicenseFailed("请上传许可证图片", false);
                }
                return;
            }
            if (TextUtils.isEmpty(mInfo.getLicenseCode())){
                if (mCallback != null){
                    mCallback.submitLicenseFailed("请输入许可证编号", false);
                }
                return;
            }
            if (TextUtils.isEmpty(mInfo.getLicenseDate())){
                if (mCallback != null){
                    mCallback.submitLicenseFailed("请选择许可证有效期", false);
                }
                return;
            }
        }
        // The company name is required whatever licenseReplying holds.
        if (TextUtils.isEmpty(mInfo.getCompanyName())){
            if (mCallback != null){
                mCallback.submitLicenseFailed("请输入许可证上的单位名称", false);
            }
            return;
        }
        ReqSubmitBusinessLicenseDto req = new ReqSubmitBusinessLicenseDto();

        req.setAppId(AppSystem.getInstance().getAppId());
        req.setUserId(ContextDTO.getCurrentUserId());
        req.setStoreStatus(mStoreStatus);

        // The store id is copied into the form first so that the request copy below picks up the
        // current id.
        mInfo.setStoreId(mStoreId);
        // A fresh DTO is sent instead of mInfo. When licenseReplying is not "0", the code, URL and
        // expiry go out as empty strings while the form keeps what the user typed. The form's date
        // is sent as LicenseExpire.
        ReqSubmitBusinessLicenseInfoDto temp = new ReqSubmitBusinessLicenseInfoDto();
        temp.setCompanyName(mInfo.getCompanyName());
        temp.setIsClaim(mInfo.getIsClaim());
        if (mInfo.getLicenseReplying().equals("0")) {
            temp.setLicenseCode(mInfo.getLicenseCode());
            temp.setLicenseUrl(mInfo.getLicenseUrl());
            temp.setLicenseExpire(mInfo.getLicenseDate());
        } else {
            temp.setLicenseCode("");
            temp.setLicenseUrl("");
            temp.setLicenseExpire("");
        }
        temp.setLicenseReplying(mInfo.getLicenseReplying());
        temp.setStoreId(mInfo.getStoreId());

        req.setInfo(temp);

        HttpRequestUtils.postHttpData(req, HttpUtils.submitBusinessLicense(), new ICallBack<ResBusinessLicenseDto>() {
            @Override
            public void success(ResBusinessLicenseDto obj) {
                if(obj.isIsSuccess()){

                    // The server's store id replaces the local one in both places, so a store
                    // created by this submit is addressed by that id afterwards.
                    mStoreId = obj.getStoreId();
                    mInfo.setStoreId(obj.getStoreId());

                    if (mCallback != null){
                        mCallback.submitLicenseSuccessed(obj);
                    }

                }else{
                    if (mCallback != null){
                        mCallback.submitLicenseFailed(obj.getMessage(), false);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (mCallback != null){
                    mCallback.submitLicenseFailed(TextUtils.isEmpty(errMsg) ? "提交食品经营许可证失败" : errMsg, isNoNetWork);
                }
            }
        }, ResBusinessLicenseDto.class);

    }

}

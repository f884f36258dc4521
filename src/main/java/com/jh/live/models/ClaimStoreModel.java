/*
 * Requests a store's claim information and submits a claim for that store, reporting both results
 * through IClaimStoreCallback. Both requests send mStoreId and the current user id;
 * requestClaimInfo uses the shop app id set by setmShopAppId, while requestClaimStatus uses this
 * app's own id. Only a successful claim info response is cached in mData for getmData, and every
 * callback call is skipped while mCallback is null.
 */
package com.jh.live.models;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.bases.BaseModel;
import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.personals.callbacks.IClaimStoreCallback;
import com.jh.live.storeenter.dto.resp.ResBusinessLicenseDto;
import com.jh.live.tasks.dtos.requests.ReqClaimInfoDto;
import com.jh.live.tasks.dtos.results.ResClaimInfoDto;
import com.jh.live.utils.HttpUtils;

public class ClaimStoreModel extends BaseModel{

    private IClaimStoreCallback mCallback;
    private String mStoreId;
    private String mShopAppId;
    /**
     * Null until requestClaimInfo gets a response whose success flag is true; failed responses
     * leave the previous value.
     */
    private ResClaimInfoDto mData;

    public ClaimStoreModel(IBasePresenterCallback pCallback) {
        super(pCallback);
    }

    @Override
    public void getPresenterCallback() {
        // The presenter callback must implement IClaimStoreCallback, or this cast throws
        // ClassCastException.
        this.mCallback = (IClaimStoreCallback) mBasePresenterCallback;
    }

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

    public ResClaimInfoDto getmData() {
        return mData;
    }

    public void requestClaimInfo(){
        ReqClaimInfoDto reqClaimInfoDto = new ReqClaimInfoDto();
        // Uses the shop's app id from setmShopAppId rather than the running app's id.
        reqClaimInfoDto.setAppId(mShopAppId);
        reqClaimInfoDto.setStoreId(mStoreId);
        reqClaimInfoDto.setUserId(ContextDTO.getCurrentUserId());
        HttpRequestUtils.postHttpData(reqClaimInfoDto, HttpUtils.getKetchenList(), new ICallBack<ResClaimInfoDto>() {
            @Override
            public void success(ResClaimInfoDto obj) {
                if(obj.isIsSuccess()){
                    // Cached before the callback fires, so getmData already returns it inside
                    // requestClaimInfoSuccessed.
                    mData = obj;
                    if(mCallback != null){
                        mCallback.requestClaimInfoSuccessed(obj);
                    }
                }else{
                    if(mCallback != null){
                        // A server-reported failure passes false as the network flag, keeping it
                        // apart from a no-network result.
                        mCallback.requestClaimInfoFailed(obj.getMessage(), false);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if(mCallback != null){
                    // The error message is forwarded unchanged, with no default text when it is
                    // null or empty.
                    mCallback.requestClaimInfoFailed(errMsg, isNoNetWork);
                }
            }
        }, ResClaimInfoDto.class);

    }

    public void requestClaimStatus(){
        ReqClaimInfoDto reqClaimInfoDto = new ReqClaimInfoDto();
        reqClaimInfoDto.setAppId(AppSystem.getInstance().getAppId());
        reqClaimInfoDto.setStoreId(mStoreId);
        reqClaimInfoDto.setUserId(ContextDTO.getCurrentUserId());
        // The URL is the "IuStoreAddress" base from AddressConfig plus the claim service path.
        HttpRequestUtils.postHttpData(reqClaimInfoDto, AddressConfig.getInstance().getAddress("IuStoreAddress")+"Pelmedor.AMP.Store.SV.StoreQueryTwoSV.svc/submitClaimTwo",  new ICallBack<ResBusinessLicenseDto>() {

            @Override
            public void success(ResBusinessLicenseDto obj) {
                // The response goes to the callback without checking its success flag, so the
                // presenter must check it.
                if(mCallback != null){
                    mCallback.requestClaimStatusSuccessed(obj);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if(mCallback != null){
                    mCallback.requestClaimStatusFailed(errMsg, isNoNetWork);
                }
            }
        }, ResBusinessLicenseDto.class);
    }

}

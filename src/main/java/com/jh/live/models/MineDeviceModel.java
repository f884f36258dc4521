/*
 * Stores the device, store and user parameters that callers set, and sends them as HTTP POST
 * requests through HttpRequestUtils. Each request reads the fields when it is sent, so the
 * parameters must be set before calling a request method. Results go to one of three listeners:
 * mCallback, which comes from the presenter callback, gets the device list. filecallback gets
 * cache-file, device-ability, cloud-storage and cache-record results. imageCallback gets the store
 * image submission result. Every handler checks its listener for null, so a result that arrives
 * before a listener is registered is silently dropped.
 */
package com.jh.live.models;

import com.jh.common.app.application.AddressConfig;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.bases.BaseModel;
import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.personals.callbacks.IGetCacheEquFileCallback;
import com.jh.live.personals.callbacks.IMineDeviceCallback;
import com.jh.live.personals.callbacks.IStoreImageCallback;
import com.jh.live.tasks.dtos.ReqCameraDatas;
import com.jh.live.tasks.dtos.ResultGetCameraDatas;
import com.jh.live.tasks.dtos.requests.ReqCacheFileDto;
import com.jh.live.tasks.dtos.requests.ReqEquCacheRecordsDto;
import com.jh.live.tasks.dtos.requests.ReqGetCloudStorageDto;
import com.jh.live.tasks.dtos.requests.ReqGetDeviceAbilityDto;
import com.jh.live.tasks.dtos.requests.ReqSubmitStoreUrl;
import com.jh.live.tasks.dtos.results.ResCacheQquFileDto;
import com.jh.live.tasks.dtos.results.ResEquCacheRecordsDto;
import com.jh.live.tasks.dtos.results.ResGetCloudStorageDto;
import com.jh.live.tasks.dtos.results.ResGetDeviceAbilityDto;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResNewStoreInfoDto;
import com.jh.live.utils.HttpUtils;

public class MineDeviceModel extends BaseModel {
    /**
     * Assigned only in getPresenterCallback; until then getDeviceData results are discarded.
     */
    private IMineDeviceCallback mCallback;
    /**
     * Shared by four requests; the ability and cloud-storage requests report their failures
     * through getCacheFileFailed rather than a method of their own.
     */
    private IGetCacheEquFileCallback filecallback;
    private int playType;
    private String mac;
    private String no;
    private String deviceAbilityHash;
    private String day;
    private String startTime;
    private String endTime;
    private String storeId;
    private String UserId;
    private String account;
    private String sn;
    private String imageUrl;
    private IStoreImageCallback imageCallback;
    /**
     * Despite the get prefix this registers the listener, replacing any earlier one.
     */
    public void getCacheCallback(IGetCacheEquFileCallback callback){
        this.filecallback=callback;
    }

    public void getStoreUrlCallback(IStoreImageCallback imageCallback){
        this.imageCallback=imageCallback;
    }
    public int getPlayType(){
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    /**
     * Assigns mac, which getCacheFile, getCloudStorageService and getEquCacheRecords send.
     */
    public void getMac(String mac){
        this.mac=mac;
    }

    public void setNo(String no){
       this.no=no;
    }

    public void setDeviceAbilityHash(String deviceAbilityHash){
        this.deviceAbilityHash=deviceAbilityHash;
    }

    /**
     * Assigns day, which only getCacheFile sends.
     */
    public void getDay(String day){
        this.day=day;
    }

    /**
     * startTime and endTime are read only by getEquCacheRecords.
     */
    public void getStartTime(String startTime){
        this.startTime=startTime;
    }

    public void getEndTime(String endTime){
        this.endTime=endTime;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public MineDeviceModel(IBasePresenterCallback presenterCallback) {
        super(presenterCallback);
    }

    @Override
    public void getPresenterCallback() {
        // Throws ClassCastException if the presenter callback does not implement
        // IMineDeviceCallback.
        mCallback = (IMineDeviceCallback) mBasePresenterCallback;
    }

    /**
     * 获取设备列表
     */
    public void getDeviceData(){
        // UserId and account are sent as they stand, null if their setters were never called.
        ReqCameraDatas req = new ReqCameraDatas();
        req.setUserId(UserId);
        req.setAccount(account);
        HttpRequestUtils.postHttpData(req, HttpUtils.getCamerasData(), new ICallBack<ResultGetCameraDatas>() {
            @Override
            public void success(ResultGetCameraDatas obj) {
                // A server-side failure is reported with isNoNetWork false, so the listener can
                // tell it apart from a transport failure; obj is dereferenced without a null
                // check.
                if(obj.isIsSuccess()){
                    if(mCallback != null){
                        mCallback.requestDeviceDataSuccess(obj);
                    }
                }else{
                    if(mCallback != null){
                        mCallback.requestDeviceDataFail(obj.getMessage(), false);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if(mCallback != null){
                    mCallback.requestDeviceDataFail(errMsg, isNoNetWork);
                }
            }
        }, ResultGetCameraDatas.class);
    }

    /**
     * Sends playType, mac, no, day and storeId, all taken from the fields at call time.
     */
    public void getCacheFile(){
        ReqCacheFileDto req=new ReqCacheFileDto();
        req.setPlayType(playType);
        req.setMac(mac);
        req.setNo(no);
        req.setDay(day);
        req.setStoreId(storeId);
        HttpRequestUtils.postHttpData(req, HttpUtils.getCacheEquFiles(), new ICallBack<ResCacheQquFileDto>() {
            @Override
            public void success(ResCacheQquFileDto obj) {
                if(obj.getIsSuccess()){
                    if(filecallback != null){
                        filecallback.getCacheFileSuccessed(obj);
                    }

                }else {
                    if(filecallback != null){
                        filecallback.getCacheFileFailed(obj.getMessage(),false);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if(filecallback != null){
                    filecallback.getCacheFileFailed(errMsg,isNoNetWork);
                }
            }
        }, ResCacheQquFileDto.class);
    }

    /**
     * Sends only deviceAbilityHash.
     */
    public void getDeviceAbility(){
        ReqGetDeviceAbilityDto req=new ReqGetDeviceAbilityDto();
        req.setDeviceAbilityHash(deviceAbilityHash);
        HttpRequestUtils.postHttpData(req, HttpUtils.getDeviceAbility(), new ICallBack<ResGetDeviceAbilityDto>() {
            @Override
            public void success(ResGetDeviceAbilityDto obj) {
                // A non-null response counts as success without reading any success flag, and a
                // null response produces no callback at all.
                if(obj!=null){
                    if(filecallback != null){
                        filecallback.getDeviceAbilitySuccessed(obj);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // Reports through the cache-file failure method and passes false in place of the
                // received isNoNetWork.
                if(filecallback != null){
                    filecallback.getCacheFileFailed(errMsg,false);
                }
            }
        }, ResGetDeviceAbilityDto.class);
    }

    public void getCloudStorageService(){
        // Sends mac, no and storeId.
        ReqGetCloudStorageDto req=new ReqGetCloudStorageDto();
        req.setMac(mac);
        req.setNo(no);
        req.setStoreId(storeId);
        HttpRequestUtils.postHttpData(req, HttpUtils.getCloudStorageService(), new ICallBack<ResGetCloudStorageDto>() {
            @Override
            public void success(ResGetCloudStorageDto obj) {
                if(obj != null){
                    if(filecallback != null){
                        filecallback.getCloudStorageSuccessed(obj);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // Same routing as the ability request: getCacheFileFailed with isNoNetWork
                // replaced by false.
                if(filecallback != null){
                    filecallback.getCacheFileFailed(errMsg,false);
                }
            }
        }, ResGetCloudStorageDto.class);
    }

    public void getEquCacheRecords(){
        // Sends mac, no, the startTime–endTime range, storeId and playType. Failures go to
        // getCacheRecordsFailed and keep the real isNoNetWork.
        ReqEquCacheRecordsDto req=new ReqEquCacheRecordsDto();
        req.setMac(mac);
        req.setNo(no);
        req.setStartTime(startTime);
        req.setEndTime(endTime);
        req.setStoreId(storeId);
        req.setPlayType(playType);
        HttpRequestUtils.postHttpData(req, HttpUtils.getEquCacheRecords(), new ICallBack<ResEquCacheRecordsDto>() {
            @Override
            public void success(ResEquCacheRecordsDto obj) {
                if(obj!=null){
                    if(filecallback != null){
                        filecallback.getCacheRecordsSuccessed(obj);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if(filecallback != null){
                    filecallback.getCacheRecordsFailed(errMsg,isNoNetWork);
                }
            }
        }, ResEquCacheRecordsDto.class);
    }

    /**
     * Assigns sn, which submitStoreImageUrl sends as the request code.
     */
    public void getSn(String sn){
        this.sn=sn;
    }

    public void getImageUrl(String imgUrl){
        this.imageUrl=imgUrl;
    }

    /**
     * Maps sn to code, imageUrl to imageUrl and no to shareId. The endpoint is the address
     * configured under "IuStoreAddress" followed by a fixed service path, not a URL from
     * HttpUtils.
     */
    public void submitStoreImageUrl(){
        ReqSubmitStoreUrl req=new ReqSubmitStoreUrl();
        req.setCode(sn);
        req.setImageUrl(imageUrl);
        req.setShareId(no);
        HttpRequestUtils.postHttpData(req, AddressConfig.getInstance().
                getAddress
                        ("IuStoreAddress") + "Pelmedor.AMP.Store.SV.BusinessLayOutDiodeSV.svc/updateEquipmentAttInfo", new ICallBack<ResNewStoreInfoDto>() {
            @Override
            public void success(ResNewStoreInfoDto obj) {
                // Nothing is reported without an imageCallback. A null response becomes a failure
                // with a fixed "upload failed" message, and a response without the success flag
                // passes on its own message.
                if(imageCallback!=null){
                    if(obj!=null){
                        if(obj.isIsSuccess()){
                            imageCallback.submitStoreUrlSuccessed(obj);
                        }else {
                            imageCallback.submitStoreUrlFailed(obj.getMessage(),false);
                        }
                    }else {
                        imageCallback.submitStoreUrlFailed("上传失败",false);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if(imageCallback!=null){
                    imageCallback.submitStoreUrlFailed(errMsg,isNoNetWork);
                }
            }
        },ResNewStoreInfoDto.class);
    }
}

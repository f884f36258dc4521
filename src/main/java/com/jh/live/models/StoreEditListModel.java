/*
 * Wraps several store-related POST calls for a presenter. Each call builds a request DTO from
 * fields set earlier or from global app and user context, then routes the parsed response to one
 * of three listeners. The presenter callback given to the constructor is cast in
 * getPresenterCallback and serves the store-relation, purchase-record and stationed-company calls.
 * The QR-code call reports to the listener stored by getCallBack, and both store-list calls report
 * to the one stored by getCkoStoreCallback. Requests read fields when they are built, so the
 * matching setters must run first. Every branch checks its listener for null, so a call made
 * before registration still goes out but reports nothing.
 */
package com.jh.live.models;

import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.bases.BaseModel;
import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.fragments.callbacks.ICallStoreQRcode;
import com.jh.live.fragments.callbacks.ICkoStoreListCallback;
import com.jh.live.fragments.callbacks.IGetBusStoreRelatListCallback;
import com.jh.live.tasks.dtos.requests.GetCompanyStationedListReq;
import com.jh.einfo.settledIn.net.req.ReqAddPurchasDto;
import com.jh.einfo.settledIn.net.req.ReqSearchStoreDto;
import com.jh.live.tasks.dtos.requests.ReqStoreListDto;
import com.jh.live.tasks.dtos.requests.ReqStoreQRcode;
import com.jh.live.tasks.dtos.results.GetCompanyStationedListDto;
import com.jh.live.tasks.dtos.results.ResBusStoreRelatDto;
import com.jh.einfo.settledIn.net.resp.ResCkoStoreListsDto;
import com.jh.live.tasks.dtos.results.ResulLivePraiseDto;
import com.jh.einfo.settledIn.entity.StoreQRCodeDto;
import com.jh.live.utils.HttpUtils;

public class StoreEditListModel extends BaseModel {
    /**
     * Endpoint for getStoreQrcode only. Every other call takes a fixed address from HttpUtils, so
     * setReq_url must run before the QR-code request.
     */
    private String req_url;
    /**
     * Read by both getStoreQrcode and addRecordInfo when their requests are built.
     */
    private String storeId;
    /**
     * Sent only by getSearchStoreList, as whatever value setStoreName last stored.
     */
    private String storeName;
    /**
     * Filled from AppSystem by getCkoStoreList and getBusStoreRelatList when it is empty. Once
     * filled, later calls reuse it instead of reading AppSystem again. getSearchStoreList,
     * addRecordInfo and getCompanyStationedList ignore it.
     */
    private String mAppId;
    private IGetBusStoreRelatListCallback storeRelatCallback;
    private ICkoStoreListCallback ckoCallback;
    /**
     * Stores the listener that getStoreQrcode reports to, replacing any earlier one.
     */
    public void getCallBack(ICallStoreQRcode callback) {
        this.callback = callback;
    }

    private ICallStoreQRcode callback;

    public String getReq_url() {
        return req_url;
    }

    public void setReq_url(String req_url) {
        this.req_url = req_url;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName){
        this.storeName = storeName;
    }




    public StoreEditListModel(IBasePresenterCallback pCallback)
    {
        super(pCallback);
    }

    @Override
    public void getPresenterCallback() {
        // The cast is unchecked, so a presenter callback of another type throws ClassCastException
        // here.
        storeRelatCallback=(IGetBusStoreRelatListCallback) mBasePresenterCallback;
    }
    public void setAppId(String appId){
        this.mAppId = appId;
    }
    /**
     * getCkoStoreList and getSearchStoreList both report through the same two methods of this
     * listener, so it cannot tell which request answered.
     */
    public void getCkoStoreCallback(ICkoStoreListCallback callback){
        this.ckoCallback=callback;
    }

    public String getAppId(){
        return this.mAppId ;
    }

    /**
     * Posts the store id to req_url and reports to the QR-code listener.
     */
    public void getStoreQrcode(){
        ReqStoreQRcode reqStoreQRcode = new ReqStoreQRcode();
        if (TextUtils.isEmpty(storeId)) {
            reqStoreQRcode.setStoreId(null);
        }
        reqStoreQRcode.setStoreId(storeId);
        HttpRequestUtils.postHttpData(reqStoreQRcode, req_url, new ICallBack<StoreQRCodeDto>() {
            @Override
            public void success(StoreQRCodeDto obj) {
                // Success is a case-sensitive string match against "true". A flag such as "True"
                // or "1" takes the failure branch.
                if (obj.getIsSuccess().equals("true")) {
                    if (callback!=null){
                        callback.successful(obj);
                    }
                }else {
                    // The server answered, so isNoNetWork is false and the server's own message is
                    // passed on.
                    if(callback!=null){
                        callback.faileds(obj.getMessage(),false);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // Transport failures forward the library's message and network flag unchanged.
                if(callback!=null){
                    callback.faileds(errMsg,isNoNetWork);
                }
            }
        },StoreQRCodeDto.class);
    }
    /**
     * Unlike getBusStoreRelatList, this request carries no type. Results go to ckoCallback.
     */
    public void getCkoStoreList(){
        final ReqStoreListDto reqStoreListDto = new ReqStoreListDto();
        if (TextUtils.isEmpty(mAppId)){
            // Example: if mAppId is null or "", AppSystem's app id is stored in the field and sent
            // with this request and later ones.
            mAppId = AppSystem.getInstance().getAppId();
        }
        reqStoreListDto.setAppId(mAppId);

        reqStoreListDto.setUserId(ContextDTO.getCurrentUserId());
        reqStoreListDto.setUserName(ContextDTO.getUserName());
        HttpRequestUtils.postHttpData(reqStoreListDto, HttpUtils.getCkoStoreRelatLists(), new ICallBack<ResCkoStoreListsDto>() {
            @Override
            public void success(ResCkoStoreListsDto obj) {
               // A null body reaches neither ckosuccessed nor ckoFailed, so the listener hears
               // nothing.
               if (obj!=null){
                   if (obj.isIsSuccess()){
                       if(ckoCallback!=null){
                           ckoCallback.ckosuccessed(obj);
                       }
                   }else{
                       if (ckoCallback!=null){
                           ckoCallback.ckoFailed(obj.getMessage(),false);
                       }
                   }
               }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (ckoCallback!=null){
                    ckoCallback.ckoFailed(errMsg,isNoNetWork);
                }
            }
        }, ResCkoStoreListsDto.class);
    }
    /**
     * Searches by storeName and reports to ckoCallback. The app id always comes from AppSystem,
     * even when setAppId stored another value.
     */
    public void getSearchStoreList(){
        final ReqSearchStoreDto reqSearchStoreDto = new ReqSearchStoreDto();
        reqSearchStoreDto.setStoreName(storeName);
        reqSearchStoreDto.setAppId(AppSystem.getInstance().getAppId());
        HttpRequestUtils.postHttpData(reqSearchStoreDto, HttpUtils.getSearchStoreRelatList(), new ICallBack<ResCkoStoreListsDto>() {
            @Override
            public void success(ResCkoStoreListsDto obj) {
                if (obj!=null){
                    if(obj.isIsSuccess()){
                        if (ckoCallback!=null){
                            ckoCallback.ckosuccessed(obj);
                        }
                    }else{
                        if (ckoCallback!=null){
                            ckoCallback.ckoFailed(obj.getMessage(),false);
                        }
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (ckoCallback!=null){
                    ckoCallback.ckoFailed(errMsg,isNoNetWork);
                }
            }
        }, ResCkoStoreListsDto.class);
    }
    /**
     * httpState is forwarded as the request type, and results go to storeRelatCallback.
     */
    public void getBusStoreRelatList(final int httpState) {
        final ReqStoreListDto reqStoreListDto = new ReqStoreListDto();
        if (TextUtils.isEmpty(mAppId)){
            mAppId = AppSystem.getInstance().getAppId();
        }
        reqStoreListDto.setType(httpState);
        reqStoreListDto.setAppId(mAppId);
        reqStoreListDto.setUserId(ContextDTO.getCurrentUserId());
        reqStoreListDto.setUserName(ContextDTO.getUserName());
        HttpRequestUtils.postHttpData(reqStoreListDto, HttpUtils.getLiveStoreList(), new ICallBack<ResBusStoreRelatDto>() {
            @Override
            public void success(ResBusStoreRelatDto obj) {
                // As in the other calls, a null body triggers no callback.
                if(obj!=null)
                {
                    if(obj.isIsSuccess()){
                        if(storeRelatCallback!=null){
                            storeRelatCallback.storeRelatSuccessed(obj);
                        }
                    }else{
                        if(storeRelatCallback!=null){
                            storeRelatCallback.storeRelatFailed(obj.getMessage(),false);
                        }
                    }

                }
            }


            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if(storeRelatCallback!=null){
                    storeRelatCallback.storeRelatFailed(errMsg,isNoNetWork);
                }
            }
        }, ResBusStoreRelatDto.class);
    }
    /**
     * Wraps a single purchase record holding the stored storeId, AppSystem's app id and the
     * current user id. The outcome is reported through the purchase methods of storeRelatCallback.
     */
    public void addRecordInfo(){
        ReqAddPurchasDto reqAddPurchasDto = new ReqAddPurchasDto();
        ReqAddPurchasDto.PurchaseRecordsDTO reDto = new ReqAddPurchasDto.PurchaseRecordsDTO();
        reDto.setStoreId(storeId);
        reDto.setAppId(AppSystem.getInstance().getAppId());
        reDto.setUserId(ContextDTO.getCurrentUserId());
        reqAddPurchasDto.setPurchaseRecordsDTO(reDto);
        HttpRequestUtils.postHttpData(reqAddPurchasDto, HttpUtils.addPurchaseInfo(), new ICallBack<ResulLivePraiseDto>() {
            @Override
            public void success(ResulLivePraiseDto obj) {
                if(obj!=null)
                {
                    if(obj.isIsSuccess()){
                        if(storeRelatCallback!=null){
                            storeRelatCallback.purchaseSuccessed(obj);
                        }
                    }else{
                        if(storeRelatCallback!=null){
                            storeRelatCallback.purchaseFailed(obj.getMessage(),false);
                        }
                    }

                }
            }


            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if(storeRelatCallback!=null){
                    storeRelatCallback.purchaseFailed(errMsg,false);
                }
            }
        }, ResulLivePraiseDto.class);
    }


    /**
     * Sends the current user id, with AppSystem's app id as fromGroupId, and reports through the
     * stationed-list methods of storeRelatCallback.
     */
    public void getCompanyStationedList(){
        GetCompanyStationedListReq req = new GetCompanyStationedListReq();
        req.setUserId(ContextDTO.getCurrentUserId());
        req.setFromGroupId(AppSystem.getInstance().getAppId());
        HttpRequestUtils.postHttpData(req, HttpUtils.GetCompanyStationedList(), new ICallBack<GetCompanyStationedListDto>() {
            @Override
            public void success(GetCompanyStationedListDto obj) {
                if (obj != null) {
                    // The server's success flag picks success or failure. A refusal carries the
                    // server message with isNoNetWork false.
                    if (obj.isIsSuccess()) {
                        if (storeRelatCallback != null) {
                            storeRelatCallback.getCompanyStationedListSuccess(obj);
                        }
                    }else{
                        if (storeRelatCallback != null) {
                            storeRelatCallback.getCompanyStationedListFail(obj.getMessage(),false);
                        }
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (storeRelatCallback != null) {
                    storeRelatCallback.getCompanyStationedListFail(errMsg,isNoNetWork);
                }
            }
        }, GetCompanyStationedListDto.class);
    }
}

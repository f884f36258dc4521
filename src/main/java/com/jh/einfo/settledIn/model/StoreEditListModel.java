/*
 * Holds the values a store-list screen supplies (store id, store name, app id, QR request address)
 * and turns them into HTTP requests. These cover a store QR code, the user's associated stores, a
 * name search, the merchant's live store list and a view-or-share record. Results go to three
 * listeners: two are registered with getCallBack and getCkoStoreCallback, and the third comes from
 * the presenter through getPresenterCallback. Each request reads the fields when it is called, so
 * the matching setters must run first. Every listener call is null-guarded, so a listener left
 * unregistered just drops its results.
 */
package com.jh.einfo.settledIn.model;

import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.einfo.bases.BaseModel;
import com.jh.einfo.bases.IBasePresenterCallback;
import com.jh.einfo.displayInfo.tasks.dtos.requests.ReqStoreListDto;
import com.jh.einfo.displayInfo.tasks.dtos.requests.ReqStoreQRcode;
import com.jh.einfo.settledIn.entity.ResBusStoreRelatDto;
import com.jh.einfo.settledIn.entity.ResulLivePraiseDto;
import com.jh.einfo.settledIn.entity.StoreQRCodeDto;
import com.jh.einfo.settledIn.interfaces.ICallStoreQRcode;
import com.jh.einfo.settledIn.interfaces.ICkoStoreListCallback;
import com.jh.einfo.settledIn.interfaces.IGetBusStoreRelatListCallback;
import com.jh.einfo.settledIn.net.req.ReqAddPurchasDto;
import com.jh.einfo.settledIn.net.req.ReqSearchStoreDto;
import com.jh.einfo.settledIn.net.resp.ResCkoStoreListsDto;
import com.jh.einfo.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

public class StoreEditListModel extends BaseModel {
    /**
     * Receives QR code results; it is set only through getCallBack, never from the presenter
     * callback.
     */
    private ICallStoreQRcode callback;
    /**
     * Receives both the live store list results and the purchase record results; it is the only
     * listener taken from the presenter callback.
     */
    private IGetBusStoreRelatListCallback storeRelatCallback;
    /**
     * Shared by getCkoStoreList and getSearchStoreList, so the listener cannot tell which of the
     * two requests produced a given reply.
     */
    private ICkoStoreListCallback ckoCallback;//所在门店
    /**
     * Address used by getStoreQrcode; nothing supplies a default, so setReq_url has to be called
     * before that request.
     */
    private String req_url;
    private String storeId;
    /**
     * Read only by getSearchStoreList, where it is sent as the search term.
     */
    private String storeName;

    /**
     * Registers the listener that getStoreQrcode reports to; passing null turns those reports off.
     */
    public void getCallBack(ICallStoreQRcode callback) {
        this.callback = callback;
    }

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

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public StoreEditListModel(IBasePresenterCallback pCallback) {
        super(pCallback);
    }

    @Override
    public void getPresenterCallback() {
        storeRelatCallback = (IGetBusStoreRelatListCallback) mBasePresenterCallback;
    }


    /**
     * When empty, getCkoStoreList and getBusStoreRelatList replace it with AppSystem's app id and
     * store that value back here. After that, getAppId returns the fallback.
     */
    private String mAppId;

    public void setAppId(String mAppId) {
        this.mAppId = mAppId;
    }

    public void getCkoStoreCallback(ICkoStoreListCallback ckoCallback) {
        this.ckoCallback = ckoCallback;
    }

    public String getAppId() {
        return mAppId;
    }


    /**
     * 生成扫码二维码
     */
    public void getStoreQrcode() {
        ReqStoreQRcode code = new ReqStoreQRcode();
        if (TextUtils.isEmpty(storeId)) {
            code.setStoreId(null);
        }
        code.setStoreId(storeId);
        // Posts to whatever req_url holds at call time. A business-level rejection goes to the
        // same listener method as a transport failure, carrying the server message and a false
        // no-network flag.
        HttpRequestUtils.postHttpData(code, req_url, new ICallBack<StoreQRCodeDto>() {
            @Override
            public void success(StoreQRCodeDto obj) {
                // The success flag arrives as a string and is compared to the literal "true". Any
                // other value, such as "True" or "false", takes the failure branch.
                if (obj.getIsSuccess().equals("true")) {
                    if (callback != null) {
                        callback.successful(obj);
                    }
                } else {
                    if (callback != null) {
                        callback.faileds(obj.getMessage(), false);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (callback != null) {
                    callback.faileds(errMsg, isNoNetWork);
                }
            }
        }, StoreQRCodeDto.class);
    }


    /**
     * 获取门店关联列表
     */

    public void getCkoStoreList() {
        ReqStoreListDto dto = new ReqStoreListDto();
        // A null or empty app id is replaced with the current application's id and kept in mAppId
        // for later calls.
        if (TextUtils.isEmpty(mAppId)) {
            mAppId = AppSystem.getInstance().getAppId();
        }
        dto.setAppId(mAppId);
        // User id and user name come from the current login context each time the method is
        // called, not from model fields.
        dto.setUserId(ContextDTO.getCurrentUserId());
        dto.setUserName(ContextDTO.getUserName());
        HttpRequestUtils.postHttpData(dto, HttpUtils.getCkoStoreRelatLists(), new ICallBack<ResCkoStoreListsDto>() {
            @Override
            public void success(ResCkoStoreListsDto obj) {
                // A null response body triggers no listener call at all, neither success nor
                // failure.
                if (obj != null) {
                    if (obj.isIsSuccess()) {
                        if (ckoCallback != null) {
                            ckoCallback.ckosuccessed(obj);
                        }
                    } else {
                        if (ckoCallback != null) {
                            ckoCallback.ckoFailed(obj.getMessage(), false);
                        }
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (ckoCallback != null) {
                    ckoCallback.ckoFailed(errMsg, isNoNetWork);
                }
            }
        }, ResCkoStoreListsDto.class);
    }


    /**
     * 获取搜索门店列表
     */

    public void getSearchStoreList() {
        ReqSearchStoreDto dto = new ReqSearchStoreDto();
        dto.setStoreName(storeName);
        // Unlike the other list requests, this always sends AppSystem's app id and ignores mAppId
        // and setAppId.
        dto.setAppId(AppSystem.getInstance().getAppId());
        HttpRequestUtils.postHttpData(dto, HttpUtils.getSearchStoreRelatList(), new ICallBack<ResCkoStoreListsDto>() {
            @Override
            public void success(ResCkoStoreListsDto obj) {
                if (obj != null) {
                    if (obj.isIsSuccess()) {
                        if (ckoCallback != null) {
                            ckoCallback.ckosuccessed(obj);
                        }
                    } else {
                        if (ckoCallback != null) {
                            ckoCallback.ckoFailed(obj.getMessage(), false);
                        }
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (ckoCallback != null) {
                    ckoCallback.ckoFailed(errMsg, isNoNetWork);
                }
            }
        }, ResCkoStoreListsDto.class);
    }


    /**
     * 获取商家门店关联列表
     */

    public void getBusStoreRelatList(int httpState) {
        ReqStoreListDto dto = new ReqStoreListDto();
        if (TextUtils.isEmpty(mAppId)) {
            mAppId = AppSystem.getInstance().getAppId();
        }
        // httpState is sent unchanged as the request type; this class gives no meaning to its
        // values.
        dto.setType(httpState);
        dto.setAppId(mAppId);
        dto.setUserId(ContextDTO.getCurrentUserId());
        dto.setUserName(ContextDTO.getUserName());
        // Uses the same null-body and isSuccess handling as getCkoStoreList, but reports to the
        // listener taken from the presenter callback.
        HttpRequestUtils.postHttpData(dto, HttpUtils.getLiveStoreList(), new ICallBack<ResBusStoreRelatDto>() {
            @Override
            public void success(ResBusStoreRelatDto obj) {
                if (obj != null) {
                    if (obj.isIsSuccess()) {
                        if (storeRelatCallback != null) {
                            storeRelatCallback.storeRelatSuccessed(obj);
                        }
                    } else {
                        if (storeRelatCallback != null) {
                            storeRelatCallback.storeRelatFailed(obj.getMessage(), false);
                        }
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (storeRelatCallback != null) {
                    storeRelatCallback.storeRelatFailed(errMsg, isNoNetWork);
                }
            }

        }, ResBusStoreRelatDto.class);
    }


    /**
     * 用户直接查看或者分享操作，上传记录
     */

    public void addRecordInfo() {
        // The record is nested inside PurchaseRecordsDTO and carries the storeId field, so
        // setStoreId has to run before this call for the record to name a store.
        ReqAddPurchasDto dto = new ReqAddPurchasDto();
        ReqAddPurchasDto.PurchaseRecordsDTO reDto = new ReqAddPurchasDto.PurchaseRecordsDTO();
        reDto.setStoreId(storeId);
        reDto.setAppId(AppSystem.getInstance().getAppId());
        reDto.setUserId(ContextDTO.getCurrentUserId());
        dto.setPurchaseRecordsDTO(reDto);
        HttpRequestUtils.postHttpData(dto, HttpUtils.addPurchaseInfo(), new ICallBack<ResulLivePraiseDto>() {
            @Override
            public void success(ResulLivePraiseDto obj) {
                if (obj != null) {
                    if (obj.isIsSuccess()) {
                        if (storeRelatCallback != null) {
                            storeRelatCallback.purchaseSuccessed(obj);
                        }
                    } else {
                        if (storeRelatCallback != null) {
                            storeRelatCallback.purchaseFailed(obj.getMessage(), false);
                        }
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (storeRelatCallback != null) {
                    storeRelatCallback.purchaseFailed(errMsg, false);
                }
            }

        }, ResulLivePraiseDto.class);
    }
}

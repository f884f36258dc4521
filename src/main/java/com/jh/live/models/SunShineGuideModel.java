/*
 * Posts one purchase record for a store and reports the outcome to an
 * IGetBusStoreRelatListCallback. It has no base class or presenter wiring: getCallBack and
 * getStoreId store the listener and store id that addRecordInfo reads, so both should run before
 * it. Otherwise the record carries a null store id and the result reaches no one.
 */
package com.jh.live.models;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.fragments.callbacks.IGetBusStoreRelatListCallback;
import com.jh.einfo.settledIn.net.req.ReqAddPurchasDto;
import com.jh.live.tasks.dtos.results.ResulLivePraiseDto;
import com.jh.live.utils.HttpUtils;

public class SunShineGuideModel {
    private IGetBusStoreRelatListCallback storeRelatCallback;
    public void getCallBack(IGetBusStoreRelatListCallback storeRelatCallback) {
        this.storeRelatCallback = storeRelatCallback;
    }
    private String storeId;
    public void getStoreId(String storeId){
        this.storeId = storeId;
    }

    /**
     * Builds the same request as StoreEditListModel.addRecordInfo: a single purchase record
     * holding the stored storeId, AppSystem's app id and the current user id.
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
                // A null body reports nothing. Otherwise the success flag picks purchaseSuccessed,
                // or purchaseFailed with the server message.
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
}

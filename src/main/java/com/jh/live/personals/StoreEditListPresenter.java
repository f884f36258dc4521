/*
 * Connects the store edit list screen to StoreEditListModel. Setters pass the app id, URL, store
 * id and store name to the model, and request methods start the model's QR code, scene code,
 * search, relation list, stationed list and purchase calls. Relation, stationed-list and purchase
 * results come back through IGetBusStoreRelatListCallback and are relayed to the view. setCallBack
 * and setCkoCallback hand separate callbacks for QR code and scene code straight to the model.
 * identitySure is the exception: it posts its own request and answers through the callback it is
 * given.
 */
package com.jh.live.personals;

import android.content.Context;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.bases.BasePresenter;
import com.jh.live.bases.IBaseViewCallback;
import com.jh.live.fragments.callbacks.ICallStoreQRcode;
import com.jh.live.fragments.callbacks.ICkoStoreListCallback;
import com.jh.live.fragments.callbacks.IGetBusStoreRelatListCallback;
import com.jh.live.fragments.callbacks.IGetStoreRelatViewCallback;
import com.jh.live.models.StoreEditListModel;
import com.jh.einfo.displayInfo.tasks.dtos.results.ReqResultBase;
import com.jh.live.storeenter.dto.req.IdentitySureReq;
import com.jh.live.storeenter.interfaces.IdentitySureCallback;
import com.jh.live.tasks.dtos.results.GetCompanyStationedListDto;
import com.jh.live.tasks.dtos.results.ResBusStoreRelatDto;
import com.jh.live.tasks.dtos.results.ResulLivePraiseDto;

public class StoreEditListPresenter extends BasePresenter implements IGetBusStoreRelatListCallback {
    /**
     * mModel is created only in getModel. Every delegating method, including setCallBack and
     * setCkoCallback, dereferences it and throws if called earlier.
     */
    private StoreEditListModel mModel;
    private IGetStoreRelatViewCallback mViewCallback;

    public StoreEditListPresenter(Context context, IBaseViewCallback iBaseViewCallback) {
        super(context, iBaseViewCallback);
    }

    /**
     * 二维码返回的callback
     * @param callback
     */
    public void setCallBack(ICallStoreQRcode callback){
        mModel.getCallBack(callback);
    }

    /**
     * 场景码返回的callback
     * @param ckoCallback
     */
    public void setCkoCallback(ICkoStoreListCallback ckoCallback){
        mModel.getCkoStoreCallback(ckoCallback);
    }

    @Override
    public void getViewCallback() {
        // The instanceof check leaves mViewCallback null for any other view callback type. Every
        // result handler below then drops its result instead of throwing.
        if (mBaseViewCallback instanceof IGetStoreRelatViewCallback) {
            mViewCallback = (IGetStoreRelatViewCallback) mBaseViewCallback;
        }
    }

    @Override
    public void getModel() {
        // Passing this makes the presenter the model's IGetBusStoreRelatListCallback, the route by
        // which relation-list, stationed-list and purchase results come back.
        mModel = new StoreEditListModel(this);
    }

    /**
     * 设置appid
     *
     * @param mAppId
     */
    public void setAppId(String mAppId) {
        mModel.setAppId(mAppId);
    }

    /**
     * 获取appid
     * @return
     */
    public String getAppId(){
        return mModel.getAppId();
    }

    /**
     * 设置Url
     * @param url
     */
    public void setReqUrl(String url) {
        mModel.setReq_url(url);
    }

    /**
     * 设置storeid
     * @param storeId
     */
    public void setStoreId(String storeId) {
        mModel.setStoreId(storeId);
    }

    public void setStoreName(String storeName) {
        mModel.setStoreName(storeName);
    }

    /**调二维码的模型*/
    public void  getStoreQRcode() {
        mModel.getStoreQrcode();
    }
    /**调场景码的模型*/
    public void getCkoStoreList() {
        mModel.getCkoStoreList();
    }


    public void getSearchStoreList() {
        mModel.getSearchStoreList();
    }

    @Override
    public void storeRelatSuccessed(ResBusStoreRelatDto dto) {
        // Each result handler forwards only while mViewCallback is set. The view methods it calls
        // have shorter names, such as successed, failed and companyStationedListSuccess, than the
        // handlers themselves.
        if (mViewCallback != null) {
            mViewCallback.successed(dto);
        }
    }

    @Override
    public void storeRelatFailed(String msg,boolean isnetError) {
        if (mViewCallback != null) {
            mViewCallback.failed(msg,isnetError);
        }
    }

    public void  getStoreRelatList(int httpstate) {
        mModel.getBusStoreRelatList(httpstate);
    }

    public void  getCompanyStationedList() {
        mModel.getCompanyStationedList();
    }

    @Override
    public void getCompanyStationedListSuccess(GetCompanyStationedListDto dto) {
        if (mViewCallback != null) {
            mViewCallback.companyStationedListSuccess(dto);
        }
    }

    @Override
    public void getCompanyStationedListFail(String msg, boolean isNoNetWork) {
        if (mViewCallback != null) {
            mViewCallback.companyStationedListFail(msg,isNoNetWork);
        }
    }

    public void addPurchaseInfo() {
        mModel.addRecordInfo();
    }


    @Override
    public void purchaseSuccessed(ResulLivePraiseDto dto) {
        if (mViewCallback != null) {
            mViewCallback.purchaseSuccessed(dto);
        }
    }

    @Override
    public void purchaseFailed(String errMsg,boolean isNetError) {
        if (mViewCallback != null) {
            mViewCallback.purchaseFailed(errMsg,isNetError);
        }
    }


    /**
     * Unlike the other requests, this one bypasses the model and reports to the caller-supplied
     * callback. That callback must be non-null, because both the success and the fail path call it
     * directly. The request carries the three arguments plus the current user id, login account
     * and app id, all read from global singletons.
     */
    public void identitySure(String licenceCode, String idNumber, String storeId, final IdentitySureCallback identitySureCallback) {
        IdentitySureReq req = new IdentitySureReq();
        req.setLicenceCode(licenceCode);
        req.setCreditNum(idNumber);
        req.setStoreId(storeId);
        req.setUserId(ContextDTO.getCurrentUserId());
        req.setAccount(ILoginService.getIntance().getAccount());
        req.setAppId(AppSystem.getInstance().getAppId());

        // The URL is the address configured under IuStoreAddress with the CheckClaimIdent service
        // path appended.
        HttpRequestUtils.postHttpData(req, AddressConfig.getInstance().getAddress("IuStoreAddress")
                + "Pelmedor.AMP.Store.SV.BusinessEnterQuerySV.svc/CheckClaimIdent", new ICallBack<ReqResultBase>() {
            @Override
            public void success(ReqResultBase obj) {
                if (obj != null) {
                    // A reply whose isIsSuccess is false is reported as a failure with no message
                    // text and isNoNetWork set to false.
                    if (obj.isIsSuccess()) {
                        identitySureCallback.identitySureSuccess(obj);
                    } else {
                        identitySureCallback.identitySureFail("", false);
                    }
                }

            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                identitySureCallback.identitySureFail(errMsg, isNoNetWork);
            }
        }, ReqResultBase.class);
    }
}

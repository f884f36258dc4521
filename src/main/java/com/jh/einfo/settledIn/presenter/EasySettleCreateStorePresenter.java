/*
 * Presenter for the easy-settle store-creation step. checkCreateResult asks the server whether a
 * store was created, and regenerate asks it to create the store again. Both post the app id, the
 * current user id and the store id. Each result maps to one of two view callbacks. A
 * server-reported failure or null response passes an empty message, while a transport failure
 * passes the error text. No loading indicator is managed here, and results are dropped when the
 * view is null.
 */
package com.jh.einfo.settledIn.presenter;

import android.content.Context;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.einfo.settledIn.interfaces.view.EasySettleCreateStoreView;
import com.jh.einfo.settledIn.net.req.CheckCreateResultRequset;
import com.jh.einfo.settledIn.net.req.EasySettleRegenerateRequest;
import com.jh.einfo.settledIn.net.resp.EasySettleRegenerateResponse;
import com.jh.einfo.settledIn.net.resp.StoreBaseInfoOprateRes;
import com.jh.einfo.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

/**
 * Description 轻松入驻创建门店的Presenter
 */

public class EasySettleCreateStorePresenter {

    private Context mContext;
    private EasySettleCreateStoreView view;

    /**
     * The view may be null. Every callback checks it before use.
     */
    public EasySettleCreateStorePresenter(Context context, EasySettleCreateStoreView view) {
        this.mContext = context;
        this.view = view;
    }

    /**
     * The outcome goes to onCheckSuccess or onCheckFail. Its success flag is read with
     * getIsSuccess, while the regenerate response uses isSuccess.
     */
    public void checkCreateResult(String storeId) {
        CheckCreateResultRequset requset = new CheckCreateResultRequset();
        requset.setAppId(AppSystem.getInstance().getAppId());
        requset.setUserId(ContextDTO.getCurrentUserId());
        requset.setStoreId(storeId);
        HttpRequestUtils.postHttpData(requset, HttpUtils.checkCreateResult(), new ICallBack<StoreBaseInfoOprateRes>() {
            @Override
            public void success(StoreBaseInfoOprateRes response) {
                if (view != null) {
                    if(response != null) {
                        if (response.getIsSuccess()) {
                            view.onCheckSuccess();
                        } else {//失败
                            // An empty message marks a server-side rejection, which lets the view
                            // tell it apart from a transport failure that carries errMsg.
                            view.onCheckFail("");
                        }
                    }else{
                        view.onCheckFail("");
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (view != null) {//失败
                    view.onCheckFail(errMsg);
                }
            }
        }, StoreBaseInfoOprateRes.class);
    }

    /**
     * Reports onCreateStoreAgainSuccess only when the response is non-null with a true flag.
     * Otherwise it calls onCreateStoreAgainFail, with an empty message or the transport error
     * text.
     */
    public void regenerate(String storeId) {
        EasySettleRegenerateRequest request = new EasySettleRegenerateRequest();
        request.setAppId(AppSystem.getInstance().getAppId());
        request.setUserId(ContextDTO.getCurrentUserId());
        request.setStoreId(storeId);
        HttpRequestUtils.postHttpData(request, HttpUtils.regenerate(), new ICallBack<EasySettleRegenerateResponse>() {
            @Override
            public void success(EasySettleRegenerateResponse response) {
                if (view != null) {
                    if(response != null) {
                        if (response.isSuccess()) {
                            view.onCreateStoreAgainSuccess();
                        } else {//失败
                            view.onCreateStoreAgainFail("");
                        }
                    }else{
                        view.onCreateStoreAgainFail("");
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (view != null) {//失败
                    view.onCreateStoreAgainFail(errMsg);
                }
            }
        }, EasySettleRegenerateResponse.class);
    }
}

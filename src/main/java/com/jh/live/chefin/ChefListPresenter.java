/*
 * Loads a store's chef list by posting the store id and a page size, turning the view's loading
 * indicator on and off around the call. The result list, or null on any failure, is handed to
 * loadChefListSuccess, and the server or network message is shown alongside. Unlike the other
 * presenters, the callbacks check whether the weakly held view still exists before touching it.
 */
package com.jh.live.chefin;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.chefin.interfaces.ChefListView;
import com.jh.live.chefin.net.req.ReqChefList;
import com.jh.live.chefin.net.res.ResChefList;
import com.jh.live.utils.HttpUtils;

import java.lang.ref.WeakReference;

/**
 * 店铺的名厨列表
 */
public class ChefListPresenter {
    private Context context;
    private WeakReference<ChefListView> weakReference;
    private String storeName;
    private String storeId;

    public ChefListPresenter(ChefListView view) {
        this.weakReference = new WeakReference<ChefListView>(view);
        this.context = this.weakReference.get().getViewContext();
    }

    /**
     * pageSize is passed as a string, and the value "0" changes whether loading is shown.
     */
    public void loadChefList(String storeId,String pageSize) {
        ReqChefList req = new ReqChefList();
        req.setStoreId(storeId);
        req.setPageSize(pageSize);
        // Example: loadChefList(id, "0") sends the request without calling showLoading, but both
        // callbacks still call hiddenLoading.
        if(!"0".equals(pageSize))
            weakReference.get().showLoading();
        HttpRequestUtils.postHttpData(req, HttpUtils.GetArchivesByStoreId(), new ICallBack<ResChefList>() {
            @Override
            public void success(ResChefList obj) {
                ChefListView view = weakReference.get();
                // The result is dropped if the view has already been collected.
                if (view == null) {
                    return;
                }
                view.hiddenLoading();
                if (null != obj) {
                    if (obj.isIsSuccess() && obj.getContent() != null){
                        view.loadChefListSuccess(obj.getContent());
                    }else{
                        // On a server-side failure the view receives null, then the server's
                        // message.
                        view.loadChefListSuccess(null);
                        view.showMessage(obj.getMessage());
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                ChefListView view = weakReference.get();
                if (view == null) {
                    return;
                }
                view.hiddenLoading();
                view.showMessage(errMsg);
                // On network failure the message is shown before the null list, the reverse of the
                // order in the success branch.
                view.loadChefListSuccess(null);
            }
        }, ResChefList.class);
    }



    /**
     * Requires an Activity because of the cast; returns the default display's width in pixels.
     */
    public int getSyswidthPixels(Context mContext) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
}

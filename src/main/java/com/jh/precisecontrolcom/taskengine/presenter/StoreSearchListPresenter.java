/*
 * Runs a paged store search and hands the results to a weakly held view. The constructor stores
 * the view and reads its context once. loadChefList posts the request to the store-choosing URL.
 * Its callback hides the loading indicator, then gives the view the content, the request's page
 * number and a third value taken from the response data. When nothing usable arrives, that third
 * value is an empty string. getSyswidthPixels reads the screen width.
 */
package com.jh.precisecontrolcom.taskengine.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.precisecontrolcom.taskengine.interfaces.StoreListSearchInterface;
import com.jh.precisecontrolcom.taskengine.net.req.ReqSearchStore;
import com.jh.precisecontrolcom.taskengine.net.res.ResSearchStore;

import java.lang.ref.WeakReference;

public class StoreSearchListPresenter {

    private String storeId;
    private String storeName;
    private Context context;
    /**
     * The view is held weakly, and each callback fetches it again when it fires.
     */
    private WeakReference<StoreListSearchInterface> weakReference;
    public StoreSearchListPresenter(StoreListSearchInterface view) {
        weakReference=new WeakReference<StoreListSearchInterface>(view);
        // The context is read once here, so the view must be reachable when the presenter is
        // created.
        context=weakReference.get().getViewContext();
    }
    public void loadChefList(final ReqSearchStore req) {
        HttpRequestUtils.postHttpData(req, HttpUtils.ChoseStore(),
                new ICallBack<ResSearchStore>() {
                    @Override
                    public void success(ResSearchStore obj) {
                        // The indicator is cleared before the null check, so a null response hides
                        // it and does nothing more.
                        weakReference.get().hiddenLoading();
                        if (null != obj) {
                            if (obj.isIsSuccess() && obj.getContent()!=null) {
                                // On success the response's data value goes to the view as the
                                // third argument, next to the content list and the requested page
                                // number.
                                weakReference.get().loadListSuccess(obj.getContent(),req.getPageNo(),obj.getData());
                            } else {
                                // A rejected or content-less reply sends a null list and an empty
                                // string, so the view can treat that page as empty, then the
                                // server message is shown.
                                weakReference.get().loadListSuccess(null,req.getPageNo(),"");
                                weakReference.get().showMessage(obj.getMessage());
                            }
                        }
                    }

                    @Override
                    public void fail(String errMsg, boolean isNoNetWork) {
                        weakReference.get().hiddenLoading();
                        // A transport failure shows the error text before the same null list and
                        // empty string.
                        weakReference.get().showMessage(errMsg);
                        weakReference.get().loadListSuccess(null,req.getPageNo(),"");
                    }
                }, ResSearchStore.class);
    }


    /**
     * The context must be an Activity, or the cast throws; the method returns the default
     * display's width in pixels.
     */
    public int getSyswidthPixels(Context mContext) {

        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        return dm.widthPixels;

    }
}

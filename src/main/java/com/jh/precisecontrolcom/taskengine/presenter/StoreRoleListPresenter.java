/*
 * Loads the store roles matching a role request and reports them to a weakly held view. The
 * constructor keeps the view and reads its context once. loadPersonList posts to the
 * role-by-app-operator URL. Its callback hides the loading indicator, then gives the view either
 * the response data or null. Unlike the paged list presenters, no page number travels with the
 * result. getSyswidthPixels reads the screen width.
 */
package com.jh.precisecontrolcom.taskengine.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.precisecontrolcom.taskengine.interfaces.StoreRoleListInterface;
import com.jh.precisecontrolcom.taskengine.net.req.ReqRole;
import com.jh.precisecontrolcom.taskengine.net.res.ResStoreRole;

import java.lang.ref.WeakReference;

public class StoreRoleListPresenter {

    private String storeId;
    private String storeName;
    private Context context;
    /**
     * The view is held weakly, so each callback looks it up again when the response comes back.
     */
    private WeakReference<StoreRoleListInterface> weakReference;
    public StoreRoleListPresenter(StoreRoleListInterface view) {
        weakReference=new WeakReference<StoreRoleListInterface>(view);
        // The context is captured once, so the view must be reachable when the presenter is built.
        context=weakReference.get().getViewContext();
    }
    public void loadPersonList(final ReqRole req) {
        HttpRequestUtils.postHttpData(req, HttpUtils.GetRoleByAppOperIds(),
                new ICallBack<ResStoreRole>() {
                    @Override
                    public void success(ResStoreRole obj) {
                        // The indicator is hidden before the response is examined; a null response
                        // stops right after this.
                        weakReference.get().hiddenLoading();
                        if (null != obj) {
                            // Both conditions must hold: a true flag with null data falls through
                            // to the else branch and is reported as empty with the server message.
                            if (obj.isIsSuccess() && obj.getData()!=null) {
                                weakReference.get().loadListSuccess(obj.getData());
                            } else {
                                // The view receives null here rather than an empty list, so its
                                // handler must accept null.
                                weakReference.get().loadListSuccess(null);
                                weakReference.get().showMessage(obj.getMessage());
                            }
                        }
                    }

                    @Override
                    public void fail(String errMsg, boolean isNoNetWork) {
                        weakReference.get().hiddenLoading();
                        // A network or server error shows the error text and then sends the same
                        // null result as a rejected response.
                        weakReference.get().showMessage(errMsg);
                        weakReference.get().loadListSuccess(null);
                    }
                }, ResStoreRole.class);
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

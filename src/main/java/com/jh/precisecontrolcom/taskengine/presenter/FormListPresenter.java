/*
 * Sends a paged form-list request and reports the outcome to a view that is held only weakly. The
 * constructor stores the view and reads its context once. loadPersonList posts the request to the
 * task-app form-list URL. Its callback hides the loading indicator first, then gives the view
 * either the returned content or null, along with the request's page number. getSyswidthPixels is
 * a separate helper that reads the screen width.
 */
package com.jh.precisecontrolcom.taskengine.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.precisecontrolcom.taskengine.interfaces.FormListSearchInterface;
import com.jh.precisecontrolcom.taskengine.net.req.ReqFormList;
import com.jh.precisecontrolcom.taskengine.net.res.ResFormList;

import java.lang.ref.WeakReference;

public class FormListPresenter {

    private String storeId;
    private String storeName;
    private Context context;
    /**
     * With a weak hold, this presenter alone does not keep the view reachable, and each callback
     * fetches the view again when it runs.
     */
    private WeakReference<FormListSearchInterface> weakReference;
    public FormListPresenter(FormListSearchInterface view) {
        weakReference=new WeakReference<FormListSearchInterface>(view);
        // The view must still be reachable here, because its context is read once at construction.
        context=weakReference.get().getViewContext();
    }
    public void loadPersonList(final ReqFormList req) {
        HttpRequestUtils.postHttpData(req, HttpUtils.GetTaskAppFormList(),
                new ICallBack<ResFormList>() {
                    @Override
                    public void success(ResFormList obj) {
                        // The indicator is hidden before the response is checked, so it clears
                        // even when obj is null; a null response then reports nothing else.
                        weakReference.get().hiddenLoading();
                        if (null != obj) {
                            if (obj.isIsSuccess() && obj.getContent()!=null) {
                                weakReference.get().loadListSuccess(obj.getContent(),req.getPageNo());
                            } else {
                                // A null list paired with the request's own page number lets the
                                // view close out that page, for example page 2 after a false
                                // success flag, before the server message is shown.
                                weakReference.get().loadListSuccess(null,req.getPageNo());
                                weakReference.get().showMessage(obj.getMessage());
                            }
                        }
                    }

                    @Override
                    public void fail(String errMsg, boolean isNoNetWork) {
                        weakReference.get().hiddenLoading();
                        // On a transport error the message is shown before the null list, the
                        // reverse of the order used for a rejected response.
                        weakReference.get().showMessage(errMsg);
                        weakReference.get().loadListSuccess(null,req.getPageNo());
                    }
                }, ResFormList.class);
    }


    /**
     * The argument must be an Activity or the cast throws; the result is the default display's
     * width in pixels.
     */
    public int getSyswidthPixels(Context mContext) {

        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        return dm.widthPixels;

    }
}

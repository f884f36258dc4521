/*
 * Fetches a paged list of people for a user-role search and reports the result to a weakly held
 * view. The constructor keeps the view and reads its context once. loadPersonList posts the
 * request to the user-role list URL. Its callback hides the loading indicator, then gives the view
 * either the response data or null, tagged with the page number taken from the request.
 * getSyswidthPixels is an unrelated screen-width helper.
 */
package com.jh.precisecontrolcom.taskengine.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.precisecontrolcom.taskengine.interfaces.PersonListSearchInterface;
import com.jh.precisecontrolcom.taskengine.net.req.ReqSearchPerson;
import com.jh.precisecontrolcom.taskengine.net.res.ResSearchPerson;

import java.lang.ref.WeakReference;

public class PersonSearchListPresenter {

    private String storeId;
    private String storeName;
    private Context context;
    /**
     * The view is held weakly, and each callback resolves it again at the moment the response
     * arrives.
     */
    private WeakReference<PersonListSearchInterface> weakReference;
    public PersonSearchListPresenter(PersonListSearchInterface view) {
        weakReference=new WeakReference<PersonListSearchInterface>(view);
        // The view has to be reachable at construction, since its context is captured here only
        // once.
        context=weakReference.get().getViewContext();
    }
    public void loadPersonList(final ReqSearchPerson req) {
        HttpRequestUtils.postHttpData(req, HttpUtils.GetUserRoleList(),
                new ICallBack<ResSearchPerson>() {
                    @Override
                    public void success(ResSearchPerson obj) {
                        // The indicator is cleared before the null check, so a null response only
                        // hides it and sends no list or message.
                        weakReference.get().hiddenLoading();
                        if (null != obj) {
                            // The result is accepted only when the flag is true and data is
                            // non-null; a true flag with null data takes the else branch and shows
                            // the server message.
                            if (obj.isIsSuccess() && obj.getData()!=null) {
                                weakReference.get().loadListSuccess(obj.getData(),req.getPageNo());
                            } else {
                                // Passing null with the requested page number, for example page 1,
                                // tells the view that this page produced no rows.
                                weakReference.get().loadListSuccess(null,req.getPageNo());
                                weakReference.get().showMessage(obj.getMessage());
                            }
                        }
                    }

                    @Override
                    public void fail(String errMsg, boolean isNoNetWork) {
                        weakReference.get().hiddenLoading();
                        // A transport failure shows the error text first and then the empty
                        // result, so the view still receives the page number it asked for.
                        weakReference.get().showMessage(errMsg);
                        weakReference.get().loadListSuccess(null,req.getPageNo());
                    }
                }, ResSearchPerson.class);
    }


    /**
     * The context must be an Activity, or the cast fails; the method returns the pixel width of
     * the default display.
     */
    public int getSyswidthPixels(Context mContext) {

        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        return dm.widthPixels;

    }
}

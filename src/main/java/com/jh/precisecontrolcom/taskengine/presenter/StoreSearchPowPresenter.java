/*
 * Loads area and operator lists for a view that is held weakly. Both request methods show the
 * loading indicator before posting and hide it when any response or failure comes back. Only a
 * response that succeeds with non-null content reaches the view. A rejected reply or transport
 * error only hides the indicator and shows no message. Each result carries back an argument of the
 * call, the area level or the operator type, so the view can tell which request answered.
 */
package com.jh.precisecontrolcom.taskengine.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.precisecontrolcom.taskengine.interfaces.StoreListPowInterface;
import com.jh.precisecontrolcom.taskengine.net.req.ReqAreaLeave;
import com.jh.precisecontrolcom.taskengine.net.req.ReqOperate;
import com.jh.precisecontrolcom.taskengine.net.res.ResAreaLeave;
import com.jh.precisecontrolcom.taskengine.net.res.ResOperate;
import com.jh.system.application.AppSystem;

import java.lang.ref.WeakReference;

public class StoreSearchPowPresenter {

    private String storeId;
    private String storeName;
    private Context context;
    /**
     * The view is held weakly, and each callback resolves it again at the moment the response
     * arrives.
     */
    private WeakReference<StoreListPowInterface> weakReference;
    public StoreSearchPowPresenter(StoreListPowInterface view) {
        weakReference=new WeakReference<StoreListPowInterface>(view);
        // The context is captured once here, so the view must be reachable when the presenter is
        // built.
        context=weakReference.get().getViewContext();
    }

    /**
     * Fetches the areas at one level under the given code.
     */
    public void loadLeaveAreaList(final int leave, String code) {
        weakReference.get().showLoading();
        // The level is sent as text: for example, leave 2 becomes "2".
        ReqAreaLeave grade=new ReqAreaLeave(""+leave,code);
        HttpRequestUtils.postHttpData(grade, HttpUtils.GetAreaByLevel(),
                new ICallBack<ResAreaLeave>() {

                    @Override
                    public void success(ResAreaLeave obj) {
                        weakReference.get().hiddenLoading();
                        if (obj!=null) {
                            if (obj.isIsSuccess() && obj.getContent() != null) {
                                // The original level is passed back, so the view can place a reply
                                // for level 2 among its level-2 items, even when several levels
                                // were requested.
                                weakReference.get().loadAreaSuccess(obj.getContent(),leave);
                            }
                        }
                    }
                    @Override
                    public void fail(String errMsg, boolean isNoNetWork) {
                        // A failure only clears the indicator, so the view gets no message and no
                        // list.
                        weakReference.get().hiddenLoading();
                    }
                }, ResAreaLeave.class);
    }
    /**
     * Fetches operator information for a business id, with the type choosing the endpoint.
     */
    public void loadOperateList(String BusinessId, final String type) {
        weakReference.get().showLoading();
        // String concatenation turns a null business id into the text "null". The app id is read
        // from the AppSystem singleton for each request.
        ReqOperate grade=new ReqOperate(""+BusinessId,type, AppSystem.getInstance().getAppId());
        // type "1" queries operate info; any other type queries by id
        String url;
        // type must be non-null, because equals is called on it.
        if (type.equals("1")){
            url=HttpUtils.GetOperateInfo();
        }else {
            url=HttpUtils.GetOperateInfoById();
        }
        HttpRequestUtils.postHttpData(grade, url,
                new ICallBack<ResOperate>() {

                    @Override
                    public void success(ResOperate obj) {
                        weakReference.get().hiddenLoading();
                        if (obj!=null) {
                            if (obj.isIsSuccess() && obj.getContent() != null) {
                                // The type is passed back unchanged, so the view can tell the
                                // reply to a "1" request from the by-id variant.
                                weakReference.get().loadOperateSuccess(obj.getContent(),type);
                            }
                        }
                    }
                    @Override
                    public void fail(String errMsg, boolean isNoNetWork) {
                        // As with the area request, a failure only hides the indicator.
                        weakReference.get().hiddenLoading();
                    }
                }, ResOperate.class);
    }
    /**
     * The context must be an Activity, or the cast throws; the method returns the pixel width of
     * the default display.
     */
    public int getSyswidthPixels(Context mContext) {

        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        return dm.widthPixels;

    }
}

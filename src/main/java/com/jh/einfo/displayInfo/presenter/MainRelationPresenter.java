/*
 * Sends a list of elevator ids to be linked to a maintenance store. When a store-picker component
 * is registered, the user first picks a store whose id becomes the maintenance id, and the post
 * happens from the picker callback. Without a picker, the request is posted at once with no
 * maintenance id. Replies and failures go to the view's success and error methods, and transport
 * failures pass the library's own message through.
 */
package com.jh.einfo.displayInfo.presenter;

import android.content.Context;

import com.jh.component.getImpl.ImplerControl;
import com.jh.einfo.displayInfo.interfaces.IMainRelationView;
import com.jh.einfo.displayInfo.tasks.dtos.requests.ReqRelatElevator;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResRelatElevators;
import com.jh.einfo.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.IGetStoreList;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;

import java.util.List;

public class MainRelationPresenter {

    private Context context;
    private IMainRelationView callback;

    public MainRelationPresenter(Context context, IMainRelationView callback) {
        this.context = context;
        this.callback = callback;
    }

    public void requestMainElevator(final List<String> ids) {
        // Final so the anonymous picker callback can fill in the maintenance id later on this same
        // object.
        final ReqRelatElevator reqRelatElevator = new ReqRelatElevator();
        // The list is stored as given; no null or empty check is made here.
        reqRelatElevator.setGuids(ids);

        final ISelectStoreCallback inter = (ISelectStoreCallback) ImplerControl.getInstance().
                getImpl(LiveContants.LIVECOMCONTANTS, "ISelectStoreCallback", null);
        if (inter != null) {
            inter.startNetStoreListActivity(context, "选择门店", false, false, 7, new IGetStoreList() {
                @Override
                public void getStoreListSuccess(StoreBaseInfo infos) {
                    // Only a non-null store sets the maintenance id and posts the request. A null
                    // store reports the no-permission message to the view instead.
                    if (infos != null) {
                        reqRelatElevator.setMainteId(infos.getStoreId());
                        postRelation(reqRelatElevator);
                    }else if (callback != null){
                        callback.getMainRelationError("没有权限进入");
                    }
                }

                @Override
                public void getStoreListFail(String errMsg, boolean isNoNetWork) {
                    // Every picker failure reports the no-network message to the view, whatever
                    // errMsg and isNoNetWork say.
                    if (callback != null){
                        callback.getMainRelationError("无网络连接，请检查网络！");
                    }
                }
            });
        } else {
            // Without a picker, the request is posted with only the ids set.
            postRelation(reqRelatElevator);
        }
    }

    private void postRelation(final ReqRelatElevator reqRelatElevator) {
        // Shared by both branches above; the request already carries whatever ids and maintenance
        // id were set.
        HttpRequestUtils.postHttpData(reqRelatElevator, HttpUtils.mainteRelatElevators(), new ICallBack<ResRelatElevators>() {
            @Override
            public void success(ResRelatElevators obj) {
                if (obj.isIsSuccess()){
                    if (callback != null){
                        callback.getMainRelationSuccess(obj);
                    }
                }else {
                    callback.getMainRelationError(obj.getMessage());
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (callback != null){
                    // Unlike the other presenters, the library's errMsg is passed through here
                    // instead of a fixed string.
                    callback.getMainRelationError(errMsg);
                }
            }
        },ResRelatElevators.class);
    }
}

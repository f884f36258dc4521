/*
 * Fetches an elevator status list and hands the outcome to the screen's presenter. The constructor
 * passes the presenter callback to BaseModel. getPresenterCallback casts that stored callback to
 * the building-specific interface, and getElevatorStatusList posts the request and routes success
 * or failure to it.
 */
package com.jh.einfo.settledIn.model;

import com.jh.einfo.bases.BaseModel;
import com.jh.einfo.bases.IBasePresenterCallback;
import com.jh.einfo.settledIn.interfaces.presenter.IBuildingmanagementPresenterCallBack;
import com.jh.einfo.settledIn.net.req.ReqGetElevatorStatusListBean;
import com.jh.einfo.settledIn.net.resp.ResGetElevatorStatusListBean;
import com.jh.einfo.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

import java.util.ArrayList;
import java.util.List;

public class BuildingManagementModel extends BaseModel {
    private IBuildingmanagementPresenterCallBack callBack;
    private List<ResGetElevatorStatusListBean.DataBean> data = new ArrayList<>();

    public BuildingManagementModel(IBasePresenterCallback pCallback) {
        super(pCallback);
    }

    @Override
    public void getPresenterCallback() {
        // callBack is set only here, so this must have run before a reply arrives. The cast fails
        // if the presenter does not implement IBuildingmanagementPresenterCallBack.
        callBack = (IBuildingmanagementPresenterCallBack) mBasePresenterCallback;
    }

    public void getElevatorStatusList(ReqGetElevatorStatusListBean bean) {
        HttpRequestUtils.postHttpData(bean, HttpUtils.getElevatorStatusList(), new ICallBack<ResGetElevatorStatusListBean>() {
            @Override
            public void success(ResGetElevatorStatusListBean obj) {
                // A successful reply is reported as success with its data as is; null or empty data
                // is passed through too, and the screen treats both as no rows.
                if (obj != null && obj.isIsSuccess()) {
                    callBack.getElevatorStatusListSuccess(obj.getData());
                } else {
                    // A missing reply, or one whose isSuccess is false, gets this fixed message.
                    callBack.getElevatorStatusListFail("获取数据失败");
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // The isNoNetWork flag is not forwarded, so the presenter cannot tell a network
                // outage from other failures.
                callBack.getElevatorStatusListFail(errMsg);
            }
        }, ResGetElevatorStatusListBean.class);
    }

}

/*
 * Fetches one page of elevators matching a name. The request carries a page size of 20, the given
 * page index, and the org and user ids from ParamUtils. The result goes to the view's success
 * method when the server flags success, and to its error method with the server message otherwise.
 * When the transport fails, the error method gets the generic entity_getdata_error text instead.
 */
package com.jh.einfo.displayInfo.presenter;

import android.content.Context;

import com.jh.einfo.R;
import com.jh.einfo.displayInfo.interfaces.IElevatorRelationView;
import com.jh.einfo.displayInfo.tasks.dtos.requests.ReqRelationElevatorList;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResRelationElevatorList;
import com.jh.einfo.utils.HttpUtils;
import com.jh.einfo.utils.ParamUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

public class ElevatorRelationPresenter {

    private Context context;
    private IElevatorRelationView callback;

    public ElevatorRelationPresenter(Context context, IElevatorRelationView callback) {
        this.context = context;
        this.callback = callback;
    }

    public void requestRelationElevatorList(String name, int index) {
        ReqRelationElevatorList reqRelationElevatorList = new ReqRelationElevatorList();
        reqRelationElevatorList.setPageSize(20);
        reqRelationElevatorList.setPageIndex(index);
        // Unlike the elevator list request, the name is set even when it is empty or null.
        reqRelationElevatorList.setName(name);
        reqRelationElevatorList.setOrgId(ParamUtils.getOrgId());
        reqRelationElevatorList.setUserId(ParamUtils.getUserId());

        HttpRequestUtils.postHttpData(reqRelationElevatorList, HttpUtils.getRelatElevators(), new ICallBack<ResRelationElevatorList>() {
            @Override
            public void success(ResRelationElevatorList obj) {
                if (obj.isIsSuccess()) {
                    if (callback != null) {
                        callback.getElevatorRelationSuccess(obj);
                    }
                } else {
                    callback.getElevatorRelationError(obj.getMessage());
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (callback != null) {
                    // The library's own error message and no-network flag are not passed on.
                    callback.getElevatorRelationError(context.getString(R.string.entity_getdata_error));
                }
            }
        }, ResRelationElevatorList.class);
    }
}

/*
 * Fetches one page of people for a given id and passes the reply to a view, through methods named
 * getMedicinalPresonList on that view. Server refusals forward the server message. Transport
 * failures give the generic entity_getdata_error text instead of the library's message.
 */
package com.jh.einfo.displayInfo.presenter;

import android.content.Context;

import com.jh.einfo.R;
import com.jh.einfo.displayInfo.interfaces.IMainUserListView;
import com.jh.einfo.displayInfo.tasks.dtos.requests.ReqElevatorInfo;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResGetMaintainUsers;
import com.jh.einfo.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

public class MainUserListPresenter {

    private Context context;
    private IMainUserListView callBack;

    public MainUserListPresenter(Context context, IMainUserListView callBack) {
        this.context = context;
        this.callBack = callBack;
    }

    public void requestMainUserList(String mainUserid, int pageIndex){
        // The id is sent in the same request type that the elevator detail lookups use, with the
        // page asked for; pages are 20 rows.
        ReqElevatorInfo reqElevatorInfo = new ReqElevatorInfo();
        reqElevatorInfo.setId(mainUserid);
        reqElevatorInfo.setPageSize(20);
        reqElevatorInfo.setPageIndex(pageIndex);

        HttpRequestUtils.postHttpData(reqElevatorInfo, HttpUtils.getMaintainUsers(), new ICallBack<ResGetMaintainUsers>() {
            @Override
            public void success(ResGetMaintainUsers obj) {
                // Success depends only on the flag; a successful reply is passed on whole, even
                // when its page is empty.
                if (obj.isIsSuccess()){
                    if (callBack != null){
                        callBack.getMedicinalPresonListSuccess(obj);
                    }
                }else {
                    callBack.getMedicinalPresonListError(obj.getMessage());
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (callBack != null){
                    // errMsg and isNoNetWork are dropped here, so offline and server errors look
                    // the same to the view.
                    callBack.getMedicinalPresonListError(context.getString(R.string.entity_getdata_error));
                }
            }
        },ResGetMaintainUsers.class);
    }
}

/*
 * Loads the list of people a user can choose, filtered by the user's role, and passes the result
 * to the select-person view. Both a server-side refusal and a transport failure show a short toast
 * with the message and then call selectPersonFail, so the view gets a single failure path.
 */
package com.jh.precisecontrolcom.patrol.presenter;

import android.content.Context;

import com.jh.app.util.BaseToastV;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.patrol.interfaces.ISelectPersonView;
import com.jh.precisecontrolcom.patrol.model.req.ReqSelectPerson;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.precisecontrolinterface.event.ResSelectPerson;

public class SelectPersonPersenter {
    private Context mContext;
    private ISelectPersonView mISelectPersonView;

    public SelectPersonPersenter(Context mContext, ISelectPersonView mISelectPersonView) {
        this.mContext = mContext;
        this.mISelectPersonView = mISelectPersonView;
    }

    public void requestUserByUserRoleList() {
        ReqSelectPerson reqSelectPerson = new ReqSelectPerson();
        // App, organization and user ids all come from ParamUtils rather than from the caller.
        reqSelectPerson.setAppId(ParamUtils.getAppId());
        reqSelectPerson.setOrgId(ParamUtils.getOrgId());
        reqSelectPerson.setUserId(ParamUtils.getUserId());

        HttpRequestUtils.postHttpData(reqSelectPerson, HttpUtils.requestUserByUserRoleList(), new ICallBack<ResSelectPerson>() {
            @Override
            public void success(ResSelectPerson obj) {
                // When the server reports failure, a toast is shown and the view is notified.
                if(!obj.isIsSuccess()){
                    BaseToastV.getInstance(mContext).showToastShort(obj.getMessage());
                    // The view reference may be null, so every callback into it is guarded; the
                    // toast still shows without a view.
                    if(mISelectPersonView != null) {
                        mISelectPersonView.selectPersonFail(obj.getMessage());
                    }
                    // Returning here keeps a refused reply from also reaching selectPersonSuccess.
                    return;
                }

                if(mISelectPersonView != null) {
                    mISelectPersonView.selectPersonSuccess(obj);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                BaseToastV.getInstance(mContext).showToastShort(errMsg);
                if(mISelectPersonView != null) {
                    mISelectPersonView.selectPersonFail(errMsg);
                }
            }
        }, ResSelectPerson.class);
    }
}

/*
 * Asks the store service whether the current user may comment on a given store, and hands the
 * answer to one callback. The request carries the app id, the store id passed in, the current user
 * id and an org id read from an assets file. It is posted once per call, and the outcome arrives
 * asynchronously through the ICallBack. That outcome maps to either the success or the failure
 * method of the callback given at construction.
 */
package com.jh.einfo.displayInfo.personals;

import android.content.Context;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.einfo.displayInfo.models.LiveCommentListModel;
import com.jh.einfo.displayInfo.personals.callbacks.IGetCommentPermissionsCallBack;
import com.jh.einfo.displayInfo.tasks.dtos.requests.GetCommentPermissionsParam;
import com.jh.einfo.displayInfo.tasks.dtos.requests.GetCommentPermissionsReq;
import com.jh.einfo.displayInfo.tasks.dtos.results.GetCommentPermissionsRes;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

public class GetCommentPermissionsPresenter {
    private LiveCommentListModel mModel;
    /**
     * Receives every outcome; each call to it is skipped when it is null.
     */
    private IGetCommentPermissionsCallBack mCallback;

    public GetCommentPermissionsPresenter(Context context, IGetCommentPermissionsCallBack callback) {
        mCallback = callback;
    }

    /**
     * Builds and posts a new request on each call; nothing is cached, so two calls send two
     * requests and both report back on their own.
     */
    public void getCommentPermissions(String mStoreId) {

        GetCommentPermissionsReq requset = new GetCommentPermissionsReq();
        GetCommentPermissionsParam param = new GetCommentPermissionsParam();
        param.setAppId(AppSystem.getInstance().getAppId());
        param.setStoreId(mStoreId);
        param.setUserId(ContextDTO.getCurrentUserId());
        // The org id comes from the orgId entry of appId.xml in the app's assets, not from the
        // logged-in user.
        String orgId = AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId");
        param.setOrgId(orgId);
        requset.setParam(param);
        StringBuffer buffer = new StringBuffer();
        // The URL is the IuStoreAddress base followed directly by
        // "Pelmedor.AMP.Store.SV.CommentQuerySV.svc/GetCommentPermissions". Nothing is inserted
        // between them, so the base must end with its own separator.
        buffer.append(AddressConfig.getInstance().getAddress("IuStoreAddress")).append("Pelmedor.AMP.Store.SV.CommentQuerySV.svc/").append("GetCommentPermissions");

        HttpRequestUtils.postHttpData(requset, buffer.toString(), new ICallBack<GetCommentPermissionsRes>() {
            @Override
            public void success(GetCommentPermissionsRes response) {
                // Any exception thrown while reading the reply, or inside the callback's success
                // method, is caught below and turned into a failure call carrying the exception
                // message.
                try {
                    // Success needs both the success flag and non-null data; a successful reply
                    // with null data is reported as a failure with the server's message and
                    // isNoNetWork false.
                    if (response.isSuccess() && (response.getData() != null)) {
                        if (mCallback != null) {
                            mCallback.getCommentPermissionsSuccessed(response);
                        }
                    } else {
                        if (mCallback != null) {
                            mCallback.getCommentPermissionsFailed(response.getMessage(), false);
                        }
                    }
                } catch (Exception e) {
                    if (mCallback != null) {
                        mCallback.getCommentPermissionsFailed(e.getMessage(), false);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // Transport failures pass the library's message and its no-network flag through
                // unchanged.
                if (mCallback != null) {
                    mCallback.getCommentPermissionsFailed(errMsg, isNoNetWork);
                }
            }
        }, GetCommentPermissionsRes.class);
    }


}

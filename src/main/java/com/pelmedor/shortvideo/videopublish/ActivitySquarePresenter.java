/*
 * Sends the square screen's two network requests, a page of activities and a join, and hands the
 * results to ActivitySquareView. Both requests carry the app id, the org id read from the "orgId"
 * entry of the appId.xml asset, and the current user id. Each callback does nothing when the view
 * is null.
 */
package com.pelmedor.shortvideo.videopublish;

import android.content.Context;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.pelmedor.shortvideo.network.HttpUtils;

public class ActivitySquarePresenter {

    private Context context;
    private ActivitySquareView view;

    public ActivitySquarePresenter(Context context, ActivitySquareView view){
        this.context = context;
        this.view = view;
    }

    /**
     * page is one-based as supplied by the screen. The whole response is forwarded, and the view
     * checks its success flag.
     */
    public void getSquareActivity(int page, int count) {

        SquareActivityRequest request = new SquareActivityRequest();
        request.setAppId(AppSystem.getInstance().getAppId());
        request.setOrgId(AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId"));
        request.setUserId(ContextDTO.getCurrentUserId());
        request.setPageIndex(page);
        request.setPageSize(count);

        HttpRequestUtils.postHttpData(request, HttpUtils.getActivitySquare(), new ICallBack<SquareActivityResponse>() {
            @Override
            public void success(SquareActivityResponse squareActivityResponse) {
                if (view != null) {
                    view.onSquareSuccess(squareActivityResponse);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (view != null) {
                    view.onSquareFail(isNoNetWork, errMsg);
                }
            }
        }, SquareActivityResponse.class);
    }

    public void joinActivity(String activityId) {
        ActivityJoinRequest request = new ActivityJoinRequest();
        request.setAppId(AppSystem.getInstance().getAppId());
        request.setOrgId(AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId"));
        request.setUserId(ContextDTO.getCurrentUserId());
        request.setActivityId(activityId);

        HttpRequestUtils.postHttpData(request, HttpUtils.joinActivity(), new ICallBack<ActivityJoinResponse>() {
            @Override
            public void success(ActivityJoinResponse joinResponse) {
                if (view != null) {
                    // A join counts as done only when the response is non-null and reports
                    // success. Anything else is passed on as a non-network failure with an empty
                    // message.
                    if (joinResponse != null && joinResponse.isSuccess()) {
                        view.onJoinSuccess();
                    } else {
                        view.onJoinFail(false, "");
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (view != null) {
                    view.onJoinFail(isNoNetWork, errMsg);
                }
            }
        }, ActivityJoinResponse.class);
    }
}

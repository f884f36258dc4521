/*
 * Fetches one activity's details and forwards the outcome to an ActivityInfoView. The request
 * carries the app id, the organisation id read from the appId.xml asset, the current user id and
 * the activity id. A successful response hands its data to the view, and every other outcome
 * becomes onActivityInfoFail.
 */
package com.pelmedor.shortvideo.videopublish;

import android.content.Context;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.pelmedor.shortvideo.network.HttpUtils;

public class ActivityInfoPresenter {
    private Context context;
    private ActivityInfoView view;

    public ActivityInfoPresenter(Context context, ActivityInfoView view) {
        this.context = context;
        this.view = view;
    }
    public void getActivityInfo(String activityId){
        ActivityInfoRequest request=new ActivityInfoRequest();
        request.setAppId(AppSystem.getInstance().getAppId());
        request.setOrgId(AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId"));
        request.setUserId(ContextDTO.getCurrentUserId());
        request.setId(activityId);
        HttpRequestUtils.postHttpData(request, HttpUtils.getActivityInfo(), new ICallBack<ActivityInfoResponse>() {
            @Override public void success(ActivityInfoResponse response) {
                // A null or unsuccessful response is reported to the view as a failure.
                if(view!=null&&response!=null&&response.isSuccess()){
                    view.onActivityInfoSuccess(response.getData());
                }else if(view!=null){
                    view.onActivityInfoFail(false,"");
                }
            }
            // Transport failures keep the library's message and no-network flag. The
            // unsuccessful-response path instead sends false and an empty message.
            @Override public void fail(String errMsg, boolean isNoNetWork) {
                if(view!=null){
                    view.onActivityInfoFail(isNoNetWork,errMsg);
                }
            }
        },ActivityInfoResponse.class);
    }
}

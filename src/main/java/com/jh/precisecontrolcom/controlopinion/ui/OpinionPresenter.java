/*
 * Builds the request maps for reading and for saving a supervision opinion. Both go through one
 * shared post helper, which shows loading, posts the map and routes the parsed ResControlOpinion
 * back to the attached view. The isSave flag decides whether a good reply goes to saveSuccess or
 * to frushViewUi. A failed read also hands the view null, so it can show its empty state. Replies
 * that arrive after the view has gone are dropped.
 */
package com.jh.precisecontrolcom.controlopinion.ui;

import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.controlopinion.base.BasePresenter;
import com.jh.precisecontrolcom.controlopinion.contract.OpinionContract;
import com.jh.precisecontrolcom.controlopinion.model.ResControlOpinion;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads and saves the supervision opinion of a patrol for its screen.
 */
public class OpinionPresenter extends BasePresenter<OpinionContract.View> implements OpinionContract.Model {

    @Override
    public void loadOpinion(String subTaskId, String inspectRecordId) {
        // The load sends the app id plus both ids. The writing screen passes "" as the inspect
        // record id, so its lookup rests on the sub task id.
        Map<String, Object> req = new HashMap<>();
        req.put("AppId", ParamUtils.getAppId());
        req.put("SubTaskId", subTaskId);
        req.put("InspectRecordId", inspectRecordId);
        post(OpinionContract.Urls.getOpinion(), req, false);
    }

    @Override
    public void saveOpinion(ResControlOpinion.ControlOpinion opinion) {
        // The save carries the caller's ids and every editable field. Id is whatever the opinion
        // holds: the writing screen fills it from its intent or from a loaded opinion.
        Map<String, Object> req = new HashMap<>();
        req.put("AppId", ParamUtils.getAppId());
        req.put("OrgId", ParamUtils.getOrgId());
        req.put("UserId", ParamUtils.getUserId());
        req.put("Id", opinion.getId());
        req.put("SubTaskId", opinion.getSubTaskId());
        req.put("InspectRecordId", opinion.getInspectRecordId());
        req.put("ProblemDesc", opinion.getProblemDesc());
        req.put("Opinion", opinion.getOpinion());
        req.put("Deadline", opinion.getDeadline());
        post(OpinionContract.Urls.saveOpinion(), req, true);
    }

    private void post(String url, Map<String, Object> req, final boolean isSave) {
        // Loading is only shown when a view is attached. The request is still sent when no view is
        // attached.
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRequestUtils.postHttpData(req, url, new ICallBack<ResControlOpinion>() {
            @Override
            public void success(ResControlOpinion obj) {
                // The view is read again inside the callback because it may have detached while
                // the request was running.
                OpinionContract.View view = getView();
                if (view == null) {
                    return;
                }
                view.hideLoading();
                if (obj != null && obj.isIsSuccess()) {
                    if (isSave) {
                        view.saveSuccess(obj.getContent());
                    } else {
                        view.frushViewUi(obj.getContent());
                    }
                } else {
                    // The fixed failure text stands in when there is no reply object. Otherwise
                    // the service's own message is shown.
                    view.showMessage(obj == null ? "获取数据失败" : obj.getMessage());
                    // Only loads push null to the view. A failed save leaves the form exactly as
                    // the user typed it.
                    if (!isSave) {
                        view.frushViewUi(null);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // A transport failure only hides loading and shows errMsg. frushViewUi is not
                // called, so the screen keeps what it already showed.
                OpinionContract.View view = getView();
                if (view != null) {
                    view.hideLoading();
                    view.showMessage(errMsg);
                }
            }
        }, ResControlOpinion.class);
    }
}

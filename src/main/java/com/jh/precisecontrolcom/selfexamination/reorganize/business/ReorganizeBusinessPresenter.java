/*
 * Drives a reform screen by sending three HTTP requests through HttpUtil.getHttpData and passing
 * each outcome to a ReorganizeBusinessView. getDetailInfo loads a reform record, and
 * requestInspectOptionDetailInfo loads one inspection option. requestCommit posts the presenter's
 * own commit parameter, which the screen fills through getCommitParam before committing. Each
 * failure, whether a transport error or a response with its success flag cleared, goes to
 * reformDetailFail, so the view has one error path for all three calls.
 */
package com.jh.precisecontrolcom.selfexamination.reorganize.business;

import android.content.Context;

import com.jh.precisecontrolcom.patrol.model.req.ReqExamineInspct;
import com.jh.precisecontrolcom.patrol.model.res.ResExamineInspect;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.precisecontrolcom.selfexamination.net.dto.ReformDto;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.precisecontrolcom.selfexamination.net.params.ReformDetaillParam;
import com.jh.precisecontrolcom.selfexamination.reorganize.bean.ReformDetailResponse;
import com.jh.precisecontrolcom.selfexamination.reorganize.bean.ReorganizeBusinessCommitParam;
import com.jh.publicintelligentsupersion.task.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.HttpUtil;

public class ReorganizeBusinessPresenter {
    private Context mContext;
    private ReorganizeBusinessView interFaceView;
    /**
     * Created once in the constructor and never replaced, so the object handed out by
     * getCommitParam is the same one requestCommit sends; callers change it in place.
     */
    private ReorganizeBusinessCommitParam commitParam;

    public ReorganizeBusinessPresenter(Context context, ReorganizeBusinessView interFaceView) {
        this.mContext = context;
        this.interFaceView = interFaceView;
        commitParam = new ReorganizeBusinessCommitParam();
    }

    /**
     * Returns the live instance, so the caller's edits are what the next requestCommit uploads.
     */
    public ReorganizeBusinessCommitParam getCommitParam() {
        return commitParam;
    }


    /**
     * Builds the detail request from the given id plus the app, org and user ids taken from
     * ParamUtils, then reports the result through the view.
     */
    public void getDetailInfo(String id) {
        ReformDetaillParam reformDetaillParam = new ReformDetaillParam();
        reformDetaillParam.setId(id);
        reformDetaillParam.setAppId(ParamUtils.getAppId());
        reformDetaillParam.setOrgId(ParamUtils.getOrgId());
        reformDetaillParam.setUserId(ParamUtils.getUserId());
        HttpUtil.getHttpData(reformDetaillParam, HttpUtils.requestReformDetail(), new ICallBack<ReformDetailResponse>() {
            @Override
            public void success(ReformDetailResponse response) {
                // A missing body, a false success flag or null content all count as failure with a
                // fixed message, so reformDetailSuccess only receives non-null content.
                if (response == null
                        || !response.isIsSuccess()
                        || response.getContent() == null) {
                    interFaceView.reformDetailFail("网络不给力");
                } else {
                    interFaceView.reformDetailSuccess(response.getContent());
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (interFaceView != null) {
                    interFaceView.reformDetailFail(errMsg);
                }
            }
        }, ReformDetailResponse.class);
    }

    /**
     * The taskId is sent as the inspect option id, together with only the app id.
     */
    public void requestInspectOptionDetailInfo(String taskId) {
        ReqExamineInspct reqExamineInspct = new ReqExamineInspct();
        reqExamineInspct.setAppId(ParamUtils.getAppId());
        reqExamineInspct.setInspectOptionId(taskId);

        HttpUtil.getHttpData(reqExamineInspct, HttpUtils.requestComInspectOptionDetailInfoNew(), new ICallBack<ResExamineInspect>() {
            @Override
            public void success(ResExamineInspect response) {
                // Skips delivery when no view is attached; on success the whole response is passed
                // on, not just its content.
                if (interFaceView == null) {
                    return;
                }
                if (response == null
                        || !response.isIsSuccess()) {
                    interFaceView.reformDetailFail("网络不给力");
                } else {
                    interFaceView.requestInspectOptionDetailInfSuccess(response);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (interFaceView != null) {
                    interFaceView.reformDetailFail(errMsg);
                }
            }
        }, ResExamineInspect.class);
    }

    /**
     * Sends commitParam as it stands at the moment of the call; no fields are set here, so the
     * caller must fill it first.
     */
    public void requestCommit() {
        HttpUtil.getHttpData(commitParam, HttpUtils.requestEditReform(),
                new ICallBack<ReformDto>() {
                    @Override
                    public void success(ReformDto reformDto) {
                        if (interFaceView == null) {
                            return;
                        }
                        if (reformDto == null
                                || !reformDto.isIsSuccess()) {
                            interFaceView.reformDetailFail("网络不给力");
                        } else {
                            interFaceView.onCommitSuccess(reformDto);
                        }
                    }

                    @Override
                    public void fail(String errMsg, boolean isNoNetWork) {
                        if (interFaceView != null) {
                            interFaceView.reformDetailFail(errMsg);
                        }
                    }
                }, ReformDto.class);
    }
}

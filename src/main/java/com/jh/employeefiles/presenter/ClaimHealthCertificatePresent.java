/*
 * Presenter for the certificate-claim screen. Each public method builds a request, sends it
 * through HttpUtil.getHttpData to an endpoint from HttpUtils, and turns the callback into calls on
 * IClaimHealthCertificateView. getViewData looks up a certificate by number, the two settings
 * methods fetch switches for the screen, and submitHealthData posts the filled HealthSave. Only
 * getViewData and submitHealthData hide the progress indicator, on both success and failure. The
 * settings lookups make no view call on network failure.
 */
package com.jh.employeefiles.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.employeefiles.inter.IClaimHealthCertificateView;
import com.jh.employeefiles.tasks.bean.HealthSave;
import com.jh.employeefiles.tasks.req.ClaimHealthReq;
import com.jh.employeefiles.tasks.res.BaseHealthRes;
import com.jh.employeefiles.tasks.res.ClaimHealthRes;
import com.jh.employeefiles.utils.HttpUtils;
import com.jh.publicintelligentsupersion.task.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.HttpUtil;

/**
 * Describe:认领健康证
 */

public class ClaimHealthCertificatePresent {

    private IClaimHealthCertificateView view;
    private Context context;
    private String useId;
    private String orgId;
    private String storeId;

    public ClaimHealthCertificatePresent(IClaimHealthCertificateView view, Context context) {
        this.view = view;
        this.context = context;
        this.useId = useId;
        this.orgId = orgId;
        this.storeId = storeId;
    }

    public void getViewData(String certificateNum) {
        // Only getViewData takes input, the certificate number. Like the settings requests it
        // takes appId from AppSystem, while submitHealthData sends the caller's HealthSave without
        // setting appId here.
        ClaimHealthReq request = new ClaimHealthReq(certificateNum);
        request.setAppId(AppSystem.getInstance().getAppId());
        HttpUtil.getHttpData(request, HttpUtils.GetClaimInfo(),
                new ICallBack<ClaimHealthRes>() {
                    @Override
                    public void success(ClaimHealthRes obj) {
                        view.hiddenProgress();
                        // A reply with isSuccess false shows the server message and sets the error
                        // state, rather than being treated as empty data.
                        if (obj.isSuccess()) {
                            view.setState(false, false);
                            view.setHealthData(obj.getData());
                        } else {
                            view.showMessage(obj.getMessage());
                            view.setState(true, false);
                        }
                    }

                    @Override
                    public void fail(String errMsg, boolean netFail) {
                        // netFail is passed through so the view can tell a lost connection from
                        // other failures; errMsg is not shown on this path.
                        view.setState(true, netFail);
                        view.hiddenProgress();
                    }
                }, ClaimHealthRes.class);

    }


    /**
     * 得到体检设置数据
     */
    public void getExamSettingData() {
        ClaimHealthReq request = new ClaimHealthReq();
        request.setAppId(AppSystem.getInstance().getAppId());
        HttpUtil.getHttpData(request, HttpUtils.GetTrainSwitch(),
                new ICallBack<BaseHealthRes>() {
                    @Override
                    public void success(BaseHealthRes obj) {
                        if (obj.isSuccess()) {
                            // Success passes both code and detail on; the empty failure callback
                            // means a network error produces no view call at all.
                            view.setHealthTarinSetting(obj.getCode(), obj.getDetail());
                        } else {
                            view.showMessage(obj.getMessage());
                        }
                    }

                    @Override
                    public void fail(String errMsg, boolean netFail) {

                    }
                }, ClaimHealthRes.class);
    }

    /**
     * 得到照片设置数据
     */
    public void getPhotoSettingData() {
        ClaimHealthReq request = new ClaimHealthReq();
        request.setAppId(AppSystem.getInstance().getAppId());
        HttpUtil.getHttpData(request, HttpUtils.GetCertSwitch(),
                new ICallBack<BaseHealthRes>() {
                    @Override
                    public void success(BaseHealthRes obj) {
                        if (obj.isSuccess()) {
                            // Unlike the exam setting, only the code is passed to the view.
                            view.setHealthPhotoSetting(obj.getCode());
                        } else {
                            view.showMessage(obj.getMessage());
                        }
                    }

                    @Override
                    public void fail(String errMsg, boolean netFail) {

                    }
                }, ClaimHealthRes.class);
    }

    /**
     * 提交
     */
    public void submitHealthData(HealthSave healthSave) {
        // TextUtils.isEmpty is true for both null and "". In either case the caller's own
        // HealthSave gets the all-zero GUID as storeId before sending, so a claim without a store
        // still carries a GUID-shaped value.
        if (TextUtils.isEmpty(healthSave.getStoreId())) {
            healthSave.setStoreId("00000000-0000-0000-0000-000000000000");
        }
        HttpUtil.getHttpData(healthSave, HttpUtils.HealthClaim(),
                new ICallBack<BaseHealthRes>() {
                    @Override
                    public void success(BaseHealthRes obj) {
                        view.hiddenProgress();
                        if (obj.isSuccess()) {
                            // The confirmation text passed to submitSuccess is the server's
                            // message, not a fixed string.
                            view.submitSuccess(obj.getMessage());
                        } else {
                            view.showMessage(obj.getMessage());
                        }
                    }

                    @Override
                    public void fail(String errMsg, boolean netFail) {
                        view.showMessage(errMsg);
                        view.hiddenProgress();
                    }
                }, ClaimHealthRes.class);
    }
}

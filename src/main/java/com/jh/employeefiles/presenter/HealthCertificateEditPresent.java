/*
 * Backs the health-certificate claim screen. It loads a paged list of history records, looks up
 * claim details by id number or by exam id, reads a photo setting, submits a filled HealthSave and
 * records a claim step. Each of these is one asynchronous HttpUtil request whose callback reports
 * to the view. The only shared state is modelList, which getHistoryListData fills page by page and
 * clears when page 1 arrives. Pages therefore need requesting in order from 1 for the list to
 * match what was loaded. setState gets true as its first argument for a null body, a server
 * failure or a transport failure, and false on success.
 */
package com.jh.employeefiles.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.employeefiles.inter.ISelfHealthCertificateEditView;
import com.jh.employeefiles.model.HealthCertificateModel;
import com.jh.employeefiles.tasks.bean.HealthSave;
import com.jh.employeefiles.tasks.req.ClaimHealthReq;
import com.jh.employeefiles.tasks.req.HealthSelfListReq;
import com.jh.employeefiles.tasks.res.BaseHealthRes;
import com.jh.employeefiles.tasks.res.ClaimHealthRes;
import com.jh.employeefiles.tasks.res.HealthSelfListRes;
import com.jh.employeefiles.utils.HttpUtils;
import com.jh.publicintelligentsupersion.task.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.HttpUtil;

import java.util.ArrayList;
import java.util.List;

public class HealthCertificateEditPresent {
    private ISelfHealthCertificateEditView view;
    private Context context;
    private String useId, orgId, storeId;
    /**
     * Accumulates every loaded history page. The same list object is passed to setHealthData after
     * each page.
     */
    List<HealthCertificateModel> modelList = new ArrayList<>();
    public HealthCertificateEditPresent(ISelfHealthCertificateEditView view, Context context){
        this.view= view;
        this.context=context;
        this.useId=useId;
        this.orgId=orgId;
        this.storeId=storeId;
    }

    /**
     * The page size is fixed at "10" and pageIndex is sent as a string, so page 3 asks for items
     * 21 to 30. isHist "1" is set on every call.
     */
    public void getHistoryListData(int pageIndex, String userId, String account) {
        HealthSelfListReq req = new HealthSelfListReq(userId, pageIndex + "", "10");
        req.setAppId(AppSystem.getInstance().getAppId());
        req.setIsHist("1");
        req.setAccount(account);

        HttpUtil.getHttpData(req, HttpUtils.GetClaimListByAccount(), new ICallBack<HealthSelfListRes>() {
            @Override
            public void success(HealthSelfListRes healthListRes) {
                view.hiddenProgress();
                // A null body is treated like an error: error state, no network flag, list
                // unchanged.
                if (null == healthListRes) {
                    view.setState(true, false);
                } else {
                    if (healthListRes.isSuccess()) {
                        view.setState(false, false);
                        // Page 1 clears the list before adding, so a refresh replaces old items
                        // while later pages append. For example, pages 1 and 2 of 10 items each
                        // leave 20, and a new page 1 leaves 10.
                        if (pageIndex == 1) {
                            modelList.clear();
                        }
                        if (null != healthListRes.getContent() && null != healthListRes.getContent()) {
                            modelList.addAll(healthListRes.getContent());
                        }
                        // Runs even when content is null, so the view is refreshed with the list
                        // as it stands.
                        view.setHealthData(modelList);
                    } else {
                        // The server message is shown and the list is left unchanged.
                        view.showMessage(healthListRes.getMessage());
                        view.setState(true, false);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // errMsg is not shown. Only isNoNetWork is passed on, and the list keeps its
                // earlier pages.
                view.setState(true, isNoNetWork);
                view.hiddenProgress();
            }
        }, HealthSelfListRes.class);
    }

    /**
     * Looks up claim details by id number on the GetClaimInfo endpoint. The result goes to
     * setHealthHeadData, and no progress indicator is hidden here, unlike the list and submit
     * calls.
     */
    public void getViewDataByIdNum(String idNum) {
        ClaimHealthReq req = new ClaimHealthReq(idNum);
        req.setAppId(AppSystem.getInstance().getAppId());
        HttpUtil.getHttpData(req, HttpUtils.GetClaimInfo(), new ICallBack<ClaimHealthRes>() {
            @Override
            public void success(ClaimHealthRes claimHealthRes) {
                if (claimHealthRes.isSuccess()) {
                    view.setState(false, false);
                    view.setHealthHeadData(claimHealthRes.getData());
                } else {
                    view.showMessage(claimHealthRes.getMessage());
                    view.setState(true, false);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNetError) {
                view.setState(true, isNetError);
            }
        }, ClaimHealthRes.class);
    }

    /**
     * Handled the same way as getViewDataByIdNum, but the lookup key is examId on the GenPhotoInfo
     * endpoint. Both feed setHealthHeadData.
     */
    public void getViewDataByExamId(String examId) {
        ClaimHealthReq req = new ClaimHealthReq();
        req.setExamId(examId);
        req.setAppId(AppSystem.getInstance().getAppId());
        HttpUtil.getHttpData(req, HttpUtils.GenPhotoInfo(), new ICallBack<ClaimHealthRes>() {
            @Override
            public void success(ClaimHealthRes claimHealthRes) {
                if (claimHealthRes.isSuccess()) {
                    view.setState(false, false);
                    view.setHealthHeadData(claimHealthRes.getData());
                } else {
                    view.showMessage(claimHealthRes.getMessage());
                    view.setState(true, false);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNetError) {
                view.setState(true, isNetError);
            }
        }, ClaimHealthRes.class);
    }

    /**
     * The photo setting is the response code itself, passed straight to setHealthPhotoSetting.
     * Only a successful response reaches the view with a setting.
     */
    public void getPhotoSettingData() {
        ClaimHealthReq req = new ClaimHealthReq();
        req.setAppId(AppSystem.getInstance().getAppId());
        HttpUtil.getHttpData(req, HttpUtils.GetCertSwitch(), new ICallBack<BaseHealthRes>() {
            @Override
            public void success(BaseHealthRes baseHealthRes) {
                if (baseHealthRes.isSuccess()) {
                    view.setHealthPhotoSetting(baseHealthRes.getCode());
                } else {
                    view.showMessage(baseHealthRes.getMessage());
                }
            }

            @Override
            public void fail(String errMsg, boolean isNetError) {

            }
        }, ClaimHealthRes.class);
    }

    /**
     * A null or empty storeId is set to the fixed all-zero id on the caller's own healthSave
     * object before it is sent, so the caller sees that change.
     */
    public void submitHealthData(HealthSave healthSave) {
        if (TextUtils.isEmpty(healthSave.getStoreId())){
            healthSave.setStoreId("00000000-0000-0000-0000-000000000000");
        }
        HttpUtil.getHttpData(healthSave, HttpUtils.HealthClaim(), new ICallBack<BaseHealthRes>() {
            @Override
            public void success(BaseHealthRes healthRes) {
                // Progress is hidden in both outcomes. On success the server's message goes to
                // submitSuccess; on failure it is shown as an error.
                view.hiddenProgress();
                if (healthRes.isSuccess()){
                    view.submitSuccess(healthRes.getMessage());
                }else {
                    view.showMessage(healthRes.getMessage());
                }
            }

            @Override
            public void fail(String errMsg, boolean isNetError) {
                // Unlike the list request, a transport failure here shows errMsg to the user.
                view.showMessage(errMsg);
                view.hiddenProgress();
            }
        }, ClaimHealthRes.class);
    }

    /**
     * Records a claim step with status "4", the exam id, the user id and the account as the claim
     * phone. Neither outcome is passed to the view.
     */
    public void saveClaimStep(String examId, String userId, String account){
        ClaimHealthReq req = new ClaimHealthReq();
        req.setStatus("4");
        req.setExamId(examId);
        req.setAppId(AppSystem.getInstance().getAppId());
        req.setUserId(userId);
        req.setClaimTel(account);
        HttpUtil.getHttpData(req, HttpUtils.OperClaimInfo(), new ICallBack<BaseHealthRes>() {
            @Override
            public void success(BaseHealthRes baseHealthRes) {
                if (baseHealthRes.isSuccess()){

                }
            }

            @Override
            public void fail(String errMsg, boolean isNetError) {

            }
        }, ClaimHealthRes.class);
    }
}

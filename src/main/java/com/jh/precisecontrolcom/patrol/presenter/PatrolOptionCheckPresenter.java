/*
 * Sends the option-patrol screen's four network requests and hands each outcome back to the list
 * activity. Settings and submission take a caller-built request object and report a success flag,
 * the reply and an error text; the two notice requests build their own request objects. Every call
 * is asynchronous through HttpRequestUtils, so results arrive later through the activity's
 * callback methods rather than as return values.
 */
package com.jh.precisecontrolcom.patrol.presenter;

import android.content.Context;

import com.jh.common.app.application.AppSystem;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.patrol.activitys.PatrolCheckOptionListActivity;
import com.jh.precisecontrolcom.patrol.model.req.ReqAddNotice;
import com.jh.precisecontrolcom.patrol.model.req.ReqNoticeStatus;
import com.jh.precisecontrolcom.patrol.model.res.ResAddNotice;
import com.jh.precisecontrolcom.patrol.model.res.ResNoticeStatus;
import com.jh.precisecontrolcom.patrol.net.PatrolCheckManagerContants;
import com.jh.precisecontrolcom.patrol.net.params.PatrolCheckOptionSubmitParam;
import com.jh.precisecontrolcom.patrol.net.returnDto.PatrolCheckOptionSettingDto;
import com.jh.precisecontrolcom.patrol.utils.PatrolCheckOptionUtils;
import com.jh.precisecontrolcom.patrol.view.PatrolCheckInputSignView;
import com.jh.precisecontrolcom.selfexamination.net.dto.PatrolBackBaseDto;
import com.jh.precisecontrolcom.selfexamination.net.params.PatrolBaseOutParam;

/****
 * 选项巡查
 */
public class PatrolOptionCheckPresenter {
    private Context mContext;
    private PatrolCheckOptionListActivity mView;
    /***
     * 初始化
     *
     * @param context
     */
    public PatrolOptionCheckPresenter(Context context, PatrolCheckOptionListActivity mIArragmentTaskView) {
        this.mContext = context;
        this.mView = mIArragmentTaskView;
    }

    /****
     * 选项巡查设置
     * @param obj
     */
    public void loadPatrolSettingData(PatrolBaseOutParam obj) {
        // Success always passes an empty error text and failure a null settings object, so the
        // activity can branch on the first flag alone; the no-network flag is not forwarded.
        HttpRequestUtils.postHttpData(obj, PatrolCheckManagerContants.GetInspectDictionaryData(), new com.jh.jhtool.netwok.callbacks.ICallBack<PatrolCheckOptionSettingDto>() {
            @Override
            public void success(PatrolCheckOptionSettingDto obj) {
                mView.loadSettingData(true,obj,"");
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                mView.loadSettingData(false,null,errMsg);
            }
        }, PatrolCheckOptionSettingDto.class);
    }

    /*****
     * 选项巡查提交
     * @param obj
     */
    public void AddSelfOptionInspect(PatrolCheckOptionSubmitParam obj) {
        // Same reporting pattern as the settings load: true with the reply on success, false with
        // null and the error message on failure.
        HttpRequestUtils.postHttpData(obj, PatrolCheckManagerContants.SaveInspectInfo(), new com.jh.jhtool.netwok.callbacks.ICallBack<PatrolBackBaseDto>() {
            @Override
            public void success(PatrolBackBaseDto obj) {
                mView.submitOptionSuccess(true,obj,"");
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                mView.submitOptionSuccess(false,null,errMsg);
            }
        }, PatrolBackBaseDto.class);
    }

    public void requestNoticeSwitch(Context mContext) {
        // The notice-status request carries only the current app id.
        ReqNoticeStatus mReqNoticeStatus = new ReqNoticeStatus(AppSystem.getInstance().getAppId());
        HttpRequestUtils.postHttpData(mReqNoticeStatus, PatrolCheckManagerContants.getNoticeStatus(), new com.jh.jhtool.netwok.callbacks.ICallBack<ResNoticeStatus>() {
            @Override
            public void success(ResNoticeStatus obj) {
                mView.requestNoticeSwitchSuccess(obj);
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // A failure here goes to the same handler as a failed notice fetch, so the
                // activity sees both kinds of notice error through one method, along with whether
                // the network was missing.
                mView.requestNoticeInfoFailed(errMsg, isNoNetWork);
            }
        }, ResNoticeStatus.class);
    }

    public void requestNoticeInfo(final PatrolCheckInputSignView inputSignView, Context context) {
        // The store id comes from the shared PatrolCheckOptionUtils instance, not from an
        // argument, so it must be set there before this call.
        ReqAddNotice mReqAddNotice = new ReqAddNotice(PatrolCheckOptionUtils.getInstance().getStoreId());
        HttpRequestUtils.postHttpData(mReqAddNotice, PatrolCheckManagerContants.addInspectNotice(), new com.jh.jhtool.netwok.callbacks.ICallBack<ResAddNotice>() {
            @Override
            public void success(ResAddNotice obj) {
                // The caller's sign view is handed back with the reply so the activity knows which
                // input view the notice belongs to; it is final so the anonymous callback can
                // capture it.
                mView.requestNoticeInfoSuccess(inputSignView,obj);
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                mView.requestNoticeInfoFailed(errMsg,isNoNetWork);
            }
        }, ResAddNotice.class);
    }
}

/*
 * Serves a notice screen through an INotiyView in three ways: it loads stored MessageDTO rows from
 * PreciseMesOperate, opens a settings web page in the JH webview, and posts an inspect-option
 * detail request whose result goes to the view or a toast. The page's base address is fixed once
 * in the constructor, so later address changes are not seen by an existing presenter.
 */
package com.jh.precisecontrolcom.message.presenter;

import android.content.Context;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.message.database.PreciseMesOperate;
import com.jh.precisecontrolcom.message.interfaces.INotiyView;
import com.jh.precisecontrolcom.message.message.MessageDTO;
import com.jh.precisecontrolcom.patrol.model.req.ReqExamineInspct;
import com.jh.precisecontrolcom.patrol.model.res.ResExamineInspect;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;

import java.util.List;

public class NotityPresenter {

    /**
     * Built from the "PatrolCheckRipxAddress" entry plus a page path ending in "?", so goToExamp
     * can append "UserId=..." with no separator of its own.
     */
    private final String ExamURL;

    public NotityPresenter(Context mContext, INotiyView mNotityView) {
        ExamURL= AddressConfig.getInstance()
                .getAddress("PatrolCheckRipxAddress")+"ui/changeSetting/changeSetting.html?";
        this.mContext = mContext;
        this.mNotityView = mNotityView;
        mPreciseMesOperate = PreciseMesOperate.getInstance(mContext);
    }

    private PreciseMesOperate mPreciseMesOperate;
    private List<MessageDTO> list;


    private Context mContext;
    private INotiyView mNotityView;

    /**
     * The loaded list is kept in the list field; when it is empty or null, setNetState(true,
     * false) is the only view call.
     */
    public void getDataBaseData() {
        list = mPreciseMesOperate.getMsgAllDTO();
        if (list != null && list.size() > 0) {
            mNotityView.setNetState(false, false);
            mNotityView.refreshData(list);
        } else {
            mNotityView.setNetState(true, false);
        }
    }


    /**
     * The query holds UserId, OrgId read from the appId.xml asset, AppId, the given storeid and
     * isshowsharebenefitbtn=0; for storeid "S1" it ends "...&StoreId=S1&isshowsharebenefitbtn=0".
     */
    public void goToExamp(Context context, String storeid) {
        String webUrl = ExamURL
                + "UserId=" + ContextDTO.getCurrentUserId() + "&OrgId=" + AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId") + "&AppId=" + AppSystem.getInstance().getAppId() + "&StoreId=" + storeid + "&isshowsharebenefitbtn=0";

        JHWebViewData jhWebViewData = new JHWebViewData();
        jhWebViewData.setTitle("自改自查设置");
        jhWebViewData.setUrl(webUrl);
        JHWebReflection.startJHWebview(context, jhWebViewData);
    }

    public void requestInspectOptionDetailInfo(String inspectOptionTaskId){
        ReqExamineInspct reqExamineInspct = new ReqExamineInspct();
        reqExamineInspct.setAppId(ParamUtils.getAppId());
        reqExamineInspct.setInspectOptionTaskId(inspectOptionTaskId);
        // The view is called only when the response reports success; a failed response toasts the
        // server message, and a transport failure toasts errMsg, with no view callback in either
        // case.
        HttpRequestUtils.postHttpData(reqExamineInspct, HttpUtils.requestComInspectOptionDetailInfo(), new ICallBack<ResExamineInspect>() {
            @Override
            public void success(ResExamineInspect obj) {
                if (obj.isIsSuccess()) {
                    mNotityView.requestInspectOptionDetailInfSuccess(obj);
                } else {
                    BaseToastV.getInstance(mContext).showToastShort(obj.getMessage());
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                BaseToastV.getInstance(mContext).showToastShort(errMsg);
            }

        }, ResExamineInspect.class);
    }
}

/*
 * Reads stored TaskEngineDTO rows from the TaskEngineToBOperate singleton into an
 * INotiyTaskEngineView and opens a caller-supplied page in the JH webview with user, organisation
 * and app parameters appended.
 */
package com.jh.precisecontrolcom.message.presenter;

import android.content.Context;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.precisecontrolcom.message.database.TaskEngineToBOperate;
import com.jh.precisecontrolcom.message.interfaces.INotiyTaskEngineView;
import com.jh.precisecontrolcom.message.message.TaskEngineDTO;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;

import java.util.List;

public class NotityTaskEnginePresenter {

    private TaskEngineToBOperate mPreciseMesOperate;
    private List<TaskEngineDTO> list;

    private Context mContext;
    private INotiyTaskEngineView mNotityView;

    public NotityTaskEnginePresenter(Context mContext, INotiyTaskEngineView mNotityView) {
        this.mContext = mContext;
        this.mNotityView = mNotityView;
        mPreciseMesOperate = TaskEngineToBOperate.getInstance(mContext);
    }

    /**
     * Loads all rows; a list with at least one entry clears the empty state before refreshData,
     * while null or empty only calls setNetState(true, false).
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
     * Parameters are concatenated straight after url, so a base such as "page.html?" yields
     * "page.html?UserId=...&OrgId=...&AppId=...&isshowsharebenefitbtn=0"; a base lacking a
     * trailing "?" or "&" merges into its last segment.
     */
    public void goToExamp(Context context, String url) {
        String webUrl = url + "UserId=" + ContextDTO.getCurrentUserId() + "&OrgId=" + AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId") + "&AppId=" + AppSystem.getInstance().getAppId()  + "&isshowsharebenefitbtn=0";
        JHWebViewData jhWebViewData = new JHWebViewData();
        jhWebViewData.setTitle("自改自查设置");
        jhWebViewData.setUrl(webUrl);
        JHWebReflection.startJHWebview(context, jhWebViewData);
    }
}

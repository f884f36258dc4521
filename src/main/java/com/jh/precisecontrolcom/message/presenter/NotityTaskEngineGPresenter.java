/*
 * Backs a task-engine notice screen: it reads stored TaskEngineDTO rows from the
 * TaskEngineToGOperate singleton into an INotiyTaskEngineView and opens a caller-supplied web page
 * with user and app query parameters in the JH webview.
 */
package com.jh.precisecontrolcom.message.presenter;

import android.content.Context;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.precisecontrolcom.message.database.TaskEngineToGOperate;
import com.jh.precisecontrolcom.message.interfaces.INotiyTaskEngineView;
import com.jh.precisecontrolcom.message.message.TaskEngineDTO;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;

import java.util.List;

public class NotityTaskEngineGPresenter {

    private TaskEngineToGOperate mPreciseMesOperate;
    private List<TaskEngineDTO> list;

    private Context mContext;
    private INotiyTaskEngineView mNotityView;

    public NotityTaskEngineGPresenter(Context mContext, INotiyTaskEngineView mNotityView) {
        this.mContext = mContext;
        this.mNotityView = mNotityView;
        mPreciseMesOperate = TaskEngineToGOperate.getInstance(mContext);
    }

    /**
     * Non-empty results clear the empty state and refresh the view; a null or empty list only sets
     * the empty state, and the result stays in the list field.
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
     * The url is used as given, so it must already end with "?" or "&"; the query gets UserId,
     * OrgId from the appId.xml asset, AppId and isshowsharebenefitbtn=0, with no StoreId.
     */
    public void goToExamp(Context context, String url) {
        String webUrl = url + "UserId=" + ContextDTO.getCurrentUserId() + "&OrgId=" + AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId") + "&AppId=" + AppSystem.getInstance().getAppId()  + "&isshowsharebenefitbtn=0";
        JHWebViewData jhWebViewData = new JHWebViewData();
        jhWebViewData.setTitle("自改自查设置");
        jhWebViewData.setUrl(webUrl);
        JHWebReflection.startJHWebview(context, jhWebViewData);
    }
}

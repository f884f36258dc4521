/*
 * Callbacks through which template requests hand back their results: section layout data with a
 * tag and the user, talent level data, and the template data itself.
 */
package com.jh.autoconfigcomponent.interfaces;

import com.jh.autoconfigcomponent.bean.UserInfoBean;
import com.jh.autoconfigcomponent.network.responsebody.ResLevelInfoData;
import com.jh.autoconfigcomponent.network.responsebody.ResponseSectionGet;
import com.jh.autoconfigcomponent.network.responsebody.ResponseTemplateData;

import java.util.List;

public interface ITemplateModelListener {

    //请求模板板式
    void onReqTemplateListener(List<ResponseSectionGet.DataBean> dataList, String tag, UserInfoBean user);

    //请求达人等级
    void onResLevelInfoDataListener(ResLevelInfoData levelInfoData);

    //请求模板
    void onReqTempDataListener(ResponseTemplateData templateData);


}

/*
 * Loads the recipient groups for the people picker and forwards the outcome to an
 * IGetChoosePeopleListView. getPeopleList posts a request built from the app id and the orgId read
 * from the appId.xml asset, then routes each result to the view's success or fail method.
 */
package com.jh.intelligentcommunicate.presenter;

import com.jh.common.app.application.AppSystem;
import com.jh.intelligentcommunicate.dto.request.GetChoosePeopleListReq;
import com.jh.intelligentcommunicate.dto.result.ChoosePeopleListRes;
import com.jh.intelligentcommunicate.interfaces.IGetChoosePeopleListView;
import com.jh.intelligentcommunicate.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

/**
 * 展示接收人群的界面
 */
public class ChoosePeopleNewPresenter {
    /**
     * May be null; every callback checks it first and drops the result when it is absent.
     */
    private IGetChoosePeopleListView view;

    public ChoosePeopleNewPresenter(IGetChoosePeopleListView view) {
        this.view = view;
 
    }

    /**
     * 获取接收人群列表
     */
    public void getPeopleList(){
        HttpRequestUtils.postHttpData(new GetChoosePeopleListReq(AppSystem.getInstance().getAppId(),AppSystem.getInstance().readXMLFromAssets("appId.xml","orgId")), HttpUtils.getChoosePeopleList()
                , new ICallBack<ChoosePeopleListRes>() {
            @Override
            public void success(ChoosePeopleListRes obj) {
                if (view != null) {
                    if (obj != null) {
                        // A server-side failure and a null response both report isNoNetWork as
                        // false. Only the transport fail path passes the real network flag, and a
                        // null response gets the fixed message 获取信息失败.
                        if (obj.isSuccess()) {
                            view.getChoosePeopleListSuccess(obj);
                        } else {
                            view.getChoosePeopleListFail(obj.getMessage(), false);
                        }
                    }else{
                        view.getChoosePeopleListFail("获取信息失败", false);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (view != null) {
                    view.getChoosePeopleListFail(errMsg,isNoNetWork);
                }
            }
        }, ChoosePeopleListRes.class);
    }


}

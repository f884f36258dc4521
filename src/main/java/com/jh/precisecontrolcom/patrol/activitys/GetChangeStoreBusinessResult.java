package com.jh.precisecontrolcom.patrol.activitys;

import android.content.Context;

import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.precisecontrolinterface.interfaces.ChangeStoreInterface;
import com.jh.precisecontrolinterface.model.ResChangeStore;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts the stores of a business type the user may work for (the store list ChangeStoreActivity
 * offers).
 */
public class GetChangeStoreBusinessResult {

    public void getStoreNum(Context context, String businessType, final ChangeStoreInterface listener) {
        Map<String, Object> req = new HashMap<>();
        req.put("AppId", ParamUtils.getAppId());
        req.put("OrgId", ParamUtils.getOrgId());
        req.put("UserId", ParamUtils.getUserId());
        req.put("BusinessType", businessType);
        HttpRequestUtils.postHttpData(req, HttpUrls.getChangeStoreUrl(), new ICallBack<ResChangeStore>() {
            @Override
            public void success(ResChangeStore obj) {
                if (listener == null) {
                    return;
                }
                if (obj != null && obj.isIsSuccess()) {
                    listener.getStoreNum(obj.getData() == null ? 0 : obj.getData().size());
                } else {
                    listener.getStoreNumFail(obj == null ? "" : obj.getMessage());
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (listener != null) {
                    listener.getStoreNumFail(errMsg);
                }
            }
        }, ResChangeStore.class);
    }
}

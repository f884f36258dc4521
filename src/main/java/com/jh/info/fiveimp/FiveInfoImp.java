/*
 * Posts a parameter object to one of two service methods through HttpRequestUtils, then calls the
 * callback's success or failure method with the typed result. The service base comes from the
 * FiveInfoAddress entry of AddressConfig, read each time a URL is built. Adding passes the parsed
 * result on as it is, while querying also checks the result's own success flag. Either method
 * accepts a null callback and then simply drops the answer.
 */
package com.jh.info.fiveimp;

import com.jh.common.app.application.AddressConfig;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.monitorvideointerface.bean.AddFiveInfoParamsV2;
import com.jh.monitorvideointerface.bean.AddFiveInfoResultV2;
import com.jh.monitorvideointerface.bean.QueryFiveInfoParamsV2;
import com.jh.monitorvideointerface.bean.QueryFiveInfoResultV2;
import com.jh.monitorvideointerface.interpackage.IFiveInfo;

/**
 * Saves a five-info record (the checked picture or video with who, where and when) to the five-info
 * service and reads one back by id; answers come on the main thread.
 */
public class FiveInfoImp implements IFiveInfo {

    private static final String SV = "Pelmedor.AMP.FiveInfo.SV.FiveInfoSV.svc/";

    /**
     * The URL is built anew on each call, so a changed address entry takes effect on the next
     * request.
     */
    public static String getAddFiveInfoUrl() {
        return AddressConfig.getInstance().getAddress("FiveInfoAddress") + SV + "AddFiveInfoV2";
    }

    public static String getQueryFiveInfoUrl() {
        return AddressConfig.getInstance().getAddress("FiveInfoAddress") + SV + "GetFiveInfoV2";
    }

    @Override
    public void AddFiveInfoV2(AddFiveInfoParamsV2 params, final AddFiveInfoCallbackV2 callback) {
        // The result goes to addFiveInfoV2Success without its success flag being checked.
        HttpRequestUtils.postHttpData(params, getAddFiveInfoUrl(), new ICallBack<AddFiveInfoResultV2>() {
            @Override
            public void success(AddFiveInfoResultV2 result) {
                if (callback != null) {
                    callback.addFiveInfoV2Success(result);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (callback != null) {
                    callback.addFiveInfoV2Fail(errMsg);
                }
            }
        }, AddFiveInfoResultV2.class);
    }

    @Override
    public void queryFiveInfoV2(QueryFiveInfoParamsV2 params, final QueryFiveInfoCallbackV2 callback) {
        HttpRequestUtils.postHttpData(params, getQueryFiveInfoUrl(), new ICallBack<QueryFiveInfoResultV2>() {
            @Override
            public void success(QueryFiveInfoResultV2 result) {
                if (callback == null) {
                    return;
                }
                // Success needs both a result and its IsSuccess flag. Otherwise the failure
                // callback gets the result's message, or an empty text when there is no result.
                if (result != null && result.isIsSuccess()) {
                    callback.queryAllFiveInfoV2Success(result);
                } else {
                    callback.queryAllFiveInfoV2Fail(result == null ? "" : result.getMessage());
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (callback != null) {
                    callback.queryAllFiveInfoV2Fail(errMsg);
                }
            }
        }, QueryFiveInfoResultV2.class);
    }
}

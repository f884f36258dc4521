package com.jh.liveinterface.utils;

import com.google.gson.JsonObject;
import com.jh.common.app.application.AddressConfig;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.liveinterface.verification.ResGetPlayInfoByIpcId;

/**
 * Asks the server for the play address of a camera of the "east" cloud (live type 100) by its ipc
 * id and region; the listener gets the reply, or null when the request failed.
 */
public class EastLiveUtils {

    public static String getPlayInfoByIpcIdUrl() {
        return AddressConfig.getInstance().getAddress("IuStoreAddress")
                + "Pelmedor.AMP.Store.SV.LiveVerificationSV.svc/GetPlayInfoByIpcId";
    }

    public static void getLivePlayUrl(String ipcId, String region, final GetLivePlayUrlListener listener) {
        JsonObject req = new JsonObject();
        req.addProperty("ipcId", ipcId);
        req.addProperty("region", region);
        HttpRequestUtils.postHttpData(req.toString(), getPlayInfoByIpcIdUrl(), new ICallBack<ResGetPlayInfoByIpcId>() {
            @Override
            public void success(ResGetPlayInfoByIpcId res) {
                if (listener != null) {
                    listener.onGetLivePlayUrl(res != null && res.isIsSuccess() ? res : null);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (listener != null) {
                    listener.onGetLivePlayUrl(null);
                }
            }
        }, ResGetPlayInfoByIpcId.class);
    }

    public interface GetLivePlayUrlListener {
        void onGetLivePlayUrl(ResGetPlayInfoByIpcId obj);
    }
}

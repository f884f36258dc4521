package com.pelmedor.shortvideo.login;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The short-video user: the signed-in user of the app (or "anonymous"), and the play-error logs the
 * player sends to the service for that user.
 */
public class TCUserMgr {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final TCUserMgr INSTANCE = new TCUserMgr();
    private OkHttpClient client;

    public static TCUserMgr getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        String userId = ContextDTO.getCurrentUserId();
        return TextUtils.isEmpty(userId) ? "anonymous" : userId;
    }

    /** The address the play logs go to. */
    public static String getLogUrl() {
        return AddressConfig.getInstance().getAddress("FiveInfoAddress")
                + "Pelmedor.AMP.ShortVideo.SV.ShortVideoSV.svc/UploadPlayLog";
    }

    /** Sends one log record (action, user, code, text) and hands the answer to callback. */
    public void uploadLogs(String action, String userId, int code, String msg, Callback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("AppId", AppSystem.getInstance().getAppId());
        body.addProperty("Action", action);
        body.addProperty("UserId", userId);
        body.addProperty("Code", code);
        body.addProperty("Message", msg);
        body.addProperty("Time", System.currentTimeMillis());
        Request request = new Request.Builder().url(getLogUrl())
                .post(RequestBody.create(JSON, body.toString())).build();
        synchronized (this) {
            if (client == null) {
                client = new OkHttpClient();
            }
        }
        client.newCall(request).enqueue(callback);
    }
}

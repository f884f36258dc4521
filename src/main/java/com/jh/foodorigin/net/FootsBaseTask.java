/*
 * Makes one POST to the food-origin service and turns every failure into a JHException. doTask
 * checks for a network connection, wraps the subclass's request object under a single key with
 * Gson and sends it with the shared web client. It then parses the reply into resultClass and
 * stores it in result. success hands that stored object to the callback, and fail passes the
 * message on.
 */
package com.jh.foodorigin.net;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jh.app.util.BaseTask;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.foodorigin.interfaces.callback.FoodsCallBack;
import com.jh.net.JHHttpClient;
import com.jh.net.NetStatus;

/**
 * A request of the food-origin service: posts {paramName: initRequest()} to getHttpUrl(), parses the
 * reply into the result class and hands it (or the failure) to the callback on the main thread.
 */
public abstract class FootsBaseTask<T, R> extends BaseTask {
    private static final String ERRMSG = "\u8bf7\u6c42\u5931\u8d25";
    private final Context context;
    private final FoodsCallBack<T> callBack;
    private final Class<T> resultClass;
    private final String paramName;
    /**
     * Written by doTask and read by success, so success only has a value to pass on after doTask
     * returns without throwing.
     */
    private T result;

    public FootsBaseTask(Context context, FoodsCallBack<T> callBack, Class<T> resultClass, String paramName) {
        this.context = context;
        this.callBack = callBack;
        this.resultClass = resultClass;
        this.paramName = paramName;
    }

    public abstract R initRequest();

    public abstract String getHttpUrl();

    @Override
    public void doTask() throws JHException {
        if (!NetStatus.hasNet(context)) {
            throw new JHException("\u65e0\u7f51\u7edc");
        }
        Gson gson = new Gson();
        JsonObject body = new JsonObject();
        // A null or empty paramName falls back to the key "param". For example, the purchase
        // fragment sends {"purchaseParam": {"StoreId": ..., "PageIndex": "1", "PageSize": "20"}}.
        body.add(TextUtils.isEmpty(paramName) ? "param" : paramName, gson.toJsonTree(initRequest()));
        String reply;
        try {
            JHHttpClient client = ContextDTO.getWebClient();
            reply = client.request(getHttpUrl(), body.toString());
        } catch (ContextDTO.UnInitiateException e) {
            throw new JHException(ERRMSG);
        }
        if (reply == null) {
            throw new JHException(ERRMSG);
        }
        try {
            // Malformed JSON makes Gson throw a RuntimeException, which becomes the generic ERRMSG
            // failure.
            result = gson.fromJson(reply, resultClass);
        } catch (RuntimeException e) {
            throw new JHException(ERRMSG);
        }
        if (result == null) {
            throw new JHException(ERRMSG);
        }
    }

    @Override
    public void success() {
        super.success();
        if (callBack != null) {
            callBack.success(result);
        }
    }

    @Override
    public void fail(String errorMessage) {
        super.fail(errorMessage);
        if (callBack != null) {
            // An empty or null message is replaced by ERRMSG, so the callback always receives some
            // text.
            callBack.fail(TextUtils.isEmpty(errorMessage) ? ERRMSG : errorMessage);
        }
    }
}
